/*
 * In-place editor for a free text label, which also serves a table cell once setTableCell is
 * called. The constructor keeps the label's existing style, shows its text at the given location
 * or at the label start, and listens for caret moves. syncToolbar copies that style, or the
 * display font's bold and italic, into the toolbar, and alignment reads the script toggles back.
 * apply turns the final text and style into one undoable change.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class ElementLabelEditor extends EditorOverlay
{
	private final DrawableLabel element;
	/**
	 * This is the label's style before editing, or null when the label has no text layout;
	 * syncToolbar restores it into the toolbar.
	 */
	private final RichText labelStyle;
	private TableCell tableCell;

	public ElementLabelEditor(DrawableLabel element, Workspace context, boolean creating, Point2f location)
	{
		super(context, creating, element.getFont(), context.getSceneManager().getLabelFormatDialog(), element);
		this.element = element;
		this.labelStyle = element.getTextLayout() == null ? null : element.getTextLayout().getStyle();

		textPane.setForeground(DefaultRenderOptions.instance.colorText.value);
		showAt(location == null ? element.getStart() : location, element.getTextLayout() == null ? "" : element.getTextLayout().getText());

		textPane.addCaretListener(new ElementCaretListener(this, context));
	}

	@Override
	protected final void syncToolbar()
	{
		textStyles.bindPanel(context.getSceneManager().getToolbar());
		context.getSceneManager().getToolbar().getNoneToggle().setSelected(false);
		// The none toggle is cleared and is enabled only while creating; with it selected, apply
		// creates an atom instead of a label.
		context.getSceneManager().getToolbar().getNoneToggle().setEnabled(creating);

		if (labelStyle == null)
		{
			context.getSceneManager().getToolbar().getNormalToggle().setSelected(true);
			if (DefaultRenderOptions.instance.displayFont.value.isBold()) {
				textStyles.getBoldAttribute().applyToRange(true, 0, textPane.getText().length());
			}

			if (DefaultRenderOptions.instance.displayFont.value.isItalic()) {
				textStyles.getItalicAttribute().applyToRange(true, 0, textPane.getText().length());
			}
		} else {
			textStyles.restoreState(labelStyle);
			// Style index 0, 1 and 2 select the normal, subscript and superscript toggles; any
			// other value selects none of them.
			switch(labelStyle.getIndex())
			{
			case 0:
				context.getSceneManager().getToolbar().getNormalToggle().setSelected(true);
				break;
			case 1:
				context.getSceneManager().getToolbar().getSubscriptToggle().setSelected(true);
				break;
			case 2:
				context.getSceneManager().getToolbar().getSuperscriptToggle().setSelected(true);
				break;
			}
		}

		context.getSceneManager().getToolbar().updateState();
	}

	@Override
	protected final int alignment()
	{
		// With none off, subscript gives alignment 1 and superscript gives 2; every other case
		// gives 0.
		if (!context.getSceneManager().getToolbar().getNoneToggle().isSelected())
		{
			if (context.getSceneManager().getToolbar().getSubscriptToggle().isSelected())
				return 1;
			if (context.getSceneManager().getToolbar().getSuperscriptToggle().isSelected())
				return 2;
		}

		return 0;
	}

	@Override
	protected final void apply()
	{
		ChangeAction edit = null;
		boolean execute = true;

		String text;
		// Empty text removes an existing label, or clears its table cell; when creating, nothing
		// is recorded.
		if ((text = textPane.getText()) == null || text.length() == 0) {
			if (creating == false) {
				if (tableCell == null) {
					edit = new ShapeReplaceEdit(context, element);
				} else {
					edit = new PasteCellsEdit(context, tableCell, NullLists.nullListC, NullLists.nullListD);
					edit.setDescription("Removed label from table cell");
				}
			}
		} else {
			RichText style = textStyles.captureState();
			if (context.getSceneManager().getToolbar().getSubscriptToggle().isSelected()) {
				style.setIndex(1);
			} else if (context.getSceneManager().getToolbar().getSuperscriptToggle().isSelected()) {
				style.setIndex(2);
			}
			String oldText = element.getTextLayout() == null ? "" : element.getTextLayout().getText();

			// When creating, the text is set on the label first, and because execute stays true
			// the edit is applied below before it is pushed.
			if (creating) {
				element.setTextAndStyle(text, style, true);
				if (tableCell == null) {
					if (context.getSceneManager().getToolbar().getNoneToggle().isSelected()) {
						DrawableAtom atom = new DrawableAtom(text, element.getStart().x, element.getStart().y);
						edit = new AddAtomEdit(context, atom);
					} else {
						edit = new AddComponentAction(context, element);
					}
				} else {
					ArrayList cellItems = new ArrayList<>(1);
					cellItems.add(element);
					edit = new PasteCellsEdit(context, tableCell, NullLists.nullListC, cellItems);
					edit.setDescription("Set label to table cell");
				}
			} else {
				// An existing label gets an edit only if its style or text changed. The edit
				// captures the old label before setTextAndStyle and the new one after, so it is
				// pushed without being applied again.
				if (!style.equals(element.getTextLayout() == null ? null : element.getTextLayout().getStyle()) ||
					!oldText.equals(text)) {
					LabelFormatEdit labelEdit = new LabelFormatEdit(context, element);
					element.setTextAndStyle(text, style, true);
					labelEdit.captureNewLabel();
					execute = false;
					edit = labelEdit;
				}
			}
		}

		if (edit != null) {
			if (execute) {
				edit.apply();
			}
			context.getUndoStackManager().push(edit, true);
		}
	}

	@Override
	protected final boolean allowsNewlines()
	{
		return true;
	}

	public final DrawableLabel getElement() {
		return element;
	}

	public final void setTableCell(TableCell cell) {
		this.tableCell = cell;
	}
}
