/*
 * Tidies the layout of reactions through ReactionLayout and records its cleanup as one undoable
 * change. The reactions used are the tool's secondary item when it is a ReactionArrow, otherwise
 * every ReactionArrow among the renderer's items. The layout works against the current tab as its
 * viewport. Shift plus the shared modifiers plus period triggers it.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import gui.twod.OleDocument;

public final class CleanAction extends MenuAction {
	private final Workspace creator;

	public CleanAction(Workspace creator) {
		super(creator, "Clean");
		this.creator = creator;
	}

	@Override
	public final void execute() {
		ArrayList<ReactionArrow> reactions = new ArrayList<ReactionArrow>();
		DrawingToolState tool;
		if((tool = creator.getDocument().getToolHandler()).secondary!=null && (tool = creator.getDocument().getToolHandler()).secondary instanceof ReactionArrow){
			reactions.add((ReactionArrow) (tool = creator.getDocument().getToolHandler()).secondary);
		} else {
			for(Item d: creator.getRenderer().getItems()){
				if(d instanceof ReactionArrow){
					reactions.add((ReactionArrow) d);
				}
			}
		}
		ChangeAction partition = null;
		// With exactly one arrow that has neither reactants nor products and a selection present,
		// the selected molecules are attached to it temporarily so the layout has molecules to
		// arrange; the partition is undone afterwards and never recorded.
		if(creator.getRenderer().hasSelection() && reactions.size()==1 && reactions.get(0).getReactants().isEmpty() && reactions.get(0).getProducts().isEmpty()) {
			partition = ChemUtils.partitionAtomsByX(creator, reactions.get(0), creator.getRenderer().getSelectedMolecules());
			// execute but don't show
			partition.execute();
		}
		ReactionLayout layout = new ReactionLayout(reactions);
		layout.setViewport((OleDocument) creator.getViewerContext().getTabbedPanel().getCurrentTab());
		layout.cleanReactions();
		if(partition!=null){
			// undo the partition
			partition.undo();
		}
		// Only the layout's cleanup change enters the undo history; the renderer and the active
		// tool are then reset before the view is refreshed.
		creator.getRenderer().clear();
		creator.getUndoManager().add(layout.getCleanup(), true);
		creator.resetTool();
		creator.reset();
	}

	@Override
	public final void configure(JMenuItem mi) {
	}

	@Override
	public final void configure(JMenuItem mi, int size) {
	}
	
	@Override
	public final String getIconName() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, modifiers+KeyEvent.SHIFT_DOWN_MASK);
	}
	
}
