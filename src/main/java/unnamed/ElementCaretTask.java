/*
 * Rebinds the workspace toolbar to the editor's text style manager, as queued by
 * ElementCaretListener.
 */
package unnamed;

final class ElementCaretTask implements Runnable
{
	private ElementCaretListener listener;

	ElementCaretTask(ElementCaretListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		listener.panel.textStyles.bindPanel(listener.context.getSceneManager().getToolbar());
	}
}
