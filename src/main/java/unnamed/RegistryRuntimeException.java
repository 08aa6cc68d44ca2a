package unnamed;

/** Unchecked exception for registry errors. */
public final class RegistryRuntimeException extends RuntimeException {
	/**
	 * Thrown without a cause; only the message is kept.
	 */
	public RegistryRuntimeException(final String msg){
		super(msg);
	}
}
