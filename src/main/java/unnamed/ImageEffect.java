package unnamed;

/**
 * One effect an image operation applies to its output, in the order the effects were added.
 */
public interface ImageEffect {
}
