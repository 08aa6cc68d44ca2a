package unnamed;

import java.awt.Color;
import java.util.Objects;

/**
 * Class to represent the style of a text character.
 */
public
final
class CharacterStyle {
	/** The bold flag. */
	private		boolean	bold;
	
	/** The italic flag. */
	private		boolean	italic;
	
	/** The strikethrough flag. */
	private		boolean	strikeThrough;
	
	/** The subscript flag. */
	private		boolean	subscript;
	
	/** The superscript flag. */
	private		boolean	superscript;
	
	/** The background flag. */
	private		boolean	background;
	
	/** The underline flag. */
	private		boolean	underline;
	
	/** The size of the character. */
	private		int			fontSize = 14,
					/** The number of consecutive characters with this style. */
					runLength = 1;	
	/** The font family for the character. */
	private		String	fontFamily = "Dialog";	
	/** The foreground color for the character. */
	private		Color		color = Color.BLACK;	

	/**
	 * Constructs a CharacterStyle instance.
	 *  
	 */
	public
	CharacterStyle() {}
	
	/**
	 * Gets the bold attribute of this style.
	 * 
	 * @return	<code>true</code> if this style has the bold attribute set,
	 * 						 		<code>false</code> otherwise
	 */
	public final 	boolean 	isBold() 	{return bold;}
	
	/**
	 * Gets the italic attribute of this style.
	 * 
	 * @return	<code>true</code> if this style has the italic attribute set,
	 * 						 		<code>false</code> otherwise
	 */
	public final 	boolean 	isItalic()	{return italic;}
	
	/**
	 * Gets the strikethrough attribute of this style.
	 * 
	 * @return	<code>true</code> if this style has the strikethrough attribute
	 * set, <code>false</code> otherwise
	 */
	public final 	boolean 	isStrikeThrough() {return strikeThrough;}
	
	/**
	 * Gets the subscript attribute of this style.
	 * 
	 * @return	<code>true</code> if this style has the subscript attribute set,
	 *  <code>false</code> otherwise
	 */
	public final 	boolean 	isSubscript() {return subscript;}
	
	/**
	 * Gets the superscript attribute of this style.
	 * 
	 * @return	<code>true</code> if this style has the superscript attribute
	 * set, <code>false</code> otherwise
	 */
	public final 	boolean 	isSuperscript() {return superscript;}
	
	/**
	 * Gets the underline attribute of this style.
	 * 
	 * @return	<code>true</code> if this style has the underline attribute set,
	 *  <code>false</code> otherwise
	 */
	public final 	boolean 	isUnderline() {return underline;}
	
	/**
	 * Gets the font size of this style.
	 * 
	 * @return		the character font size
	 */
	public final 	int 			getFontSize() {return fontSize;}
	
	/**
	 * Gets the font family of this style.
	 * 
	 * @return		the character font family
	 */
	public final 	String 		getFontFamily() {return fontFamily;}
	
	/**
	 * Gets the font color of this style.
	 * 
	 * @return					the character font color
	 */
	public final 	Color 		getColor() {return color;}
	
	/**
	 * Returns a value indicating if this CharacterStyle is equal to another
	 * object. The run length is ignored in the comparison.
	 * 
	 * @param		o	the object to compare to
	 * @return			<code>true</code> if <code>o</code> is an instance of this
	 * class that describes an identical style, <code>false</code> otherwise
	 */
	public final	boolean equals(Object o) {
		// Run length is deliberately left out, so adjacent characters with equal styles can merge
		// into one run.
		if(!(o instanceof CharacterStyle cs)) {return false;}
		if(this.bold 	!= cs.bold) 
			return false;
		if(this.italic 	!= cs.italic) 
			return false;	
		if(this.strikeThrough != cs.strikeThrough) 
			return false;
		if(this.subscript 	!= cs.subscript) 
			return false;
		if(this.superscript != cs.superscript) 
			return false;
		if(this.background != cs.background) 
			return false;
		if(this.underline != cs.underline) 
			return false;
		if(this.fontSize != cs.fontSize) 
			return false;
		// Font family must be non-null on this side or this throws; the default is a family name,
		// but a setter can store null.
		if(!this.fontFamily.equals(cs.fontFamily)) 
			return false;
		// Two null colors count as equal; exactly one null counts as different; otherwise the
		// colors are compared by value.
		if(this.color == null && cs.color == null);
		else if(ArrayUtils.xor(this.color == null, cs.color == null)) 
		return false;
		else if(!this.color.equals(cs.color)) 
			return false;
		return true;
	}
	
	/**
	 * Returns a hash code consistent with {@link #equals(Object)}. The run
	 * length is ignored.
	 * 
	 * @return	a hash code for this style
	 */
	public final	int hashCode() {
		return Objects.hash(bold, italic, strikeThrough, subscript, superscript,
				background, underline, fontSize, fontFamily, color);
	}
	
	/**
	 * Returns a value indicating if this CharacterStyle and another object
	 * describe an identical style with the same run length.
	 * 
	 * @param		o	the object to compare to
	 * @return			<code>true</code> if <code>o</code> is an instance of this
	 * class that describes an identical style and has the same run length,
	 * <code>false</code> otherwise
	 */
	public final	boolean	sameRunAs(Object o) {
		// Stricter than equals: two runs of the same style but lengths 3 and 4 are not the same
		// run.
		if(!(o instanceof CharacterStyle cs)) {return false;}
		if(this.runLength != cs.runLength) {
			return false;
		}
		return this.equals(o);
	}
	
	/**
	 * Returns a copy of this style property.
	 * 
	 * @return a copy of this CharacterStyle instance
	 */
	public final	CharacterStyle copy() {
		// A shallow copy: the color and family references are shared, which is harmless only
		// because this class never mutates them.
		final CharacterStyle cs = new CharacterStyle();
		cs.bold = this.bold;
		cs.italic = this.italic;
		cs.strikeThrough = this.strikeThrough;
		cs.subscript = this.subscript;
		cs.superscript = this.superscript;
		cs.background = this.background;
		cs.underline = this.underline;
		cs.fontSize = this.fontSize;
		cs.fontFamily = this.fontFamily;
		cs.color = this.color;
		cs.runLength = this.runLength;
		return cs;
	}
	
	/** 
	 * Sets the bold flag.
	 * 
	 * @param b	if <code>true</code>, this style represents a bold character,
	 * otherwise <code>false</code>
	 */
	public final 	void	setBold(boolean b) 	{this.bold = b;}
	
	/** 
	 * Sets the italic flag.
	 * 
	 * @param b	if <code>true</code>, this style represents a italic
	 * character, otherwise <code>false</code>
	 */
	public final 	void	setItalic(boolean b) {this.italic = b;}

	/** 
	 * Sets the strikethrough flag.
	 * 
	 * @param b	if <code>true</code>, this style represents a character
	 * with strikethrough, otherwise <code>false</code>
	 */
	public final 	void	setStrikeThrough(boolean b) {this.strikeThrough = b;}

	/** 
	 * Sets the subscript flag.
	 * 
	 * @param b	if <code>true</code>, this style represents a subscript
	 * character, otherwise <code>false</code>
	 */
	public final	void	setSubscript(boolean b) {this.subscript = b;}
	
	/** 
	 * Sets the superscript flag.
	 * 
	 * @param b	if <code>true</code>, this style represents a superscript
	 * character, otherwise <code>false</code>
	 */
	public final	void	setSuperscript(boolean b) {this.superscript = b;}

	/** 
	 * Sets the underline flag.
	 * 
	 * @param b	if <code>true</code>, this style represents an underlined
	 * character, otherwise <code>false</code>
	 */
	public final 	void	setUnderline(boolean b) {this.underline = b;}
	
	/** 
	 * Sets the background flag.
	 * 
	 * @param b	if <code>true</code>, this style represents a character
	 * with a background highlight, otherwise <code>false</code>
	 */
	public final 	void	setBackground(boolean b) {this.background = b;}

	/** 
	 * Sets the font size.
	 * 
	 * @param i	the new font size for this style
	 */
	public final 	void	setFontSize(int i) {this.fontSize = i;}
		
	/** 
	 * Sets the font family.
	 * 
	 * @param s	the new font family for this style
	 */
	public final 	void	setFontFamily(String s) {this.fontFamily = s;}

	/** 
	 * Sets the color.
	 * 
	 * @param c	the new color for this style
	 */				
	public final 	void	setColor(Color c) {this.color = c;}

		/** 
	 * Gets the run length.
	 * 
	 * @return the number of consecutive characters with this style
	 */
	public final 	int		getRunLength() {return runLength;}
		
	/**
	 * No range check; a run length below one would make restored ranges empty or reversed.
	 */
	public final 	void	setRunLength(int i) {runLength = i;}
	
	/**
	 * Returns a string representation of this character style.
	 * 
	 * @return 	a string representation of the CharacterStyle instance
	 */
	public final 	String	toString() {final StringBuilder sb = new StringBuilder();
										// Format is "length: [family,size][color][flags]", for
										// example "2: [Dialog,14][...][bi]" for a bold italic run
										// of two.
										sb.append(runLength).append(": ");
										sb.append('[').append(fontFamily).append(',').append(fontSize).append(']');
										sb.append('[').append(color).append(']');
										sb.append('[');
										if(bold) {sb.append('b');}
										if(italic) {sb.append('i');}
										if(strikeThrough) {sb.append('-');}
										if(subscript) {sb.append('\\');}
										if(superscript) {sb.append('/');}
										if(background) {sb.append('|');}
										if(underline) {sb.append('_');}
										sb.append(']');
										
										
		return sb.toString();}
		
	/**
	 * Gets the background flag.
	 * 
	 * @return the background flag for this style
	 */
	public final 	boolean	isBackground() {return background;}
}
