/*
 * Keeps a WindowsRegistry reference as a RegistryAccessor; it declares no methods of its own.
 */
package unnamed;

final class RegistryAccessorImpl implements RegistryAccessor {

	private WindowsRegistry registry;
	
	RegistryAccessorImpl(final WindowsRegistry registry){
		this.registry = registry;
	}
	
}
