package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Change listener class for the border buffer slider.
 */
final class BorderBufferListener implements ChangeListener
{
    private AbstractExporter settings;
    private OutputSettingsDialog dialog;

    BorderBufferListener(OutputSettingsDialog dialog, AbstractExporter settings)
    {
        this.dialog = dialog;
        this.settings = settings;
    }
    /**
     * It reads paddingField rather than the event, so the slider must write the setting before
     * notifying this listener.
     */
    @Override
    public final void stateChanged(ChangeEvent e)
    {
        /* Update the preview panel's border buffer size. */
        dialog.previewPanel.setBorderBuffer(settings.paddingField.value);
        dialog.previewPanel.repaint();
    }
}
