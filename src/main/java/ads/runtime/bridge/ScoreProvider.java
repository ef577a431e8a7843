package ads.runtime.bridge;

public interface ScoreProvider {

    int score(TrackFormat format);
    ScoreProvider DEFAULT = new DefaultScoreProvider();
    @Deprecated
    ScoreProvider LEGACY = ScoreProvider.DEFAULT;
}
