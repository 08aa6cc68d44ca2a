package unnamed;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

/**
 * Class to handle the bold style attribute.
 */
public
final
class BoldAttribute extends TextAttributeProperty {
	
	/**
	 * Constructs a BoldAttribute instance.
	 *
	 * @param 	pane	the parent document
	 */
	public
	BoldAttribute(JTextPane pane) {
		super(pane, StyleConstants.Bold);
	}
	
   /**
	 * Applies the required style attributes.
	 * 
	 * @param 	value	the new bold value
	 */
	@Override
	protected final	void	applyValue(Object value) {
		// Writes into the shared scratch set, so the value must be a Boolean or the cast throws.
		StyleConstants.setBold(SCRATCH_ATTRIBUTES, (Boolean) value);
	}
	
	/**
	 * Gets the bold attribute of the character at the specified index.
	 *
	 * @param 	index	the index of the character to inspect
	 * @return 			<code>true</code> if the character at <code>index</code>
	 *              	is bold, <code>false</code> otherwise or if a value
	 *              	could not be determined
	 */
	public final	Boolean	isBoldAt(int index) {
		// A missing attribute reads as null, which is folded to false so callers never unbox null.
		Boolean value = (Boolean) super.valueAt(index);
		return value != null && value;
	}
	
    /**
	 * Gets the bold attribute of the character at the specified index.
	 *
	 * @param 	index	the index of the character to inspect
	 * @return 			<code>true</code> if the character at <code>index</code>
	 *              	is bold, <code>false</code> otherwise or if a value
	 *              	could not be determined
	 */
	@Override
	public final	Object	valueAt(int index) {
		// Routes the generic lookup through the null-folding version, so this class never returns
		// null here.
		return isBoldAt(index);
	}
}
