package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 *
 * A JButton with an icon.
 */
public abstract class AbstractIconButton extends JButton implements IconButtonBehavior {

    /**
     * The icon size used by this button.
     */
    protected int iconSize = 20;

    /**
     * The mediator object.
     */
    protected AppFrame mediator;

    /**
     * The used workspace instance.
     */
    protected Workspace elementMediator;

    /**
     * The used context instance.
     */
    protected AppContext moleculeMediator;

    /**
     * The used controller instance.
     */
    protected AppController colorMediator;

    /**
     * The used program instance.
     */
    protected ProgramImpl viewMediator;

    /**
     * Whether releasing the mouse on this button notifies the mediator.
     */
    private boolean actionEnabled = true;

    /**
     * Constructs an icon button with the given mediator.
     *
     * @param mediator The mediator object. Might be null.
     */
    public AbstractIconButton(AppFrame mediator) {
        // Keeps the raw mediator, which subclasses use directly even when it matches none of the
        // typed fields below.
        this.mediator = mediator;

        // Figure out the correct mediator hierarchy for this instance.
        if (mediator instanceof Workspace) {
            this.elementMediator = (Workspace) mediator;
        } else if (mediator instanceof AppContext) {
            this.moleculeMediator = (AppContext) mediator;
        } else if (mediator instanceof AppController) {
            this.colorMediator = (AppController) mediator;
        } else if (mediator instanceof ProgramImpl) {
            this.viewMediator = (ProgramImpl) mediator;
        } else if (mediator != null) {
            System.err.println("This mediator is not supported for AbstractButton " +
                    "instances: " + mediator.getClass());
        }
    }

    /**
     * Prepares this icon button to be functional and operational.
     */
    protected final void setup() {
        // Uses the icon size held at this point, so subclasses must set iconSize before calling
        // setup.
        this.setupButton(this, this.iconSize);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Only the single typed mediator chosen in the constructor is notified; a null or
        // unsupported mediator makes this a no-op.
        if (this.actionEnabled) {
            // Selects the appropriate action routine given the mediator to be used
            if (this.elementMediator != null) {
                this.elementMediator.onClick();
            } else if (this.moleculeMediator != null) {
                this.moleculeMediator.onClick();
            } else if (this.colorMediator != null) {
                this.colorMediator.onClick();
            } else if (this.viewMediator != null) {
                this.viewMediator.onClick();
            }
        }
    }

    /**
     * Enables or disables the action performed by this method.
     *
     * @param actionEnabled true, to enable performing the action, false, to disable this functionality.
     */
    public final void setActionEnabled(boolean actionEnabled) {
        this.actionEnabled = actionEnabled;
    }
}
