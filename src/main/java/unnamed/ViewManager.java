/*
 * Window context holding the GL profile initializer, document tabs, scene canvas, status bar and
 * menu bar handler. It exposes them through its own getters and through WindowContext overrides
 * whose names differ: getMenuBar yields the status bar, getStatusBar the menu bar handler, and
 * getToolbar the document tabs.
 */
package unnamed;

import javax.swing.JComponent;

public final class ViewManager extends WindowContext {
	private GlProfileInitializer glInitializer;
	private DocumentTabs documentTabs;
	private SceneCanvas sceneCanvas;
	private StatusBar statusBar;
	private MenuBarHandler menuBarHandler;


	public final DocumentTabs getDocumentTabs() {
		return documentTabs;
	}

	public final SceneCanvas getSceneCanvas() {
		return sceneCanvas;
	}

	public final MenuBarHandler getMenuBarHandler() {
		return menuBarHandler;
	}

	@Override
	public final GlProfileInitializer getCanvas() {
		return glInitializer;
	}

	@Override
	public final StatusBar getMenuBar() {
		return statusBar;
	}

	@Override
	public final TabbedDocumentPanel getToolbar() {
		return documentTabs;
	}

	@Override
	public final JComponent getComponent() {
		// The cast through Object lets the canvas be returned as a JComponent. It throws
		// ClassCastException at run time unless the canvas object is one.
		return (JComponent) (Object) sceneCanvas;
	}

	@Override
	public final MenuBarBase getStatusBar() {
		return menuBarHandler;
	}

	/**
	 * Same field that getCanvas returns.
	 */
	public final GlProfileInitializer getGlProfileInitializer() {
		return glInitializer;
	}

	/**
	 * Redraws the scene.
	 */
	public final void refresh() {
		if (sceneCanvas != null) {
			sceneCanvas.display();
		}
	}

	/** The scene canvas, under the name the printer reads it by. */
	public final SceneCanvas getView() {
		return sceneCanvas;
	}

	/** The style sheet the scene is drawn with (the renderer's settings). */
	public final RenderSettings getStyles() {
		return RenderSettings.DEFAULT;
	}

}
