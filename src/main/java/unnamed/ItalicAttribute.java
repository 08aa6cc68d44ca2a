package unnamed;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

/**
 * Class to handle the italic style attribute.
 */
public
final
class ItalicAttribute extends TextAttributeProperty {

    
	/**
	 * Constructs an ItalicAttribute instance.
	 *
	 * @param pane	the parent document
	 */
	public
	ItalicAttribute(JTextPane pane) {
		// Binds this handler to the italic key of the character attributes.
		super(pane, StyleConstants.Italic);
	}
	
	/**
	 * Applies the required style attributes.
	 * 
	 * @param value	the new italic value
	 */
	@Override
	protected final	void	applyValue(Object value) {
		// The value must be a Boolean; null or another type makes the cast or setter fail.
		StyleConstants.setItalic(TextAttributeProperty.SCRATCH_ATTRIBUTES, 
							 (Boolean) value);
	}
	
	/**
	 * Gets the italic attribute of the character at the specified index.
	 *
	 * @param index	the index of the character to inspect
	 * @return		<code>true</code> if the character at <code>index</code>
	 *              is italic, <code>false</code> otherwise or if a value
	 *              could not be determined
	 */
	public final	Boolean isItalicAt(int index) {
		// A missing attribute reads as null, which is folded to false so callers never unbox null.
		Boolean value = (Boolean) super.valueAt(index);
		return value != null && value;
	}
	
	/**
	 * Gets the italic attribute of the character at the specified index.
	 *
	 * @param index	the index of the character to inspect
	 * @return		<code>true</code> if the character at <code>index</code>
	 *              is italic, <code>false</code> otherwise or if a value
	 *              could not be determined
	 */	
	@Override
	public	final	Object	valueAt(int index) {
		// Routes the generic lookup through the null-folding version, so this never returns null.
		return isItalicAt(index);
	}
}
