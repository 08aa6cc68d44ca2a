package unnamed;

/**
 * One author or editor of a Reference: first name, optional middle name or initial, last name and
 * optional suffix.
 */
public final class Author
{
    private final String first;
    private final String middle;
    private final String last;
    private final NameSuffix suffix;

    /**
     * Middle name and suffix stay null, and toString skips both.
     */
    public Author(String first, String last) { this(first, null, last, null); }

    public Author(String first, String middle, String last) { this(first, middle, last, null); }

    public Author(String first, String middle, String last, NameSuffix suffix)
    {
        this.first = first;
        this.middle = middle;
        this.last = last;
        this.suffix = suffix;
    }

    public String getFirst() { return first; }

    public String getMiddle() { return middle; }

    public String getLast() { return last; }

    public NameSuffix getSuffix() { return suffix; }

    /**
     * The name as a citation lists it: "Last, F. M., Jr.".
     */
    @Override
    public String toString()
    {
        // last must not be null, since StringBuilder(String) throws NullPointerException for null.
        StringBuilder builder = new StringBuilder(last);
        // && binds tighter than ||, so the comma is added when either name is non-empty. With only
        // a suffix, the comma comes from the suffix alone, as in "Smith, Jr.".
        if (first != null && first.length() > 0 || middle != null && middle.length() > 0)
            builder.append(',');
        appendInitial(builder, first);
        appendInitial(builder, middle);
        if (suffix != null)
            builder.append(", ").append(suffix);
        return builder.toString();
    }

    private static void appendInitial(StringBuilder builder, String name)
    {
        if (name == null || name.length() == 0)
            return;
        // Only the first character is kept: "Mary" gives " M.".
        builder.append(' ').append(name.charAt(0)).append('.');
    }
}
