/*
 * In-place editor for an atom's label text. The constructor picks a starting style and shows the
 * symbol at the atom, with an empty pane for a carbon that has no rich text, then listens for
 * caret moves. syncToolbar and alignment map the style onto the toolbar's none, normal, subscript
 * and superscript toggles. apply writes the text and style back as an undoable change, and uses
 * carbon when the text is blank.
 */
package unnamed;

public final class LabelEditor extends EditorOverlay
{
	private final DrawableAtom label;
	private final RichText labelStyle;

	public LabelEditor(DrawableAtom label, Workspace context, boolean creating)
	{
		super(context, creating, label.getFont(), context.getSceneManager().getLabelFormatDialog(), label);
		this.label = label;
		// For the symbol myLabel, a fresh style with one run of length 7 is built, matching that
		// symbol's seven letters; any other atom reuses its highlight's rich text.
		if ("myLabel".equals(label.getSymbol())) {
			this.labelStyle = new RichText();
		} else {
			this.labelStyle = label.getHighlight().getRichText();
		}

		if ("myLabel".equals(label.getSymbol()))
		{
			CharacterStyle run = new CharacterStyle();
			run.setRunLength(7);
			labelStyle.getRuns().add(run);
		}

		textPane.setForeground(DefaultRenderOptions.instance.colorAtomText.value);
		showAt(label.getPosition2f(), label.getSymbol().equals(Element2.CARBON.getSymbol()) && label.getHighlight().getRichText() == null ? "" : label.getSymbol());

		textPane.addCaretListener(new LabelCaretListener(this, context));
	}

	@Override
	protected final void syncToolbar()
	{
		textStyles.bindPanel(context.getSceneManager().getToolbar());
		context.getSceneManager().getToolbar().getNoneToggle().setEnabled(true);

		// With no style, the none toggle is selected, so apply stores no rich text unless it is
		// switched off.
		if (labelStyle == null)
		{
			context.getSceneManager().getToolbar().getNoneToggle().setSelected(true);
			context.getSceneManager().getToolbar().getNormalToggle().setSelected(true);

			if (DefaultRenderOptions.instance.displayFont.value.isBold()) {
				textStyles.getBoldAttribute().applyToRange(true, 0, textPane.getText().length());
			}

			if (DefaultRenderOptions.instance.displayFont.value.isItalic()) {
				textStyles.getItalicAttribute().applyToRange(true, 0, textPane.getText().length());
			}
		} else {
			context.getSceneManager().getToolbar().getNoneToggle().setSelected(false);
			textStyles.restoreState(labelStyle);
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
		if (!context.getSceneManager().getToolbar().getNoneToggle().isSelected())
		{
			if (context.getSceneManager().getToolbar().getSubscriptToggle().isSelected())
				return 1;
			else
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

		RichText style = null;
		// A style is captured only while none is off; otherwise the label is stored without rich
		// text.
		if (!context.getSceneManager().getToolbar().getNoneToggle().isSelected()) {
			style = textStyles.captureState();
			if (context.getSceneManager().getToolbar().getSubscriptToggle().isSelected()) {
				style.setIndex(1);
			} else if (context.getSceneManager().getToolbar().getSuperscriptToggle().isSelected()) {
				style.setIndex(2);
			}
		}

		String text = textPane.getText().trim();
			// Blank text becomes the carbon symbol with no style.
			if (text == null || text.length() == 0 || text.replace(" ", "").length() == 0) {
				text = Element2.CARBON.getSymbol();
				style = null;
			}
		String oldText = label.getSymbol();
		// When creating, the symbol is set and applied here, and the AddAtomEdit is applied again
		// below because execute stays true.
		if (creating) {
			label.setSymbol(text);
			label.applySymbol(text, style, true);
			edit = new AddAtomEdit(context, label);
		} else {
			// An existing atom is changed only if its style was removed, its style differs or its
			// text changed. AtomLabelEdit captures the old state before applySymbol and the new
			// one after, so it is pushed without being applied again.
			if ((style == null && label.getHighlight().getRichText() != null) ||
				(style != null && !style.equals(label.getHighlight().getRichText())) ||
				!oldText.equals(text))
			{
				AtomLabelEdit labelEdit = new AtomLabelEdit(context, label);
				label.applySymbol(text, style, true);
				labelEdit.updateNew();
				execute = false;
				edit = labelEdit;
			}
		}

		// Every symbol other than carbon is added to the element registry, whether or not an edit
		// was recorded.
		if (!text.equals(Element2.CARBON.getSymbol())) {
			context.getResources().getElementRegistry().add(text);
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
}
