/*
 * Draws one character string as a button icon and hands it to its CharacterDisplay when the button
 * acts. paintIcon measures the glyph off-screen and shrinks the font until it fits a 15-pixel
 * square. It then centres the glyph there. Mouse events go to a CharHoverListener built with this
 * button and the panel. setCharacter swaps the string after dropping every action listener.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;

public final class CharacterButton extends AbstractIconButton {
    private final String tooltip;
    private final int fontSize;
    private final CharacterDisplay panel;
    private String label;
    /**
     * Set only by the six-argument constructor; while it is non-null, perform ignores characters
     * whose code is below 33.
     */
    UnicodeSelectionDialog hoverTarget;

    public CharacterButton(Workspace host, CharacterDisplay panel, String director, String tooltip, int
            fontSize, UnicodeSelectionDialog hoverTarget) {
        this(host, panel, director, tooltip, 12);
        this.hoverTarget = hoverTarget;
    }

    public CharacterButton(Workspace host, CharacterDisplay panel, String director, String tooltip, int
            fontSize) {
        super(host);
        this.panel = panel;
        // Glyphs are fitted into this square: paintIcon shrinks the font until the drawn text is
        // at most 15 wide and 15 high.
        this.iconSize = 15;
        setActionEnabled(false);

        if (tooltip != null) {
            setToolTipText(tooltip);
        }

        this.fontSize = fontSize;
        label = director;
        this.tooltip = tooltip;

        addMouseListener(new CharHoverListener(this, panel));
        setup();
    }

    public final void setCharacter(String label) {
        ActionListener actionListeners[];

        // Every registered action listener is removed, walking from the last one, before the new
        // label is stored and setup runs again as it does in the constructor.
        for (int i = (actionListeners = getActionListeners()).length - 1; i >= 0; i--) {
            removeActionListener(actionListeners[i]);
        }

        this.label = label;
        setup();
    }

    @Override
    public final void paintIcon(Graphics2D g) {
        if (label != null && label.length() != 0) {
            int fontSize = this.fontSize;
            int d = iconSize;
            Font unicodeFont = Preferences.createFont(fontSize);
            Font f;
            // Only the first character decides the font; if the preferred font cannot show it, the
            // configured Unicode font at the same size is used for the whole string.
            if (unicodeFont.canDisplay(label.charAt(0))) {
                f = unicodeFont;
            } else {
                f = new Font(Preferences.unicodeFont.value, Font.PLAIN, fontSize);
            }

            // The text is drawn into a BoundsGraphics at the origin only to measure the area it
            // covers, not to show it.
            BoundsGraphics g2 = new BoundsGraphics();
            g2.setFont(f);
            g2.drawString(label, 0, 0);

            Rectangle2D box = g2.getDrawnBounds();
            if (box != null) {
                // shrink the font until the symbol fits into the icon
                for (; (box.getWidth() > d || box.getHeight() > d) && fontSize > 6; box = g2.getDrawnBounds
                        ()) {
                    // Each pass derives the font at the current size and then lowers it by one, so
                    // starting from 12 the passes use 12, 11, 10 and so on; the loop also stops
                    // once the size reaches 6, so 7 is the smallest size tried and a large glyph
                    // may still exceed the square.
                    g2.reset();
                    g2.setFont(f = f.deriveFont((float) fontSize--));
                    g2.drawString(label, 0, 0);
                }

                g.setFont(f);
                // The glyph box is centred using the integer half of 15, which is 7, so a 10 by 8
                // box is drawn with its baseline start at x 2, y 11.
                g.drawString(label, d / 2 - (float) box.getWidth() / 2.0F, d /
                        2 + (float) box.getHeight() / 2.0F);
            }
        }
    }

    public final String getValue() {
        return label;
    }

    @Override
    public final String getTooltip() {
        return tooltip;
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void perform() {
        // With a hover target set, space and control characters do nothing; label must be
        // non-empty here because its first character is read.
        if (hoverTarget != null && label.charAt(0) < 33) {
            return;
        }

        // activeEditor is false, so selectSymbol acts only when the text state accepts the symbol
        // or a reaction arrow is active.
        panel.selectSymbol(label, null, false);
    }
}
