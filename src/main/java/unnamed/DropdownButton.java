package unnamed;

import java.awt.GridLayout;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 *
 * A button with a dropdown panel of options.
 */
public final class DropdownButton extends SimpleToggleButton {

    /**
     * The set of options in this menu.
     */
    private final ArrayList items;

    /**
     * The applicable dialog.
     */
    private final DropdownDialog popup;

    /**
     * Creates a new button with specified type and popup buttons.
     *
     * @param ignore       The associated mediator object.
     * @param iconName     The icon of this button.
     * @param buttonTitle  The title of this button.
     * @param rows         Not used.
     * @param cols         The number of grid rows of the popup.
     * @param popupButtons The set of buttons to display in the dropdown.
     */
    public DropdownButton(AppFrame ignore, String iconName, String buttonTitle, int rows, int cols,
                          DialogToggleTool... popupButtons) {
        // Created without a button group.
        super(ignore, iconName, null);

        this.setToolTipText(buttonTitle);

        this.items = new ArrayList(popupButtons.length);

        FixedToolBar popup = new DropdownPanel(this, 0);
        popup.setBorder(new EmptyBorder(1, 1, 1, 1));
        // The cols argument sets the grid's row count with a single column, so items stack
        // vertically.
        popup.setLayout(new GridLayout(cols, 1));

        for (DialogToggleTool button : popupButtons) {
            if (button != null) {
                this.items.add(button);
                popup.add(button);
            } else {
                // Null entries keep their grid slot as blank labels.
                popup.add(new JLabel());
            }
        }

        this.popup = new DropdownDialog(this, ignore.getWindow().getFrame(), buttonTitle);
        this.popup.setUndecorated(true);
        this.popup.setContentPane(popup);
        this.popup.setFocusableWindowState(false);
        ButtonBarFactory.applyAlwaysOnTop(this.popup);
        this.popup.pack();
    }

    @Override
    public final void perform() {

        if (this.popup.isVisible()) {
            this.popup.setVisible(false);
        } else {
            // A button that is not on screen has no location to anchor the popup, so nothing
            // opens.
            if (!this.isShowing()) {
                return;
            }
            Point position = this.getLocationOnScreen();
            // Centers the popup horizontally above the button; for example, a button at x=100 and
            // 30 wide with a 60-wide popup puts the popup at x=85.
            this.popup.setLocation(position.x + this.getWidth() / 2 - this.popup.getWidth() / 2,
                    position.y - this.popup.getHeight());
            this.popup.setVisible(true);
        }
    }

    /**
     * Repositions the popup dialog owned by this button.
     */
    public final void repositionPopup() {
        // Only a visible popup is moved, using the same centering as perform.
        if (this.popup.isVisible()) {
            Point position = this.getLocationOnScreen();
            this.popup.setLocation(position.x + this.getWidth() / 2 - this.popup.getWidth() / 2,
                    position.y - this.popup.getHeight());
        }
    }

    /**
     * Returns the popup window of this dropdown.
     *
     * @return The popup window of this dropdown.
     */
    public final JDialog getPopup() {
        return this.popup;
    }
}
