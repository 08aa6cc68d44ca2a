package unnamed;

/**
 * A convenience class that provides a default implementation for
 * {@link Descriptor#isApplicable()}.
 * 
 */
public abstract class DescriptorBase extends Descriptor {
	
	/**
	 * @see Descriptor#Descriptor(String, int)
	 */
	public DescriptorBase(final String name) {
		// Every descriptor built on this base passes -1 as the second constructor argument.
		super(name, -1);
	}
	
	/**
	 * Returns {@code true}: these descriptors are always applicable.
	 */
	@Override
	protected final boolean isApplicable() {
		return true;
	}
}
