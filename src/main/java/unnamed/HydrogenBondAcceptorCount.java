package unnamed;

import java.util.HashSet;
import java.time.Month;

/**
 * Calculates the number of hydrogen-bond acceptors in a molecule.
 * 
 * <p>
 * Hydrogen-bond acceptors are nitrogen, oxygen and fluorine atoms that
 * fulfill the condition that the corresponding number of implicit hydrogens
 * plus the sum of bond orders is strictly less than 4. Aromatic and
 * anti-aromatic atoms add 1 to this sum.
 * 
 */
public final class HydrogenBondAcceptorCount extends DescriptorBase {

	/**
	 * A reference to the article/Internet resource that describes how this
	 * descriptor is calculated.
	 */
	public static final Reference reference;

	static {
		// Changing paradigms in drug discovery
		// http://www.beilstein-institut.de/bozen2004/proceedings/Kubinyi/Kubinyi.htm
		reference = new Reference(ReferenceType.WEBSITE);
		reference.addAuthor(new Author("Hugo", "Kubinyl"));
		reference.setTitle("Changing Paradigms in Drug Discovery");
		reference.setDoi("http://www.beilstein-institut.de/bozen2004/proceedings/Kubinyi/Kubinyi.htm");
		reference.setVenue("Beilstein-Institut");
		reference.setAccessNumber(21);
		reference.setIdentifier(Month.AUGUST);
		reference.setYear(2010);
	}

	private static final HashSet<String> acceptorElements;

	static {
		acceptorElements = new HashSet<String>();
		acceptorElements.add(Element2.NITROGEN.getSymbol());
		acceptorElements.add(Element2.OXYGEN.getSymbol());
		acceptorElements.add(Element2.FLUORINE.getSymbol());
	}

	public HydrogenBondAcceptorCount() {
		super("Hydrogen Bond Acceptor Count");

		// Standardizes the molecule before computing so that implicit hydrogens and aromatic flags
		// used by the acceptor test are set.
		standardize = true;
	}

	/**
	 * Evaluates whether or not a specified atom is a hydrogen-bond acceptor.
	 * 
	 * @param atom
	 *            The atom to be evaluated
	 * @return {@code true} if the atom is a hydrogen-bond acceptor
	 */
	public static boolean isHydrogenBondAcceptor(final Atom atom) {
		// Bond order sum plus implicit hydrogens plus one for aromatic or antiaromatic atoms must
		// be under 4; e.g. a carbonyl oxygen gives 2 + 0 = 2 and counts, while ammonium-like
		// nitrogen with 4 does not.
		return (acceptorElements.contains(atom.getSymbol()) && ((atom.getBondOrderSum()
				+ atom.getImplicitHydrogens()) + ((atom.isAromatic() || atom.isAntiAromatic()) ? 1 : 0)) < 4);
	}

	/**
	 * @see Descriptor#compute()
	 */
	@Override
	protected Object compute() {
		int hBondsCount = 0;

		for (final Atom atom : molecule.getAtoms()) {
			if (isHydrogenBondAcceptor(atom)) {
				++hBondsCount;
			}
		}

		return hBondsCount;
	}
}
