package unnamed;

/** Where an arrange action moves the selected items in the drawing order. */
public enum ArrangeOrder {
    FORWARD,
    BACKWARD,
    TO_TOP,
    TO_BOTTOM
}
