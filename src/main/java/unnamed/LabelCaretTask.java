/*
 * Rebinds the workspace toolbar to the atom label editor's text style manager, as queued by
 * LabelCaretListener.
 */
package unnamed;

final class LabelCaretTask implements Runnable
{
	private LabelCaretListener listener;

	LabelCaretTask(LabelCaretListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		listener.panel.textStyles.bindPanel(listener.context.getSceneManager().getToolbar());
	}
}
