package unnamed;

/**
 * A <code>Descriptor</code> subclass that is applicable to every molecule and
 * leaves the actual computation of the descriptor to its subclasses.
 */
public abstract class AbstractDescriptor
	extends Descriptor
{
	/**
	 * Creates a new abstract descriptor.
	 * 
	 * @param name The name of the descriptor.
	 */
	public AbstractDescriptor(final String name)
	{
		// Null is passed as the second argument to the parent constructor.
		super(name, null);
	}
	
	//	Declare all protected methods
	
	@Override
	protected final boolean isApplicable()
	{
		// Always true, so no subclass can refuse a molecule here; the method is final.
		return true;
	}
}
