package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the combinations of the indices 0 to n - 1 as ascending index arrays in
 * lexicographic order: those of one size k, or, without a size, those of every size from 1 to n
 * (smaller sizes first).
 */
final class CombinationIterator implements Iterator<int[]> {
    private final int n;
    private final int lastSize;
    private int[] next;

    CombinationIterator(int n, int k) {
        this.n = n;
        this.lastSize = k;
        // A k outside 0 to n gives null, so hasNext is false from the start; a k of 0 yields a
        // single empty array.
        this.next = first(k);
    }

    CombinationIterator(int n) {
        this.n = n;
        this.lastSize = n;
        // Starts at size 1 and moves on to the next size when one is used up, up to n.
        this.next = first(1);
    }

    private int[] first(int k) {
        if (k < 0 || k > n) return null;
        int[] combination = new int[k];
        for (int i = 0; i < k; i++) combination[i] = i;
        return combination;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public int[] next() {
        if (next == null) throw new NoSuchElementException();
        // The caller gets a copy, so keeping or changing it does not disturb the iteration.
        int[] current = next.clone();
        int k = next.length;
        // advance the rightmost index that can still move, and reset the ones after it
        int i = k - 1;
        while (i >= 0 && next[i] == n - k + i) i--;
        if (i >= 0) {
            next[i]++;
            for (int j = i + 1; j < k; j++) next[j] = next[j - 1] + 1;
        } else {
            // Every combination of this size has been given, so either the first one of the next
            // size follows or iteration ends.
            next = k < lastSize ? first(k + 1) : null;
        }
        return current;
    }
}
