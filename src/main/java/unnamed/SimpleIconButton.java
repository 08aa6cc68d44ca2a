package unnamed;

import java.awt.Graphics2D;

/**
 *
 * An icon button with an optional icon name.
 */
public class SimpleIconButton extends AbstractIconButton {

    /**
     * The icon name of this button.
     */
    private final String iconName;

    /**
     * Creates a new icon button without an icon name.
     *
     * @param mediator The mediator object.
     */
    public SimpleIconButton(AppFrame mediator) {
        super(mediator);
        this.iconName = null;
        // The icon name is assigned before setup, because setup builds the icon from it.
        this.setup();
    }

    /**
     * Creates a new icon button.
     *
     * @param mediator The mediator object.
     * @param iconName The icon file that is presented on this button
     */
    public SimpleIconButton(AppFrame mediator, String iconName) {
        super(mediator);
        this.iconName = iconName;
        this.setup();
    }

    @Override
    public final String getIconName() {
        // A null name makes the button paint its own icon, and this class's paintIcon draws
        // nothing.
        return this.iconName;
    }

    @Override
    public final void paintIcon(Graphics2D g) {
    }

    @Override
    public void perform() {
    }

    @Override
    public final String getTooltip() {
        // A null tooltip here is applied during setup; subclasses can set a tooltip afterward.
        return null;
    }

}
