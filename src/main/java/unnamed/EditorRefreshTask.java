/*
 * Runnable that repositions an editor panel when it runs on the event thread.
 */
package unnamed;

final class EditorRefreshTask implements Runnable
{
	private EditorOverlay panel;

	EditorRefreshTask(EditorOverlay editorPanel)
	{
		this.panel = editorPanel;
	}

	@Override
	public final void run()
	{
		panel.reposition();
	}
}
