/*
 * Builds the "Content" menu group. The constructor creates one action or submenu object per
 * command, each bound to the same workspace, and then adds them with separators in one of two
 * layouts. The compact layout keeps the selection, transform, bond, alignment and join items. The
 * full layout also adds grouping, frame, highlight, measure and style items. When run, the nested
 * actions read the workspace's selection or the tool state's secondary object, and several of them
 * apply an edit, push it onto the undo stack and then refresh.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/** Menu group titled "Content" */
public final class ContentToolbar extends MenuGroup {

	protected final ReattachLabelAction reattachLabelAction;

	protected final FitTableToContentsAction fitTableToContentsAction;

	/** Table row / column insertion actions */
	protected final InsertTableRowColumnAction insertRowBeforeAction;
	/**
	 * Rows and columns share one class and are told apart by HandlePosition. Each before/after
	 * pair differs only in the last argument, -1 or 1.
	 */
	protected final InsertTableRowColumnAction insertRowAfterAction;
	protected final InsertTableRowColumnAction insertColumnBeforeAction;
	protected final InsertTableRowColumnAction insertColumnAfterAction;

	private SelectMenu selectMenu;

	protected final DeselectAction deselectAction;
	protected final ReselectAction reselectAction;

	protected final CenterMenu centerMenu;
	protected final CenterMenu centerMenuWithoutSelectAll;
	protected final FlipMenu flipMenu;
	protected final RotateMenu rotateMenu;

	protected final ScaleAction scaleAction;
	protected final AlignBondMenu alignBondMenu;
	protected final FlipBondAction flipBondAction;
	protected final TorsionBondAction torsionBondAction;
	protected final ScaleBondAction scaleBondAction;

	protected final AlignMenu alignMenu;
	protected final DistributeMenu distributeMenu;
	private GridAllAction gridAllAction;
	private StackAllOnPageAction stackAllOnPageAction;

	protected final GroupAction groupAction;
	protected final UngroupAction ungroupAction;

	protected final JoinAction joinAction;
	protected final FlattenAction flattenAction;

	protected final FrameMenu frameMenu;
	protected final HighlightAction highlightAction;
	protected final MeasureMenu measureMenu;

	protected final ConformStylesAction conformStylesAction;

	protected final ArrangeSendMenu arrangeSendMenu;
	protected final ArrangeMenu arrangeMenu;

	/** Creates new instance */
	protected ContentToolbar(Workspace editor) {
		super(editor, "Content");

		arrangeSendMenu = new ArrangeSendMenu(editor);
		arrangeMenu = new ArrangeMenu(editor);

		centerMenuWithoutSelectAll = new CenterMenu(editor, false);

		reattachLabelAction = new ReattachLabelAction(editor);
		fitTableToContentsAction = new FitTableToContentsAction(editor);
		insertRowBeforeAction = new InsertTableRowColumnAction(editor, HandlePosition.TABLE_ROW, -1);
		insertRowAfterAction = new InsertTableRowColumnAction(editor, HandlePosition.TABLE_ROW, 1);
		insertColumnBeforeAction = new InsertTableRowColumnAction(editor, HandlePosition.TABLE_COLUMN, -1);
		insertColumnAfterAction = new InsertTableRowColumnAction(editor, HandlePosition.TABLE_COLUMN, 1);
		selectMenu = new SelectMenu(editor);
		deselectAction = new DeselectAction(editor);
		reselectAction = new ReselectAction(editor);
		// The two CenterMenu instances differ only in the boolean. The menu added below is this
		// one, built with true.
		centerMenu = new CenterMenu(editor, true);
		flipMenu = new FlipMenu(editor);
		rotateMenu = new RotateMenu(editor);
		scaleAction = new ScaleAction(editor);
		alignBondMenu = new AlignBondMenu(editor);
		flipBondAction = new FlipBondAction(editor);
		torsionBondAction = new TorsionBondAction(editor);
		scaleBondAction = new ScaleBondAction(editor);
		alignMenu = new AlignMenu(editor);
		distributeMenu = new DistributeMenu(editor);
		gridAllAction = new GridAllAction(editor);
		stackAllOnPageAction = new StackAllOnPageAction(editor);
		groupAction = new GroupAction(editor);
		ungroupAction = new UngroupAction(editor);
		joinAction = new JoinAction(editor);
		flattenAction = new FlattenAction(editor);
		frameMenu = new FrameMenu(editor);
		highlightAction = new HighlightAction(editor);
		measureMenu = new MeasureMenu(editor);
		conformStylesAction = new ConformStylesAction(editor);

		// Configure toolbar
		if (editor.isCompactLayout()) {
			addItem(selectMenu);
			addItem(deselectAction);
			addItem(reselectAction);
			addSeparator();

			addItem(centerMenu);
			addItem(flipMenu);
			addItem(rotateMenu);
			addItem(scaleAction);
			addSeparator();

			addItem(alignBondMenu);
			addItem(flipBondAction);
			addItem(torsionBondAction);
			addItem(scaleBondAction);
			addSeparator();

			addItem(alignMenu);
			addItem(distributeMenu);
			addItem(gridAllAction);
			addItem(stackAllOnPageAction);
			addSeparator();

			addItem(joinAction);
			addItem(flattenAction);
		} else {
			addItem(selectMenu);
			addItem(deselectAction);
			addItem(reselectAction);
			addSeparator();

			addItem(centerMenu);
			addItem(flipMenu);
			addItem(rotateMenu);
			addItem(scaleAction);
			addSeparator();

			addItem(alignBondMenu);
			addItem(flipBondAction);
			addItem(torsionBondAction);
			addItem(scaleBondAction);
			addSeparator();

			addItem(alignMenu);
			addItem(distributeMenu);
			addItem(gridAllAction);
			addItem(stackAllOnPageAction);
			addSeparator();

			addItem(groupAction);
			addItem(ungroupAction);
			addSeparator();

			addItem(joinAction);
			addItem(flattenAction);
			addSeparator();

			addItem(frameMenu);
			addItem(highlightAction);
			addItem(measureMenu);
			addSeparator();

			// The edit-styles item is created inline and not kept in a field, so no other code in
			// this class can reach it.
			addItem(new EditStylesMenuAction(editor));
			addItem(conformStylesAction);
		}
	}

	// Getters

	public final AlignBondMenu getColorTool() {
		return alignBondMenu;
	}

	/**
	 * Returns the conform-styles action.
	 */
	public final ConformStylesAction getAlignTool() {
		return conformStylesAction;
	}

	/**
	 * Returns the highlight action.
	 */
	public final HighlightAction getZoomOutTool() {
		return highlightAction;
	}

	/** Stacks the label under the tool onto its anchor again, as one undoable step. */
	static final class ReattachLabelAction extends MenuAction {
		ReattachLabelAction(Workspace workspace) {
			super(workspace, "Reattach Label");
		}

		@Override
		public final void execute() {
			// Runs only when the tool state's secondary object is a label. Any other value,
			// including null, makes the command do nothing.
			if (workspace.getDocument().getToolState().secondary instanceof DrawableLabel) {
				ChangeAction edit = new ReattachLabelUndo(workspace, (DrawableLabel) workspace.getDocument().getToolState().secondary);
				// apply runs before push, so the undo stack only receives an edit that has already
				// taken effect; reset follows both.
				edit.apply();
				workspace.getUndoStackManager().push(edit, true);
				workspace.reset();
			}
		}

		@Override
		public final void configure(JMenuItem item) {
		}

		@Override
		public final void configure(JMenuItem item, int choice) {
		}

		@Override
		public final String getIconName() {
			return null;
		}

		@Override
		public final KeyStroke getKeyStroke() {
			return null;
		}
	}

	/** Selects again what was selected before the selection was last cleared. */
	static final class ReselectAction extends MenuAction {
		ReselectAction(Workspace workspace) {
			super(workspace, "Reselect");
		}

		@Override
		public final void execute() {
			workspace.getRenderer().restorePreviousSelection();
			workspace.reset();
		}

		@Override
		public final void configure(JMenuItem item) {
		}

		@Override
		public final void configure(JMenuItem item, int choice) {
		}

		@Override
		public final String getIconName() {
			return null;
		}

		@Override
		public final KeyStroke getKeyStroke() {
			return null;
		}
	}

	/** Submenu of the fixed rotations of the selection about its pivot. */
	static final class RotateMenu extends MenuAction {
		RotateMenu(Workspace workspace) {
			super(workspace, "Rotate");
			// Angles are in radians and positive turns are counterclockwise, so the clockwise item
			// passes -PI/2. The 180 degree item gives the same result either way.
			addChild(new RotateSelectionAction(workspace, "90\u00b0 Counterclockwise", Math.PI / 2));
			addChild(new RotateSelectionAction(workspace, "90\u00b0 Clockwise", -Math.PI / 2));
			addChild(new RotateSelectionAction(workspace, "180\u00b0", Math.PI));
		}

		@Override
		public final void execute() {
		}

		@Override
		public final void configure(JMenuItem item) {
		}

		@Override
		public final void configure(JMenuItem item, int choice) {
		}

		@Override
		public final String getIconName() {
			return null;
		}

		@Override
		public final KeyStroke getKeyStroke() {
			return null;
		}
	}

	/**
	 * Rotates the selected atoms and shapes by a fixed angle (radians, counterclockwise on screen)
	 * about the selection's pivot, as one undoable edit.
	 */
	static final class RotateSelectionAction extends MenuAction {
		private final double angle;

		RotateSelectionAction(Workspace workspace, String label, double angle) {
			super(workspace, label);
			this.angle = angle;
		}

		@Override
		public final void execute() {
			// With nothing selected the command returns before building an edit, so no empty step
			// reaches the undo stack.
			if (!workspace.getRenderer().hasSelection()) {
				return;
			}
			// The pivot and both selection lists are copied into new objects, so later selection
			// changes do not alter what the edit holds. The angle is narrowed to float here.
			RotateEdit edit = new RotateEdit(workspace, new Point2f(workspace.getRenderer().getPivot2D()), (float) angle,
					Preferences.drawingRotateAtoms.value, new ArrayList(workspace.getRenderer().getSelectedAtoms()),
					new ArrayList(workspace.getRenderer().getSelectedGraphics()));
			edit.apply();
			workspace.getUndoStackManager().push(edit, true);
			// The selection is refreshed only after the edit is applied and pushed, once the atoms
			// and shapes have moved.
			workspace.getRenderer().refreshSelection(true);
		}

		@Override
		public final void configure(JMenuItem item) {
		}

		@Override
		public final void configure(JMenuItem item, int choice) {
		}

		@Override
		public final String getIconName() {
			return null;
		}

		@Override
		public final KeyStroke getKeyStroke() {
			return null;
		}
	}

	/** Opens the scale dialog for the bond under the tool. */
	static final class ScaleBondAction extends MenuAction {
		ScaleBondAction(Workspace workspace) {
			super(workspace, "Scale Bond...");
		}

		@Override
		public final void execute() {
			// The dialog opens only when the secondary tool object is a bond; otherwise the
			// command does nothing.
			if (workspace.getDocument().getToolState().secondary instanceof DrawableBond) {
				new ScaleBondDialog(workspace, (DrawableBond) workspace.getDocument().getToolState().secondary).setVisible(true);
			}
		}

		@Override
		public final void configure(JMenuItem item) {
		}

		@Override
		public final void configure(JMenuItem item, int choice) {
		}

		@Override
		public final String getIconName() {
			return null;
		}

		@Override
		public final KeyStroke getKeyStroke() {
			return null;
		}
	}

	/** Adds a highlight over the selected atoms and the bonds between them, as one undoable step. */
	static final class HighlightAction extends MenuAction {
		HighlightAction(Workspace workspace) {
			super(workspace, "Highlight");
		}

		@Override
		public final void execute() {
			// Only selected atoms gate the command: with bonds selected but no atoms, it does
			// nothing.
			if (workspace.getRenderer().getSelectedAtoms().isEmpty()) {
				return;
			}
			HighlightOverlay highlight = new HighlightOverlay(new ArrayList(workspace.getRenderer().getSelectedAtoms()),
					new ArrayList(workspace.getRenderer().getSelectedBonds()));
			// The overlay is added to the document's shapes first, and the AddComponentAction for
			// it is pushed afterwards.
			workspace.getDocument().getShapes().add(highlight);
			workspace.getUndoStackManager().push(new AddComponentAction(workspace, highlight), true);
			workspace.reset();
		}

		@Override
		public final void configure(JMenuItem item) {
		}

		@Override
		public final void configure(JMenuItem item, int choice) {
		}

		@Override
		public final String getIconName() {
			return null;
		}

		@Override
		public final KeyStroke getKeyStroke() {
			return null;
		}
	}
}
