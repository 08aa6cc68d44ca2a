/*
 * Undoable charge change that stores only a delta: apply adds it to the atom's current charge and
 * revert subtracts it, so both act relative to the charge at that moment.
 */
package unnamed;

public final class ChargeEdit extends ChangeAction
{
private final Atom atom;
private float delta;



// CONSTRUCTORS
public ChargeEdit ( AppFrame application, Atom atom, float delta )
{
	super ( application );

	this . atom = atom;
	this . delta = delta;
}



@Override
public final void apply ()
{
	atom . setCharge ( atom . getCharge () + delta );
}



@Override
public final String describe ()
{
	return "Changed charge by " + delta;
}



@Override
public final void revert ()
{
	atom . setCharge ( atom . getCharge () - delta );
}



// Getters and setters.
public final void adjust ( float v )
{
	// Lets successive changes merge into one edit; for example, a delta of 1 adjusted by 0.5
	// becomes 1.5, and revert then subtracts 1.5.
	delta += v;
}



public final float getDelta ()
{
	return delta;
}



public final Atom getAtom ()
{
	return atom;
}

}
