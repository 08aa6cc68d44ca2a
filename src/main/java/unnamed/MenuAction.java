package unnamed;

import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BaseMultiResolutionImage;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 * An abstract class for actions that are part of a hierarchical menu structure.
 */
public abstract class MenuAction implements KeyStrokeHolder {

    /**
     * Zero in a headless environment, where the default toolkit cannot be queried; otherwise the
     * platform's menu shortcut modifier.
     */
    public static final int shortcutMask =
            GraphicsEnvironment.isHeadless() ?
            0 : Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();

    public static final int menuMask = shortcutMask;

    /**
     * One item per menu variant; index 0 is the main item, which gets the accelerator.
     */
    protected final JMenuItem[] items = new JMenuItem[2];

    /**
     * At most one of these four fields is non-null, chosen by the runtime type of the mediator;
     * all four stay null for a null or unrecognized mediator.
     */
    protected final Workspace workspace;
    protected final AppContext appContext;
    protected final AppController viewMediator;
    protected final ProgramImpl program;
    private final String label;
    private final boolean radio;
    protected ButtonGroup buttonGroup;
    protected ArrayList<MenuAction> children;

    private MenuGroup group;
    private MenuAction parent;

    private ArrayList savedItems;

    private KeyStroke keyStroke;
    private boolean keyStrokeResolved;

    public MenuAction() {
        this((AppFrame) null, "", false);
    }

    public MenuAction(AppFrame mediator, String label) {
        this(mediator, label, false);
    }

    /**
     * An unrecognized non-null mediator is reported on standard error and then treated like null,
     * so getMediator returns null.
     */
    public MenuAction(AppFrame mediator, String label, boolean radio) {
        this.label = label;
        if (mediator instanceof Workspace) {
            workspace = (Workspace) mediator;
            appContext = null;
            viewMediator = null;
            program = null;
        } else if (mediator instanceof AppContext) {
            workspace = null;
            appContext = (AppContext) mediator;
            viewMediator = null;
            program = null;
        } else if (mediator instanceof AppController) {
            workspace = null;
            appContext = null;
            viewMediator = (AppController) mediator;
            program = null;
        } else if (mediator instanceof ProgramImpl) {
            workspace = null;
            appContext = null;
            viewMediator = null;
            program = (ProgramImpl) mediator;
        } else {
            if (mediator != null) {
                System.err.println("Mediator type is not recognized: "
                        + (mediator == null ? "null" : mediator.getClass()));
            }
            workspace = null;
            appContext = null;
            viewMediator = null;
            program = null;
        }
        this.radio = radio;
        d = creator = document = view = workspace;
        frame = getMediator();
        scribbleContext = program;
        sceneContext = scene = appContext;
    }

    /**
     * Does nothing until a first child exists, so a separator can never be the first entry of a
     * menu.
     */
    public final void addSeparator() {
        if (children != null) {
            addChild(new SeparatorAction());
        }
    }

    /**
     * The first call turns this action into a submenu even when child is null, because a non-null
     * children list is what makes createComponent build a JMenu.
     */
    public final void addChild(MenuAction child) {
        if (children == null) {
            children = new ArrayList();
        }
        if (child != null) {
            children.add(child);
        }
    }

    /** The same as addChild, under the name the menu builders call it by. */
    public final void addItem(MenuAction child) {
        addChild(child);
    }

    /**
     * May return a resource path or a file name under the menu images folder; null for no icon.
     */
    public abstract String getIconName();

    @Override
    public abstract KeyStroke getKeyStroke();

    @Override
    public final KeyStroke getAltKeyStroke() {
        return keyStroke;
    }

    /**
     * Called with the item each time it is created or reused (not when a submenu is first built).
     */
    public abstract void configure(JMenuItem item);

    public abstract void configure(JMenuItem item, int choice);

    public abstract void execute();

    /**
     * Builds the Swing component for one menu variant on the first call and reuses it afterwards.
     * Choice must be 0 or 1, the length of items. Only choice 0 gets the accelerator, the button
     * group and registration with the shortcuts editor.
     */
    public final JMenuItem createComponent(int choice) {
        // getKeyStroke is asked once; a later change comes only through setKeyStroke, so a
        // subclass's default is not read again over a user's binding.
        if (!keyStrokeResolved) {
            keyStroke = this.getKeyStroke();
            keyStrokeResolved = true;
        }
        // Reuse path: children are refreshed before the two-argument configure, and the
        // one-argument configure runs last.
        if (items[choice] != null) {
            configure(items[choice], choice);
            if (children != null) {
                for (Object child : children) {
                    MenuAction childAction = (MenuAction) child;
                    childAction.createComponent(choice);
                }
            }
            this.configure(items[choice]);
            return items[choice];
        } else {
            if (children != null) {
                JMenu menu = new LabelledMenu(label);
                if (choice == 0) {
                    if (keyStroke != null) {
                        menu.setAccelerator(keyStroke);
                    }
                    ShortcutsEditor.menuItems.add(this);
                }
                for (Object child : children) {
                    MenuAction childAction;
                    // A separator becomes a real menu separator except when it is the last child.
                    // Because indexOf finds the first equal element, an action added twice is
                    // located at its first position.
                    if (!((childAction = (MenuAction) child) instanceof SeparatorAction)
                            || children.indexOf(childAction) == children.size() - 1) {
                        menu.add(childAction.createComponent(choice));
                    } else {
                        menu.addSeparator();
                    }
                }
                // On first build only the two-argument configure runs; the one-argument configure
                // is not called for a new submenu.
                configure(menu, choice);
                items[choice] = menu;

                String iconName;
                if ((iconName = getIconName()) != null)
                    setIcon(menu, iconName, choice);

                return menu;
            } else {

                JMenuItem item = radio ? new JRadioButtonMenuItem(label) : new JMenuItem(label);
                if (buttonGroup != null && choice == 0) {
                    buttonGroup.add(item);
                }

                String iconName;
                if ((iconName = getIconName()) != null)
                    setIcon(item, iconName, choice);

                switch (choice) {
                    case 0:
                        if (keyStroke != null) {
                            item.setAccelerator(keyStroke);
                        }
                        ShortcutsEditor.menuItems.add(this);
                        break;
                    default:
                        break;
                }
                item.addActionListener(new ActionDelegate(this));

                ArrayList savedItems = this.savedItems;

                // Both configure methods run on a new leaf item, before it is stored in items.
                this.configure(item);
                this.configure(item, choice);

                items[choice] = item;
                return item;
            }
        }
    }

    /**
     * A value containing a slash is used as a resource path as it stands; any other value names an
     * SVG under the menu images folder, so "open" becomes "/materials/images/menu/open.svg".
     */
    private static void setIcon(JMenuItem item, String s, int choice) {

        String prefix = s.contains("/") ? s : "/materials/images/menu/" + s + ".svg";

        // The system menu in macOS.
        if (PlatformFlags.isMac && choice == 0) {

            if (s.equals("brackets_parens")) {
                prefix = "/materials/images/menu/brackets_parens_macos_system.svg";
            }

            // Regular and HiDPI.
            Image[] images
                    = {SvgFormat.renderSvgToImage(prefix, 16, 16),
                        SvgFormat.renderSvgToImage(prefix,
                                (int)Math.round(16d * PlatformFlags.scale),
                                (int)Math.round(16d * PlatformFlags.scale))};

            BaseMultiResolutionImage multiResImage
                    = new BaseMultiResolutionImage(images);

            item.setIcon(new ImageIcon(multiResImage));

        } else {

            DisabledIcon icon = new SvgIcon(prefix, 16, 16, s.contains("/") ? IconStyle.ABSOLUTE : IconStyle.RELATIVE);
            item.setIcon(icon);
            // The same disabled icon serves both disabled and disabled-selected states.
            DisabledIcon disabledIcon = icon.getDisabled();
            item.setDisabledIcon(disabledIcon);
            item.setDisabledSelectedIcon(disabledIcon);
        }
    }

    /**
     * Applies to the main item only; before it is created the call has no effect, and isEnabled
     * reports false.
     */
    public final void setEnabled(boolean enabled) {
        if (items[0] != null) {
            items[0].setEnabled(enabled);
        }
    }

    public final boolean isEnabled() {
        if (items[0] != null) {
            return items[0].isEnabled();
        }
        return false;
    }

    public final void setSelected(boolean selected) {
        if (items[0] != null) {
            items[0].setSelected(selected);
            // Deselecting one member of a button group is done by clearing the whole group's
            // selection.
            if (buttonGroup != null && !selected) {
                buttonGroup.clearSelection();
            }
        }
    }

    public final boolean isSelected() {
        if (items[0] != null) {
            return items[0].isSelected();
        }
        return false;
    }

    public final String getLabel() {
        return label;
    }

    public final JMenuItem[] getItems() {
        return items;
    }

    public final AppFrame getMediator() {
        if (workspace != null) {
            return workspace;
        }
        if (appContext != null) {
            return appContext;
        }
        if (viewMediator != null) {
            return viewMediator;
        }
        if (program != null) {
            return program;
        }
        return null;
    }

    public final MenuGroup getGroup() {
        return group;
    }

    /**
     * Sets the group on this action and all its children, and makes this action their parent.
     */
    public final void setGroup(MenuGroup group) {
        this.group = group;

        if (children != null) {
            for (Object child : children) {
                MenuAction childAction = (MenuAction) child;
                childAction.setGroup(group);
                childAction.parent = this;
            }
        }
    }

    public final MenuAction getParent() {
        return parent;
    }

    public final ArrayList getChildren() {
        return children;
    }

    /**
     * Also updates the accelerator of an already built main item; the value is what
     * getAltKeyStroke returns.
     */
    @Override
    public final void setKeyStroke(KeyStroke keyStroke) {
        this.keyStroke = keyStroke;
        if (items[0] != null) {
            items[0].setAccelerator(keyStroke);
        }
    }

    /** The same as addChild, under the other names the menus call it by. */
    public final void addAction(MenuAction child) {
        addChild(child);
    }

    public final void addSubItem(MenuAction child) {
        addChild(child);
    }

    public final void add(MenuAction child) {
        addChild(child);
    }

    /** The menu item of one variant (the same as createComponent), built on first use. */
    public final JMenuItem getItem(int choice) {
        return createComponent(choice);
    }

    /** Both variants' menu items as built so far (null where not built yet). */
    public final JMenuItem[] getMenuItems() {
        return items;
    }

    /** Enables or disables the action's menu items, as setEnabled. */
    public final void setItemEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /*
     * The mediator under the names the actions read it by: the workspace (d, creator, document, view),
     * the frame of any kind (frame), the sketcher program (scribbleContext) and the 3D scene
     * context (sceneContext, scene); each is null where the mediator is of another kind.
     */
    protected final Workspace d, creator, document, view;
    protected final AppFrame frame;
    protected final ProgramImpl scribbleContext;
    protected final AppContext sceneContext, scene;

    /** The shortcut modifier of the platform, under the names the actions read it by. */
    public static final int menuShortcutMask = shortcutMask;
    public static final int modifiers = shortcutMask;
    public static final int shortcutModifier = shortcutMask;
    public static final int modifier = shortcutMask;
    /** The frame this action acts on, as getMediator. */
    public final AppFrame getFrame() {
        return getMediator();
    }

    public final AppFrame frame() {
        return getMediator();
    }

    public final AppFrame getOwner() {
        return getMediator();
    }

    /** Runs the action, as execute: for routers and menus that pass a choice on. */
    public final void perform() {
        execute();
    }

    /** The same as addChild, under the name the submenu holders call it by. */
    public final void addSubAction(MenuAction child) {
        addChild(child);
    }

    /** The same as addChild, under the name the graph reduction menu calls it by. */
    public final void addMenuItem(MenuAction child) {
        addChild(child);
    }

    /** The program the action acts on, the 2D workspace or the 3D scene, as getMediator. */
    public final AppFrame getContext() {
        return getMediator();
    }

    /** Configures the variants built so far again (createComponent's reuse path), so they show the current state. */
    public final void refresh() {
        for (int choice = 0; choice < items.length; choice++) {
            if (items[choice] != null) {
                createComponent(choice);
            }
        }
    }
}
