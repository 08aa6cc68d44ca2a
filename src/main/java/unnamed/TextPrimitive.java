/*
 * Turns a text primitive (type 9) into a DrawableLabel. applyLineStyle sets its position, colours
 * and defaults and adds it to shapes. Each MdlEditTextRecord child is then scanned character by
 * character to build RichText style runs from the label's font and text colour, and the text and
 * runs are set on the label.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

public class TextPrimitive extends GraphicPrimitive {

	/**
	 * TextPrimitive()
	 * 
	 * Creates an empty TextPrimitive.
	 */
	public TextPrimitive() {
		super(9, "text");
	}

	public TextPrimitive(MdlEditTextRecord text, ObjCoords coords) {
		this();
		children.add(text);
		children.add(coords);
	}
	
	@Override public final void draw( ArrayList atoms, ArrayList bonds, ArrayList shapes, ArrayList primitives, BaseDocument document ) {
		DrawableLabel l = new DrawableLabel(new Point2f());
		// This must come before the run loop, because a PenRgbColor child sets the text colour
		// that every style copies.
		applyLineStyle(l, children, document, shapes);
		
		// populate the label with its intended text
		for(Object element : children) {
			MdlRecord r = (MdlRecord)element;
			if(r instanceof MdlEditTextRecord) {
				String text = (String)r.getValues().get(0);
				
				// starting values
				RichText richText = new RichText();
				richText.setIndex(0);
				
				// build style runs over the text; a line break ends the current run
				String fixedText = text;
				// Replaces \n, \r\n and a lone \r each with a single \02, so a CRLF counts as one
				// break.
				fixedText = fixedText.replaceAll("\n|\r\n?", "\02"); // normalize line breaks
				CharacterStyle style = null;
				for(int c = 0; c < fixedText.length(); c++) {
					if(fixedText.charAt(c) == '\02') {
						// A break clears the open run, so the next character starts a new run even
						// if its style is identical.
						style = null;
					}
					else {
						// The style is built from the label's current font size, family and text
						// colour, so every character in one record gets equal values.
						CharacterStyle newStyle = new CharacterStyle();
						newStyle.setFontSize(l.getFont().getSize());
						newStyle.setFontFamily(l.getFont().getFamily());
						newStyle.setColor(l.getTextColor());
						// A character matching the open run extends it by one; otherwise a new run
						// is appended. For example "ab\ncd" yields two runs, because the break
						// splits them.
						if(style != null && newStyle.equals(style)) {
							style.setRunLength(style.getRunLength() + 1);
						}
						else {
							style = newStyle;
							richText.getRuns().add(style);
						}
					}
				}
				// The unmodified text, not fixedText, is passed along with the runs.
				l.setTextAndStyle(text, richText, false);
			}
		}
	}
}
