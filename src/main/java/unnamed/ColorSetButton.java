package unnamed;

/**
 *
 * An element color set button.
 */
public final class ColorSetButton extends SimpleIconButton {

    /**
     * Creates a new icon button.
     *
     * @param ignore The mediator object
     */
    public ColorSetButton(Workspace ignore) {
        // Opens the custom element color set dialog; tab styling and a painted border make it look
        // different from other toolbar buttons.
        super(ignore, "toolbars/periodic_table");
        this.setToolTipText("Define the custom color set for " +
                "elements");
        this.putClientProperty("JButton.buttonType", "tab");
        this.setBorderPainted(true);
    }

    @Override
    public final void perform() {
        // The elementMediator is used when set, otherwise the moleculeMediator; for a Workspace
        // mediator that is always the elementMediator.
        new CustomColorSetDialog(StylesDialog.instance,
                this.elementMediator == null ? this.moleculeMediator : this.elementMediator);
    }
}
