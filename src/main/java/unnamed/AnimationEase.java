package unnamed;

public final class AnimationEase {

    /**
     * current is private and never read or written here.
     */
    public static final int FIRST = 0x1;

    private static int current = 0x2;
}
