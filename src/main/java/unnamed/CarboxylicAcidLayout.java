/*
 * Recognises molecules in which the pattern (nitrogen, sp3 carbon, carboxyl carbon carrying =O and
 * OH) matches exactly once, and reorients their 2D points in place. layout maps pattern atoms to
 * molecule atoms through the first match and rotates all points about the carboxyl carbon. It
 * mirrors horizontally if the nitrogen ends up on the left, and if the nitrogen is still off the
 * horizontal it swings other atoms around the alpha carbon. locs must be indexed like
 * mol.getAtoms().
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.vecmath.Point2f;

public final class CarboxylicAcidLayout extends LayoutTemplate {
	private static final SmartsGroupList pattern = new SmartsParser().parse( "[N;H2X3R0,H1X3R1][CX4;H1,H2;R1,R0][CX3R0](=[OX1R0])[OX2H1R0]" );

	@Override
	public final boolean matches(Molecule mol) {
		if ( mol == null ) {
			return false;
		}
		ReactionMatchFinder finder = new ReactionMatchFinder( mol );
		// Exactly one match is required; zero or several matches make this template decline.
		if ( finder.countMatches( pattern ) == 1 ) {
			return true;
		}
		return false;
	}

	@Override
	public final void layout(Molecule mol, Point2f[] locs) {
		if ( mol == null ) {
			return;
		}
		// Use the pattern to locate the center atom where we want to anchor.
		ReactionMatchFinder finder = new ReactionMatchFinder( mol );
		ArrayList matches = finder.findMatches( pattern );
		if ( matches.isEmpty() ) {
			return;
		}
		// Only the first match is used; it maps pattern atoms to molecule atoms, with pattern
		// index 0 the nitrogen, 1 the alpha carbon, 2 the carboxyl carbon, 3 the =O oxygen and 4
		// the OH oxygen.
		HashMap match = (HashMap)matches.get( 0 );
		Molecule patternMol = pattern.findFirstMolecule();
		Atom a2src = (Atom)match.get( patternMol.getAtoms().get( 0 ) );
		Atom a3src = (Atom)match.get( patternMol.getAtoms().get( 2 ) );
		Atom a4src = (Atom)match.get( patternMol.getAtoms().get( 3 ) );
		// Points are held by reference into locs, so the loops below edit them in place and
		// identify the pivot by identity.
		Point2f p3d = locs[mol.getAtoms().indexOf( a3src )];
		Point2f p4d = locs[mol.getAtoms().indexOf( a4src )];
		// Offset passed to angleOf for every point: π/2 minus the angle of the
		// carboxyl-carbon-to-carbonyl-oxygen direction.
		double anglZ = Math.PI / 2 - GeomUtils.angleOf( p3d.x, p3d.y, p4d.x, p4d.y, 0, false );

		// Rotate all points around the carboxyl carbon
		for ( int i = 0, ii = locs.length; i < ii; i++ ) {
			Point2f mut = locs[i];
			if ( mut != p3d ) {
				float dist = mut.distance( p3d );
				double anglXY = GeomUtils.angleOf( p3d.x, p3d.y, mut.x, mut.y, anglZ, false );
				// Each point keeps its distance from p3d; the minus on the sine term flips y
				// relative to a standard math frame.
				mut.x = p3d.x + dist * (float)Math.cos( anglXY );
				mut.y = p3d.y - dist * (float)Math.sin( anglXY );
			}
		}
		// Mirror when the nitrogen lies left of the carboxyl carbon
		Point2f p2r = locs[mol.getAtoms().indexOf( a2src )];
		float delta = p2r.x - p3d.x;
		// Negating x mirrors every point, p3d included, about x = 0 rather than about p3d; p2r
		// follows because it is an entry of locs.
		if ( delta < 0 ) {
			for ( int i = 0, ii = locs.length; i < ii; i++ ) {
				Point2f mut = locs[i];
				mut.x = -mut.x;
			}
		}
		// If the nitrogen is off the horizontal, rotate the remaining atoms
		// around the alpha carbon.
		float deltaY = Math.abs( p2r.y - p3d.y );
		// Threshold 0.25 is in the units of locs; e.g. a nitrogen 0.3 above or below the carboxyl
		// carbon triggers the second rotation.
		if ( deltaY > .25 ) {
			Atom a1src = (Atom)match.get( patternMol.getAtoms().get( 1 ) );
			Atom a5src = (Atom)match.get( patternMol.getAtoms().get( 4 ) );
			Point2f p1d = locs[mol.getAtoms().indexOf( a1src )];
			Point2f p5d = locs[mol.getAtoms().indexOf( a5src )];
			for ( int i = 0, ii = locs.length; i < ii; i++ ) {
				Point2f mut = locs[i];
				// The alpha carbon, carboxyl carbon and both oxygens stay fixed; all other points,
				// the nitrogen included, turn about the alpha carbon.
				if ( mut == p1d ) {
					continue;
				}
				if ( mut == p3d ) {
					continue;
				}
				if ( mut == p4d ) {
					continue;
				}
				if ( mut == p5d ) {
					continue;
				}
				// Each moved point gets angle -π/3 minus its own angle around p1d, with distance2
				// from p1d as the radius.
				double anglXY = -Math.PI / 3 - GeomUtils.angleOf( p1d.x, p1d.y, mut.x, mut.y, 0.0, false );
				double dist = GeomUtils.distance2( p1d.x, p1d.y, mut.x, mut.y );
				mut.set( (float)( p1d.x + dist * Math.cos( anglXY ) ), (float)( p1d.y - dist * Math.sin( anglXY ) ) );
			}
		}
	}

}
