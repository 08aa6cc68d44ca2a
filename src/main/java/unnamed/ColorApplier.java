/*
 * Queued runnable that applies a parsed RGB triple to the owning panel, pushes the panel's
 * resulting color into its selection model and keeps the hex field's caret in range.
 */
package unnamed;

final class ColorApplier implements Runnable {
    private int red;
    private int green;
    private int blue;
    private RgbColorPanel owner;

    ColorApplier(RgbColorPanel owner, int r, int g, int b) {
        this.owner = owner;
        this.red = r;
        this.green = g;
        this.blue = b;
    }

    @Override
    public final void run() {
        int caret = this.owner.hexField.getCaretPosition();
        this.owner.setRgb(this.red, this.green, this.blue);
        this.owner.getColorSelectionModel().setSelectedColor(this.owner.currentColor());
        // The saved caret is clamped to the current text length because setCaretPosition rejects
        // positions past the end of the text.
        int newCaret = Math.min(caret, this.owner.hexField.getText().length());
        this.owner.hexField.setCaretPosition(newCaret);
    }
}
