package unnamed;

/**
 * The text field which connects to the URL option.
 */
final class LinkUrlField extends ClearableTextField {

    /**
     * The optionsListener which uses this text field.
     */
    private ToolSelectionListener owner;

    /**
     * Constructor
     *
     * @param activeListener the optionsListener to bind to
     * @param columns the requested number of columns (the field always uses 12)
     */
    LinkUrlField(final ToolSelectionListener activeListener, final int columns) {
        // The columns argument is ignored and the width is always 12.
        super(12);
        owner = activeListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onTextChanged() {

        // Update the option's value.
        owner.owner.hyperUrl.value = getText();
    }

}
