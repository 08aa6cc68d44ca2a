/*
 * Menu action titled "Actual Size" that selects the 1.0 entry of the zoom combo box and uses the 1
 * key plus the MenuAction modifier as its shortcut. execute looks for an exact 1.0 in
 * ScaleComboBox.SCALE_VALUES and selects that index. If no entry matches, the zoom stays as it is.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ActualSizeAction extends MenuAction {

    public ActualSizeAction(final Workspace workspace) {
        super(workspace, "Actual Size");
    }

    @Override
    public final void execute() {
        final ScaleComboBox scaleBox = workspace.getSceneManager().getZoomControls().getZoomCombo();
        final double zoom = 1.0;
        int comboIndex = -1;
        // The loop keeps the last index whose value equals 1.0 exactly. If the list held only 0.5
        // and 2.0, comboIndex would stay -1 and the guard below would skip the selection.
        for (int i = 0; i < ScaleComboBox.SCALE_VALUES.length; i++) {
            if (zoom == ScaleComboBox.SCALE_VALUES[i]) {
                comboIndex = i;
            }
        }
        if (comboIndex >= 0 && ScaleComboBox.SCALE_VALUES[comboIndex] > 0.0) {
            scaleBox.setSelectedIndex(comboIndex);
        }
    }

    @Override
    public final void configure(final JMenuItem item) {
    }

    @Override
    public final void configure(final JMenuItem item, final int modifiers) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        // The modifier value comes from MenuAction, so this shortcut uses the same modifier as the
        // other menu shortcuts.
        return KeyStroke.getKeyStroke(KeyEvent.VK_1, modifier);
    }

}
