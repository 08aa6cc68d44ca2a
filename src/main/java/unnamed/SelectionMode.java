/*
 * Lists the three selection styles: lasso, rectangle marquee and shapes.
 */
package unnamed;

public enum SelectionMode {
    LASSO,
    RECT_MARQUEE,
    SHAPES
}
