package unnamed;

/** Where an arrange action moves the selected items in the drawing order. */
public enum ArrangeOrder {
    /**
     * Each label follows "Send " in the menu, so TO_TOP reads "Send to Top".
     */
    FORWARD("Forward"),
    BACKWARD("Backward"),
    TO_TOP("to Top"),
    TO_BOTTOM("to Bottom");

    private final String label;

    ArrangeOrder(String label) {
        this.label = label;
    }

    /** The menu text after "Send ". */
    public final String getLabel() {
        return label;
    }
}
