/*
 * Recognises molecules with exactly four rings that contain one copy of a fused four-ring
 * skeleton, built once from a SMILES string, and reorients their 2D points in place. Matching uses
 * BlockMatcher, comparing atoms by symbol and ring count and bonds by ring count. layout maps
 * three template atoms through the first match and rotates every point about one of them. It then
 * mirrors about another when the third lies to its right. The point array must be indexed like
 * molecl.getAtoms().
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.vecmath.Point2f;

public final class SteroidLayout extends LayoutTemplate {
	private static final AtomEnvironmentComparator atomMatcher = new AtomEnvironmentComparator();
	private static final BondCountComparator bondMatcher = new BondCountComparator();
	/**
	 * Stays null when building fails, because the static block only prints the exception.
	 */
	private static final DrawableMolecule template;

	static {
		DrawableMolecule result = null;
		try (InputSource ir = new InputSource( "C1C2C(CC1)C1C(CC2)C2CCC(CC2CC1)O" )) {
			IsomericSmilesWriter smiles = new IsomericSmilesWriter();
			BaseDocument doc0 = smiles;
			// Strict checking is turned off before read, so it applies to this parse.
			smiles.setStrict( false );
			doc0.read( ir );
			result = new DrawableMolecule( true );
			doc0.collect( result.getAtoms(), result.getBonds() );
			result.update();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		template = result;
	}

	@Override
	public final boolean matches(Molecule mol) {
		if ( mol == null ) {
			return false;
		}
		// Match only four-ring molecules that contain the steroid skeleton exactly once.
		BlockMatcher frag = new BlockMatcher( mol );
		frag.setAtomComparator( atomMatcher );
		frag.setBondComparator( bondMatcher );
		// The molecule must have exactly four rings; a larger ring system is rejected even if it
		// contains the skeleton once.
		if ( mol.getRings().size() == 4 ) {
			if ( frag.countMatches( template ) == 1 ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void layout(Molecule molecl, Point2f[] arr_point2f) {
		if ( molecl == null ) {
			return;
		}
		// Use the pattern to locate the center atom where we want to anchor.
		BlockMatcher pattr_fragment = new BlockMatcher( molecl );
		pattr_fragment.setAtomComparator( atomMatcher );
		pattr_fragment.setBondComparator( bondMatcher );
		ArrayList finds = pattr_fragment.findMatches( template );
		if ( finds.isEmpty() ) {
			return;
		}
		HashMap atmap = (HashMap)finds.get( 0 );
		// Indices 11, 12 and 17 follow the atom order produced from the SMILES string; editing the
		// string changes which atoms they select.
		Atom atm5 = (Atom)atmap.get( template.getAtoms().get( 11 ) );
		Atom atm6 = (Atom)atmap.get( template.getAtoms().get( 12 ) );
		Atom atmE = (Atom)atmap.get( template.getAtoms().get( 17 ) );
		Point2f p5d = arr_point2f[molecl.getAtoms().indexOf( atm5 )];
		Point2f p6d = arr_point2f[molecl.getAtoms().indexOf( atm6 )];
		Point2f ptE = arr_point2f[molecl.getAtoms().indexOf( atmE )];

		// Rotate all points around the anchor atom
		double anglZ = GeomUtils.angleOf( p6d.x, p6d.y, p5d.x, p5d.y, 0, false );
		// The constant is π/2, so anglZ is π/2 minus the angle of the p6d-to-p5d direction, used
		// as the offset below.
		anglZ = 1.5707963267948966192313216916398 - anglZ;
		for ( int j = 0, jj = arr_point2f.length; j < jj; j++ ) {
			Point2f mut = arr_point2f[j];
			// p6d is the pivot and stays put; every other point keeps its distance to it.
			if ( mut == p6d ) {
				continue;
			}
			float dist = mut.distance( p6d );
			double anglXY = GeomUtils.angleOf( p6d.x, p6d.y, mut.x, mut.y, anglZ, false );
			mut.x = p6d.x + dist * (float)Math.cos( anglXY );
			mut.y = p6d.y - dist * (float)Math.sin( anglXY );
		}
		// Mirror around p5d when ptE lies to its right
		float disx = p5d.x - ptE.x;
		// Reflection x' = 2·p5d.x − x keeps p5d fixed; e.g. with p5d.x = 1, a point at x = 3 moves
		// to x = −1.
		if ( disx < 0 ) {
			for ( int j = 0, jj = arr_point2f.length; j < jj; j++ ) {
				Point2f mut = arr_point2f[j];
				mut.x = p5d.x * 2 - mut.x;
			}
		}
	}

}
