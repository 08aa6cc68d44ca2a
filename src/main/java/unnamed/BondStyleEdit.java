/*
 * An undoable edit that gives a group of bonds one stroke style and can restore each bond's
 * earlier style. The constructor copies the bond list and records the styles held at that moment
 * in the same order; apply writes the new style to each bond, and revert writes the recorded
 * styles back by position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Edit that changes the stroke style of a set of bonds */
public final class BondStyleEdit extends ChangeAction {

	private final ArrayList bonds = new ArrayList();
	private final String newStyle;
	private final String originalStyles[];

	public BondStyleEdit(Workspace document, ArrayList bonds, String newStyle) {
		super(document);
		this.newStyle = newStyle;
		if(bonds != null)
			this.bonds.addAll(bonds);
		// A null list gives zero entries, so apply and revert then do nothing.
		originalStyles = new String[this.bonds.size()];
		for(int i = 0; i < originalStyles.length; i++) {
			DrawableBond bond = (DrawableBond)bonds.get(i);
			originalStyles[i] = bond.getStrokeStyle();
		}

	}

	@Override
	public void apply() {
		for(Iterator iterator = bonds.iterator(); iterator.hasNext();) {
			DrawableBond bond = (DrawableBond)iterator.next();
			bond.setStrokeStyle(newStyle);
		}

	}

	@Override
	public String describe() {
		return (new StringBuilder()).append("Changed the stroke style of ").append(bonds.size()).append(" bonds").toString();
	}

	@Override
	public void revert() {
		// Position i of originalStyles belongs to position i of the copied list, so the copy's
		// order must not change.
		for(int i = 0; i < originalStyles.length; i++) {
			DrawableBond bond = (DrawableBond)bonds.get(i);
			bond.setStrokeStyle(originalStyles[i]);
		}

	}
}
