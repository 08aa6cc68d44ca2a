package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

/**
 * AtomPrimitive
 * 
 * A graphic primitive describing an atom.
 */
public class AtomPrimitive extends GraphicPrimitive {
	
	/**
	 * AtomPrimitive()
	 * 
	 * Creates an empty AtomPrimitive.
	 */
	public AtomPrimitive() {
		// Binary type ID 33, text token "atom".
		super(33, "atom");
	}
	
	/**
	 * AtomPrimitive()
	 * 
	 * Creates a new AtomPrimitive with the given properties.
	 * 
	 * @param coords
	 * 		position data for the Atom which the primitive represents
	 */
	public AtomPrimitive(AtomCoords coords) {
		this();
		children.add(coords);
	}

	/**
	 * draw()
	 * 
	 * Instantiates a representation of the primitive to the output structure collections, for
	 * rendering.
	 * 
	 * @param atoms
	 * 			ArrayList to which Atom objects should be added
	 * @param bonds
	 * 			ArrayList to which Bond objects should be added
	 * @param shapes
	 * 			ArrayList to which IShape objects (Graphics) should be added
	 * @param primitives
	 * 			ArrayList of all GraphicPrimitive objects, which may be referenced by some primitives
	 * @param document
	 * 			document to which the output data (and helper objects) should be drawn
	 */
	@Override public final void draw( ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document ) {
		DrawableAtom a = new DrawableAtom(0.f, 0.f);
		document.getPage().importMissing(a, null);
		// The atom's ID is its index in the primitive list; BondPrimitive matches bond ends
		// against this ID, so atoms must be drawn before bonds.
		if(primitives != null)
			a.setIndex(primitives.indexOf(this));
		
		// Records apply in order, so AtomType, AtomAlias and AtomSymbol overwrite one another and
		// the last one wins.
		for(MdlRecord r : (ArrayList<MdlRecord>)children) {
			if(r instanceof AtomCoords) {
				float x = ((Float)r.getValues().get(0)).floatValue();
				float y = ((Float)r.getValues().get(1)).floatValue();
				a.setPosition(x, y);
			}
			else if(r instanceof AtomZCoord) {
				a.getLocation().z = ((Float)r.getValues().get(0)).floatValue();
			}
			else if(r instanceof AtomSymbol) {
				a.setSymbol((String)r.getValues().get(0));
			}
			else if(r instanceof AtomType) {
				// element numbers in the record start at 1
				int anum = ((Integer)r.getValues().get(0)).intValue() - 1;
				// The lookup only runs for record values up to 108; larger element numbers leave
				// the symbol unchanged.
				if(anum >= 0 && anum < 108) {
					Element2 e = Element2.all()[anum];
					a.setSymbol(e.getSymbol());
				}
			}
			else if(r instanceof AtomAlias) {
				a.setSymbol((String)r.getValues().get(0));
			}
			else if(r instanceof AtomCharge) {
				a.setCharge((float)((Integer)r.getValues().get(0)).intValue());
			}
			else if(r instanceof AtomRadical) {
				a.setRadicalCount(((Integer)r.getValues().get(0)).intValue());
			}
			else if(r instanceof AtomValence) {
				a.setValence(((Integer)r.getValues().get(0)).intValue());
			}
			else if(r instanceof AtomMsDiff) {
				WeightedRange ring;
				// The isotope is set only when the symbol is a known element and has a dominant
				// ring, so AtomMsDiff must follow the record that sets the symbol.
				if(ElementRegistry.bySymbol.containsKey(a.getSymbol())
						&&	(ring = ChemUtils.findDominantRing(a.getSymbol())) != null
				) {
					a.setMapIndex(ring.getIndex() - ((Integer)r.getValues().get(0)).intValue());
				}
			}
			else if(r instanceof PenRgbColor) {
				a.setColor((Color)r.getValues().get(0));
			}
			else if(r instanceof FontRecord) {
				a.setFont((Font)r.getValues().get(0));
			}
			else if(r instanceof AtomMarginWidth) {
				a.setAlternateRadius(((Float)r.getValues().get(0)).floatValue());
			}
		}
		
		atoms.add(a);
	}
}
