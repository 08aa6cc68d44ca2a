/*
 * Shows a toolbar of mutually exclusive toggle buttons bound to either an IntSetting or a
 * StringSetting. Button i stands for values[i] or labels[i]. Its ToggleSelectionListener writes
 * that value into the setting and applies it, and update() selects the button whose value matches
 * the setting. Buttons show either icons or text from the persistentLabels array.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public final class ToggleButtonGroup extends BasePanel {
    /**
     * Each constructor sets exactly one of intTarget and stringTarget; update() picks its branch
     * by testing stringTarget.
     */
    private IntSetting intTarget;
    private StringSetting stringTarget;
    private JToggleButton[] buttons;
    /**
     * In string mode these are the values matched against stringTarget; in int mode this field is
     * null.
     */
    private String[] labels;
    private int[] values;

    public ToggleButtonGroup(Workspace w, IntSetting target, int[] values, ImageIcon[] icons) {
        super(w);
        this.setup(target, null, values, null, null, icons);
    }

    /**
     * Here the labels are only button captions, passed as persistentLabels, while the setting
     * takes int values.
     */
    public ToggleButtonGroup(IntSetting target, int[] values, String[] labels) {
        this.setup(target, null, values, null, labels, null);
    }

    public ToggleButtonGroup(AppFrame w, IntSetting target, int[] values, String[] labels) {
        super(w);
        this.setup(target, null, values, null, labels, null);
    }

    public ToggleButtonGroup(StringSetting target, String[] labels, ImageIcon[] icons) {
        this.setup(null, target, null, labels, null, icons);
    }

    /**
     * labels are the setting values, while persistentLabels are the text shown on the buttons.
     */
    public ToggleButtonGroup(StringSetting target, String[] labels, String[] persistentLabels) {
        this.setup(null, target, null, labels, persistentLabels, null);
    }

    private void setup(IntSetting target1, StringSetting target2, int[] values, String[] labels, String[] persistentLabels, ImageIcon[] icons) {
        this.setLayout(new GridBagLayout());
        GridConstraints c = new GridConstraints();
        // The number of buttons follows values in int mode and labels in string mode, so three int
        // values give three buttons.
        this.buttons = new JToggleButton[(values == null) ? labels.length : values.length];
        this.values = values;
        this.labels = labels;
        this.intTarget = target1;
        this.stringTarget = target2;
        ButtonGroup group = new ButtonGroup();
        FixedToolBar toolBar = new FixedToolBar(0);
        for (int i = 0; i < this.buttons.length; ++i) {
            // A non-null persistentLabels gives text buttons, otherwise icons are used; the array
            // used must be at least as long as the button count.
            this.buttons[i] = ((persistentLabels == null) ? new JToggleButton(icons[i]) : new JToggleButton(persistentLabels[i]));
            this.buttons[i].putClientProperty("FlatLaf.styleClass", "mini");
            // Each button gets its own listener bound to its index, and all listeners share the
            // same arrays.
            this.buttons[i].addActionListener(new ToggleSelectionListener(this, target2, target1, values, i, labels));
            // The ButtonGroup keeps at most one button selected.
            group.add(this.buttons[i]);
            toolBar.add(this.buttons[i]);
        }
        c.anchor = GridBagConstraints.LINE_END;
        this.add(toolBar, c);
        // The first selection comes from the setting's current value.
        this.update();
    }

    public final void addListenerFirst(ActionListener listener) {
        for (JToggleButton button : this.buttons) {
            // Only the first listener returned is moved, and it is re-added after the new one;
            // each button must already have a listener, which setup provides.
            ActionListener oldListener = button.getActionListeners()[0];
            button.removeActionListener(oldListener);
            button.addActionListener(listener);
            button.addActionListener(oldListener);
        }
    }

    @Override
    public final void update() {
        if (this.stringTarget == null) {
            for (int i = 0; i < this.values.length; ++i) {
                // The first button whose value matches is selected; if none matches, the current
                // selection stays as it is.
                if (this.intTarget.value == this.values[i]) {
                    this.buttons[i].setSelected(true);
                    return;
                }
            }
        } else {
            for (int i = 0; i < this.labels.length; ++i) {
                // String values are compared with equals.
                if (this.stringTarget.value.equals(this.labels[i])) {
                    this.buttons[i].setSelected(true);
                    return;
                }
            }
        }
    }

    /**
     * Returns the internal array, not a copy.
     */
    public final JToggleButton[] getButtons() {
        return this.buttons;
    }
}
