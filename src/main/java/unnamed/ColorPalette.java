package unnamed;

import java.awt.Color;
import java.util.HashMap;

/**
 * The MacroModel atom colour codes, as written in the colour column of a MacroModel atom line.
 * <p>
 * Written from the public MacroModel file format documentation (the colour numbers of its default
 * element colouring), to be checked against it. Only the codes of that colouring are filled in;
 * the other codes of the 256-entry table are null, so an atom read with one of them keeps no
 * colour of its own. Code 0 means no colour, and is what the writer uses for a colour that is not
 * in the table.
 */
public final class ColorPalette {

    /** The colour of each code; null where the code has no colour here. */
    public static final Color[] colors = new Color[256];

    /** The code of each colour (Color to Integer); where two codes share a colour, the lower. */
    public static final HashMap colorIndices = new HashMap();

    static {
        colors[2] = Color.GRAY;     // carbon
        colors[13] = Color.YELLOW;  // sulfur
        colors[21] = Color.WHITE;   // hydrogen
        colors[43] = Color.BLUE;    // nitrogen
        colors[70] = Color.RED;     // oxygen
        // Counting down, a lower code sharing a colour is written last and wins; the loop stops
        // before 0, so code 0 is never looked up.
        for (int i = colors.length - 1; i > 0; i--) {
            if (colors[i] != null) colorIndices.put(colors[i], i);
        }
    }

    /**
     * Holds only static tables; never instantiated.
     */
    private ColorPalette() {
    }
}
