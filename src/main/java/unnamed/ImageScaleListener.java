/*
 * Keeps the output dialog's preview in step with the image scale slider. On each change, it copies
 * the exporter's scale setting into the preview panel, which multiplies its pixel labels by that
 * scale, and repaints.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ImageScaleListener implements ChangeListener
{
    private ImageExporter imageExporter;
    private OutputSettingsDialog dialog;
    
    ImageScaleListener(OutputSettingsDialog dialog, ImageExporter imageExporter)
    {
        this.dialog = dialog;
        this.imageExporter = imageExporter;
    }
    @Override
    public final void stateChanged(ChangeEvent e)
    {
        /* Update the preview panel's scale. */
        dialog.previewPanel.setScale(imageExporter.scaleSetting.value);
        dialog.previewPanel.repaint();
    }
}
