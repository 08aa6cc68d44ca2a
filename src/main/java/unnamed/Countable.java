/*
 * Declares one method that reports an integer count; implementers decide what is counted.
 */
package unnamed;

public interface Countable {
    public abstract int count();
}
