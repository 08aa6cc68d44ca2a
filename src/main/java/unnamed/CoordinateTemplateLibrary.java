/*
 * Loads five sets of 2D coordinate template molecules from bundled text resources during class
 * initialisation, each set into its own map. Each map groups templates in lists under a key built
 * from atom and bond counts, so a lookup can go straight to candidates of the same size. Atom
 * coordinates are divided by the default render bond length. In the clean set, oxygen and R atoms
 * become carbons tagged with properties. Loading is skipped when AppInfo.codeBase is null, which
 * leaves all maps empty.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class CoordinateTemplateLibrary {
	/**
	 * Shared comparators that treat every atom, and every bond, as equal.
	 */
	public static final AnyAtomComparator anyAtom = new AnyAtomComparator();
	public static final AnyBondComparator anyBond = new AnyBondComparator();
	public static final HashMap cleanPrepeelHard;
	public static final HashMap cleanPrepeel;
	public static final HashMap cleanHard;
	public static final HashMap clean;
	public static final HashMap cleanWhole;

	static {
		cleanPrepeelHard = new HashMap();
		cleanPrepeel = new HashMap();
		cleanHard = new HashMap();
		clean = new HashMap();
		cleanWhole = new HashMap();

		loadTemplates( "materials/coords2d/clean_prepeel_hard_master.txt", cleanPrepeelHard );
		loadTemplates( "materials/coords2d/clean_prepeel_master.txt", cleanPrepeel );
		loadTemplates( "materials/coords2d/clean_hard_master.txt", cleanHard );
		loadTemplates( "materials/coords2d/clean_master.txt", clean );
		loadTemplates( "materials/coords2d/clean_whole_master.txt", cleanWhole );
	}

	/**
	 * A failing record is printed and skipped, so the other records still load; a failure reading
	 * the resource itself leaves the map unchanged.
	 */
	private static void loadTemplates(String url, HashMap hmmy) {
		if ( AppInfo.codeBase == null ) {
			return;
		}
		try {
			String contents = FileUtils.readAll( FileUtils.getResourceStream( url ) );
			// Records are separated by "$$$$" followed directly by "\n"; with "\r\n" line endings
			// the text would not split.
			String[] mols = contents.split( "\\$\\$\\$\\$\\n" );
			for ( int i2 = 0, ii = mols.length; i2 < ii; i2++ ) {
				String s = mols[i2];
				try ( InputSource kmfr = new InputSource( s )) {
					BaseDocument mff = new MolFileFormat();
					mff.read( kmfr );
					for ( Iterator j2 = mff.getPages().iterator(); j2.hasNext(); ) {
						DrawableMolecule mol = (DrawableMolecule)j2.next();
						// Molecules are keyed by (atomCount + 1000 * bondCount).
						int key = mol.getAtoms().size() + 1000 * mol.getBonds().size();
						// Key example: a template with 6 atoms and 6 bonds is stored under 6006.
						if ( !hmmy.containsKey( key ) ) {
							hmmy.put( key, new ArrayList() );
						}
						ArrayList clams = (ArrayList)hmmy.get( key );
						// Template molecules are drawn at the standard 2D bond length
						// and so we must rescale them by the inverse 2D bond length
						float s2 = 1 / DefaultRenderOptions.instance.bondsLength.value;
						for ( Iterator itrAtoms = mol.getAtoms().iterator(); itrAtoms.hasNext(); ) {
							Atom holmer = (Atom)itrAtoms.next();
							holmer.getLocation().scale( s2 );
							// Identity check: only atoms loaded into the clean map get symbol
							// substitution; the other four sets keep their symbols.
							if ( hmmy == clean ) {
								// In these templates, oxygen and R atoms stand for carbons that
								// take no substituents or no substituent rings.
								if ( holmer.getSymbol().equals( Element2.OXYGEN.getSymbol() ) ) {
									holmer.setSymbol( Element2.CARBON.getSymbol() );
									holmer.getProperties().put( "clark_template_no_substituents_on_atom", "t" );
								} else if ( holmer.getSymbol().equals( "R" ) ) {
									holmer.setSymbol( Element2.CARBON.getSymbol() );
									holmer.getProperties().put( "clark_template_no_substituent_rings_on_atom", "t" );
								}
							}
						}
						// update runs after symbols and positions are rewritten, so whatever it
						// derives sees the final carbons and scaled coordinates.
						mol.update();
						// The name comes from the first settings entry; if that entry is not a
						// StringSetting, the cast throws and the catch below drops the record.
						if ( !mff.getSettings().getEntries().isEmpty() ) {
							mol.getProperties().put( "clark_template_name", ( (StringSetting)mff.getSettings().getEntries().get( 0 ) ).value );
						}
						clams.add( mol );
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
