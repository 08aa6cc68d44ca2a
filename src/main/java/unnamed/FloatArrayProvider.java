/*
 * Base for providers that map a molecule to per-atom floats.
 */
package unnamed;

public abstract class FloatArrayProvider {
    public abstract float[] computeValues(Molecule molecule);
}
