/*
 * Returns the first value of each atom's contribution type from AtomContributionDescriptor, with 0
 * where no type is assigned and null for a null molecule.
 */
package unnamed;

public final class FirstValueProvider
extends FloatArrayProvider {
    @Override
    public final float[] computeValues(Molecule molecule) {
        if (molecule == null) {
            return null;
        }
        float[] values = new float[molecule.getAtoms().size()];
        AtomContributionType[] contributions = AtomContributionDescriptor.assignContributions(molecule);
        for (int i = 0; i < values.length; ++i) {
            if (contributions[i] == null) continue;
            values[i] = contributions[i].getFirstValue();
        }
        return values;
    }
}
