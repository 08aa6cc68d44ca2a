/*
 * Abstract base for the program's main frame: subclasses supply the window, undo manager, tool
 * group, toggle tool, sidebar and tool dispatcher, and this class builds the shared shutdown and
 * licensing steps on top of them. Closing runs configure, asks the toolbar to close every tab,
 * saves the current panel, releases the application lock, may run a follow-up command, and then
 * exits the process. checkSiteLicense verifies the license and can switch to a site license. Both
 * are reached through getWindow, so a subclass must return a usable window before either is
 * called.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

public abstract class AppFrame {
	public static boolean verbose = false;
	
	/**
	 * Null until initLayout runs; getLayout returns whatever is here, so calling it before
	 * initLayout yields null.
	 */
	private FileActionManager layout;
	/**
	 * Assigned by subclasses; getCursorManager hands it out as is, so it is null until a subclass
	 * sets it.
	 */
	protected CursorManager2 cursorManager;
	private boolean initialized;
	
	public final void initLayout() {
		layout = new FileActionManager(this);
	}
	
	/**
	 * Returns the workspace only when the configuration is an AppConfig, and null otherwise, so
	 * callers must handle null.
	 */
	public static AppFrame getInstance() {
		if(AppInfo.config instanceof AppConfig) {
			return Workspace.getInstance5();
		}
		return null;
	}
	
	public abstract void reset();
	
	public abstract void applyModel(Setting model);
	
	public abstract UndoManagerBase getUndoManager();	
	
	public abstract ToolGroup getToolGroup();
	
	public abstract ToggleTool getToggleTool();
	
	public abstract WidgetLayoutManager getSidebar();
	
	public abstract ToolDispatcher getToolHandler();
	
	public abstract void configure();

	private final StorageState storage = new StorageState();
	
	/**
	 * Brings the canvas to the front before focusing the inner component. Any exception is printed
	 * and swallowed, so a focus failure never reaches the caller.
	 */
	public final void focusWindow() {
		try {
			WindowContext window = getWindow();
			if(window.getCanvas() != null) {
				window.getCanvas().requestFocus();
				window.getCanvas().toFront();
				if(window.getComponent() != null) {
					window.getComponent().requestFocus();
				}
			}
		}
		catch(Exception error) {
			error.printStackTrace();
		}
	}
	
	/**
	 * Nothing happens unless closeAllTabs returns true; otherwise the frame stays open. Once the
	 * tabs are closed, the lock is released before the optional command runs, and the process then
	 * exits. If the command fails, an error dialog is shown and exit still follows. Any other
	 * exception is printed and also ends in exit, so a failed close still terminates the program.
	 */
	public final void close(String[] commands) {
		boolean initialized = this.initialized;
		try {
			configure();
			if(getWindow().getToolbar().closeAllTabs()) {
			    // The current panel is saved only when the canvas is visible and a panel is set.
			    if(getWindow().getCanvas().isVisible() && getWindow().getCurrentPanel() != null) {
			    	getWindow().getCurrentPanel().save(null);
			    }
			    Application.releaseLock();
			    
			    if(commands != null) {
				    try {
						Runtime.getRuntime().exec(commands);					
					}
				    catch(IOException error) {
				    	new MessageDialog(MessageType.ERROR, new DialogMessage("Failed to Execute Command", "The command specified on close was not able to execute. If you are trying to update " + AppInfo.config.getProductName() + ", please <a href=\"" + AppInfo.config.getWebsiteUrl() + "/download \">manually update from the download site.</a>"), getWindow().getCanvas(), null).configure();
				    	error.printStackTrace();
				    }
			    }
			    
			    exit();
			}
		}
		catch(Exception error) {
			error.printStackTrace();
			exit();
		}
	}
	
	/**
	 * Shows the pending closing message, if any, and disposes the canvas. System.exit(0) means
	 * this method never returns to its caller.
	 */
	public final void exit() {
	    if(LicenseRequest.closingMessage != null) {
	    	new MessageDialog(MessageType.MESSAGE, LicenseRequest.closingMessage, getWindow().getCanvas(), null).configure();
	    }
	    if(getWindow().getCanvas() != null) {
	    	getWindow().getCanvas().dispose();
	    }
	    System.exit(0);
	}	
	
	public final StorageState getStorage() {
		return storage;
	}
	
	public abstract WindowContext getWindow();
	
	public final FileActionManager getLayout() {
		return layout;
	}
	
	public final CursorManager2 getCursorManager() {
		return cursorManager;
	}
	
	/**
	 * Builds the argument list of a new process: the java binary under java.home, -jar, the
	 * absolute jar path, the product name, in, a folder, and -log. For example, in "x" gives seven
	 * entries with "x" in the fifth place. The log parameter does not change the result.
	 */
	public static String[] buildRestartCommand(String in, boolean log) {
		String poundSymbolReplacementString = "&&&&";
		String folder = System.getProperty("user.dir");
		// The folder is the working directory on Mac and the documents directory elsewhere.
		if(!PlatformFlags.isMac) {
			folder = PlatformFlags.documentsDir;
		}
		// An empty folder is replaced by the placeholder string, so the sixth argument is never
		// empty.
		if(folder.length() == 0) {
			folder = poundSymbolReplacementString;
		}
		ArrayList commands = new ArrayList();
	    commands.add(System.getProperty("java.home") + "/bin/java");
	    commands.add("-jar");
	    commands.add(AppPaths.jarFile.toAbsolutePath().toString());
	    commands.add(AppInfo.config.getProductName());
	    commands.add(in);
	    commands.add(folder);
	    commands.add("-log");
	    
	    return (String[])commands.toArray(new String[commands.size()]);
	}
	
	/**
	 * Runs a first verify. If a site license file exists while no institution is set, the user is
	 * asked whether to switch to it. A failure with reason 1 falls back to the site license file,
	 * or to the activation dialog when that file is absent. Every other failure is rethrown
	 * unchanged, and all failures pass through sneakyThrow so checked exceptions leave without
	 * wrapping.
	 */
	public final void checkSiteLicense(SplashWindow splash) throws ActivationDialog {
		try {
			try {
				LicenseVerifier.verify();
				
		    	if(Files.exists(AppPaths.siteLicenseFile) && LicenseVerifier.institution.length() == 0) {
		    		//site license configuration detected while a user license exists
		    		MessageDialog option = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Site License Detected", "A user license for " + AppInfo.config.getProductName() + " exists, but a site license configuration has been detected. Use the site license (this will destroy your current user license)?"), getWindow().getCanvas(), null);
		    		option.configure();
		    		// Only a YES answer switches licenses; any other answer keeps the current user
		    		// license.
		    		if(option.getResultCode() == DialogOption.YES) {
		    			if(splash != null) {
		    				splash.setStatus("Verifying Site License", true);
		    			}
		    			ConfigLoader.loadConfig();
						// Activation runs only when the loaded configuration named an institution;
						// verify runs either way.
						if(LicenseVerifier.institution.length() != 0) {
						    //activate license first time based on the site license configuration
						    ActivationHandler.activateLicense("", null);
						}
						LicenseVerifier.verify();
		    		}
		    	}
			}
			catch(Exception error) {
				if(error instanceof ActivationDialog) {
					switch(((ActivationDialog)error).getReason()) {
					// Reason 1 is the only case handled here; any other reason goes to the default
					// branch and is rethrown.
					case 1:
						//try global configuration
						if(Files.exists(AppPaths.siteLicenseFile)) {
							if(splash != null) {
			    				splash.setStatus("Verifying Site License", true);
			    			}
			    			ConfigLoader.loadConfig();
							if(LicenseVerifier.institution.length() != 0) {
							    //activate license first time based on the site license configuration
							    ActivationHandler.activateLicense("", null);
							}
							LicenseVerifier.verify();
						}
						else {
							new VerificationDialog(this, VerificationMode.ACTIVATE).setVisible(true);
							// Verifies again after the dialog closes; a failure here leaves
							// through the outer catch.
							LicenseVerifier.verify();
						}
						break;
						
					default:
						throw error;
					}
				}
				else {
					throw error;
				}
			}
		}
		catch(Throwable error) {
			// sneakyThrow never returns normally; the throw on its result only satisfies the
			// compiler.
			throw sneakyThrow(error);
		}
	}
	
	public final boolean isInitialized() {
		return initialized;
	}
	
	//rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the Throwable is thrown as is without being
		// wrapped or declared.
		throw (T)thrown;
	}

	/** The window of this frame, as getWindow. */
	public final WindowContext getMainView() {
		return getWindow();
	}

	/** The window of this frame, as getWindow (the 2D workspace narrows it to its viewer). */
	public WindowContext getView() {
		return getWindow();
	}

	/** The document tabs of this frame's window; their current tab is the open document. */
	public final TabbedDocumentPanel getWorkspace() {
		return getWindow().getDocumentManager();
	}

	/** A click on one of the frame's buttons: the frame repaints as after any change (reset). */
	public final void onClick() {
		reset();
	}

	/** Repaints the frame after a change of its state, as reset does. */
	public void refresh() {
		reset();
	}
}
