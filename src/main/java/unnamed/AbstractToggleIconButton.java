package unnamed;

import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

/**
 *
 * An icon button based on JToggleButton.
 */
public abstract class AbstractToggleIconButton extends JToggleButton implements IconButtonBehavior, KeyStrokeHolder {

    /**
     * Map of shortcuts.
     */
    public static final HashMap shortcutMap = new HashMap<>();

    /**
     * Classes excluded from shortcut registration.
     */
    private static final HashSet excludedClasses;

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
    private AppController colorMediator;

    /**
     * The used program instance.
     */
    protected ProgramImpl viewMediator;

    /**
     * Whether releasing the mouse on this button notifies the mediator.
     */
    private boolean actionEnabled = true;

    /**
     * The alternative keystroke binding (thus a shortcut) to perform
     * the action of pressing this button.
     */
    private KeyStroke shortcut;

    static {
        // Instances of these exact classes are never added to the shortcut editor's tool list. The
        // check uses getClass, so subclasses of these classes are still added.
        excludedClasses = new HashSet();
        excludedClasses.add(DropdownToggleButton.class);
        excludedClasses.add(VanDerWaalsAction.class);
        excludedClasses.add(TubesAction.class);
        excludedClasses.add(StepsAndLaddersAction.class);
        excludedClasses.add(DotsAction.class);
    }

    /**
     * Constructs an icon button with the given mediator.
     *
     * @param mediator The mediator object. Might be null.
     * @param group    The button group this button will belong to.
     */
    public AbstractToggleIconButton(AppFrame mediator, ButtonGroup group) {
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
            System.err.println("This mediator is not supported for " +
                    "AbstractToggleButton instances: " + mediator.getClass());
        }
        // A null group leaves the button ungrouped.
        if (group != null) {
            group.add(this);
        }
        // Registration with the shortcut editor happens only while its dirty flag is set at
        // construction time.
        if (ShortcutsEditor.dirty) {
            if (!excludedClasses.contains(this.getClass())
                    && !(this instanceof ToolDropdownButton)) {
                ShortcutsEditor.tools.add(this);
            }
        }
    }

    /**
     * Prepares this icon button to be functional and operational.
     */
    protected void setup() {
        this.setupButton(this, this.iconSize);
        // Installs the subclass's default keystroke as the current shortcut, registering it in the
        // shared map.
        this.setKeyStroke(this.getKeyStroke());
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
        // After notifying the workspace, focus is handed to its editor; the other mediator types
        // get only the click.
        if (this.actionEnabled) {
            // Selects the appropriate action routine given the mediator to be used
            if (this.elementMediator != null) {
                this.elementMediator.onClick();
                TextStyleManager.focusEditor(this.elementMediator);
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

    @Override
    public abstract KeyStroke getKeyStroke();

    @Override
    public final KeyStroke getAltKeyStroke() {
        return this.shortcut;
    }

    @Override
    public final void setKeyStroke(KeyStroke ks) {
        // The old key is removed only while it still maps to this button, so a key another button
        // has taken since is left alone.
        if (this.shortcut != null
                && shortcutMap.get(this.shortcut) == this) {
            shortcutMap.remove(this.shortcut);
        }
        this.shortcut = ks;
        // A null keystroke just clears the binding; a non-null key replaces any previous owner of
        // that key in the map.
        if (ks != null) {
            shortcutMap.put(ks, this);
        }
    }
}
