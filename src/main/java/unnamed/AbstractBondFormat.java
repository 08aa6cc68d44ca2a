/*
 * Shared helpers for format handlers that carry bonds: turning bond orders into four-letter style
 * names and back, fixing the case of element symbols, choosing a fallback document name and
 * deducing bonds when a read produced none. Readers fill the atom and bond collections first and
 * then call ensureBonds, which acts only while the bond collection is still empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An abstract chemical format handler extension to handle common tasks with
 * bonds.
 */
public abstract class AbstractBondFormat extends BaseDocument {

	/** Bond types mapped to their short names */
	private static final HashMap styleNames;
	static {
		styleNames = new HashMap();
		styleNames.put(BondOrder.SINGLE, "sing");
		styleNames.put(BondOrder.RESONANCE, "arom");
		styleNames.put(BondOrder.DOUBLE, "doub");
		styleNames.put(BondOrder.TRIPLE, "trip");
		styleNames.put(BondOrder.QUADRUPLE, "quad");
	}

	/** Bond types looked up by their short names */
	private static final HashMap stylesByName;
	static {
		// Built by inverting styleNames, so this block must stay after the one that fills
		// styleNames, since static blocks run in source order.
		stylesByName = new HashMap();
		Map.Entry entry;
		for(Iterator iterator = styleNames.entrySet().iterator(); iterator.hasNext(); stylesByName
			.put((String)entry.getValue(), (BondOrder)entry.getKey()))
			entry = (Map.Entry)iterator.next();

	}

	private BooleanSetting options;
	protected boolean alternateLocations;

	public AbstractBondFormat(FileFormat id) {
		super(id);
		// The deduction switch comes from the PDB bond-calculation preference when the handler is
		// constructed.
		options = Preferences.filePdbCalculateBondsIfNoneRead.copy();
	}

	/**
	 * Deduces bonds over all read atoms when none were read and the switch is on, keeping only
	 * bonds whose two atoms both lack the "HOH" property key; a file that supplied any bond is
	 * left as it is.
	 */
	protected final void ensureBonds() {
		if(bonds.isEmpty() && options.value) {
			BondDeducer deducer = new TopologyCitations();
			if(isModified())
				deducer.setScale(1.0F);
			Iterator iterator = deducer.deduceBonds(molecules).iterator();
			do {
				if(!iterator.hasNext())
					break;
				Bond bond = (Bond)iterator.next();
				if(!bond.getAtom1().getProperties().containsKey("HOH") && !bond.getAtom2().getProperties().containsKey("HOH"))
					bonds.add(bond);
			} while(true);
		}
	}

	protected final String defaultName() {
		// Falls back when name is null or empty, so an application named "Demo" gives "demo_mol".
		return name == null || name.length() == 0 ? (new StringBuilder()).append(AppInfo.instance.getName().toLowerCase())
			.append("_mol").toString() : name;
	}

	/**
	 * Only multi-letter symbols missing from the table are changed: the first character is kept
	 * and the rest lowercased, so "CL" becomes "Cl" if the table has it, while "cl" stays "cl" and
	 * an unmatched result returns the input.
	 */
	public static String normalizeElement(String element) {
		if(element.length() > 1 && !ElementTable.bySymbol.containsKey(element)) {
			String normalized = (new StringBuilder()).append(element.substring(0, 1)).append(element.substring(1).toLowerCase())
				.toString();
			if(ElementTable.bySymbol.containsKey(normalized))
				return normalized;
		}
		return element;
	}

	protected static String styleName(BondOrder order) {
		// Resonance is matched by identity and the others by order value; an order matching none
		// of them, single included, yields "sing".
		String name = "sing";
		if(order == BondOrder.RESONANCE)
			name = "arom";
		else if(order.getOrderValue() == BondOrder.DOUBLE.getOrderValue())
			name = "doub";
		else if(order.getOrderValue() == BondOrder.TRIPLE.getOrderValue())
			name = "trip";
		else if(order.getOrderValue() == BondOrder.QUADRUPLE.getOrderValue())
			name = "quad";
		return name;
	}

	protected static BondOrder parseStyle(String style) {
		BondOrder order = BondOrder.SINGLE;
		// Matching ignores case, so "DOUB" gives DOUBLE; "sing" and any unrecognised text give
		// SINGLE.
		switch(style.toLowerCase()) {
			case "doub":
				order = BondOrder.DOUBLE;
				break;
			case "trip":
				order = BondOrder.TRIPLE;
				break;
			case "quad":
				order = BondOrder.QUADRUPLE;
				break;
			case "arom":
				order = BondOrder.RESONANCE;
				break;
		}
		return order;
	}

	@Override
	public void handleEvent(AppFrame application, FormPanel panel) {}

	/**
	 * Final and empty, so handlers built on this class do no extra work here.
	 */
	@Override
	public final void applyTo(Workspace document) {}
}
