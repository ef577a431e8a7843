#!/usr/bin/env bash
# Build step that Gradle's Android plugin would do: javac and surefire cannot read .aar files, so
# this unpacks each library AAR's classes where they already look (target/classes, or
# target/test-classes for test-only AARs) and runs Debian's aapt once to make R for the app and for
# every library package, plus the resource package that Robolectric reads.
# Usage (from Maven): bash aar.sh <compile classpath file> <test classpath file>
set -euo pipefail
target=target
work=$target/aars
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"
compile_cp=$(tr ':' '\n' < "$1")
test_cp=$(tr ':' '\n' < "$2")
res_args=()
packages=()
unpack() { # aar, classes dir
  local aar=$1 dir
  dir=$work/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt rejects <id name=".."/> in values; the same id as an item compiles.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_args+=(-S "$dir/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
}
for aar in $compile_cp; do
  case $aar in *.aar) unpack "$aar" "$target/classes" ;; esac
done
for aar in $test_cp; do
  case $aar in *.aar) grep -qxF "$aar" <<< "$compile_cp" || unpack "$aar" "$target/test-classes" ;; esac
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd ':')
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
