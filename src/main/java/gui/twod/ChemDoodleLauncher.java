package gui.twod;

import com.jacob.activeX.ActiveXComponent;

import java.awt.BorderLayout;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.AppPaths;
import unnamed.Application;
import unnamed.ButtonBarFactory;
import unnamed.CustomAttributes;
import unnamed.DefaultRenderOptions;
import unnamed.DialogMessage;
import unnamed.CanvasDropTargetListener;
import unnamed.ElementColors;
import unnamed.AbbreviationEntry;
import unnamed.MenuBar;
import unnamed.MenuBarBase;
import unnamed.MessageDialog;
import unnamed.MessageType;
import unnamed.PlatformFlags;
import unnamed.Preferences;
import unnamed.PreferencesPage;
import unnamed.RecentFile;
import unnamed.RecentFiles;
import unnamed.SplashPanel;
import unnamed.StatusBar;
import unnamed.StyleSheetPage;
import unnamed.SystemClipboard;
import unnamed.ViewWorkspaceLayout;
import unnamed.Workspace;

/**
 * Launcher for the 2D window. Most of the main window is built in onExit, in a fixed order where
 * later steps rely on parts set up by earlier ones.
 */
public class ChemDoodleLauncher extends Application {

	/**
	 * Set to true only while a file given just before "-ole" and an id is being opened. It is
	 * cleared right after, so later files are not treated as OLE.
	 */
	public static boolean oleOpen;

	public static void main(String[] args) {
		// The config must be in place before launch, because later steps such as onExit read icons
		// from it.
		AppInfo.config = AppInfo.current = AppInfo.instance = AppInfo.product = AppInfo.app = AppInfo.info = AppInfo.currentProduct = new AppConfig();

		launch(args, new ChemDoodleLauncher());
	}

	public ChemDoodleLauncher() {
		loader = new SplashPanel();
	}

	@Override
	protected final Workspace getMainFrame() {
		return Workspace.getInstance5();
	}

	@Override
	public final void initUi() {
		Workspace app = Workspace.getInstance5();
		app.getViewerContext().getSketchPanel().requestFocusInWindow();
		app.getViewerContext().getDocumentView().refresh();
		// The files given to this start were queued by handleArgs; the window is up, so they open.
		app.getViewerContext().getViewerState().openPendingFiles();
	}

	@Override
	protected final void handleOpenFiles(String[] openFiles) {
		// Arguments are either "-ole <id>" pairs, which open an OLE object by integer id in the
		// current document, or file paths.
		for (int i = 0; i < openFiles.length; i++) {
			String arg = openFiles[i];
			if ("-ole".equals(arg) && openFiles.length > i) {
				String id = openFiles[++i];
				((OleDocument) Workspace.getInstance5().getViewerContext().getDocumentView().getDocument())
						.attachOle(Integer.parseInt(id));
			} else {
				Path f = Paths.get(arg);
				if (Files.exists(f)) {
					// A file followed by "-ole" and an id is opened with oleOpen raised. The
					// "-ole" pair itself is handled on a later pass of the loop.
					if (i + 2 < openFiles.length && "-ole".equals(openFiles[i + 1])) {
						oleOpen = true;
					}
					Workspace.getInstance5().getViewerContext().getActions().getFileMenu().getOpenAction()
							.open(f, false, true);
					oleOpen = false;
				} else {
					// A path that does not exist is only reported on stdout. The remaining
					// arguments are still processed.
					String msg = "'" + arg + "' is not a file.";
					System.out.println(msg);
				}
			}
		}
	}

	@Override
	public final void handleArgs(String[] args) {
		// Arguments are queued as pending files. A "-ole <id>" pair attaches its id to the file
		// queued just before it, so it must follow a file argument.
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			if ("-ole".equals(arg) && args.length > i) {
				String id = args[++i];
				((RecentFile) MenuBarBase.pendingFiles.get(MenuBarBase.pendingFiles.size() - 1))
						.setIndex(Integer.parseInt(id));
			} else {
				MenuBarBase.pendingFiles.add(new RecentFile(arg));
			}
		}
	}

	@Override
	public final void onExit() {
		// The startup loader starts first. Each status line below names the stage that follows it.
		new StartupLoader().start();

		Workspace app = Workspace.getInstance5();

		loader.setStatus("Building Interface", false);
		DefaultCanvasHolder canvasHolder = new DefaultCanvasHolder();
		app.getViewerContext().setBackgroundPainter(canvasHolder);
		canvasHolder.setIconImages(AppInfo.config.getIcons());
		canvasHolder
				.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		if (PlatformFlags.isMac) {
			canvasHolder.getRootPane().putClientProperty(
					"apple.awt.transparentTitleBar", Boolean.TRUE);
			canvasHolder.getRootPane().putClientProperty(
					"apple.awt.fullscreenable", Boolean.TRUE);
		}
		ButtonBarFactory.applyTransparentTitleBar(canvasHolder);
		final JFrame root = canvasHolder;
		root.setLayout(new BorderLayout());

		app.getSceneManager().buildToolbars();
		app.getViewerContext().setBondPainter(new SketchPanel(app));
		app.getViewerContext().setAtomPainter(new SelectionResizer(app));
		StatusBar statusBar = new StatusBar(app);
		app.getViewerContext().setOverlay(statusBar);
		app.getViewerContext().setCanvas(new DocumentTab(app, statusBar));

		// The toolbars, sketch panel and status bar must exist before they are placed around the
		// document view.
		root.add(app.getSceneManager().getTopToolbar(), BorderLayout.NORTH);
		root.add(app.getSceneManager().getSideToolbar(), BorderLayout.WEST);
		root.add(app.getViewerContext().getDocumentView(), BorderLayout.CENTER);
		root.add(statusBar.getPanel(), BorderLayout.SOUTH);

		loader.setStatus("Setting Up Functional States and Event Managers", false);
		// Components are created only after the frame layout is filled in.
		app.createComponents();
		// Files and chemical data dropped anywhere on the window are pasted into the document.
		new DropTarget(canvasHolder, DnDConstants.ACTION_COPY, new CanvasDropTargetListener(app), true);

		if (PlatformFlags.isMac) {
			SystemClipboard.getInstance().attach(app);
			SystemClipboard.getInstance().start();
		}

		loader.setStatus("Building Widgets", false);

		final Path f = AppPaths.superatomsFile;
		if (Files.exists(f)) {
			// The abbreviations file is optional. If it is absent, the aliases are left as they
			// are.
			try (BufferedReader data = Files.newBufferedReader(f)) {
				SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
				// never resolve external entities or DTDs
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				Element rootEl = builder.build(data).getRootElement();
				final List<Element> entries = rootEl.getChildren("entry");
				// The map is cleared only after the file has parsed, so a parse error keeps the
				// previous aliases. Entries are keyed by abbreviation, so a duplicate abbreviation
				// keeps the last entry. A non-numeric "connections" value throws
				// NumberFormatException, which is not caught here.
				AbbreviationEntry.aliasesByName.clear();
				for (Element entryEl : entries) {
					AbbreviationEntry.aliasesByName
							.put(entryEl.getAttributeValue("abbreviation"),
									new AbbreviationEntry(entryEl
											.getAttributeValue("name"), entryEl
											.getAttributeValue("abbreviation"),
											entryEl.getAttributeValue("SMILES"),
											Integer.parseInt(entryEl
													.getAttributeValue("connections"))));
				}
			} catch (JDOMException | IOException e) {
				// Read and parse errors are only printed, and startup continues.
				e.printStackTrace();
			}
		}

		app.getStatusBar().createPanels();
		app.getSceneManager().getTopToolbar().updateButtons(true, true, true);

		loader.setStatus("Loading Recent Files", false);
		// The menus built below come after recent files and preferences are loaded.
		new RecentFiles();
		RecentFiles.loadRecentFiles();
		Preferences.instance.applyAll();
		DefaultRenderOptions.defaults.applyAll();

		loader.setStatus("Building Menus", false);
		canvasHolder.setJMenuBar(new MenuBar(app));
		app.getViewerContext().updateMenus();
		app.initLayout();

		loader.setStatus("Optimizing Settings Window", false);
		CustomAttributes.load();
		ElementColors.load();
		new PreferencesPage(app);
		new StyleSheetPage(app);

		loader.setStatus("Setting up Workspace", false);
		app.getViewerContext().setCurrentPanel(new ViewWorkspaceLayout(app));
		// The undo stack is cleared after activating the mode, so nothing done during startup can
		// be undone.
		app.getViewerContext().getCurrentPanel().load(null);
		app.getDocumentIO().clear();

		finishLoading();
	}

	@Override
	protected final void initPlugins() {
		// On Windows, creating and immediately releasing the COM component checks that the OLE
		// server can be reached.
		if (PlatformFlags.isWindows) {
			try {
				try {
					ActiveXComponent com = new ActiveXComponent(
							"clsid:CA510A3B-AE52-4D29-AACB-AFE5C6049034");
					com.safeRelease();
				} catch (Error e) {
					throw new DialogMessage(
							"Native Code Error",
							"ChemDoodle was unable to properly contact the ChemDoodle OLE server. Please double check that ChemDoodle was installed properly and nothing has been altered.");
				} catch (Exception e) {
					throw new DialogMessage(
							"OLE Installation Error",
							"ChemDoodle was unable to properly contact the ChemDoodle OLE server. Please double check that ChemDoodle was installed properly and nothing has been altered.");
				}
			} catch (DialogMessage ja) {
				ja.printStackTrace();
				new MessageDialog(MessageType.ERROR, ja, null, null).configure();
			}
		}
	}
}
