package unnamed;

import java.awt.Window;

/**
 * Modal dialog that remembers how it was closed; it counts as cancelled until a button sets
 * another result.
 */
class AppDialog extends ModalDialog {
    /**
     * The dialog starts as CANCEL, so closing it without any button setting a result reads as
     * cancelled.
     */
    private DialogResult result = DialogResult.CANCEL;

    AppDialog(final Window parent, final String title) {
        super(parent, title);
    }

    public final DialogResult getResult() {
        return this.result;
    }

    public final void setResult(final DialogResult result) {
        this.result = result;
    }
}
