/*
 * Tries the carboxylic acid template and then the steroid template, and applies only the first
 * whose matches accepts the molecule; apply reports whether any template was applied to locs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;

public final class LayoutTemplateRegistry {
	private static final ArrayList templates;

	static {
		templates = new ArrayList();
		templates.add( new CarboxylicAcidLayout() );
		templates.add( new SteroidLayout() );
	}

	public static boolean apply(Molecule mol, Point2f[] locs) {
		for ( Iterator i = templates.iterator(); i.hasNext(); ) {
			LayoutTemplate tmpl = (LayoutTemplate)i.next();
			if ( tmpl.matches( mol ) ) {
				tmpl.layout( mol, locs );
				return true;
			}
		}
		return false;
	}
}
