package unnamed;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;

/**
 *
 * Represents a graphical button that has an action.
 */
public interface IconButtonBehavior extends MouseListener {

    /**
     * Sets up a button.
     *
     * @param button   The target button to set up.
     * @param iconSize The size of the icon to be used by this button.
     */
    default void setupButton(AbstractButton button, int iconSize) {
        // Every button gets a fixed preferred size of 30 by 30 pixels, regardless of icon size.
        button.setPreferredSize(new Dimension(30, 30));
        button.addMouseListener(this);
        // Button actions, whether by click or by keyboard, are forwarded to perform.
        button.addActionListener(new ActionForwarder(this));
        DisabledIcon icon = this.createIcon(iconSize);
        button.setIcon(icon);
        // This check always holds for a non-null icon because createIcon returns a DisabledIcon; a
        // null icon skips it.
        if (icon instanceof DisabledIcon) {

            DisabledIcon disabled = icon.getDisabled();

            button.setDisabledIcon(disabled);
            // The disabled and disabled-selected states share the same icon.
            button.setDisabledSelectedIcon(disabled);
        }
        button.setToolTipText(getTooltip());
    }

    /**
     * Specifies the method to be called from the main action.
     * Implemented by actual button classes to specify button functionality.
     */
    void perform();


    /**
     * Defines the string to be displayed as this button's tooltip.
     *
     * @return The text to be shown on tooltip, or a null string if no tooltip is specified.
     */
    String getTooltip();

    /**
     * Returns the name of the icon of this button.
     *
     * @return The icon name, or null if the icon is painted instead.
     */
    String getIconName();

    /**
     * Paints the icon of this button. The button's parent method should be called after calling this (if needed).
     *
     * @param g The graphics object to paint on.
     */
    void paintIcon(Graphics2D g);

    /**
     * Creates an icon to be used in button appearance depending on what the existing icon for that
     * class is.
     *
     * @param iconSize The size to use for the icon. The icon uses the same size for the x-axis and y-axis.
     * @return An SvgIcon instance if an icon name is given, else an AbstractIcon instance.
     */
    default DisabledIcon createIcon(int iconSize) {

        String name;

        // With an icon name the icon is loaded from an SVG resource; for example, the name
        // "toolbars/undo" maps to "/materials/images/toolbars/undo.svg".
        if ((name = getIconName()) != null) {
            return new SvgIcon("/materials/images/" + name + ".svg",
                    iconSize, iconSize, IconStyle.DEFAULT);
        }
        // With no icon name the button paints its own icon through paintIcon.
        return new AbstractIcon(this, iconSize, iconSize);
    }

    /**
     * Paints a tiny little arrow on a button.
     *
     * @param button The button to paint an arrow on.
     * @param g      The graphics object to paint on.
     */
    default void paintArrow(AbstractButton button, Graphics2D g) {
        g.setColor(AppInfo.current.getKey());

        // The bottom-right pixel of the button; for a 30 by 30 button that is (29, 29).
        int x2 = button.getWidth() - 1;
        int y2 = button.getHeight() - 1;
        // Fills a small right triangle with 5-pixel legs in the bottom-right corner, e.g. corners
        // at (24,29), (29,29) and (29,24).
        g.fillPolygon(new int[]{x2 - 5, x2, x2},
                new int[]{y2, y2, y2 - 5}, 3);

        // The outline color depends on whether the dark theme flag is set.
        g.setColor(PlatformFlags.darkTheme ?
                Preferences.colorIconsDark.value : Preferences.colorIconsLight.value);
        g.setStroke(new BasicStroke(1f));

        // Outlines the two straight legs of the triangle; the diagonal is not drawn.
        g.drawLine(x2 - 4, y2, x2, y2);
        g.drawLine(x2, y2 - 4, x2, y2);
    }
}
