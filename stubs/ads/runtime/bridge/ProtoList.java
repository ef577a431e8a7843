// Stand-in for the ad SDK's internals: a generated message's repeated field.
package ads.runtime.bridge;

import java.util.ArrayList;

public final class ProtoList<E> extends ArrayList<E> {
    private final boolean modifiable;

    ProtoList(int capacity, boolean modifiable) {
        super(capacity);
        this.modifiable = modifiable;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public ProtoList<E> mutableCopyWithCapacity(int capacity) {
        ProtoList<E> copy = new ProtoList<>(capacity, true);
        copy.addAll(this);
        return copy;
    }
}
