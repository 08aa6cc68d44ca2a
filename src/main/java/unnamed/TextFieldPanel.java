/*
 * Wraps one string setting in a single bound text field; update() shows the setting's current
 * value in that field.
 */
package unnamed;

public final class TextFieldPanel extends BasePanel {

    private StringSetting source;
    private TextFieldBinding textField;

    public TextFieldPanel(final StringSetting setting, final int columns) {
        // The field must exist before update() runs, since update() writes into it.
        this.add(textField = new TextFieldBinding(this, 10, source = setting));
        update();
    }

    @Override
    public final void update() {
        textField.setText(source.value);
    }

}
