/*
 * Text field that copies its text into a string setting on every edit and reports the change to
 * its panel. Edits made while BasePanel.updating is set are skipped.
 */
package unnamed;

final class TextFieldBinding extends ClearableTextField {

    private StringSetting source;
    private TextFieldPanel owner;

    TextFieldBinding(final TextFieldPanel panel, final int columns, final StringSetting source) {
        super(columns);
        this.owner = panel;
        this.source = source;
    }

    @Override
    public final void onTextChanged() {
        if(BasePanel.updating)
            return;
        source.value = getText();
        owner.applyChange(source);
    }

}
