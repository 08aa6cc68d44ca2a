package unnamed;

import java.util.ArrayList;
import java.util.Spliterator;
import java.util.function.Consumer;

/**
 * Hands out the per-thread term lists of a force field, index by index, so that a parallel stream
 * can evaluate them on separate threads; a range splits in two halves.
 */
final class TermListSpliterator implements Spliterator<ArrayList> {
    private final ArrayList lists;
    private int index;
    private final int end;

    TermListSpliterator(ArrayList lists, int start, int end) {
        this.lists = lists;
        this.index = start;
        this.end = end;
    }

    @Override
    public boolean tryAdvance(Consumer<? super ArrayList> action) {
        if (index >= end) return false;
        action.accept((ArrayList) lists.get(index++));
        return true;
    }

    @Override
    public Spliterator<ArrayList> trySplit() {
        // The unsigned shift keeps index + end from going negative on overflow. For [2, 7), the
        // middle is 4: the split-off part takes [2, 4) and this one keeps [4, 7).
        int middle = (index + end) >>> 1;
        // A range of fewer than two lists is not split.
        if (middle <= index) return null;
        TermListSpliterator first = new TermListSpliterator(lists, index, middle);
        index = middle;
        return first;
    }

    @Override
    public long estimateSize() {
        return end - index;
    }

    @Override
    public int characteristics() {
        // SIZED and SUBSIZED hold because every range is fixed at creation. NONNULL promises that
        // no list in the range is null.
        return ORDERED | SIZED | SUBSIZED | NONNULL;
    }
}
