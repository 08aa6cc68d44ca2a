package unnamed;

/**
 * A generational suffix after an author's last name.
 */
public enum NameSuffix
{
    JUNIOR("Jr.");

    private final String text;

    NameSuffix(String text) { this.text = text; }

    /**
     * Returns the printed form, so concatenation writes "Jr." rather than JUNIOR.
     */
    @Override
    public String toString() { return text; }
}
