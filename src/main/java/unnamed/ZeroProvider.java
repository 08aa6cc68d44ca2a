/*
 * Returns a zero-filled array sized to the atom count, or null for a null molecule.
 */
package unnamed;

public final class ZeroProvider
extends FloatArrayProvider {
    @Override
    public final float[] computeValues(Molecule molecule) {
        if (molecule == null) {
            return null;
        }
        return new float[molecule.getAtoms().size()];
    }
}
