/*
 * Copies the forced width and height settings into the dialog's preview panel and repaints it, so
 * the preview's size labels follow edits. Both values are copied on every event, whichever field
 * changed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener class for output size option field.
 */
final class SizeFieldListener implements ActionListener
{
    private AbstractExporter settings;
    private OutputSettingsDialog dialog;
    
    SizeFieldListener(OutputSettingsDialog dialog, AbstractExporter settings)
    {
        this.dialog = dialog;
        this.settings = settings;
    }
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        /* Update the preview panel's size. */
        dialog.previewPanel.setWidth(settings.widthField.value);
        dialog.previewPanel.setHeight(settings.heightField.value);
        dialog.previewPanel.repaint();
    }
}
