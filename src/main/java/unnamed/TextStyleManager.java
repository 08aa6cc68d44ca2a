package unnamed;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Class to track the style attributes of the characters in a rich text document
 * and provide the interface for their querying and manipulation.
 */
public final class TextStyleManager {
	
	/** The parent Workspace instance. */
	private final	Workspace							owner;
	
	/** The pane containing the rich text implemented by this style manager. */
	private final	JTextPane							pane;
	
	/** The bold handling object. */
	private final	BoldAttribute 				boldAttribute;
	
	/** The italic handling object. */
	private final	ItalicAttribute				italicAttribute;	
	
	/** The strikethrough handling object. */
	private final	StrikeThroughProperty	strikeAttribute;
	
	/** The subscript handling object. */
	private final	SubscriptProperty			subscriptAttribute;
	
	/** The superscript handling object. */
	private final	SuperscriptProperty 	superscriptAttribute;
	
	/** The background handling object. */
	private final	HighlightStyleProperty			backgroundAttribute;
	
	/** The underline handling object. */
	private final	UnderlineProperty			underlineAttribute;
	
	/** The character size and font handling object. */
	private final	FontSizeProperty			sizeAttribute;
	
	/** The character font family handling object. */
	private final	FontFamilyAttribute		fontFamilyAttribute;
	
	/** The character font color handling object. */
	private final	ForegroundAttribute 	colorAttribute;
	
	/** The associated panel with controls used to modify the text styles. */
	private StylePanel								panel;
	
	private static TextStyleManager getStyleManager(Workspace owner) {
		if(owner.getScrollHandler().getActiveTextBox() != null) {
			return owner.getScrollHandler().getActiveTextBox().getTextStyles();
		}
		if(owner.getScrollHandler().getActiveArrow() != null) {
			ReactionArrow ra = owner.getScrollHandler().getActiveArrow();
			if(ra.getIndex() == 1) {return ra.getFirstLabelStyleManager();}
			else {return ra.getSecondLabelStyleManager();}
		}
		return null;
	}
	
	public static void focusEditor(Workspace owner) {
		if(owner.getScrollHandler().getActiveTextBox() != null){
			owner.getScrollHandler().getActiveTextBox().getTextPane().requestFocusInWindow();
			owner.getScrollHandler().getActiveTextBox().reposition();
			owner.getScrollHandler().getActiveTextBox().reposition();
		}
		else {
			owner.getScrollHandler().getActiveArrow();
		}
	}
	
	public static void setColor(Workspace ws, Color c) {
		TextStyleManager manager = TextStyleManager.getStyleManager(ws);
		if(manager != null) {
			manager.colorAttribute.applyToSelection(c);
		}
	}
	
	public static void setFontFamily(Workspace ws, String family) {
		TextStyleManager manager = TextStyleManager.getStyleManager(ws);
		if(manager != null && (ws.getScrollHandler().getActiveTextBox() == null 
			|| !ws.getSceneManager().getToolbar().getLockToggle().isSelected())) {
			manager.fontFamilyAttribute.applyToSelection(family);
		}
	}
	
	public static void setFontSize(Workspace ws, int size) {
		TextStyleManager manager = TextStyleManager.getStyleManager(ws);
		if(manager != null && (ws.getScrollHandler().getActiveTextBox() == null
			|| !ws.getSceneManager().getToolbar().getLockToggle().isSelected())) {
			if(ws.getScrollHandler().getActiveTextBox() != null) {
				size = (int) Math.round(size * Preferences.scaleRender.value);
			}
			manager.sizeAttribute.applyToSelection(size);
		}
	}
	
	public static void setAlignment(Workspace ws, int alignment) {
		TextStyleManager manager = TextStyleManager.getStyleManager(ws);
		if(manager != null) {
			manager.applyAlignment(alignment);
		}
	}
	
	public static void toggleAttribute(Workspace ws, Object attribute) {
		final TextStyleManager 	manager = TextStyleManager.getStyleManager(ws);
		if(manager != null) {
			TextAttributeProperty	prop = manager.boldAttribute;
			if(attribute == StyleConstants.Italic) {
				prop = manager.italicAttribute;
			}
			else if(attribute == StyleConstants.StrikeThrough) {
				prop = manager.strikeAttribute;
			}
			else if(attribute == StyleConstants.Subscript) {
				prop = manager.subscriptAttribute;
			}
			else if(attribute == StyleConstants.Superscript) {
				prop = manager.superscriptAttribute;
			}
			else if(attribute == StyleConstants.Background) {
				prop = manager.backgroundAttribute;
			}
			else if(attribute == StyleConstants.Underline) {
				prop = manager.underlineAttribute;
			}
		
			final int begin = manager.pane.getSelectionStart(),
					  end = manager.pane.getSelectionEnd(),
					  oldValue	= prop.isUniform(Boolean.valueOf(true), begin, end) ? 1 : 0;
		
			prop.applyToRange(Boolean.valueOf(oldValue == 0), begin, end);
			TextStyleManager.focusEditor(ws);
		}
	}
	
	/**
	 * Constructs a TextStyleManager instance to handle a rich text document
	 * style attributes.
	 *
	 * @param 	pane	the rich text pane to be tracked by this instance
	 */
	public
	TextStyleManager(JTextPane pane, Workspace owner) {
		this.pane 						= pane;
		this.owner						= owner;
		this.boldAttribute 				= new BoldAttribute(pane);
		this.italicAttribute 			= new ItalicAttribute(pane);
		this.strikeAttribute			= new StrikeThroughProperty(pane);
		this.subscriptAttribute			= new SubscriptProperty(pane);
		this.superscriptAttribute		= new SuperscriptProperty(pane);
		this.backgroundAttribute		= new HighlightStyleProperty(pane);
		this.underlineAttribute			= new UnderlineProperty(pane);
		this.sizeAttribute 	 			= new FontSizeProperty(pane);
		this.fontFamilyAttribute		= new FontFamilyAttribute(pane);
		this.colorAttribute	 			= new ForegroundAttribute(pane);
	}
	
	/**
	 * Sets the panel to be manipulated by this style manager to insure
	 * consistency between the text and the toggle states of a panel.
	 * 
	 * @param 	panel	the style panel to be manipulated by the TextStyleManager
	 * 					instance
	 */
	public final 	void	bindPanel(StylePanel panel) {
		this.panel = panel;
		refreshControls();
		// Add the refresh listener only while the pane has a single caret
		// listener, so repeated binding does not add it again.
		if(pane.getCaretListeners().length == 1) {pane.addCaretListener(new CaretRefreshListener(this));}
	}
	
	/**
	 * Sets the alignment of all paragraphs in the document.
	 * 
	 * @param 	alignment	the alignment to be set. Use the StyleConstants
	 * 						alignment constants to align text
	 */
	public final 	void	applyAlignment				(int alignment) {
		MutableAttributeSet attributes = pane.getInputAttributes();
		attributes.removeAttributes(attributes);
		StyleConstants.setAlignment(attributes, alignment);
		pane.getStyledDocument().setParagraphAttributes(0, 
			pane.getStyledDocument().getLength(), attributes, false);
	}
	
	/**
	 * Updates the toggle buttons of the panel to reflect the attributes of the
	 * selected characters, or the attributes of the current character if no
	 * characters are selected.
	 */
	public final 	void	refreshControls() {
		int begin = pane.getSelectionStart(),
			end   = pane.getSelectionEnd();
		if(begin == end) {
			begin = pane.getCaretPosition() - 1;
			end   = begin + 1;
		}
		
		boolean bold = true, italic = true, strike = true, subscript = true, 
				superscript = true, background = true, underline = true;
		
		for(int i = begin; i < end; i++) {
			if(!boldAttribute.isBoldAt(i)) {bold = false;}
			if(!italicAttribute.isItalicAt(i)) {italic = false;}
			if(!strikeAttribute.isStrikeThroughAt(i)) {strike = false;}
			if(!subscriptAttribute.isSubscriptAt(i)) {subscript = false;}
			if(!superscriptAttribute.isSuperscriptAt(i)) {superscript = false;}
			if(!backgroundAttribute.isHighlightedAt(i)) {background = false;}
			if(!underlineAttribute.isUnderlineAt(i)) {underline = false;}
		}
		
		panel.getBoldButton().setSelected(bold);
		panel.getItalicButton().setSelected(italic);
		panel.getStrikeThroughButton().setSelected(strike);
		panel.getSubscriptButton().setSelected(subscript);
		panel.getSuperscriptButton().setSelected(superscript);
		
		// Only TextStyleEditor panels have a background highlight toggle.
		if(panel instanceof TextStyleEditor) {
			((TextStyleEditor) panel).getBackgroundToggle().setSelected(background);
		}
		
		panel.getUnderlineButton().setSelected(underline);
		
		final Color color = (Color)pane.getStyledDocument().getCharacterElement(
					begin).getAttributes().getAttribute(StyleConstants.Foreground);
		panel.getColorButton().setColor((color == null) ? Color.BLACK : color);
		
		if(pane.getParagraphAttributes().getAttribute(StyleConstants.Alignment) != null) {
			switch((Integer) pane.getParagraphAttributes().getAttribute(StyleConstants.Alignment)) {
				case StyleConstants.ALIGN_LEFT:
					panel.getAlignLeftButton().setSelected(true);
					break;
					
				case StyleConstants.ALIGN_CENTER:
					panel.getAlignCenterButton().setSelected(true);
					break;
				
				case StyleConstants.ALIGN_RIGHT:
					panel.getAlignRightButton().setSelected(true);
					break;
				
				case StyleConstants.ALIGN_JUSTIFIED:
					panel.getAlignJustifyButton().setSelected(true);
					break;
				
				default:
					break;
			}
		}
		else {panel.getAlignLeftButton().setSelected(true);}
		
		// Set text font/size selection in font and size panel to match selection
		if(owner != null && pane.getStyledDocument().getCharacterElement(
				begin).getAttributes().getAttribute(StyleConstants.Family) != null) {
			owner.getSceneManager().getFormattingOptions().setFontFamily((String) pane.getStyledDocument().getCharacterElement(
										   begin).getAttributes().getAttribute(StyleConstants.Family), false);
		}
		if(owner != null && pane.getStyledDocument().getCharacterElement(
				begin).getAttributes().getAttribute(StyleConstants.Size) != null) {
			int size = (Integer) pane.getStyledDocument().getCharacterElement(
									begin).getAttributes().getAttribute(StyleConstants.Size);
			if(owner.getToolPanel().getActiveTool() == owner.getToolPanel().getTextTool()) {
				size = (int) Math.round(size / Preferences.scaleRender.value);
			}
			owner.getSceneManager().getFormattingOptions().setFontSize(size, false);
		}
	}
	
	/**
	 * Inserts the given string at the document insertion cursor. Replaces any 
	 * existing selection with the string. Uses the attributes of the character
	 * before the insertion point.
	 * 
	 * @param 	 str	the string to be inserted
	 */
	public final			void	insertText(String str) {
		final int begin = pane.getSelectionStart(),
				    end = pane.getSelectionEnd();
		try {
			if(end - begin != 0) {
				pane.getStyledDocument().remove(begin, end - begin);
			}
			pane.getStyledDocument().insertString(begin, str, 
				pane.getStyledDocument().getCharacterElement(
					Math.max(0, begin - 1)).getAttributes());
		} catch(BadLocationException ble) {ble.printStackTrace();}
	}
	
	/**
	 * Generates a RichText instance from the current text.
	 * 
	 * @return	a new RichText instance describing the text
	 * 			contained in the pane associated with this TextStyleManager
	 */
	public final 			RichText captureState		 () {
		RichText textHolder = new RichText();
		if(pane.getParagraphAttributes().getAttribute(StyleConstants.Alignment) != null) {
			textHolder.setIndex((Integer) pane.getParagraphAttributes().getAttribute(StyleConstants.Alignment));
		}
		String paneText = pane.getText().replaceAll("\n|\r\n?", "\u0002");

		CharacterStyle prevStyle = null;
		for(int i = 0; i < pane.getStyledDocument().getLength();i++) {
			if(paneText.charAt(i)=='\u0002') { // Paragraph break
				prevStyle = null;
				continue;
			}
			CharacterStyle cs = new CharacterStyle();
			cs.setBold(boldAttribute.isBoldAt(i));
			cs.setItalic(italicAttribute.isItalicAt(i));
			cs.setStrikeThrough(strikeAttribute.isStrikeThroughAt(i));
			cs.setSubscript(subscriptAttribute.isSubscriptAt(i));
			cs.setSuperscript(superscriptAttribute.isSuperscriptAt(i));
			cs.setBackground(backgroundAttribute.isHighlightedAt(i));
			cs.setUnderline(underlineAttribute.isUnderlineAt(i));
			cs.setFontSize((int) Math.round((sizeAttribute.fontSizeAt(i)) / Preferences.scaleRender.value));
			cs.setFontFamily(fontFamilyAttribute.fontFamilyAt(i));
			cs.setColor(colorAttribute.colorAt(i));
			if(prevStyle != null && cs.equals(prevStyle)) {
				prevStyle.setRunLength(prevStyle.getRunLength() + 1);
			}
			else {
				prevStyle = cs;
				textHolder.getRuns().add(cs);
			}
		}
		return textHolder;
	}
	
	/**
	 * Apply the character styles in a RichText instance to the text contained in
	 * the pane associated with this TextStyleManager.
	 * 
	 * @param text	the RichText instance to be applied to the document
	 */
	public final	void	restoreState(RichText text) {
		int i = 0;
		applyAlignment(text.getIndex());
		String paneText = pane.getText().replaceAll("\n|\r\n?", "\u0002");
		for(CharacterStyle cs : (ArrayList<CharacterStyle>) text.getRuns()) {
			while(paneText.charAt(i) == '\u0002') { // Paragraph break
				i++;
			}
			boldAttribute.applyToRange(Boolean.valueOf(cs.isBold()), 
												i, i + cs.getRunLength());
			italicAttribute.applyToRange(Boolean.valueOf(cs.isItalic()), 
												i, i + cs.getRunLength());
			strikeAttribute.applyToRange(Boolean.valueOf(cs.isStrikeThrough()), 
												i, i + cs.getRunLength());
			subscriptAttribute.applyToRange(Boolean.valueOf(cs.isSubscript()), 
												i, i + cs.getRunLength());
			superscriptAttribute.applyToRange(Boolean.valueOf(cs.isSuperscript()), 
												i, i + cs.getRunLength());
			backgroundAttribute.applyToRange(Boolean.valueOf(cs.isBackground()), 
												i, i + cs.getRunLength());
			underlineAttribute.applyToRange(Boolean.valueOf(cs.isUnderline()), 
											  i, i + cs.getRunLength());

			sizeAttribute.applyToRange(Integer.valueOf((int) Math.round(cs.getFontSize() * Preferences.scaleRender.value)), i, i + cs.getRunLength());
			fontFamilyAttribute.applyToRange(cs.getFontFamily(),
											  i, i + cs.getRunLength());
			colorAttribute.applyToRange(cs.getColor(), i, i + cs.getRunLength());
			i += cs.getRunLength();
		}
	}
	
	/**
	 * Gets the class that tracks the boldfaced (or not) property.
	 * 
	 * @return the BoldAttribute instance used by this TextStyleManager
	 */
	public	final BoldAttribute		getBoldAttribute	()	{return boldAttribute;}
		
	/**
	 * Gets the class that tracks the italic (or not) property.
	 * 
	 * @return the ItalicAttribute instance used by this TextStyleManager
	 */
	public	final ItalicAttribute	getItalicAttribute	()	{return italicAttribute;}
		
	/**
	 * Gets the class that tracks the font size property.
	 * 
	 * @return the FontSizeProperty instance used by this TextStyleManager
	 */
	public	final FontSizeProperty		getSizeAttribute	()	{return sizeAttribute;}
		
	/**
	 * Gets the class that tracks the font family property.
	 * 
	 * @return the FontFamilyAttribute instance used by this TextStyleManager
	 */
	public	final FontFamilyAttribute	getFontFamilyAttribute	()	{return fontFamilyAttribute;}
}
