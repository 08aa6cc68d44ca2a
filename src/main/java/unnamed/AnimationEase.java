package unnamed;

public final class AnimationEase {

    /**
     * current is private and never read or written here.
     */
    public static final int FIRST = 0x1;

    /** Each cycle starts again from its beginning. */
    public static final int DEFAULT = 0x2;

    private static int current = 0x2;
}
