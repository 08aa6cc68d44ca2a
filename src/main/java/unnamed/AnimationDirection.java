/*
 * Defines two distinct int constants, 1 and 2, with DEFAULT equal to FIRST.
 */
package unnamed;

public final class AnimationDirection {

    public static final int FIRST = 0x1;
    public static final int SECOND = 0x2;

    public static final int DEFAULT = FIRST;
}
