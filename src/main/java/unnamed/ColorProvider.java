/*
 * Produces one value per atom holding its colour: the AtomNode colour, or black for any other
 * atom. Returns null for a null molecule.
 */
package unnamed;

import java.awt.Color;

public final class ColorProvider
extends FloatArrayProvider {
    @Override
    public final float[] computeValues(Molecule molecule) {
        if (molecule == null) {
            return null;
        }
        float[] values = new float[molecule.getAtoms().size()];
        for (int i = 0; i < molecule.getAtoms().size(); ++i) {
            Atom atom = (Atom)molecule.getAtoms().get(i);
            Color color = Color.BLACK;
            if (atom instanceof AtomNode) {
                color = ((AtomNode)atom).getColor();
            }
            // The packed ARGB int from getRGB is widened to float, so opaque black becomes
            // -16777216.
            values[i] = color.getRGB();
        }
        return values;
    }
}
