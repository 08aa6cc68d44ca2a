/*
 * Records whether the atom was blank when the edit was made; apply sets the opposite state and
 * revert puts the recorded one back, so the edit toggles blankness undoably.
 */
package unnamed;

public final class BlankEntryEdit extends ChangeAction
{
private final DrawableAtom node;
private final boolean blank;



// CONSTRUCTORS
public BlankEntryEdit ( Workspace document, DrawableAtom node )
{
	super ( document );
	this . node = node;
	blank = node . isBlank ();
}



@Override
public final void apply ()
{
	node . setBlank ( ! blank );
}



@Override
public final String describe ()
{
	return blank ? "Removed blank entry" : "Added a blank entry";
}



@Override
public final void revert ()
{
	node . setBlank ( blank );
}

}
