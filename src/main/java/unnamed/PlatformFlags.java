package unnamed;

import java.awt.GraphicsEnvironment;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileSystemView;

public final class PlatformFlags
{
	/**
	 * Case-sensitive and not final, unlike the lowercased test in OsDescriber.
	 */
	public static boolean isLinux = System.getProperty("os.name").contains("Linux");
	public static final boolean isMac = System.getProperty("os.name").contains("Mac");
	public static final boolean isWindows = System.getProperty("os.name").contains("Windows") || System.getProperty("os.name").contains("windows");
	
	/**
	 * 1.0 when headless, otherwise the default screen's X scale at class load, e.g. 2.0 at 200%.
	 * It is not refreshed later.
	 */
	public static double uiScale = GraphicsEnvironment.isHeadless() ? 1.0 : GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().getDefaultTransform().getScaleX();
	
	public static final String osArch = System.getProperty("os.arch");
	/**
	 * detectCpuName() reads isWindows, isMac and isLinux, which must be declared above this line
	 * or they are still false.
	 */
	public static final String cpuName = detectCpuName();
	
	public static final boolean isGnome = (System.getenv("GNOME_DESKTOP_SESSION_ID") != null);
	public static final boolean isKde = (System.getenv("KDE_SESSION_VERSION") != null);
	public static boolean darkTheme = false;
	
	public static final String userHome = System.getProperty("user.home");
	/**
	 * May start lsb_release during class initialization.
	 */
	public static final String osName = OsDescriber.getOsDescription();
	public static final String documentsDir = FileSystemView.getFileSystemView().getDefaultDirectory().getAbsolutePath() + (isWindows ? "" : "/Documents");
	/**
	 * Assigned exactly once in the static block. The value is either empty or ends in a separator,
	 * so callers append names directly.
	 */
	public static final String appInstallDir;
	public static final Locale userLocale = Locale.US;

	public static boolean sentinelFlag = true;
	public static long lastTimestamp = -1;
	
	static
	{
		if (isWindows)
		{
			// Requires AppInfo.currentProduct to be set before this class loads.
			String partialName = AppInfo.currentProduct.save() + ".jar";
			String classPath = System.getProperty("java.class.path");
			// The class path is split on ';'. The first entry containing the jar name wins, and
			// the install dir is everything before that name, e.g. "C:\App\X.jar" gives "C:\App\".
			StringTokenizer st = new StringTokenizer(classPath, ";");
			String value = "";
			while (st.hasMoreTokens() && !value.contains(partialName))
				value = st.nextToken();
			if (!value.contains(partialName))
				appInstallDir = "";
			else
			{
				value = value.substring(0, value.indexOf(partialName));
				appInstallDir = value;
			}
		}
		else if (isMac)
		{
			String partialName = AppInfo.currentProduct.save() + ".app";
			// jpackage.app-path is preferred. The install dir is the prefix before "<name>.app".
			String findPath = System.getProperty("jpackage.app-path");
			if (findPath == null)
				findPath = System.getProperty("java.launcher.path");
			if (findPath != null && findPath.length() > 0)
			{
				if (findPath.contains(partialName))
					appInstallDir = findPath.substring(0, findPath.indexOf(partialName));
				else
					appInstallDir = "";
			}
			else
				appInstallDir = "";
		}
		else
		{
			String envKey = "ICL_APP_DIR";
			// ICL_APP_DIR gets a trailing "/". When it is unset the value is "".
			if (isLinux && System.getenv(envKey) != null)
				appInstallDir = System.getenv(envKey) + "/";
			else
				appInstallDir = "";
		}
	}
	
	/**
	 * Returns "unknown" only on other systems. It returns null if the Windows variable is unset or
	 * sysctl prints nothing, and "" if no "model name" line exists.
	 */
	private static String detectCpuName()
	{
		var cpuName = "unknown";
		if (isWindows)
			cpuName = System.getenv("PROCESSOR_IDENTIFIER");
		else if (isMac)
		{
			var builder = new ProcessBuilder("sysctl", "-n", "machdep.cpu.brand_string");
			Process process;
			try (
				var istream = (process = builder.start()).getInputStream();
				var bstream = new BufferedInputStream(istream);
				var isr = new InputStreamReader(bstream);
				var reader = new BufferedReader(isr)
			)
			{
				cpuName = reader.readLine();
				process.waitFor();
			}
			catch (InterruptedException | IOException e)
				{ e.printStackTrace(); }
		}
		else if (isLinux)
			try
			{
				var cpuInfo = Paths.get("/proc/cpuinfo");
				// The greedy pattern keeps the text after the last ": ".
				if (Files.exists(cpuInfo))
					cpuName = Files.lines(cpuInfo)
						.filter(line -> line.startsWith("model name"))
						.map(line -> line.replaceAll(".*: ", ""))
						.findFirst().orElse("");
			}
			catch (IOException e) { e.printStackTrace(); }

		return cpuName;
	}

	/*
	 * Other names of the flags above; they stand last so the static block has set appInstallDir
	 * before they are read.
	 */
	public static final boolean macOs = isMac;
	public static final boolean MAC = isMac;
	public static final boolean mac = isMac;
	public static final boolean isMacOs = isMac;
	public static final String installDir = appInstallDir;
	/** Mac and Linux alike. */
	public static final boolean isUnix = !isWindows;
	/** The screen scale under the names its readers use. */
	public static final double scale = uiScale;
	public static final double imageScale = uiScale;
	public static final double displayScale = uiScale;
	public static final double scaleFactor = uiScale;
	public static final double IMAGE_SCALE = uiScale;
	/** -1 when no fixed random seed is set. */
	public static final long seed = lastTimestamp;
	public static final long randomSeed = lastTimestamp;

	/**
	 * The maker of the processor, as its name begins: "Apple" on Apple Silicon, where an x86_64
	 * Java runs translated.
	 */
	public static final String osVendor = cpuName;

	/**
	 * Linux builds are started by a java command from the shell script that comes with them;
	 * Windows and macOS builds have native launchers.
	 */
	public static final boolean isJavaLaunch = isLinux;

	/**
	 * On macOS the application menu holds Settings and Quit, so the File and Edit menus leave them
	 * out.
	 */
	public static final boolean isStandalone = isMac;

	/** RTF pictures are embedded as Mac PICT on the Mac and as EMF elsewhere. */
	public static final boolean macPict = isMac;
	/** Whether the platform's byte order is big-endian, which swaps binary output written in the system order from the default little-endian. */
	public static final boolean swapByteOrder = java.nio.ByteOrder.nativeOrder() == java.nio.ByteOrder.BIG_ENDIAN;

	/**
	 * macOS shows menus in the screen menu bar and its file dialogs are native ones that ask
	 * about overwriting themselves.
	 */
	public static final boolean nativeMenuBar = isMac;

	/** The Windows-only parts (registry, file associations, OLE) are in use. */
	public static final boolean enabled = isWindows;

	/** Set when the guide tips (hover hints on the interfaces menu) are not to be offered. */
	public static boolean tipsDisabled = false;

	/** The macOS build runs from its .app bundle (the static block found the bundle's folder). */
	public static final boolean isAppBundle = isMac && appInstallDir.length() > 0;
	/** The Windows build is started by its native .exe launcher. */
	public static final boolean isWindowsExecutable = isWindows;
	/** No install folder was found, so the program's jar lies in the working directory. */
	public static final boolean jarInWorkingDirectory = appInstallDir.length() == 0;
	/** The Linux distribution and release, as the system describes itself. */
	public static final String linuxDistribution = osName;
	/** Outside GNOME, Java's desktop browse call often fails on Linux, so xdg-open is called directly. */
	public static final boolean preferNativeOpen = isLinux && !isGnome;
	/** Linux desktops hand dropped and copied files over as file:// text. */
	public static final boolean fileUrlsEnabled = isLinux;
	/** The 720dpi PNG clipboard type, for office suites on Linux. */
	public static final boolean highResPng = isLinux;
	/** macOS places a drag image by its centre, the others by its corner. */
	public static final boolean centerHotspot = isMac;
	/** macOS shows file choosers as sheets of their parent; a floating widget cannot hold one. */
	public static final boolean embedded = isMac;
	/** The cursors are drawn with a shadow only on macOS (CursorManager2). */
	public static final boolean cursorShadowSupported = isMac;
	/** The cursor pictures are the white ones except on macOS (CursorManager2). */
	public static final boolean useWhiteCursors = !isMac;
	/** Set to show the white cursor pictures where the black ones would be used. */
	public static boolean forceWhiteCursors;
	/** The program runs from its compiled classes rather than from its jar, as while it is developed. */
	public static final boolean developmentBuild = PlatformFlags.class.getProtectionDomain().getCodeSource() != null
			&& !PlatformFlags.class.getProtectionDomain().getCodeSource().getLocation().getPath().endsWith(".jar");

	/**
	 * macOS gives popup windows and flat tool bar panels their own outline and shadow, so the
	 * program draws no grey border around them there.
	 */
	public static final boolean skipBorders = isMac;

	/** The larger default fonts of Linux desktops need somewhat larger fixed-size dialogs. */
	public static final boolean enlargeDialogs = isLinux;

	/** Scaled cursors on Windows take their hotspot two pixels to the left. */
	public static final boolean shiftHotspot = isWindows;
	/** The Aqua look draws its own panel edges, so the tool panels add no border there. */
	public static final boolean flatStyle = isMac;
	/** The smaller combo boxes of the Windows and Linux looks. */
	public static final boolean compact = !isMac;
	/** The Mac draws bonds a little thinner by default. */
	public static final boolean useThinnerLines = isMac;
	/** List selections keep the look's colours on the Mac. */
	public static final boolean useSystemSelection = isMac;
	/** The build with the OLE server parts: the Windows build (as enabled). */
	public static final boolean oleBuild = enabled;
	/** PICT pictures are read through QuickTime, which only the Mac has. */
	public static final boolean quickTimeSupported = isMac;

	/*
	 * Key material of the hidden strings and of the licence check, which this tree does not hold:
	 * the platform's file separator and no salt, so neither decodes nor verifies anything.
	 */
	public static final String separator = java.io.File.separator;
	public static final String salt = "";
}
