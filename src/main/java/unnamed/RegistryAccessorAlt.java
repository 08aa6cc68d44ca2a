/*
 * Holds a WindowsRegistry reference behind the RegistryAccessor marker, adding no operations.
 */
package unnamed;

final class RegistryAccessorAlt implements RegistryAccessor {
	private WindowsRegistry registry;
	
	RegistryAccessorAlt(final WindowsRegistry registry){
		this.registry = registry;
	}
	
}
