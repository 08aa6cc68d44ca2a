package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Holds a name and role, plus a cached result of a write test.
 */
public final class StorageState {

	private String name;
	private String role;
	private BooleanSetting probe;
	
	public final void clear() {
		this.name = null;
		this.role = null;
	}
	
	public final String getName() {
		return name;
	}
	
	public final void setName(String in) {
		this.name = in;
	}
	
	//checks once whether a test file can be written, then caches the result
	public final boolean isWritable() {
		// The test runs only on first call; later calls return the cached result even if access
		// changes.
		if(probe == null) {
			probe = new BooleanSetting(true, "", "");

			try {
				Files.deleteIfExists(AppPaths.writeTestFile);
				try(BufferedWriter fileCheckWriter = Files.newBufferedWriter(AppPaths.writeTestFile)) {
					fileCheckWriter.write("test");
				}
				boolean fileWriteCheck = Files.isWritable(AppPaths.writeTestFile);
				// A file that was written but reports as not writable counts as a failure.
				if(!fileWriteCheck) {
					throw new IOException();
				}
				Files.delete(AppPaths.writeTestFile);
			}
			catch(IOException error) {
				probe.value = false;
			}
		}
		
		return probe.value;
	}
	
	public final boolean hasName() {
		return this.name != null;
		
	}
	
	public final boolean isManager() {
		// Role comparison is exact and case-sensitive.
		return this.role != null && "manager".equals(role);
	}

	public final void setRole(String in) {
		this.role = in;
	}
	

	/**
	 * After an update is installed: whether the program's file types and OLE server have to be
	 * registered again, because the registry holds no association of this program.
	 */
	public final boolean needsMigration() {
		return FileTypeRegistry.findAssociations().isEmpty();
	}

	/** The account name of the online session (as getName). */
	public final String getUsername() {
		return name;
	}

	/** Ends the online session (as clear). */
	public final void logout() {
		clear();
	}

	/** Whether an online account is signed in (as hasName). */
	public final boolean isLoggedIn() {
		return hasName();
	}

	/**
	 * Reads the state again after the account changed: the write test is run afresh on the next
	 * isWritable.
	 */
	public final void reload() {
		probe = null;
	}

	/**
	 * Writes the stored settings of the online services (the credentials file) as they are set
	 * now.
	 */
	public final void save() throws IOException {
		ContentSettings.save();
	}

	/** Reads the stored settings of the online services back from the credentials file. */
	public final void load() throws IOException {
		ContentSettings.load();
	}
}
