/*
 * Runs on a separate thread, applying the primary option group and then the third-party group, and
 * finally adds a separator to the registry log.
 */
package unnamed;

final class ApplyAssociationsTask implements Runnable {
	private ContinueListener handler;
	
	ApplyAssociationsTask(final ContinueListener hander){
		handler = hander;
	}
	
	@Override
	public final void run() {
		final FileTypeRegistry fileTypes = FileTypeRegistry.getInstance();
		try {
			// A RegistryException from the primary group skips the third-party group, but the
			// separator is still appended.
			handler.formatGroup.applyAll();
			handler.thirdPartyGroup.applyAll();
		} catch (RegistryException e) {
			e.printStackTrace();
		}
		fileTypes.appendSeparator();
	}
}
