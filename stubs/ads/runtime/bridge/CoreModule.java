// Stand-in for the ad SDK's internals: the app component's core module.
package ads.runtime.bridge;

import java.util.Set;

public interface CoreModule {
    Set<?> firstClickListenerSet();

    Set<?> secondClickListenerSet();

    Object firstEventListener();

    Object secondEventListener();

    Object thirdEventListener();

    Object fourthEventListener();

    Set<?> firstEventListenerSet();

    Set<?> secondEventListenerSet();

    Set<?> thirdEventListenerSet();

    Object impressionListener();

    Set<?> impressionListenerSet();

    Object providesTagProvider();

    Object providesSourceProvider();

    static Provider<Set<?>> firstClickListenerSet(CoreModule module) {
        return module::firstClickListenerSet;
    }

    static Provider<Set<?>> secondClickListenerSet(CoreModule module) {
        return module::secondClickListenerSet;
    }

    static Provider<Object> firstEventListener(CoreModule module) {
        return module::firstEventListener;
    }

    static Provider<Object> secondEventListener(CoreModule module) {
        return module::secondEventListener;
    }

    static Provider<Object> thirdEventListener(CoreModule module) {
        return module::thirdEventListener;
    }

    static Provider<Object> fourthEventListener(CoreModule module) {
        return module::fourthEventListener;
    }

    static Provider<Set<?>> firstEventListenerSet(CoreModule module) {
        return module::firstEventListenerSet;
    }

    static Provider<Set<?>> secondEventListenerSet(CoreModule module) {
        return module::secondEventListenerSet;
    }

    static Provider<Set<?>> thirdEventListenerSet(CoreModule module) {
        return module::thirdEventListenerSet;
    }

    static Provider<Object> impressionListener(CoreModule module) {
        return module::impressionListener;
    }

    static Provider<Set<?>> impressionListenerSet(CoreModule module) {
        return module::impressionListenerSet;
    }

    static Provider<Object> providesTagProvider(CoreModule module) {
        return module::providesTagProvider;
    }

    static Provider<Object> providesSourceProvider(CoreModule module) {
        return module::providesSourceProvider;
    }
}
