/*
 * A stroke canvas without an owning panel that reruns the dialog's character analysis after every
 * finished stroke.
 */
package unnamed;

final class AnalysisCanvas extends StrokeCanvas {
    private HandwritingTestDialog dialog;

    AnalysisCanvas(HandwritingTestDialog dialog, CharacterPanel panel) {
        super(null);
        this.dialog = dialog;
    }

    @Override
    public final void onStrokeFinished() {
        this.dialog.configure();
    }
}
