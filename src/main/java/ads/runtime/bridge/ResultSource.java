/*
 * Single-method contract for anything that can hand out a SourceResult on request.
 */
package ads.runtime.bridge;

public interface ResultSource {
    SourceResult provideSource();
}
