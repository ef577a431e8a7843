// Stand-in for the ad SDK's internals: a chunk's buffer.
package ads.runtime.bridge;

public final class ChunkBuffer {
    public final int offset;

    public ChunkBuffer(int offset) {
        this.offset = offset;
    }
}
