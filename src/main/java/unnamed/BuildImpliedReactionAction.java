/*
 * Assigns the selected molecules to a reaction arrow through ChemUtils.partitionAtomsByX and
 * records that as one undoable change. The arrow is the tool's secondary item when that is a
 * ReactionArrow, otherwise the first ReactionArrow among the renderer's items. Unlike the balance
 * and clean actions, the partition here is kept and placed on the undo stack before the view is
 * reset.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class BuildImpliedReactionAction extends MenuAction {
	private final Workspace creator;

	public BuildImpliedReactionAction(Workspace creator) {
		super(creator, "Build Implied Reaction");
		this.creator = creator;
	}

	@Override
	public final void execute() {
		ReactionArrow arrow = null;
		DrawingToolState tool;
		ChangeAction c;
		if((tool = creator.getDocument().getToolHandler()).secondary!=null && (tool = creator.getDocument().getToolHandler()).secondary instanceof ReactionArrow){
			arrow = (ReactionArrow) (tool = creator.getDocument().getToolHandler()).secondary;
		} else {
			for(Item d: creator.getRenderer().getItems()){
				if(d instanceof ReactionArrow){
					arrow = (ReactionArrow) d;
					break;
				}
			}
		}
		c = ChemUtils.partitionAtomsByX(creator, arrow, creator.getRenderer().getSelectedMolecules());
		c.execute();
		creator.getUndoManager().add(c, true);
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
		return null;
	}
	
}
