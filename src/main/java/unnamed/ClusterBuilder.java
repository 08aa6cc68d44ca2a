/*
 * Enumerates every way to cut a cluster's ordered elements into consecutive runs no longer than
 * maxRunLength, using recursive backtracking.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ClusterBuilder {
    private int maxRunLength = 4;

    public ClusterBuilder(int maxRunLength) {
        this.maxRunLength = maxRunLength;
    }

    public final ArrayList partition(MoleculeCluster cluster) {
        ArrayList partitions = new ArrayList();
        fillPartitions(cluster, 0, this.maxRunLength, new ArrayList(), partitions);
        return partitions;
    }

    // Collects every split of data[start..] into consecutive runs of at most maxLength elements.
    private void fillPartitions(ArrayList data, int start, int maxLength, ArrayList current, ArrayList results) {
        if (start == data.size()) {
            results.add(new ArrayList(current));
            return;
        }
        for (int end = start; end < Math.min(start + maxLength, data.size()); end++) {
            List run = data.subList(start, end + 1);
            // current is shared across the recursion: a run is appended, the rest is partitioned,
            // then the run is removed again, so finished splits must be copied. Example: [a, b, c]
            // with maxLength 2 yields [a][b][c], [a][bc] and [ab][c].
            current.add(new ArrayList(run));
            fillPartitions(data, end + 1, maxLength, current, results);
            current.remove(current.size() - 1);
        }
    }
}
