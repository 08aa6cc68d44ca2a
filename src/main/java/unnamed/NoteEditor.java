/*
 * In-place editor for a repeat unit's label, with no dialog and no toolbar, centred on the first
 * character. apply records a RepeatUnitEditCommand when an existing label is cleared or changed.
 * When creating, non-empty text is set directly without an edit, and warnings are turned back on
 * for the repeat unit.
 */
package unnamed;

public final class NoteEditor extends EditorOverlay
{
	private final RepeatUnit repeatUnit;

	public NoteEditor(RepeatUnit repeatUnit, Workspace context, boolean creating)
	{
		super(context, creating, repeatUnit.getDisplayFont(), null, repeatUnit);
		this.repeatUnit = repeatUnit;

		textPane.setForeground(DefaultRenderOptions.instance.colorText.value);
		showAt(repeatUnit.getLabelPosition(), repeatUnit.getLabel() == null ? "" : repeatUnit.getLabel());
	}

	@Override
	protected final void syncToolbar()
	{
	}

	@Override
	protected final int alignment()
	{
		return 0;
	}

	@Override
	protected final void apply()
	{
		ChangeAction edit = null;
		String text;
		if ((text = textPane.getText().trim()) == null || text.length() == 0)
		{
			// Clearing a label that is already empty records nothing.
			if (creating == false && repeatUnit.getLabel() != null && repeatUnit.getLabel().length() > 0) {
				edit = new RepeatUnitEditCommand(context, repeatUnit, "");
			}
		} else {
			String oldText = repeatUnit.getLabel() == null ? "" : repeatUnit.getLabel();

			if (creating) {
				repeatUnit.setLabel(text);
			} else if (!oldText.equals(text)) {
				edit = new RepeatUnitEditCommand(context, repeatUnit, text);
			}
		}

		if (edit != null) {
			edit.apply();

			if (creating) {
				context.getUndoStackManager().markPending(true);
			}

			context.getUndoStackManager().push(edit, true);
		}

		if (creating) {
			repeatUnit.setIgnoreWarnings(false);
		}
	}

	@Override
	protected final boolean allowsNewlines()
	{
		return false;
	}
}
