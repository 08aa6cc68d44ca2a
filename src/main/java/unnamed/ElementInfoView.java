package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * Stroke canvas that recognizes its strokes after each finished stroke and writes the recognized
 * text to a label.
 */
final class ElementInfoView extends StrokeCanvas {

    /**
     * The label where the result is displayed.
     */
    private JLabel label;

    /**
     * The checkbox to enable or disable an option.
     */
    private JCheckBox checkBox;

    /**
     * The applicable test dialog instance.
     */
    private HandwritingTestDialog parent;

    /**
     * Creates a new view for the specified dialog.
     *
     * @param dialog The applicable test dialog instance.
     * @param panel  Not used.
     * @param label  The label where the result is displayed.
     * @param box    The checkbox whose state is passed to the builder.
     */
    ElementInfoView(HandwritingTestDialog dialog, CharacterPanel panel, JLabel label, JCheckBox box) {
        // Passes null to the superclass; the panel argument is never stored.
        super(null);
        this.parent = dialog;
        this.label = label;
        this.checkBox = box;
    }

    @Override
    public final void onStrokeFinished() {
        // An empty stroke list shows the placeholder text instead of running recognition.
        if (getStrokes().isEmpty()) {
            // Nothing to handle.
            label.setText("[Empty]");
        } else {
            // The recognition level and post-processing flag are read at every stroke, so changes
            // to either take effect on the next stroke.
            TextLineBuilder builder = new TextLineBuilder(getStrokes());
            builder.setLevel(SketcherOptions.labelMatchScope.value);
            builder.setPostProcess(checkBox.isSelected());
            // Handwriting recognition.
            builder.recognize();
            // Display results.
            label.setText(builder.getResult().getSymbol());
        }
    }
}
