/*
 * Handles a click on one ToggleButtonGroup button. It writes the value at its index into the
 * group's int or string setting, then asks the group to apply that setting.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleSelectionListener implements ActionListener {
    private int index;
    private IntSetting intTarget;
    private StringSetting stringTarget;
    private int[] intValues;
    private String[] stringValues;
    private ToggleButtonGroup owner;

    ToggleSelectionListener(ToggleButtonGroup owner, StringSetting strTarget, IntSetting intTarget, int[] intValues, int index, String[] stringValues) {
        this.owner = owner;
        this.stringTarget = strTarget;
        this.intTarget = intTarget;
        this.intValues = intValues;
        this.index = index;
        this.stringValues = stringValues;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // While BasePanel.updating is set, a click changes no setting.
        if (BasePanel.updating)
            return;
        // A null stringTarget means int mode, so at index 2 intTarget gets intValues[2].
        if (this.stringTarget == null)
            this.intTarget.value = this.intValues[this.index];
        else
            this.stringTarget.value = this.stringValues[this.index];
        // Which setting is applied depends on which target is non-null, with intTarget checked
        // first.
        if (this.intTarget != null)
            this.owner.applyChange(this.intTarget);
        else if (this.stringTarget != null)
            this.owner.applyChange(this.stringTarget);
    }
}
