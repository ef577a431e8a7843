/*
 * Stateless BooleanFlagSource singleton that reports a match whenever FlagConverter.convert
 * returns anything other than zero.
 */
package ads.runtime.bridge;

public final class FlagMatcher implements BooleanFlagSource {
    public static final BooleanFlagSource INSTANCE = new FlagMatcher();

    @Override
    public final boolean matches(int flag) {
        return FlagConverter.convert(flag) != 0;
    }
}
