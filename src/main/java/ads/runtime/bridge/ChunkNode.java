/*
 * Singly linked node for a span of a stream starting at startOffset, with a replaceable buffer, a
 * dirty flag and a link to the next node.
 */
package ads.runtime.bridge;

public final class ChunkNode {
    public boolean dirty;
    public ChunkBuffer dataHolder;
    public ChunkNode nextNode;
    public final long startOffset;
    public final long endOffset;

    public ChunkNode(long startOffset, int length) {
        this.startOffset = startOffset;
        // endOffset is always startOffset plus 65536.
        this.endOffset = startOffset + 65536L;
    }

    /**
     * Maps an absolute position into dataHolder's storage; for example, startOffset 131072, buffer
     * offset 10 and position 131100 give 28 + 10 = 38. dataHolder must be set, or this throws
     * NullPointerException.
     */
    public final int relativeOffset(long position) {
        long startOffset_ = this.startOffset;
        int bufferOffset = this.dataHolder.offset;
        return (int) (position - startOffset_) + bufferOffset;
    }

    /**
     * Clears this node's buffer and link and returns the former next node, so a caller can keep
     * walking the list.
     */
    public final ChunkNode unlink() {
        this.dataHolder = null;
        ChunkNode next = this.nextNode;
        this.nextNode = null;
        return next;
    }
}
