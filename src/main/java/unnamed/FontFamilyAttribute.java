package unnamed;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

/**
 * Class to handle the font style attribute.
 */
public
final
class FontFamilyAttribute extends TextAttributeProperty {
	
	/**
	 * Constructs a FontFamilyAttribute instance.
	 *
	 * @param 	pane	the parent document
	 */
	public
	FontFamilyAttribute(JTextPane pane) {
		// Binds this handler to the font family key of the character attributes.
		super(pane, StyleConstants.FontFamily);
	}
	
   /**
	 * Applies the required style attributes.
	 * 
	 * @param 	value	the new font family for the selected text
	 */
	@Override
	protected final	void	applyValue(Object value) {
		// The value must be a String; any other type fails the cast before anything is applied.
		StyleConstants.setFontFamily(TextAttributeProperty.SCRATCH_ATTRIBUTES, 
							 (String) value);
	}
	
   /**
	 * Gets the font family of the character at the specified index.
	 *
	 * @param 	index	the index of the character to inspect
	 * @return 			the font family of the character at <code>index</code>, or
	 *              	<code>null</code> if a value could not be determined
	 */
	public final	String fontFamilyAt(int index) {
		// May return null; storing that in a style makes its equality check throw.
		return (String) super.valueAt(index);
	}
	
    /**
	 * Gets the font family of the character at the specified index.
	 *
	 * @param 	index	the index of the character to inspect
	 * @return 			the font family of the character at <code>index</code>, or
	 *              	<code>null</code> if a value could not be determined
	 */
	@Override
	public	final	Object	valueAt(int index) {
		return fontFamilyAt(index);
	}
}
