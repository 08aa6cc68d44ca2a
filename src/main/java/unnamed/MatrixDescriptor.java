/*
 * Base for the matrix descriptors; isApplicable accepts every molecule.
 */
package unnamed;

public abstract class MatrixDescriptor extends Descriptor {
	public MatrixDescriptor(String label) {
		super(label, null);
	}
	
	@Override
	protected final boolean isApplicable() {
		return true;
	}
}
