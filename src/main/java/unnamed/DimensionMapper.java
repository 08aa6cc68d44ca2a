package unnamed;

import java.awt.Dimension;

/**
 * Chooses the size of an image operation's output from the size of its source.
 */
public interface DimensionMapper {
    Dimension map(Dimension source);
}
