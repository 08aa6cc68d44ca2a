/*
 * Resolves every file and folder the program reads or writes from three roots: a hidden folder in
 * the user's home named for the current product, the install folder PlatformFlags finds, and a
 * settings folder under Documents. All of it is computed when the class first loads, so
 * AppInfo.currentProduct must already be set. The settings-relative paths can be rebuilt later
 * through initSettingsPaths.
 */
package unnamed;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class AppPaths
{
	/**
	 * For a product whose isDefault() returns "xyz", this is <home>/.xyz. A currentProduct that is
	 * still null makes class initialisation fail.
	 */
	public static final Path appDir = Paths.get(System.getProperty("user.home") + "/." + AppInfo.currentProduct.isDefault());

	/**
	 * A running version containing "b" uses other file names, so beta and release builds keep
	 * separate copies of these two files.
	 */
	public static final Path periodicTableFile = appDir.resolve(AppInfo.currentProduct.isBeta() ? "moleConstants.pcl" : "periodicTable.pcl");
	public static final Path bondsFile = appDir.resolve(AppInfo.currentProduct.isBeta() ? "bosons.pcl" : "mesons.pcl");
	public static final Path writeTestFile = appDir.resolve("write_test.pcl");
	public static final Path skipVersionFile = appDir.resolve("skipVersion.pcl");
	public static final Path namingConstantsFile = appDir.resolve("namingConstants.pcl");
	public static final Path beaconFile = appDir.resolve("beacon.pcl");
	public static final Path tautomerFile = appDir.resolve("tautomer6.pcl");
	public static final Path stereoisomersFile = appDir.resolve("stereoisomers.pcl");
	public static final Path credentialsPath = appDir.resolve("credentials.pcl");

	/**
	 * appInstallDir is joined by plain concatenation, so it must be empty or end with a separator.
	 * When it is empty, this and the other install paths are relative to the working directory,
	 * e.g. "resources".
	 */
	public static final Path resourcesDir = Paths.get(PlatformFlags.appInstallDir + "resources");
	public static final Path testTextFile = resourcesDir.resolve("test.txt");
	public static final Path updaterJarInDir = resourcesDir.resolve("iChemLabsUpdater.jar");
	public static final Path updaterJar = Paths.get(PlatformFlags.appInstallDir + "iChemLabsUpdater.jar");
	public static final Path configDir = Paths.get(PlatformFlags.appInstallDir + "config");
	public static final Path siteLicenseFile = configDir.resolve("site_license.config");
	public static final Path proxyConfigFile = configDir.resolve("proxy.config");
	public static final Path applicationConfigFile = configDir.resolve("application.config");
	
	private static Path docsDir = Paths.get(PlatformFlags.appInstallDir + "docs");
	
	public static final Path userGuideFile = docsDir.resolve("UserGuide.pdf");
	
	public static Path superatomsFile;
	public static Path customAttributesFile;
	public static Path customColorSetFile;
	public static Path filechooserExcludesFile;
	public static Path instructionsFile;
	public static Path settingsFile;
	public static Path masterStyleSheetFile;
	public static Path recentFilesFile;
	public static Path shortcutsFile;
	public static Path workspaceFile;

	public static Path styleSheetsDir;
	public static Path characterTrainingDir;
	public static Path pdbMonomersDir;
	public static Path templatesDir;
	public static Path autosavesDir;
	public static Path logDir;
	
	/**
	 * Not final, so it can be reassigned, after which initSettingsPaths must be called again. The
	 * static block must stay below this line, because static initialisers run in textual order and
	 * initSettingsPaths reads settingsDir.
	 */
	public static Path settingsDir = Paths.get(PlatformFlags.documentsDir + "/" + AppInfo.currentProduct.save() + "Settings");
	static
	{
		initSettingsPaths();
	}
	
	/**
	 * Recomputes every settings file and folder, and their alias fields, from the current
	 * settingsDir. Path values that other code copied earlier are not updated.
	 */
	public static void initSettingsPaths()
	{
		superatomsFile = settingsDir.resolve("superatoms.pcl");
		customAttributesFile = settingsDir.resolve("customAttributes.pcl");
		customColorSetFile = settingsDir.resolve("customcolorset.pcl");
		filechooserExcludesFile = settingsDir.resolve("filechooserExcludes.pcl");
		instructionsFile = settingsDir.resolve("instructions.pcl");
		settingsFile = settingsDir.resolve("settings.pcl");
		masterStyleSheetFile = settingsDir.resolve("masterStyleSheet.pcl");
		recentFilesFile = settingsDir.resolve("recentFiles.pcl");
		shortcutsFile = settingsDir.resolve("shortcuts.pcl");
		workspaceFile = settingsDir.resolve("workspace.pcl");
		
		styleSheetsDir = settingsDir.resolve("styleSheets");
		characterTrainingDir = settingsDir.resolve("characterTraining");
		pdbMonomersDir = settingsDir.resolve("PDBMonomers");
		templatesDir = settingsDir.resolve("templates");
		autosavesDir = settingsDir.resolve("autosaves");
		logDir = settingsDir.resolve("log");

		// The alias fields are declared below with no initialisers. Giving them one would
		// overwrite these values, since those declarations run after the static block.
		recentFilesPath = recentFilesFile;
		fileChooserExcludesFile = filechooserExcludesFile;
		styleFile = masterStyleSheetFile;
		trainingDir = characterTrainingDir;
		baseDirectory = templatesDir;
		elementColorsFile = customColorSetFile;
	}

	/*
	 * The names that other classes read these paths by. The settings paths among them are set
	 * again with the others in initSettingsPaths.
	 */
	public static Path recentFilesPath;
	public static Path fileChooserExcludesFile;
	public static Path styleFile;
	public static Path trainingDir;
	public static Path baseDirectory;
	/*
	 * The element colours are the custom colour set.
	 */
	public static Path elementColorsFile;

	public static final Path tempFolder = Paths.get(PlatformFlags.appInstallDir + "temp");
	public static final Path pendingFolder = tempFolder.resolve("pending");
	public static final Path currentFolder = tempFolder.resolve("current");

	/*
	 * The licence files kept in the hidden application folder, under the names the licence code
	 * reads them by.
	 */
	public static final Path licenseFile = periodicTableFile;
	public static final Path signatureFile = bondsFile;
	public static final Path timestampFile = tautomerFile;
	public static final Path licenseProbeFile = writeTestFile;
	public static final Path licenseDirectory = appDir;
	/** The hidden application folder, beside which the other programs keep theirs. */
	public static final Path dataPath = appDir;

	/** The jar this program runs from (the install folder when it does not run from a jar). */
	public static final Path jarFile = findJar();

	/**
	 * Turns the code source location into a path through its URI, so escapes such as %20 are
	 * decoded. Any failure, such as a missing code source, falls back to the install folder, which
	 * is the working directory when appInstallDir is empty.
	 */
	private static Path findJar()
	{
		try
		{
			return Paths.get(AppPaths.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		}
		catch (Exception e)
		{
			return Paths.get(PlatformFlags.appInstallDir);
		}
	}
}
