/*
 * Checked exception for registry calls; wrap returns a RegistryException unchanged and wraps any
 * other exception as the cause.
 */
package unnamed;

/** Checked exception for registry operations. */
public final class RegistryException extends Exception {
	public RegistryException(final String msg){
		super(msg);
	}
	
	private RegistryException(final Exception cause){
		super(cause);
	}
	
	public static RegistryException wrap(final Exception cause){
		return (cause instanceof RegistryException) ? (RegistryException)cause : new RegistryException(cause);
	}
}
