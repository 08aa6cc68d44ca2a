package unnamed;

import java.util.ArrayList;
import java.util.Spliterator;
import java.util.function.Consumer;

/**
 * Splits the index range [index, fence) of the list. It never checks the list for changes, so the
 * list must not change while this is in use.
 */
public final class ArrayListSpliterator implements Spliterator {
    private final ArrayList list;
    private int index;
    private int fence;

    public ArrayListSpliterator(ArrayList list, int index, int fence) {
        this.list = list;
        this.index = index;
        this.fence = fence;
    }

    @Override
    public final boolean tryAdvance(Consumer action) {
        // The bound is checked before the element is consumed, so nothing outside the range is
        // read. The result tells whether an element was consumed.
        if(this.index >= this.fence)    return false;
        action.accept(this.list.get(this.index++));

        return true;
    }

    @Override
    public final Spliterator trySplit() {
        int remaining = fence - index;

        // A range of one element is never split. Both halves of a larger range hold at least one
        // element, for example [0,5) becomes [0,2) here and [2,5) in the returned spliterator.
        if(remaining == 1)        return null;

        int mid = this.index + remaining / 2;
        ArrayListSpliterator split = new ArrayListSpliterator(this.list, mid, fence);
        // This instance keeps the lower half and the returned spliterator takes the upper half, so
        // the two ranges never overlap.
        fence = mid;
        return split;
    }

    @Override
    public final long estimateSize() {
        return fence - index;
    }

    @Override
    public final int characteristics() {
        // NONNULL and DISTINCT are claimed without checking the list contents.
        return DISTINCT | SIZED | NONNULL | SUBSIZED;
    }
}
