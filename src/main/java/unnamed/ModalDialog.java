/*
 * Application-modal dialog base that packs itself, limits its height and centres itself whenever
 * setVisible(true) is called. configure installs the BorderLayout content panel, Escape handling,
 * icons and window options. The dialog listens to its own window events and schedules a hide check
 * when it loses activation. Any explicit setLocation call turns the automatic centring off.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class ModalDialog extends JDialog implements WindowListener {
    private final JPanel contentPanel;
    /**
     * A value of 0 or below, such as the initial -1, means no height limit.
     */
    private int maxHeight;
    /**
     * Cleared by either setLocation overload, including the one centerOnOwner calls, so after the
     * first centred show, later shows keep the last position.
     */
    boolean centerOnShow = true;

    public ModalDialog(final Window parent) {
        super(parent);
        this.contentPanel = new JPanel(new BorderLayout());
        this.maxHeight = -1;
        this.configure();
    }

    public ModalDialog(final Window parent, final String title) {
        super(parent, title);
        this.contentPanel = new JPanel(new BorderLayout());
        this.maxHeight = -1;
        this.configure();
    }

    private void configure() {
        this.setContentPane(this.contentPanel);
        this.addWindowListener(this);
        this.setResizable(false);
        this.setModal(true);
        this.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Escape closes the dialog from any focused child.
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "escape_action");
        this.getRootPane().getActionMap().put("escape_action", new CloseAction(this));
        this.setIconImages(AppInfo.config.getIcons());
        ButtonBarFactory.applyAlwaysOnTop(this);
        ButtonBarFactory.applyTransparentTitleBar((Window) this);
    }

    /**
     * Shows or hides the dialog without the packing, height limit and centring of setVisible, and
     * without the default button check.
     */
    public final void showWindow(final boolean b) {
        super.setVisible(b);
    }

    @Override
    public void setVisible(final boolean b) {
        if (b) {
            this.pack();
            // With maxHeight 400 and a packed height of 520, the preferred size becomes the
            // current width by 400 and the dialog is packed again.
            if (this.maxHeight > 0 && this.getHeight() > this.maxHeight) {
                this.setPreferredSize(new Dimension(this.getWidth(), this.maxHeight));
                this.pack();
            }
            if (this.centerOnShow) {
                this.centerOnOwner();
            }
            // Queued on the event thread; for a modal dialog it can run while super.setVisible
            // below is still blocking.
            SwingUtilities.invokeLater(new PackRunnable(this));
        }
        if (this.getRootPane().getDefaultButton() == null) {
            System.err.println("No default button for window: " + this.getTitle());
        }
        super.setVisible(b);
    }

    /**
     * Centres on the owner's bounds, or on the screen when there is no owner: an owner at x 100
     * and 800 wide with a dialog 200 wide gives x = 100 + 400 - 100 = 400.
     */
    public final void centerOnOwner() {
        if (this.getOwner() != null) {
            final Component parent = this.getOwner();
            this.setLocation(parent.getX() + parent.getWidth() / 2 - this.getWidth() / 2, parent.getY() + parent.getHeight() / 2 - this.getHeight() / 2);
        } else {
            ButtonBarFactory.centerOnScreen((Component) this);
        }
    }

    public final void setMaxHeight(final int height) {
        this.maxHeight = height;
    }

    @Override
    public void setLocation(final Point p) {
        centerOnShow = false;
        super.setLocation(p);
    }

    @Override
    public void setLocation(final int x, final int y) {
        centerOnShow = false;
        super.setLocation(x, y);
    }

    @Override
    public void pack() { super.pack(); }

    public final JPanel getContentPanel() {
        return this.contentPanel;
    }

    /**
     * Each loss of activation asks WindowFocusManager to schedule a hide check.
     */
    @Override
    public void windowDeactivated(final WindowEvent e) {
        WindowFocusManager.scheduleHideIfInactive();
    }

    @Override
    public void windowActivated(final WindowEvent e) {
    }

    @Override
    public void windowDeiconified(final WindowEvent e) {
    }

    @Override
    public void windowClosing(final WindowEvent e) {
    }

    @Override
    public void windowOpened(final WindowEvent e) {
    }

    @Override
    public void windowIconified(final WindowEvent e) {
    }

    @Override
    public void windowClosed(final WindowEvent e) {
    }
}
