/*
 * One cell of the quick-colour popup: a colour swatch (empty when color is null), the add cell or
 * the detect cell. updateIcon redraws the 16-unit icon from color and the two flags, so it must
 * run after any of them changes; QuickColorPanel does this when it rewrites custom slots.
 * QuickColorPanel also calls mouseEntered directly while tracking a drag, so that method drives
 * the hover highlight.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;

final class ColorSwatchButton extends JButton implements MouseListener {

    /**
     * Null marks an empty slot; QuickColorPanel reads and rewrites this field directly.
     */
    Color color;

    boolean addButton = false;

    boolean detectButton = false;

    private final int size = 16;

    private QuickColorPanel panel;

    public ColorSwatchButton(QuickColorPanel panel, Color color, String tip) {
        super();
        this.panel = panel;
        this.color = color;
        setToolTipText(tip);
        updateIcon();
        setBorder(BorderFactory.createEmptyBorder());
        addMouseListener(this);
    }

    /**
     * Any kind other than 0 or 1 leaves a blank button with no colour, no flag and no tooltip.
     */
    public ColorSwatchButton(QuickColorPanel panel, int kind) {
        super();
        this.panel = panel;

        // 0 makes the add button, 1 the detect button
        if (kind == 0) {
            addButton = true;
            setToolTipText("Add Color");
        } else if (kind == 1) {
            detectButton = true;
            setToolTipText("Detect Color");
        }

        updateIcon();
        setBorder(BorderFactory.createEmptyBorder());
        addMouseListener(this);
    }

    protected final void updateIcon() {

        int derivedSize = size;
        float s = 1;

        // Example: a uiScale of 1.5 gives a 24-pixel image, and the 1.5 scale stretches the
        // 16-unit drawing to fill it; the compound assignment truncates to int.
        if (PlatformFlags.uiScale != 1.0) {
            s = (float) PlatformFlags.uiScale;
            derivedSize *= PlatformFlags.uiScale;
        }

        // The image is translucent, so an empty slot stays fully transparent.
        BufferedImage image = CompatibleImages.createTranslucentImage(derivedSize, derivedSize);

        Graphics2D g2 = (Graphics2D) image.getGraphics();

        g2.scale(s, s);

        if (color != null) {
            // The checker pattern goes down first, so a translucent colour shows its alpha against
            // it.
            if (color.getAlpha() < 255) {
                g2.setPaint(QuickColorPanel.checkerPaint);
                g2.fillRect(1, 1, 14, 14);
            }
            g2.setColor(color);
            g2.fillRect(1, 1, 14, 14);
            g2.setColor(PlatformFlags.darkTheme ? Preferences.colorIconsDark.value : Preferences.colorIconsLight.value);
            g2.drawRect(1, 1, 14, 14);
        }
        // The add cell draws a circle with a plus; the detect cell draws a circle with a diagonal
        // line. Both use basic hints and a 2-pixel stroke.
        if (addButton) {
            GraphicsUtils.applyBasicHints(g2);
            g2.setColor(Color.DARK_GRAY);
            g2.setStroke(new BasicStroke(2));
            g2.drawOval(2, 2, 12, 12);
            g2.drawLine(8, 5, 8, 11);
            g2.drawLine(5, 8, 11, 8);
        }
        if (detectButton) {
            GraphicsUtils.applyBasicHints(g2);
            g2.setColor(Color.DARK_GRAY);
            g2.setStroke(new BasicStroke(2));
            g2.drawOval(1, 1, 10, 10);
            g2.drawLine(11, 11, 16, 16);
        }
        setIcon(new BufferedImageIcon(image));
        repaint();
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        // Clearing every other cell's highlight is what removes the previous one when
        // QuickColorPanel calls this during a drag.
        for (Iterator i = panel.swatches.iterator(); i.hasNext(); ) {
            ColorSwatchButton s = (ColorSwatchButton) i.next();
            if (s != this) {
                s.setBackground(null);
                s.repaint();
            }
        }
        // Empty slots get no highlight; colour cells and the two tool cells turn light grey.
        if (color != null || addButton || detectButton) {
            setBackground(Color.LIGHT_GRAY);
            repaint();
        }
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        setBackground(null);
        repaint();
    }

    @Override
    public final void mousePressed(MouseEvent e) {
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
    }
}
