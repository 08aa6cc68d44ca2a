package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener class for the scale-to-fit option field.
 */
final class ScaleFieldListener implements ActionListener
{
    private AbstractExporter settings;
    private OutputSettingsDialog dialog;
    
    ScaleFieldListener(OutputSettingsDialog dialog, AbstractExporter settings)
    {
        this.dialog = dialog;
        this.settings = settings;
    }
    /**
     * It reads the setting rather than the event, so it relies on the setting having been updated
     * before it runs.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        /* Update the preview panel's scale-to-fit flag. */
        dialog.previewPanel.setScaleToFit(settings.scaleToFit.value);
        dialog.previewPanel.repaint();
    }
}
