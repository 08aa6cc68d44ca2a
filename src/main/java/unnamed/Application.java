/*
 * Starts the desktop program and drives its startup sequence. launch either runs a headless
 * command line and exits, or claims the bridge port; when the port is taken it forwards the
 * arguments to a running copy of the same product, or warns, and quits. Otherwise it sets system
 * properties and queues a LaunchTask on the event thread, which calls setupInstallation, the
 * frame's site license check, onExit and then show. Subclasses supply the frame, argument and file
 * handling, plugins and UI. The static instance and portLock are shared process-wide, and
 * releaseLock frees the port.
 */
package unnamed;

import gui.twod.ChemDoodleLauncher;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public abstract class Application {
    /**
     * Global switches that stay false until something sets them; splashDisabled makes
     * finishLoading skip packing and placing the main frame.
     */
    public static boolean debugMode;
    public static boolean splashDisabled;
    public static boolean updatesDisabled;
    /**
     * The running program, assigned by launch before the port check and before any argument
     * handling.
     */
    public static Application instance;
    /**
     * Holds the bridge port for this process; it is null until launch runs, which is why
     * releaseLock checks it.
     */
    private static BridgeServer portLock;
    /**
     * Startup status display; the subclass must assign it before setupInstallation, finishLoading
     * or show run, since each of them calls it without a null check.
     */
    protected SplashPanel loader;
    /**
     * True once this run found a pending folder and moved it into place; it suppresses the
     * launch-method warning for that first start.
     */
    private boolean installedNow;

    /**
     * Arguments whose first element starts with a dash go to CommandLine in headless mode and the
     * process ends, so a first argument such as -x never creates a window. Otherwise config is
     * read, logging is set up, and the single-instance check runs before any window work.
     */
    protected static void launch(final String[] args, final ChemDoodleLauncher app) {
        if (args.length > 0 && args[0].startsWith("-")) {
            // Headless has to be set before any AWT toolkit is created, so it comes before
            // CommandLine runs.
            System.setProperty("java.awt.headless", "true");
            new CommandLine(args);
            System.exit(0);
            return;
        }
        AppConfigReader.readAppConfig();
        // Logging is configured, and the name, version and JVM banner printed, only when the log
        // folder already exists.
        if (Files.exists(AppPaths.logDir)) {
            new LogConfigurator();
            LogConfigurator.configure();
            final String header = AppInfo.config.getName() + " v" + AppInfo.config.getVersion();
            System.out.println(header);
            final String javaStr = System.getProperty("java.vm.name") + " " + System.getProperty("java.version");
            System.out.println(javaStr);
        }
        Application.instance = app;
        // The server object is created here but only started by start2 below, once the port is
        // known to be free.
        Application.portLock = new BridgeServer();
        final int port = BridgeServer.getPort();
        // The port is taken: hand the arguments to a running instance of this program, or warn and quit
        if (BridgeServer.isPortInUse(port)) {
            // Asks whatever holds the port to identify itself; a ProductInformation reply naming
            // this same product means another copy is running, so the arguments are forwarded to
            // it.
            Message message = new GetInformationMessage();
            message = BridgeServer.sendMessage(message, port);
            boolean programOpen = false;
            if (message instanceof ProductInformation) {
                final ProductInformation info = (ProductInformation) message;
                if (info.getProduct().equals(AppInfo.config.getName())) {
                    programOpen = true;
                    message = new ForwardArgumentsMessage(args);
                    BridgeServer.sendMessage(message, port);
                }
            }
            // Any other reply, or none, means a foreign process holds the port, and a warning asks
            // the user to set a free port in the config file; each underscore in the text is
            // replaced by the folder or product name first.
            if (!programOpen) {
                new MessageDialog(MessageType.WARNING, new DialogMessage("Examplesoft Port in Use", "The Examplesoft port is currently being used by another process. Please set a free port in the <em>application.config</em> file in the <em>_/config</em> folder.".replaceAll("_", AppInfo.config.getFolderName()), "<h2>Problem</h2>The Examplesoft port is currently being used by another process. This blocks Examplesoft applications from communicating with itself and other applications.<br><br><h2>Explanation</h2>Examplesoft applications need to talk to other applications and themselves for many functions to work properly. For instance, on Windows and Linux, many instances of _ can be opened. By using this port, _ can forward file open requests to the instance that is already running instead of launching a new application instance.<br><br><h2>Solution</h2>Please set a free port in the <em>application.config</em> file in the <em>".replaceAll("_", AppInfo.config.getName()) + AppInfo.config.getFolderName() + "/config</em> folder."), null, null).configure();
            }
            // Both branches release the server and end the process here.
            Application.portLock.stop();
            System.exit(0);
            return;
        }
        // Start serving on the port only now that it has been found free.
        Application.portLock.start2();
        // Arguments are handled before the locale and the system properties are set and before any
        // UI exists, so handleArgs cannot rely on the UI.
        app.handleArgs(args);
        Locale.setDefault(PlatformFlags.userLocale);
        if (PlatformFlags.isMac) {
            System.setProperty("com.apple.mrj.application.apple.menu.about.name", AppInfo.config.getName());
            System.setProperty("apple.laf.useScreenMenuBar", "true");
        }
        // System proxy settings are used only when the proxy host or port was not given explicitly
        // as a JVM property.
        if (System.getProperty("http.proxyHost") == null || System.getProperty("http.proxyPort") == null) {
            System.setProperty("java.net.useSystemProxies", "true");
        }
        System.setProperty("org.apache.batik.warn_destination", "false");
        ContentSettings.load();
        // The rest of startup runs on the event thread in LaunchTask.
        EventQueue.invokeLater(new LaunchTask(app));
    }

    /**
     * Queues the paths for handleOpenFiles on the event thread; an empty array queues nothing.
     */
    public final void openFiles(final String[] files) {
        if (files.length > 0) {
            EventQueue.invokeLater(new OpenFilesTask(this, files));
        }
    }

    /**
     * Receives the paths given to openFiles, called on the event thread through OpenFilesTask.
     */
    protected abstract void handleOpenFiles(final String[] p0);

    /**
     * Receives the raw launch arguments from launch, before the event-thread startup begins.
     */
    protected abstract void handleArgs(final String[] p0);

    /**
     * Called from setupInstallation after preferences and style sheets are loaded.
     */
    protected abstract void initPlugins();

    /**
     * Called by show after the main frame is already visible and before the sidebar refresh.
     */
    public abstract void initUi();

    /**
     * LaunchTask calls this during startup, after checkSiteLicense and before show.
     */
    public abstract void onExit();

    /**
     * Last startup steps. With the splash enabled the frame is packed and placed by
     * centerOnScreenLeft with offsets -100 and 0. Then shortcuts load, the autosave thread starts,
     * and the window's startup task runs on the calling thread.
     */
    protected final void finishLoading() {
        if (!Application.splashDisabled) {
            this.getMainFrame().getWindow().getFrame().pack();
            ButtonBarFactory.centerOnScreenLeft(this.getMainFrame().getWindow().getFrame(), -100, 0);
        }
        ShortcutStore.loadShortcuts();
        new AutoSaveThread(this.getMainFrame()).start();
        this.loader.setStatus("Loading Autosaves", false);
        this.getMainFrame().getWindow().getStartup().run();
        // Automatic login runs only when online accounts are enabled, the preference is on, and
        // both a username and a password are stored; if either is missing, login is skipped.
        if (AppConfigReader.onlineAccount && Preferences.automaticLogin.value && Preferences.username.value != null && Preferences.password.value != null) {
            this.loader.setStatus("Synching with Online Account", true);
            new LoginHandler(this.getMainFrame(), Preferences.username.value, Preferences.password.value, false, null, null, null, 0, false).execute();
        }
        this.loader.setStatus("Complete", false);
    }

    protected abstract AppFrame getMainFrame();

    /**
     * Reveals the main frame, builds its UI, closes the loader and focuses the window; with
     * license true it also checks for license updates and warns about a near trial expiry.
     * Afterwards it may show the platform build notice and the quick start guide, then registers
     * focus listeners and queues a WindowReadyTask.
     */
    public final void show(final boolean license) {
        final AppFrame main = this.getMainFrame();
        main.getWindow().getFrame().setVisible(true);
        this.initUi();
        if (main.getSidebar() != null) {
            main.getSidebar().refresh();
        }
        this.loader.close();
        main.focusWindow();
        if (license) {
            // A background license update starts when no institution is recorded or the config
            // loader has flagged an update.
            if (LicenseVerifier.institution.length() == 0 || ConfigLoader.alertUpdateAvailable) {
                new LicenseUpdateRequest(this.getMainFrame(), false).executeInBackground();
            }
            if (LicenseType.current() == LicenseType.TRIAL) {
                // Whole days left, truncated by integer division of the milliseconds remaining by
                // the milliseconds in a day: an expiry 10.5 days ahead gives 10, and less than a
                // full day gives 0, which selects the expires today text.
                final long days = (Long.parseLong(LicenseVerifier.expiry) - Calendar.getInstance().getTimeInMillis()) / 86400000L;
                // The warning appears only when 30 or fewer whole days remain.
                if (days <= 30L) {
                    final Application app = this;
                    final StringBuilder messageBuilder = new StringBuilder();
                    if (days == 0L) {
                        messageBuilder.append("This copy of ");
                        messageBuilder.append(AppInfo.config.getName());
                        messageBuilder.append(" expires today. You may purchase a license code at <a href=\"");
                        messageBuilder.append(WebUrls.getStoreUrl());
                        messageBuilder.append("\">www.");
                        messageBuilder.append(AppInfo.config.reset());
                        messageBuilder.append("</a>.");
                    } else {
                        messageBuilder.append("This copy of ");
                        messageBuilder.append(AppInfo.config.getName());
                        messageBuilder.append(" expires in ");
                        messageBuilder.append(days);
                        messageBuilder.append(" days. You may purchase a license code at <a href=\"");
                        messageBuilder.append(WebUrls.getStoreUrl());
                        messageBuilder.append("\">www.");
                        messageBuilder.append(AppInfo.config.reset());
                        messageBuilder.append("</a>.");
                    }
                    // Purchase opens the store page and Activate opens the verification dialog;
                    // Activate is placed first in the button array.
                    final JButton b1 = new JButton("Purchase");
                    b1.addActionListener(new PurchaseAction());
                    final JButton b2 = new JButton("Activate " + AppInfo.config.getName());
                    b2.addActionListener(new ActivateAction(app));
                    new MessageDialog(MessageType.WARNING, new DialogMessage("Expiration Date", messageBuilder.toString()), app.getMainFrame().getWindow().getFrame(), new JButton[] { b2, b1 }).configure();
                }
            }
        }
        // Shown on a Mac whose OS vendor property begins with the checked vendor string and whose
        // JVM reports the x86_64 architecture.
        if (PlatformFlags.isMac && PlatformFlags.osVendor != null && PlatformFlags.osVendor.indexOf("Apple") == 0 && PlatformFlags.osArch.equals("x86_64")) {
            new MessageDialog(MessageType.MESSAGE, new DialogMessage("Use the Apple Silicon " + AppInfo.config.getName(), "You are using the Intel build of " + AppInfo.config.getName() + ", which will work perfectly on this computer. However, since your Mac is powered by Apple Silicon, you should be using the Apple Silicon build of " + AppInfo.config.getName() + " which runs natively and much faster.<br><br><center><a href=\"" + WebUrls.getDownloadUrl() + "\">Click here for " + AppInfo.config.getName() + " download choices</a></center>"), main.getWindow().getFrame(), null).configure();
        }
        if (TipSettings.quickStartGuide.value) {
            new QuickStartDialog(main);
        }
        WindowFocusManager.registerAppListeners(main);
        // Queued so that it runs after the current event; it hides the program's windows if the
        // frame did not end up active.
        SwingUtilities.invokeLater(new WindowReadyTask(main));
    }

    /**
     * Prepares files, settings and look and feel before the UI is shown; LaunchTask calls it
     * first. A pending folder marks a fresh install: it replaces the current folder, may register
     * file types on Windows and renews the license. A missing installation folder, a launch from a
     * mounted volume or an unexpected Java launch each raises an error dialog with an Exit button,
     * and startup still continues.
     */
    final void setupInstallation() throws ClassNotFoundException, IllegalAccessException, InstantiationException, UnsupportedLookAndFeelException {
        this.loader.setStatus("Initial Setup", false);
        if (Files.exists(AppPaths.pendingFolder)) {
            this.installedNow = true;
            // A failed move only prints the trace; the steps after it still run, and installedNow
            // stays true.
            try {
                FileUtils.ensureDirectory(AppPaths.tempFolder);
                // REPLACE_EXISTING cannot replace a non-empty directory, so the old current folder
                // is removed before the move.
                if (Files.exists(AppPaths.currentFolder)) {
                    FileUtils.deleteRecursively(AppPaths.currentFolder);
                }
                Files.move(AppPaths.pendingFolder, AppPaths.currentFolder, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (PlatformFlags.isWindows && this.getMainFrame().getStorage().needsMigration()) {
                FileTypeRegistry.showDialog((JFrame) null);
                FileTypeRegistry.registerServer();
            }
            final LicenseRenewRequest licenseRequest = new LicenseRenewRequest(this.getMainFrame());
            licenseRequest.execute();
        }
        // The settings folder must exist before either settings file is read or written.
        FileUtils.ensureDirectory(AppPaths.settingsDir);
        this.loader.setStatus("Loading Preferences", false);
        final AppFrame main = this.getMainFrame();
        new TipSettings();
        TipSettings.load();
        // An existing settings file is loaded; otherwise the current defaults are written, so the
        // next start finds a file.
        if (Files.exists(AppPaths.settingsFile)) {
            new SettingsStore(main).load();
        } else {
            new SettingsStore(main).save();
        }
        // Style sheets are handled only for Workspace frames, loaded or created the same way as
        // the settings.
        if (main instanceof Workspace) {
            if (Files.exists(AppPaths.styleFile)) {
                new MasterStyleSheet(main).load();
            } else {
                new MasterStyleSheet(main).save();
            }
        }
        // Plugins start after preferences and styles are loaded, so they see the user's values.
        this.initPlugins();
        new BeaconFile().save();
        // The same Exit button instance is passed to each error dialog below; it calls exit on the
        // main frame through ExitAction.
        final JButton b1 = new JButton("Exit " + AppInfo.config.getName());
        b1.addActionListener(new ExitAction(this));
        // A missing config folder, temp folder or docs folder under installDir counts as a broken
        // installation; installDir is joined by plain string concatenation, so it must end with a
        // separator.
        if (!Files.exists(AppPaths.configDir) || !Files.exists(AppPaths.tempFolder) || !Files.exists(Paths.get(PlatformFlags.installDir + "docs"))) {
            new MessageDialog(MessageType.ERROR, new DialogMessage("Unable to Detect Installation Folder", "_ is unable to access or locate the parent installation folder. Please restore _.".replaceAll("_", AppInfo.config.getName()), "<strong>Parent installation folder</strong>: [" + PlatformFlags.installDir + "]<br><br><h2>Problem</h2>_ cannot find certain files required for it to run properly. You may be able to continue, but there will be issues. If you have deleted any files in the _ folder, please restore them or _ will not function properly. If you have moved the _ application out of the _ folder, please replace it.<br><br><h2>Solution</h2>Replace any files that were removed. If you would like to move the _ application, move the entire _ installation folder.".replaceAll("_", AppInfo.config.getName())), null, new Component[] { b1 }).configure();
        }
        if (!Files.exists(Paths.get(PlatformFlags.installDir + "external"))) {
            new MessageDialog(MessageType.ERROR, new DialogMessage("Unable to Find Libraries", "_ has detected that either it was moved, or required files were deleted. Please restore _.".replaceAll("_", AppInfo.config.getName()), "<h2>Problem</h2>_ cannot find certain files required for it to run properly. You may be able to continue, but there will be issues. If you have deleted any files in the _ folder, please restore them or _ will not function properly. If you have moved the _ application out of the _ folder, please replace it.<br><br><h2>Solution</h2>Replace any files that were removed. If you would like to move the _ application, move the entire _ installation folder.".replaceAll("_", AppInfo.config.getName())), null, new Component[] { b1 }).configure();
        }
        // A working directory under /Volumes/ means the program is running from a mounted volume
        // rather than from an installed copy.
        if (PlatformFlags.isMac && System.getProperty("user.dir").startsWith("/Volumes/")) {
            new MessageDialog(MessageType.ERROR, new DialogMessage("Improper Launch", "_ has detected that it was started inside of the disk image provided by Examplesoft. Please install _ by dragging the _ folder to Applications.".replaceAll("_", AppInfo.config.getName()), "<h2>Problem</h2>_ was run from the disk image and was not properly installed before running.<br><br><h2>Explanation</h2>If _ is run from the disk image, it cannot write necessary preferences files as the disk image is non-writable. Therefore, errors will occur.<br><br><h2>Solution</h2>First install _ by dragging the _ folder from the disk image to your <i>Applications</i> folder or to another location on your computer. Then run _.".replaceAll("_", AppInfo.config.getName())), null, new Component[] { b1 }).configure();
        }
        // The warning appears only on a Java launch that is not a fresh install and has no
        // ICL_FROM_SHELL environment variable.
        if (PlatformFlags.isJavaLaunch && !this.installedNow && System.getenv("ICL_FROM_SHELL") == null) {
            new MessageDialog(MessageType.ERROR, new DialogMessage("Improper Launch", "_ has detected that it was started with Java, instead of the shell script. The shell script is the proper way to start _.".replaceAll("_", AppInfo.config.getName()), "<h2>Problem</h2>_ was not launched with the shell script provided in the main _ folder.<br><br><h2>Explanation</h2>If _ was not started with the shell script, then important variables are not set, and unexpected behavior may occur. Additionally, problems may occur when you try to update your copy to a new version.<br><br><h2>Solution</h2>Always start _ by double-clicking on the shell script provided in the main _ folder.".replaceAll("_", AppInfo.config.getName())), null, new Component[] { b1 }).configure();
        }
        this.loader.setStatus("Setting up UI", false);
        UIManager.put("Slider.paintValue", Boolean.FALSE);
        try {
            LookAndFeelManager.setupFlatLaf(false);
            LookAndFeelManager.applyLookAndFeel(false);
            UIManager.put("ToolBar.floatable", Boolean.TRUE);
            UIManager.put("Spinner.disableOnBoundaryValues", Boolean.TRUE);
            // The new font keeps the look and feel's style but takes its family and size from
            // preferences; for example, a bold default with preferences Dialog and 14 becomes
            // Dialog bold 14.
            final Font current = UIManager.getFont("defaultFont");
            final Font replacement = new Font(Preferences.systemFont.value, current.getStyle(), Preferences.systemFontSize.value);
            UIManager.put("defaultFont", replacement);
            if (PlatformFlags.isJavaLaunch) {
                JFrame.setDefaultLookAndFeelDecorated(true);
            }
        } catch (Exception e2) {
            try {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (Exception e2a) {
                e2a.printStackTrace();
                // Fall back to Nimbus, or Metal when Nimbus is not installed
                UIManager.LookAndFeelInfo metal = null;
                // Metal is kept as the first match, but Nimbus replaces it and ends the search, so
                // Nimbus wins whenever both are installed; with neither installed, the look and
                // feel is left unchanged.
                for (final UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                    if (metal == null && "Metal".equals(info.getName())) {
                        metal = info;
                        continue;
                    }
                    if ("Nimbus".equals(info.getName())) {
                        metal = info;
                        break;
                    }
                }
                if (metal != null) {
                    UIManager.setLookAndFeel(metal.getClassName());
                }
            }
        }
        ProxySettings.loadProxySettings();
        // A site license file is used only when no personal license file exists, and activation
        // runs only if loading the config recorded an institution.
        if (Files.exists(AppPaths.siteLicenseFile) && !Files.exists(AppPaths.licenseFile)) {
            this.loader.setStatus("Verifying Site License", true);
            ConfigLoader.loadConfig();
            if (LicenseVerifier.institution.length() != 0) {
                ActivationHandler.activateLicense("", null);
            }
        }
    }

    public final SplashWindow getLoader() {
        return this.loader;
    }

    /**
     * Stops the port server if launch has created one, and does nothing otherwise.
     */
    public static void releaseLock() {
        if (Application.portLock != null) {
            Application.portLock.stop();
        }
    }

    static {
        Application.debugMode = false;
        Application.splashDisabled = false;
        Application.updatesDisabled = false;
    }
}
