// Stand-in for the ad SDK's internals: the observer of tracked ad sessions.
package ads.runtime.bridge;

import java.util.ArrayList;
import java.util.List;

public final class DisplayObserver {
    private static final DisplayObserver INSTANCE = new DisplayObserver();
    private final List<TrackedSession> sessions = new ArrayList<>();

    public static DisplayObserver getInstance() {
        return INSTANCE;
    }

    public List<TrackedSession> getSessions() {
        return sessions;
    }
}
