/*
 * Hands out atoms repeatedly in the order given by a list of 1-based positions.
 */
package unnamed;

import java.util.ArrayList;

final class RingAtomCycler extends Atom
{
	public ArrayList atomList;
	public ArrayList sequence;
	public int cursor = 0;

	public RingAtomCycler(ArrayList atomList, ArrayList sequence)
	{
		this.atomList = atomList;
		this.sequence = sequence;
	}

	final public Atom nextAtom()
	{
		if(cursor >= sequence.size())
			cursor = 0;

		// Entries are 1-based, so 1 picks atomList index 0; sequence [2,1] yields atoms 2, 1, 2,
		// 1.
		return (Atom) atomList.get(((Integer) sequence.get(cursor++)) - 1);
	}

	@Override
	final public DrawableObject copy()
	{
		return null;
	}
}
