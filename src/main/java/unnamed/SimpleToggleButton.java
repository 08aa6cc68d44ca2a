package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 *
 * A simple toggle button with an optional icon name.
 */
public class SimpleToggleButton extends AbstractToggleIconButton {

    /**
     * The icon name of this button.
     */
    private final String iconName;

    /**
     * Creates a new icon button without an icon name.
     *
     * @param mediator The mediator object.
     * @param group    The button group this button will belong to.
     */
    public SimpleToggleButton(AppFrame mediator, ButtonGroup group) {
        super(mediator, group);
        this.iconName = null;
        // The icon name is assigned before setup, because setup builds the icon from it.
        this.setup();
    }

    /**
     * Creates a new icon button.
     *
     * @param mediator The mediator object.
     * @param iconName The icon file that is presented on this button
     * @param group    The button group this button will belong to.
     */
    public SimpleToggleButton(AppFrame mediator, String iconName, ButtonGroup group) {
        super(mediator, group);
        this.iconName = iconName;
        this.setup();
    }

    /**
     * Creates a button with given icon size.
     *
     * @param mediator The mediator object.
     * @param size     The size of this button's icon.
     * @param group    The button group this button will belong to.
     */
    public SimpleToggleButton(AppFrame mediator, int size, ButtonGroup group) {
        super(mediator, group);
        // The size must be set before setup, which builds the icon at iconSize.
        this.iconSize = size;
        this.iconName = null;
        this.setup();
    }

    @Override
    public final String getIconName() {
        return this.iconName;
    }

    @Override
    public void paintIcon(Graphics2D g) {
    }

    @Override
    public void perform() {
    }

    @Override
    public final String getTooltip() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        // With no default keystroke, setup leaves the button with no shortcut.
        return null;
    }
}
