/*
 * Read-only in-place editor for an atom's query, shown as formatted text centred over the atom. It
 * shares the static QueryOption.queries list with the bond editor. The constructor loads the
 * atom's style contents or a one-element list query. refresh and reparse keep the text and the
 * list in step, and apply builds a normalized query from the list and records an AtomQueryEdit.
 */
package unnamed;

public final class TableLabelEditor extends EditorOverlay
{
	/**
	 * One codec is shared by every instance and used by reparse; apply makes its own.
	 */
	protected static final DescriptorCodec parser = new DescriptorCodec();

	private final DrawableAtom element;

	public TableLabelEditor(DrawableAtom element, Workspace context)
	{
		super(context, false, element.getFont(), context.getSceneManager().getAtomQueryDialog(), element);
		this.element = element;

		textPane.setEditable(false);
		QueryOption.queries.clear();
		if (element.getDrawingStyle() != null)
			QueryOption.queries.addAll(element.getDrawingStyle().getContents());
		else {
			ElementListQuery query = new ElementListQuery();
			// A symbol the registry does not know falls back to carbon.
			Element2 fromSymbol = ElementRegistry.bySymbol.get(element.getSymbol());
			if (fromSymbol == null) {
				query.getElements().add(Element2.CARBON);
			} else {
				query.getElements().add(fromSymbol);
			}
			QueryOption.queries.add(query);
		}
		showAt(element.getPosition2f(), DescriptorCodec.format(QueryOption.queries));
	}

	@Override
	protected final void syncToolbar()
	{
		context.getSceneManager().getQueryToolbar().refresh();
	}

	@Override
	protected final int alignment()
	{
		return 1;
	}

	@Override
	public final void refresh()
	{
		textPane.setText(DescriptorCodec.format(QueryOption.queries));
		super.refresh();
	}

	public final void reparse()
	{
		QueryOption.queries.clear();
		QueryOption.queries.addAll(parser.parse(textPane.getText()).getContents());
		textPane.setText(DescriptorCodec.format(QueryOption.queries));
	}

	@Override
	protected final void apply()
	{
		// The pane text is parsed back only while the query toolbar's select toggle is on;
		// otherwise the list built through the toolbar is used as it is.
		if (context.getSceneManager().getQueryToolbar().getSelectToggle().isSelected())
		{
			QueryOption.queries.clear();
			DescriptorCodec parser = new DescriptorCodec();
			String text = textPane.getText().trim();
			QueryOption.queries.addAll(parser.parse(text).getContents());
		}

		BondQuery query = new BondQuery(new QueryGroup());
		query.getContents().addAll(QueryOption.queries);
		query.getContents().normalize();
		query.createLayout();

		AtomQueryEdit edit = new AtomQueryEdit(context, element, query);
		edit.apply();
		context.getUndoStackManager().push(edit, true);

		if (QueryOption.queryDialog.isVisible()) {
			QueryOption.queryDialog.setVisible(false);
		}
	}

	@Override
	protected final boolean allowsNewlines()
	{
		return false;
	}
}
