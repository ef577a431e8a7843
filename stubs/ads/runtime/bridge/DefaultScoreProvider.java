// Stand-in for the ad SDK's internals: the default track score.
package ads.runtime.bridge;

public final class DefaultScoreProvider implements ScoreProvider {
    @Override
    public int score(TrackFormat format) {
        return 0;
    }
}
