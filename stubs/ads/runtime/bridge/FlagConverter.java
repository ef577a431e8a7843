// Stand-in for the ad SDK's internals: its flag conversion.
package ads.runtime.bridge;

public final class FlagConverter {
    public static int convert(int flag) {
        return flag;
    }
}
