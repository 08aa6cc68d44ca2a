/*
 * Enables the forced-size and scale-to-fit controls only while automatic sizing is off, then
 * passes the same flag to the dialog's preview panel and repaints it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener class for automatic size selector (affects
 * other controls in dialog).
 */
final class AutoSizeToggleListener implements ActionListener
{
    private DimensionPanel forceSizeBox;
    private AbstractExporter settings;
    private BooleanOption scaleBox;
    private OutputSettingsDialog dialog;
    
    AutoSizeToggleListener(OutputSettingsDialog dialog, DimensionPanel forceSizeBox, AbstractExporter settings, BooleanOption scaleBox)
    {
        this.dialog = dialog;
        this.forceSizeBox = forceSizeBox;
        this.settings = settings;
        this.scaleBox = scaleBox;
    }
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        forceSizeBox.setEnabled(!settings.fitToContent.value);
        scaleBox.setEnabled(!settings.fitToContent.value);
        // With the flag on, the preview's size labels use the content bounds rather than the width
        // and height fields.
        dialog.previewPanel.setSizeFromBounds(settings.fitToContent.value);
        dialog.previewPanel.repaint();
    }
}
