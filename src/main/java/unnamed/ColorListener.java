package unnamed;

import java.awt.Color;

/**
 * An interface for receiving color data
 */
public interface ColorListener {
    /**
     * Called with the newly selected color once when the user hits OK button on the Color chooser.
     */
    public void setColor(Color newColor);

    /**
     * Called for colour changes made before the choice is confirmed.
     */
    public void colorChanged(Color newColor);
}
