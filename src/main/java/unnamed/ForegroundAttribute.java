package unnamed;

import java.awt.Color;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

/**
 * Class to handle the font color style attribute.
 */
public
final
class ForegroundAttribute extends TextAttributeProperty {
	
	/**
	 * Constructs a ForegroundAttribute instance.
	 *
	 * @param pane	the parent document
	 */
	public
	ForegroundAttribute(JTextPane pane) {
		// Binds this handler to the foreground key, so lookups and writes affect only character
		// color.
		super(pane, StyleConstants.Foreground);
	}
	
   /**
	 * Applies the required style attributes.
	 * 
	 * @param 	value	the new character color value
	 */
	@Override
	protected final	void	applyValue(Object value) {
		// Throws ClassCastException unless the value is a Color or null.
		StyleConstants.setForeground(TextAttributeProperty.SCRATCH_ATTRIBUTES, 
							 (Color) value);
	}
	
	/**
	 * Gets the color of the character at the specified index.
	 *
	 * @param 	index	the index of the character to inspect
	 * @return 			the color of the character at <code>index</code>, or
	 *              	<code>null</code> if a value could not be determined
	 */
	public final	Color colorAt(int index) {
		// Returns null when no color is stored; callers must handle that case themselves.
		return (Color) super.valueAt(index);
	}
	
	/**
	 * Gets the color of the character at the specified index.
	 *
	 * @param 	index	the index of the character to inspect
	 * @return 			the color
	 */
	@Override
	public	final	Object	valueAt(int index) {
		return colorAt(index);
	}
}
