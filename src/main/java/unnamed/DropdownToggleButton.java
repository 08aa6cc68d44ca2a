/*
 * Stands in on the toolbar for one of three option buttons kept in an undecorated popup. A
 * one-second press or a drag opens the popup below this button; releasing over an option makes it
 * the selection, copies its icons and tooltip here and fires its listeners. The dragging flag
 * links the press, the hold thread and the release.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 *
 * A button with a dropdown panel of options.
 */
public class DropdownToggleButton extends SimpleToggleButton implements ActionListener, MouseMotionListener {

    /**
     * The set of options in this menu.
     */
    private final ArrayList buttons;

    /**
     * The applicable dialog.
     */
    private final JDialog popup;

    /**
     * Title of the tip.
     */
    private final String title;

    /**
     * Whether a drag operation is in progress.
     */
    boolean dragging;

    /**
     * The currently selected button, whose action listeners this button forwards to.
     */
    private AbstractToggleIconButton selected;

    /**
     * Creates a new button with specified type and popup buttons.
     *
     * @param mediator The associated mediator object.
     * @param title    The title for this button.
     * @param rows     Not used.
     * @param cols     Not used.
     * @param group    The button group associated with this button.
     * @param selected The button to be selected initially.
     * @param buttons  The set of buttons to display in the dropdown.
     */
    public DropdownToggleButton(Workspace mediator, String title, int rows, int cols, ButtonGroup group,
                                AbstractToggleIconButton selected, AbstractToggleIconButton... buttons) {
        super(mediator, null, group);
        this.title = title;
        this.selected = selected;
        this.buttons = new ArrayList(buttons.length);

        FixedToolBar popup = new PopupPanel(this, 0, buttons);
        popup.setLayout(new GridLayout(1, 3));

        // The popup holds exactly three slots.
        for (int index = 0; index < 3; index++) {
            // Indexes 0 to 2 are read directly, so the varargs array must hold at least three
            // entries; null entries become empty labels that keep their grid cell.
            AbstractToggleIconButton button = buttons[index];
            if (button != null) {
                this.buttons.add(button);
                popup.add(button);
                // Each option gets a light gray highlight while the pointer is over it.
                button.addMouseListener(new HoverListener(button));
            } else {
                popup.add(new JLabel());
            }
        }

        // The popup belongs to the workspace window's frame, so mediator must not be null.
        this.popup = new JDialog(mediator.getWindow().getFrame(), title);
        this.popup.setUndecorated(true);
        this.popup.setContentPane(popup);
        this.popup.setFocusableWindowState(false);
        ButtonBarFactory.applyAlwaysOnTop(this.popup);
        this.popup.pack();

        refreshFromSelected();

        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        this.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Clicks on this button, and the synthetic event from mouseReleased, run the current
        // selected option's listeners.
        for (ActionListener listener : this.selected.getActionListeners()) {
            listener.actionPerformed(e);
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (!this.isEnabled()) {
            return;
        }
        // Clearing the flag makes a pending press-hold thread skip its own call once a real drag
        // has arrived.
        this.dragging = false;

        if (this.popup.isVisible()) {
            JToggleButton hover = null;
            Point point = MouseInfo.getPointerInfo().getLocation();

            for (AbstractToggleIconButton button : (ArrayList<AbstractToggleIconButton>) this.buttons) {
                Point converted;
                // The screen pointer is cloned before conversion because convertPointFromScreen
                // changes the point in place, and every option needs the original.
                SwingUtilities.convertPointFromScreen(converted = (Point) point.clone(), button);
                if (button.contains(converted)) {
                    hover = button;
                    // The tooltip changes, and the ToolTipManager gets a synthetic move on the
                    // option, only when the text differs, so repeated drags over one option do not
                    // restart it.
                    if (this.getToolTipText() == null ||
                            !this.getToolTipText().equals(hover.getToolTipText())) {
                        this.setToolTipText(hover.getToolTipText());
                        ToolTipManager.sharedInstance().mouseMoved(new MouseEvent(hover,
                                0, 0, 0, 0, 10, 0, false));
                    }
                }
            }
            // Outside every option the tooltip is cleared; refreshFromSelected rebuilds it on
            // release.
            if (hover == null) {
                this.setToolTipText(null);
            }
        } else {
            Point location = this.getLocationOnScreen();
            // On the first drag or hold timeout the popup opens directly below this button's
            // screen position.
            this.popup.setLocation(location.x, location.y + this.getHeight());
            this.popup.setVisible(true);
            this.selected.requestFocus();
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        super.mouseEntered(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        super.mouseExited(e);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        super.mousePressed(e);
        this.dragging = true;

        // The thread waits one second and then calls mouseDragged if the button is still held, so
        // a long press opens the popup without movement.
        new PressHoldThread(this, e).start();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Resetting the flag stops a pending hold thread from opening the popup after release.
        this.dragging = false;
        if (this.popup.isVisible()) {
            boolean set = false;
            Point point = MouseInfo.getPointerInfo().getLocation();

            for (AbstractToggleIconButton button : (ArrayList<AbstractToggleIconButton>) this.buttons) {
                Point converted;
                SwingUtilities.convertPointFromScreen(converted = (Point) point.clone(), button);
                if (button.contains(converted)) {
                    set = true;
                    this.selected = button;
                }
            }
            // Releasing back over this button keeps the current choice but still fires it;
            // releasing elsewhere only closes the popup.
            if (!set && this.contains(e.getPoint())) {
                set = true;
            }

            // Refresh properties.
            refreshFromSelected();

            // Removes the gray background HoverListener put on the chosen option.
            this.selected.setBackground(null);

            this.popup.setVisible(false);
            if (set) {
                this.setSelected(true);
                this.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
            }
        }
        super.mouseReleased(e);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        paintArrow(this, (Graphics2D) g);
    }

    /**
     * Refreshes button properties from the selected button.
     */
    private void refreshFromSelected() {
        this.setIcon(this.selected.getIcon());
        this.setDisabledIcon(this.selected.getDisabledIcon());
        this.setDisabledSelectedIcon(this.selected.getDisabledSelectedIcon());
        // With title T and option tooltip S this gives a bold T, then ': S', then a small italic
        // hint line.
        this.setToolTipText("<html><strong>" + this.title + "</strong>: " + this.selected.getToolTipText() +
                "<br><small><i>-press and hold (or drag) for more options</i></small></html>");
    }

}
