package unnamed;

/**
 * Why the verification dialog is shown: at startup, when no valid license was found (the program
 * cannot go on without one), or from the menu, to activate a license in a running program.
 */
public enum VerificationMode {
	/**
	 * Only STARTUP makes closing the verification dialog end the program.
	 */
	STARTUP,
	ACTIVATE
}
