/*
 * Toolbar button that shows the current general drawing colour and offers a popup palette of 25
 * cells: ten presets (indices 0–9), thirteen custom slots (10–22), the detect cell (23) and the
 * add cell (24). Holding the button for a second, or dragging from it, shows the popup. While the
 * popup is open, mouseDragged highlights the cell under the pointer; on release, mouseReleased
 * acts on that cell, hides the popup and calls perform, which recolours the selection with
 * colorGeneral through an undoable command. addColor, resetCustomColors and getCustomColors manage
 * the custom slots, and slot 10 holds the newest.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.TexturePaint;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JDialog;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.EmptyBorder;

public final class QuickColorPanel extends AbstractIconButton implements MouseMotionListener {

    /**
     * The order of insertion sets these index ranges, and the layout loop and the custom-slot
     * methods depend on them as fixed positions.
     */
    final ArrayList swatches = new ArrayList(16);

    private final JDialog colorDialog;

    /**
     * Shared with ColorSwatchButton and painted under any translucent colour so its alpha stays
     * visible.
     */
    static final TexturePaint checkerPaint = GraphicsUtils.createCheckerPaint(3);

    public QuickColorPanel(Workspace workspace) {
        super(workspace);

        FixedToolBar swatchPanel = new BorderedPanel(this, 1);

        // Outside the flat style, padding (top 2, left 2, bottom 1, right 1) keeps the cells clear
        // of the painted frame.
        if (!PlatformFlags.flatStyle) {
            swatchPanel.setBorder(new EmptyBorder(2, 2, 1, 1));
        }

        swatchPanel.setLayout(new GridBagLayout());

        GridConstraints gc = new GridConstraints();

        gc.setGap(2, 2);
        gc.weightx = 0;
        gc.weighty = 0;

        swatches.add(new ColorSwatchButton(this, Color.BLACK, "Black"));
        swatches.add(new ColorSwatchButton(this, Color.WHITE, "White"));
        swatches.add(new ColorSwatchButton(this, Color.BLUE, "Blue"));
        swatches.add(new ColorSwatchButton(this, Color.CYAN, "Cyan"));
        swatches.add(new ColorSwatchButton(this, Color.GREEN, "Green"));
        swatches.add(new ColorSwatchButton(this, Color.YELLOW, "Yellow"));
        swatches.add(new ColorSwatchButton(this, Color.ORANGE, "Orange"));
        swatches.add(new ColorSwatchButton(this, Color.PINK, "Pink"));
        swatches.add(new ColorSwatchButton(this, Color.MAGENTA, "Magenta"));
        swatches.add(new ColorSwatchButton(this, Color.RED, "Red"));
        // Thirteen empty custom slots, filled later by addColor.
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        swatches.add(new ColorSwatchButton(this, null, null));
        // 1 is the detect button, 0 the add button
        swatches.add(new ColorSwatchButton(this, 1));
        swatches.add(new ColorSwatchButton(this, 0));

        // Five cells per row: index 10 first gets a full-width separator, and every multiple of 5
        // starts a row. The rows are 0–4, 5–9, the separator, 10–14, 15–19, and then 20, 21, 22,
        // detect and add.
        for (int i = 0; i < swatches.size(); i++) {
            if (i == 10) {
                // The gap drops to 0 only for the separator and goes back to 2 for the cells.
                gc.setGap(0, 0);
                JSeparator sep = new JSeparator();
                GridConstraints sep_gc = gc.nextRow();
                sep_gc.gridwidth = GridBagConstraints.REMAINDER;
                sep_gc.fill = GridBagConstraints.HORIZONTAL;
                swatchPanel.add(sep, sep_gc);
                gc.setGap(2, 2);
            }
            if (i != 0) {
                if (i % 5 == 0) {
                    gc.nextRow();
                } else {
                    gc.nextColumn();
                }
            }
            swatchPanel.add((Component) swatches.get(i), gc);
        }

        // The popup is owned by the viewer window.
        colorDialog = new JDialog(workspace.getViewerContext().getWindow(), "Choose Color");
        colorDialog.setUndecorated(true);
        colorDialog.setContentPane(swatchPanel);
        // Because the popup cannot take focus, showing it leaves focus in the main window; being
        // undecorated, it shows only the swatch panel.
        colorDialog.setFocusableWindowState(false);
        // pack sizes the dialog to the panel; mouseDragged places it each time it opens.
        colorDialog.pack();
        setToolTipText("Quick Colors");

        // The motion listener is required because mouseDragged both opens the popup and tracks the
        // pointer over it.
        addMouseMotionListener(this);

        setup();
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void perform() {
        // Does nothing without a selection or while the popup is showing; mouseReleased hides the
        // popup before it calls this.
        if (elementMediator.getRenderer().hasSelection() && !colorDialog.isVisible()) {

            ArrayList atoms = elementMediator.getRenderer().getSelectedAtoms();
            ArrayList bonds = elementMediator.getRenderer().getSelectedBonds();
            ArrayList molecules = new ArrayList();

            // molecules gathers the drawables of each selected atom and the children of each
            // selected bond, so the command covers them as well.
            for (Iterator i = atoms.iterator(); i.hasNext(); ) {
                molecules.addAll(((DrawableAtom) i.next()).getDrawables());
            }

            for (Iterator i = bonds.iterator(); i.hasNext(); ) {
                molecules.addAll(((DrawableBond) i.next()).getChildren());
            }

            // Each colour argument is the current colorGeneral, so every affected item gets that
            // one colour.
            ColorChangeAction command = new ColorChangeAction(elementMediator, atoms, bonds, elementMediator.getRenderer().getSelectedObjects(), molecules, DefaultRenderOptions.instance.colorGeneral.value, DefaultRenderOptions.instance.colorGeneral.value, DefaultRenderOptions.instance.colorGeneral.value, DefaultRenderOptions.instance.colorGeneral.value, DefaultRenderOptions.instance.colorGeneral.value, DefaultRenderOptions.instance.colorGeneral.value, DefaultRenderOptions.instance.colorGeneral.value);
            // The command is applied at once, then passed to the undo stack; reset runs after
            // both.
            command.apply();
            elementMediator.getUndoStackManager().execute(command, true);
            elementMediator.reset();
        }
    }

    @Override
    public final String getTooltip() {
        return "Quick Colors";
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }

    /**
     * Set on press and cleared by drag and by release; PopupDelayThread reads it after its delay.
     */
    boolean pressPending;

    @Override
    public final void mouseDragged(MouseEvent e) {
        // Clearing the flag first means a delay thread that is still sleeping will find it false
        // and not open the popup again.
        pressPending = false;
        if (colorDialog.isVisible()) {
            Point p = MouseInfo.getPointerInfo().getLocation();
            ColorSwatchButton currentButton = null;
            for (Iterator i = swatches.iterator(); i.hasNext(); ) {
                ColorSwatchButton s = (ColorSwatchButton) i.next();
                // The point is cloned because convertPointFromScreen rewrites its argument, and
                // the same screen point is tested against every cell.
                Point local = (Point) p.clone();
                SwingUtilities.convertPointFromScreen(local, s);

                if (s.contains(local)) {
                    currentButton = s;

                    // If this button's tooltip already matches the cell's, the pointer is still on
                    // that cell, so the highlight and tooltip are not redone on every drag event.
                    if (getToolTipText() != null && getToolTipText().equals(currentButton.getToolTipText())) {
                        continue;
                    }

                    // Drag events keep going to this button, where the press began, so the cell's
                    // own mouseEntered is called by hand to move the highlight.
                    MouseListener[] listeners = s.getMouseListeners();
                    for (int j = 0; j < listeners.length; j++) {
                        listeners[j].mouseEntered(e);
                    }

                    setToolTipText(currentButton.getToolTipText());
                    // The cell's tooltip is copied to this button, and a synthetic move event on
                    // the cell prompts the shared ToolTipManager to show it.
                    ToolTipManager.sharedInstance().mouseMoved(new MouseEvent(currentButton, 0, 0, 0, 0, 0, 0, false));
                }
            }
            // Clearing the tooltip when no cell is under the pointer keeps the check above from
            // skipping the next cell entered.
            if (currentButton == null) {
                setToolTipText(null);
            }
        } else {
            // When the popup is hidden, it opens directly below this button, with the left edges
            // aligned.
            Point p = getLocationOnScreen();
            colorDialog.setLocation(p.x, p.y + getHeight());
            colorDialog.setVisible(true);
        }
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        super.mouseEntered(e);
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        super.mouseExited(e);
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        super.mousePressed(e);

        // the popup opens if the button is still held after the delay
        pressPending = true;
        // If the button is released within the delay, pressPending is already false and the thread
        // does nothing.
        new PopupDelayThread(this, e).start();
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        // Cleared first so a pending delay thread cannot open the popup once the button is up.
        pressPending = false;
        if (colorDialog.isVisible()) {
            boolean executed = false;
            Point p = MouseInfo.getPointerInfo().getLocation();
            for (Iterator i = swatches.iterator(); i.hasNext(); ) {
                ColorSwatchButton s = (ColorSwatchButton) i.next();
                Point local = (Point) p.clone();
                SwingUtilities.convertPointFromScreen(local, s);
                if (s.contains(local)) {

                    // A colour cell becomes the current colour and the icon is rebuilt; an empty
                    // cell leaves the colour as it was.
                    if (s.color != null) {
                        DefaultRenderOptions.instance.colorGeneral.value = s.color;
                        setIcon(createIcon(iconSize));
                    }

                    if (s.addButton) {
                        // colour starts as white and ColorPickerListener writes the chooser's
                        // picks into it. Whatever value it holds after the ColorChooserDialog
                        // constructor returns is stored as a custom slot and made current; the
                        // undo step comes from perform below.
                        ColorProperty colour = new ColorProperty(Color.WHITE, "", "");

                        new ColorChooserDialog(elementMediator.getViewerContext().getWindow(),
                                colour.value,
                                new ColorPickerListener(colour));

                        if (colour.value != null) {
                            addColor(colour.value, true, false);
                        }
                    }

                    // The loupe picks the colour under the pointer and then gives the previous tool back.
                    if (s.detectButton) {
                        elementMediator.getToolPanel().setCurrent(elementMediator.getToolPanel().getLoupeTool());
                        elementMediator.reset();
                    }

                    // Any cell hit counts, empty slots included, so perform still recolours the
                    // selection with the unchanged current colour.
                    executed = true;
                    // Clears the highlight left by the drag tracking.
                    s.setBackground(null);
                    break;
                }
            }
            // The popup must be hidden before perform, which does nothing while it is visible.
            colorDialog.setVisible(false);

            if (executed) {
                perform();
            }
        }

        // Restores the button's own tooltip, which the drag tracking replaced with cell tips.
        setToolTipText("Quick Colors");
        super.mouseReleased(e);
    }

    public final void resetCustomColors() {
        // custom slots lie between the ten preset colors and the two tool buttons
        for (int i = swatches.size() - 3; i > 9; i--) {
            // With 25 cells, this walks slots 22 down to 10; empty slots are skipped.
            ColorSwatchButton p = (ColorSwatchButton) swatches.get(i);
            if (p.color != null) {
                p.color = null;
                p.setToolTipText(null);
                p.updateIcon();
            }
        }
        // Resetting also sets the current colour back to black and rebuilds the icon to match.
        DefaultRenderOptions.instance.colorGeneral.value = Color.BLACK;
        setIcon(createIcon(iconSize));
    }

    /**
     * invokeEvent makes the colour current; undoable also recolours the selection through perform
     * and its undo command.
     */
    public final void addColor(Color color, boolean invokeEvent, boolean undoable) {
        boolean contains = false;

        // The duplicate scan covers indices 0 to 21, so a colour equal to a preset is not added as
        // a custom one.
        for (int i = 0; i < swatches.size() - 3; i++) {
            ColorSwatchButton s = (ColorSwatchButton) swatches.get(i);
            if (s.color != null && s.color.equals(color)) {
                contains = true;
                break;
            }
        }

        if (!contains) {
            // shift the custom colors one slot back and put the new one first
            for (int i = swatches.size() - 3; i > 10; i--) {
                // Example: with A in slot 10 and B in 11, i = 12 copies B into 12 and i = 11
                // copies A into 11, so slot 10 is free for the new colour. The colour in slot 22
                // is overwritten.
                ColorSwatchButton p = (ColorSwatchButton) swatches.get(i - 1);
                ColorSwatchButton q = (ColorSwatchButton) swatches.get(i);

                // An empty source slot is skipped, and the target keeps what it had.
                if (p.color != null) {
                    q.color = p.color;
                    q.setToolTipText(p.getToolTipText());
                    q.updateIcon();
                }
            }
            ColorSwatchButton q = (ColorSwatchButton) swatches.get(10);
            q.color = color;
            // The tooltip shows only red, green and blue, for example "r:255,g:0,b:0"; alpha is
            // left out.
            StringBuilder sb = new StringBuilder();
            sb.append("r:");
            sb.append(Integer.toString(color.getRed()));
            sb.append(",g:");
            sb.append(Integer.toString(color.getGreen()));
            sb.append(",b:");
            sb.append(Integer.toString(color.getBlue()));
            q.setToolTipText(sb.toString());
            q.updateIcon();
        }

        if (invokeEvent) {
            DefaultRenderOptions.instance.colorGeneral.value = color;
            setIcon(createIcon(iconSize));
        }

        if (undoable) {
            perform();
        }
    }

    /**
     * Returns a new list in slot order 22 down to 10, which is oldest first; passing the colours
     * to addColor in this order rebuilds the same slots.
     */
    public final ArrayList getCustomColors() {
        ArrayList colors = new ArrayList();
        for (int i = swatches.size() - 3; i > 9; i--) {
            ColorSwatchButton p = (ColorSwatchButton) swatches.get(i);
            if (p.color != null) {
                colors.add(p.color);
            }
        }
        return colors;
    }

    @Override
    protected final void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The arrow is painted after the button body, so it appears on top.
        paintArrow(this, (Graphics2D) g);
    }

    @Override
    public final void paintIcon(Graphics2D g2) {
        // With a null current colour, the icon stays blank.
        if (DefaultRenderOptions.instance.colorGeneral.value != null) {
            // Example: an iconSize of 24 gives a 20-pixel square at (2, 2), with the outline on
            // the same rectangle.
            int size = iconSize - 4;
            if (DefaultRenderOptions.instance.colorGeneral.value.getAlpha() < 255) {
                g2.setPaint(checkerPaint);
                g2.fillRect(2, 2, size, size);
            }
            g2.setColor(DefaultRenderOptions.instance.colorGeneral.value);
            g2.fillRect(2, 2, size, size);
            g2.setColor(PlatformFlags.darkTheme ? Preferences.colorIconsDark.value : Preferences.colorIconsLight.value);
            g2.drawRect(2, 2, size, size);
        }
    }
}
