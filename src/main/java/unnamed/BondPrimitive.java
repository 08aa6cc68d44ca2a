package unnamed;

import java.awt.Color;
import java.util.ArrayList;

/**
 * 
 * BondPrimitive
 * 
 * A graphic primitive describing a bond between two atoms.
 */	
public class BondPrimitive extends GraphicPrimitive {

	/**
	 * BondPrimitive()
	 * 
	 * Creates an empty BondPrimitive.
	 */
	public BondPrimitive() {
		// Binary type ID 32, text token "bond".
		super(32, "bond");
	}
	
	/**
	 * BondPrimitive()
	 * 
	 * Creates a new BondPrimitive with the given properties.
	 * 
	 * @param atom_data
	 * 		properties indicating the line's terminal atom numbers
	 */
	public BondPrimitive(BondAtoms atom_data) {
		this();
		children.add(atom_data);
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
		DrawableBond b = new DrawableBond(null, null);
		document.getPage().importMissing(b, null);
		
		for(MdlRecord r : (ArrayList<MdlRecord>)children) {
			if(r instanceof BondAtoms) {
				DrawableAtom a0 = null;
				DrawableAtom a1 = null;
				int a0n = ((Integer)r.getValues().get(0)).intValue();
				int a1n = ((Integer)r.getValues().get(1)).intValue();
				// When both IDs match the same atom, the else branch means only a0 is set, so the
				// bond is dropped.
				for(Object atom : atoms) {
					DrawableAtom a = (DrawableAtom)atom;
					if(a.getIndex() == a0n)
						a0 = a;
					else if(a.getIndex() == a1n)
						a1 = a;
				}
				
				// don't bother to draw a bond with missing atoms
				if(a0 != null && a1 != null) {
					// Records that come before BondAtoms have already been applied to b, but
					// returning here discards the bond without adding it.
					b.setAtom1(a0);
					b.setAtom2(a1);
				}
				else
					return;
			}
			else if(r instanceof BondType) {
				Object order = r.getValues().get(0);
				BondOrder bondOrder = BondOrder.SINGLE;
				// Any order not matched here stays SINGLE.
				if(BondType.doubleBond.contains(order))
					bondOrder = BondOrder.DOUBLE;
				else if(BondType.tripleBond.contains(order))
					bondOrder = BondOrder.TRIPLE;
				else if(BondType.aromaticBond.contains(order))
					bondOrder = BondOrder.RESONANCE;
				else if(BondType.anyBond.contains(order))
					bondOrder = BondOrder.ANY;
				
				b.setOrder(bondOrder);
			}
			else if(r instanceof BondStereoType) {
				Object stereo = r.getValues().get(0);
				BondOrder bondStereo = BondOrder.SINGLE;
				if(BondStereoType.upStereo.contains(stereo))
					bondStereo = BondOrder.PROTRUDING;
				else if(BondStereoType.downStereo.contains(stereo))
					bondStereo = BondOrder.RECESSED;
				else if(BondStereoType.eitherStereo.contains(stereo))
					bondStereo = BondOrder.AMBIGUOUS_STEREO;
				else if(BondStereoType.dblEitherStereo.contains(stereo))
					bondStereo = BondOrder.AMBIGUOUS_DOUBLE;
				
				// Stereo shares the type field with bond order, so whichever record comes last
				// decides the drawn type.
				b.setOrder(bondStereo);
			}
			else if(r instanceof BondHashSpacing) {
				float hashSpacing = ((Float)r.getValues().get(0)).floatValue();
				b.setDashLength(hashSpacing);
			}
			else if(r instanceof BondBondSpacing) {
				b.setRelativeLength(false);
				// The record holds a percentage. For example, 18 gives 0.18, which times a bond
				// length of 30 is a spacing of 5.4.
				float pctgSpacing = ((Integer)r.getValues().get(0)).intValue() / 100.f;
				b.setDoubleOffsetRatio(pctgSpacing);
				b.setResonanceOffset(pctgSpacing * document.getPage().bondsLength.value);
			}
			else if(r instanceof BondAltStereo) {
				int altStereoValue = ((Integer)r.getValues().get(0)).intValue();
				// This only converts a stereo type that is already set, so it must follow
				// BondStereoType to have any effect.
				if(altStereoValue == 1) {
					if(b.getOrder() == BondOrder.PROTRUDING)
						b.setOrder(BondOrder.BOLD_SINGLE);
					else if(b.getOrder() == BondOrder.RECESSED)
						b.setOrder(BondOrder.BOLD_DASHED);
				}
			}
			else if(r instanceof PenRgbColor) {
				b.setColor((Color)r.getValues().get(0));
			}
			else if(r instanceof PenWidth) {
				b.setBondWidth(((Float)r.getValues().get(0)).floatValue());
			}
		}
		
		bonds.add(b);
	}
}
