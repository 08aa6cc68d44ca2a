package unnamed;

/** A line of text with the number it is ordered by (see ValueComparator). */
final class TextLine
{
    private final String text;
    /**
     * The ordering key. toString returns only the text, so lists show the text without the value.
     */
    private final double value;

    TextLine(String text, double value)
    {
        this.text = text;
        this.value = value;
    }

    public String getText()
    {
        return text;
    }

    public double getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
