package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

/**
 * The settings of the third party online services: LabArchives account and address, the
 * SciFinder proxy and the GSRS address. They are kept apart from the preferences, in the
 * credentials file, so they can be purged on their own.
 */
public final class ContentSettings {

	/** The LabArchives user id. */
	public static final StringSetting firstSetting = new StringSetting(null, "labarchives_uid", "");
	/** The LabArchives API address; null for the public one. */
	public static final StringSetting fourthSetting = new StringSetting(null, "labarchives_url", "");
	/** The SciFinder proxy. */
	public static final ProxySetting fifthSetting = new ProxySetting();
	/** The GSRS address; null for the public one. */
	public static final StringSetting eighthSetting = new StringSetting(null, "gsrs_url", "");

	/** The proxy that SciFinder requests go through. */
	public static final class ProxySetting {
		/** The proxy URL; null for none. */
		public String firstSetting;
	}

	private ContentSettings() {
	}

	/** Reads the settings from the credentials file, if there is one. */
	public static void load() {
		// A missing file leaves the current values as they are.
		if (!Files.exists(AppPaths.credentialsPath)) {
			return;
		}
		Properties properties = new Properties();
		try (InputStream input = Files.newInputStream(AppPaths.credentialsPath)) {
			properties.load(input);
		} catch (IOException e) {
			e.printStackTrace();
			// After a read failure the values are left as they were, not cleared.
			return;
		}
		// Keys missing from the file become null, replacing the empty defaults.
		firstSetting.value = properties.getProperty("labarchives_uid");
		fourthSetting.value = properties.getProperty("labarchives_url");
		fifthSetting.firstSetting = properties.getProperty("scifinder_proxy");
		eighthSetting.value = properties.getProperty("gsrs_url");
	}

	/** Writes the settings that are set to the credentials file. */
	public static void save() {
		Properties properties = new Properties();
		// Null values are left out because Properties rejects them, so unset settings are absent
		// from the file and read back as null.
		put(properties, "labarchives_uid", firstSetting.value);
		put(properties, "labarchives_url", fourthSetting.value);
		put(properties, "scifinder_proxy", fifthSetting.firstSetting);
		put(properties, "gsrs_url", eighthSetting.value);
		try {
			// The parent folder is created first, so a save works before the folder has ever been
			// made.
			Files.createDirectories(AppPaths.credentialsPath.getParent());
			try (OutputStream output = Files.newOutputStream(AppPaths.credentialsPath)) {
				properties.store(output, null);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Clears every setting and deletes the credentials file. */
	public static void reset() {
		// Values are cleared in memory before the delete, so they stay cleared even if deleting
		// the file fails.
		firstSetting.value = null;
		fourthSetting.value = null;
		fifthSetting.firstSetting = null;
		eighthSetting.value = null;
		try {
			Files.deleteIfExists(AppPaths.credentialsPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void put(Properties properties, String key, String value) {
		if (value != null) {
			properties.setProperty(key, value);
		}
	}
}
