/*
 * Builds a 1024-bit fingerprint by breadth-first path growth: compute seeds a queue with one-atom
 * paths, then hashes each polled path and extends it by a bond and an atom not yet on it, skipping
 * styled ones. hashPath folds a path into one CRC32 value and sets one bit. Both CRC32 objects are
 * static and reset before each use, so every instance shares them.
 */
package unnamed;

import java.time.Month;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.zip.CRC32;

/**
 * Hashes every simple path of up to maxPathLength non-styled atoms and their bonds into one bit of
 * a fixed-size bit set.
 */
public final class HashedPathFingerprint extends BitFingerprint {

	public final static Reference websiteReference = new Reference(ReferenceType.WEBSITE);
	static {
		websiteReference.setTitle("Fingerprints - Screening and Similarity");
		websiteReference.setDoi("http://www.daylight.com/dayhtml/doc/theory/theory.finger.html");
		websiteReference.setAccessNumber(19);
		websiteReference.setIdentifier(Month.NOVEMBER);
		websiteReference.setYear(2014);
	}

	// Paths of up to seven bonds (eight atoms), as in the cited scheme, hashed into 1024 bits.
	private int maxPathLength = 8;

	public HashedPathFingerprint() {
		bitCount = 1024;
	}
	
	private final static CRC32 atomCrc = new CRC32();
	private final static CRC32 pathCrc = new CRC32();
	/**
	 * The stereo label scores 0 when absent, 1 for R and 2 for any other value; update(int) hashes
	 * only the low byte of each argument.
	 */
	private static int atomHash(Atom atom) {
		Element2 element = ElementRegistry.bySymbol.get(atom.getSymbol());
		int resolverConfig = atom.getProperties().containsKey("cip_resolver_configuration") ? ("R".equals(atom.getProperties().get("cip_resolver_configuration")) ? 1 : 2) : 0;
		int atomicNumber = element == null ? 0 : element.getAtomicNumber();
		// The +128 offset moves a charge of -1 to 127 and a charge of 0 to 128.
		int charge = Math.round(atom.getCharge())+128;
		int radicalCount = atom.getRadicalCount();
		int ringRank = atom.getRings().isEmpty() ? 0 : 1;

		atomCrc.reset();
		atomCrc.update(resolverConfig | 0);
		atomCrc.update(atomicNumber);
		atomCrc.update(charge);
		// Radicals sit in bits 4 and up, the ring flag in bit 0; only the low byte is hashed, so a
		// radical count of 16 reads like 0.
		atomCrc.update((radicalCount<<4) | ringRank);
		return (int)atomCrc.getValue();
	}
	
	/**
	 * Resonance gives 8; double gives 6 for E, 7 for Z and 2 when unlabelled; a double bond with
	 * any other label, and every other order, falls through to its rounded order value.
	 */
	private static int bondHash(Bond bond) {
		switch (bond.getOrder()) {
			case RESONANCE: return 8;
			case DOUBLE: 
				if (bond.getProperties().containsKey("cip_resolver_configuration")) {
					if ("E".equals(bond.getProperties().get("cip_resolver_configuration"))) return 6;
					else if ("Z".equals(bond.getProperties().get("cip_resolver_configuration"))) return 7; 
					else break;
				} else {
					return 2;
				}
		}
		return Math.round(bond.getOrder().getOrderValue());
	}
	
	private void hashPath(ArrayList<DrawableObject> path) {
		StringBuilder result = new StringBuilder();
		DrawableObject d;
		pathCrc.reset();
		int hash = 0;
		for (int j = 0; j < path.size(); j++) {
			d = path.get(j);
			hash = 0;
			
			if (d instanceof Atom) {
				hash = atomHash((Atom)d);
			} else if (d instanceof Bond) {
				hash = bondHash((Bond)d);
			}
			
			// Each 32-bit element hash goes in as four bytes, most significant first, because
			// update takes one byte at a time.
			pathCrc.update(hash>>>24);
			pathCrc.update((hash>>16)&0xff);
			pathCrc.update((hash>>8)&0xff);
			pathCrc.update(hash&0xff);
		}
		hash = (int)pathCrc.getValue();
		// read the CRC as an unsigned 32-bit value
		long longHash = hash >= 0 ? hash : ((hash & 0x7FFFFFFF) | 0x80000000L);
		// Example: a CRC of 0xFFFFFFFF becomes 4294967295, and 4294967295 % 1024 picks bit 1023.
		int index = (int)(longHash % bitCount);
		bits.set(index);
		verbose(result);
	}
	
	/** Traces a hashed path when debugging. */
	private static void verbose(StringBuilder path) {
		if (AppInfo.debug) {
			System.out.println("path: " + path);
		}
	}
	
	@Override
	protected final Object compute() {
		HashedPathFingerprint fp = this;

		final ArrayDeque<ArrayList<DrawableObject>> paths = new ArrayDeque<>();
		ArrayList<DrawableObject> path;
		
		Atom atom;
		for (int i = 0; i < fp.molecule.getAtoms().size(); i++) {
			atom = fp.molecule.getAtoms().get(i);
			if (atom.getDrawingStyle() != null) {
				continue;
			}
			path = new ArrayList<DrawableObject>(1);
			path.add(atom);
			paths.add(path);
		}
		
		while (!paths.isEmpty()) {
			path = paths.poll();
			
			fp.hashPath(path);
			
			atom = (Atom)path.get(path.size()-1);
			Bond previousBond = path.size() > 1 ? (Bond)path.get(path.size()-2) : null;
			Atom otherAtom;
																	
			for (Bond bond : atom.getBonds()) {
				if (bond == previousBond) continue;
				if (bond.getBondStyle() != null) continue;
				otherAtom = bond.getOtherAtom(atom);
				if (otherAtom.getDrawingStyle() != null) continue;
				if (path.contains(otherAtom)) continue;
															
				ArrayList<DrawableObject> extendedPath = new ArrayList<DrawableObject>(path.size()+2);
				extendedPath.addAll(path);
				extendedPath.add(bond);
				extendedPath.add(otherAtom);
				// maxPathLength<<1 is 16, so an extension reaching 15 entries, 8 atoms, is hashed
				// at once and never queued, which ends that branch. Every path is found from both
				// ends, so both orientations set bits.
				if (extendedPath.size()+1 == (maxPathLength<<1)) fp.hashPath(extendedPath);
				else paths.offer(extendedPath);
			}
		}

		return fp.bits;
	}

}
