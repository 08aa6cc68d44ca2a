/*
 * Turns a set of drawn items into one undoable grouping change on the workspace's document. apply
 * replaces the group's children in the item list with the group itself and takes its molecules,
 * atoms and bonds out of the document's lists; revert undoes each step, so it expects apply to
 * have run first. A null group makes both methods do nothing.
 */
package unnamed;

public final class GroupEdit
	extends ChangeAction
{
	/**
	 * Creates a new Group action.
	 */
	public GroupEdit(Workspace arrowTarget, GroupShape arrowGroup)
	{
		super(arrowTarget);
		
		group = arrowGroup;
	}
	
	//  Declare all public methods
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void apply()
	{
		if(group != null)
		{
			arrowTarget.getDocument().getItems().removeAll
				(group.getChildren());
			
			arrowTarget.getDocument().getItems().add(group);
			
			// Each grouped molecule's atoms and bonds are removed along with it, so the document's
			// atom and bond lists stay matched to its molecule list.
			for(DrawableMolecule m: group.getMolecules())
			{
				arrowTarget.getDocument().getMolecules().remove(m);
				
				arrowTarget.getDocument().getAtoms().removeAll
					(m.getAtoms());
				
				arrowTarget.getDocument().getBonds().removeAll
					(m.getBonds());
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String describe()
	{
		if(group == null) return "Grouped nothing";
		
		return "Grouped "+summarize
			(null, null, group.getChildren(), group.getMolecules(), null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void revert()
	{
		if(group != null)
		{
			arrowTarget.getDocument().getItems().remove(group);
			
			arrowTarget.getDocument().getItems().addAll
				(group.getChildren());
			
			for(DrawableMolecule m: group.getMolecules())
			{
				arrowTarget.getDocument().getMolecules().add(m);
				
				arrowTarget.getDocument().getAtoms().addAll
					(m.getAtoms());
				
				arrowTarget.getDocument().getBonds().addAll
					(m.getBonds());
			}
		}
	}
	
	//	Declare all private fields
	
	private final GroupShape group;
}
