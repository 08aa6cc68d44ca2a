/*
 * Swaps the text of a DimensionPanel's width and height fields. Unless a global update is running,
 * it then stores the swapped size in the panel's width and height settings and applies both.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DimensionSwapListener implements ActionListener {
    private DimensionPanel panel;

    DimensionSwapListener(DimensionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String value = this.panel.widthField.getText();
        this.panel.widthField.setText(this.panel.heightField.getText());
        this.panel.heightField.setText(value);

        // The text swap happens even while BasePanel.updating is set; only the setting writes and
        // applyChange calls are skipped.
        if (BasePanel.updating)
            return;
        Dimension dimension = this.panel.getDimension();
        this.panel.widthSetting.value = dimension.width;
        this.panel.heightSetting.value = dimension.height;

        // Both settings are assigned before either is applied.
        this.panel.applyChange(this.panel.widthSetting);
        this.panel.applyChange(this.panel.heightSetting);
    }
}
