// Stand-in for the ad SDK's internals: an ad error.
package ads.runtime.bridge;

public final class ErrorInfo {
    public final int code;

    public ErrorInfo(int code) {
        this.code = code;
    }
}
