// Stand-in for the ad SDK's internals: an ad view's size.
package ads.runtime.bridge;

public final class ViewSize {
    public static ViewSize defaultSize() {
        return new ViewSize();
    }
}
