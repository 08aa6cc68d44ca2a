package unnamed;

/**
 * Marks a ResultFilter whose score has to be taken once more for each candidate that is pruned
 * (see ResultFilter.filter).
 */
public interface PruneAwareFilter {
}
