// Stand-in for the ad SDK's internals: the base of generated protocol messages.
package ads.runtime.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessageBase<M, B> {
    private static final Map<Class<?>, Object> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, Object instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    public static <E> ProtoList<E> emptyProtoList() {
        return new ProtoList<>(0, false);
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null, null);
    }

    public abstract Object dynamicMethod(int method, Object arg, Object extra);
}
