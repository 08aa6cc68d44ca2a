/*
 * Describes one formatted text run: a font id, a size, a color index, an offset set later through
 * setOffset, and the styles unpacked from a bit mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class FormattedRun
{
    private final int fontId;
    private final float fontSize;
    private final int color;
    private final ArrayList styles;
    private int offset;

    public FormattedRun(final int fontId, int styleBits, final float fontSize, final int colorIndex) {
        this.styles = new ArrayList();
        this.fontId = fontId;
        this.fontSize = fontSize;
        // A color index of -1 becomes 0.
        this.color = ((colorIndex != -1) ? colorIndex : 0);
        // Split the style bit mask into its styles, largest first
        for (int i = TextStyle.all().length - 1; i >= 0; --i) {
            final TextStyle textStyle;
            // Relies on TextStyle being declared in ascending code order. PLAIN, code 0, is added
            // last for any non-negative mask. A mask of 97 gives FORMULA, BOLD, PLAIN, and 96
            // gives FORMULA, PLAIN rather than SUPERSCRIPT and SUBSCRIPT.
            if (styleBits >= (textStyle = TextStyle.all()[i]).code) {
                this.styles.add(textStyle);
                styleBits -= textStyle.code;
            }
        }
    }

    /**
     * Sums the codes of the kept styles, which equals the original mask when every bit was
     * absorbed; bits no style can take are lost, so a mask of 300 sums to 223.
     */
    public final int getStyleLength() {
        int n = 0;
        final Iterator iterator = this.styles.iterator();
        while (iterator.hasNext()) {
            n += ((TextStyle)iterator.next()).code;
        }
        return n;
    }

    public final int getFontId() {
        return this.fontId;
    }

    public final float getFontSize() {
        return this.fontSize;
    }

    public final int getColor() {
        return this.color;
    }

    public final ArrayList getStyles() {
        return this.styles;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final void setOffset(final int offset) {
        this.offset = offset;
    }
}
