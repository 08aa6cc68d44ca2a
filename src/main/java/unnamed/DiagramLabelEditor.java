/*
 * Opens a read-only in-place editor over a bond that shows the bond's query as formatted text. The
 * constructor fills the shared static QueryOption.queries list, either from the bond's style
 * contents or, when the bond has no style, from one order query. It then passes the formatted list
 * to showAt. refresh and reparse keep the pane text and that shared list in step. apply turns the
 * list into a normalized BondQuery and records it as an undoable edit.
 */
package unnamed;

import javax.vecmath.Point2f;

public final class DiagramLabelEditor extends EditorOverlay {

	private final DrawableBond element;

	public DiagramLabelEditor(DrawableBond element, Workspace context) {
		super(context, false, element.getFont(), context.getSceneManager().getBondQueryDialog(), element);
		this.element = element;

		textPane.setEditable(false);
		textPane.repaint();
		// QueryOption.queries is static and shared by the query editors, so it is emptied before
		// this bond's terms are loaded.
		QueryOption.queries.clear();

		if (element.getBondStyle() != null) {
			QueryOption.queries.addAll(element.getBondStyle().getContents());
		} else {
			BondOrderQuery query = new BondOrderQuery();
			// The bond's order is normalized before it becomes the only order in the fallback
			// query.
			query.getOrders().add(BondOrderQuery.normalize(element.getOrder()));
			QueryOption.queries.add(query);
		}
		Point2f showAt = GeomUtils.projectToPoint2f(element.getPosition());
		this.showAt(showAt, DescriptorCodec.format(QueryOption.queries));
	}

	@Override
	protected final void syncToolbar() {
		this.context.getSceneManager().getBondQueryContent().refresh();
	}

	@Override
	protected final int alignment() {
		return 1;
	}

	@Override
	public final void refresh() {
		this.textPane.setText(DescriptorCodec.format(QueryOption.queries));
		super.refresh();
	}

	public final void reparse() {
		QueryOption.queries.clear();
		QueryOption.queries.addAll(new DescriptorCodec().parseAlternate(this.textPane.getText()).getContents());
		this.textPane.setText(DescriptorCodec.format(QueryOption.queries));
	}

	@Override
	protected final void apply() {
		// The pane text is parsed back into the list only while the select toggle is on; otherwise
		// the list as edited through the toolbar is used.
		if (this.context.getSceneManager().getBondQueryContent().getSelectToggle().isSelected()) {
			QueryOption.queries.clear();
			DescriptorCodec parser = new DescriptorCodec();
			String text = this.textPane.getText().trim();
			QueryOption.queries.addAll(parser.parseAlternate(text).getContents());
		}

		BondQuery query = new BondQuery(new QueryGroup());
		query.getContents().addAll(QueryOption.queries);
		query.getContents().normalize();
		query.createLayout();

		BondQueryEdit edit = new BondQueryEdit(this.context, this.element, query);
		edit.apply();
		this.context.getUndoStackManager().push(edit, true);

		if (QueryOption.queryDialog.isVisible()) {
			QueryOption.queryDialog.setVisible(false);
		}
	}

	@Override
	protected final boolean allowsNewlines() {
		return false;
	}
}
