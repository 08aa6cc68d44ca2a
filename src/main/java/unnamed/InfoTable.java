/*
 * Draws a small text table onto a Graphics2D. Each outer entry of the three parallel arrays is one
 * column of stacked lines, and draw lays the columns side by side, calling drawBlock once per
 * column. In left-to-right mode the columns run rightwards from x in order; otherwise they run
 * leftwards from x starting with the last column, so x acts as a right edge. drawBlock returns the
 * widest line of its column, and draw adds a 10-unit gap after it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;

final class InfoTable {
    private final String[][] cellText;
    private final int[][] fontStyles;
    private final int[][] alignments;

    public InfoTable(String[][] cellText,
                     int[][] fontStyles,
                     int[][] alignments) {
        this.cellText = cellText;
        this.fontStyles = fontStyles;
        this.alignments = alignments;
    }

    /**
     * Nothing is drawn when color is null. The Graphics2D is left with this colour and with the
     * font of the last line drawn.
     */
    public final void draw(Graphics2D g,
                           float x,
                           float y,
                           boolean flag,
                           Color color,
                           Font font) {
        if (color != null) {
            g.setColor(color);
            if (flag) {
                for (int i = 0; i < cellText.length; i++)
                    x += drawBlock(g,
                                   cellText[i],
                                   fontStyles[i],
                                   alignments[i],
                                   x,
                                   y,
                                   flag,
                                   font) + 10;

                return;
            }
            for (int i = cellText.length - 1; i >= 0; i--)
                x -= drawBlock(g,
                               cellText[i],
                               fontStyles[i],
                               alignments[i],
                               x,
                               y,
                               flag,
                               font) + 10;
        }
    }

    /**
     * First measures the column to find its widest line and a row height, which is taken from the
     * first non-null line. It then draws each non-null line at that fixed pitch below y; null
     * entries take no row. Lines are measured with whatever font g holds on entry, before each
     * line's own style is set.
     */
    private static int drawBlock(Graphics2D g,
                                 String text[],
                                 int style[],
                                 int align[],
                                 float x,
                                 float y,
                                 boolean flag,
                                 Font font2) {
        int best = 0;
        int height = 0;

        int widths[] = new int[text.length];
        for (int i = 0; i < text.length; i++) {
            if (text[i] != null) {
                Dimension dimension = Helpers.dimensionHelper.measureText(g,
                                          text[i],
                                          g.getFont());
                widths[i] = dimension.width;

                if (height == 0)
                    height = dimension.height;

                best = Math.max(best, dimension.width);
            }
        }

        if (flag) {
            for (int i = 0; i < text.length; i++) {
                if (text[i] != null) {
                    g.setFont(new Font(font2.getFamily(),
                                       style[i],
                                       font2.getSize()));
                    float start = x + 5.0F;

                    // In left-to-right mode only alignment 1 moves the text, centring it in the
                    // column; any other value leaves it at x + 5.
                    if (align[i] == 1) {
                        start += best / 2 - widths[i] / 2;
                    }

                    g.drawString(text[i], start, y + height);
                    y += height;
                }
            }

        } else {
            for (int i = 0; i < text.length; i++) {
                if (text[i] != null) {
                    float start = x - 5F;
                    // Here x - 5 is the column's right edge: 1 centres, 2 right-aligns, 0 starts
                    // at the left edge, and any other value starts the text at x - 5. Example with
                    // best 80, width 40 and alignment 1: start is x - 5 - (40 + 20) = x - 65, so
                    // the text is centred on x - 45, the middle of the column.
                    if (align[i] == 1) {
                        start -= best / 2 + widths[i] / 2;
                    } else if (align[i] == 2) {
                        start -= widths[i];
                    } else if (align[i] == 0) {
                        start -= best;
                    }
                    g.setFont(new Font(font2.getFamily(),
                                       style[i],
                                       font2.getSize()));
                    g.drawString(text[i], start, y + height);
                    y += height;
                }
            }

        }

        return best;
    }
}
