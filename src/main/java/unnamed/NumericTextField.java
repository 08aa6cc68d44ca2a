/*
 * A text field that filters keystrokes so its text stays a signed decimal number with an optional
 * exponent, and parses that text on demand. processTyped accepts or rejects each typed character
 * and records the caret offsets of the point, exponent marker and exponent sign. processPressed
 * handles backspace and delete, clearing or shifting those offsets so they stay in step with the
 * text. It also shares the sign, digitTyped and suppressNext flags with processTyped. getValue
 * reads the current text through parseNumber.
 */
package unnamed;

import java.awt.event.KeyEvent;

public final class NumericTextField extends AbstractNumberField
{
	private boolean exponentEntered = false;
	/**
	 * Caret offset where the exponent marker was typed; 0 when none is recorded.
	 */
	private int exponentPosition = 0;
	private boolean decimalEntered = false;
	private boolean exponentSignEntered = false;
	/**
	 * Set by parseNumber when the text holds characters it cannot read.
	 */
	private boolean invalid = false;
	private int exponentSignPosition = 0;
	private int decimalPosition = 0;
	
	public NumericTextField()
	{
		super();
	}
	
	public NumericTextField(int format)
	{
		this();
		// The argument only sets the field's width in columns.
		setColumns(format);
	}
	
	/**
	 * Reads an optional sign, then digits with one point, then an optional exponent. For "-1.5e2"
	 * the value reaches 1.5 and the exponent 2 gives a factor of 100, so the result is -150. Empty
	 * text yields 0.0.
	 */
	private double parseNumber(String text)
	{
		int index = 0;
		boolean negative = false;
		double value = 0.0D;
		double scale = 1.0D;
		boolean fraction = false;

		while (index < text.length() && Character.isWhitespace(text.charAt(index)))
			++index;

		if (index < text.length() && text.charAt(index) == '-') {
			negative = true;
			++index;
		}
		else if (index < text.length() && text.charAt(index) == '+')
			++index;

		for (; index < text.length(); ++index){
			char ch = text.charAt(index);
			if (!('0' <= ch && ch <= '9') && ch != 'e' && ch != '.' && ch != 'E')
				break;
			// Before the point, digits accumulate as value*10 + digit. After it, each digit is
			// scaled by a further tenth, so "2.35" becomes 2 + 0.3 + 0.05.
			if ('0' <= ch && ch <= '9'){
				if (!fraction)
					value = value * 10.0D + ch - 48.0D;
				else {
					scale /= 10.0D;
					value += scale * (double)(ch - 48);
				}
			}
			else if (ch == '.'){
				// a second decimal point ends the number
				if (fraction)
					return negative ? -value : value;
				fraction = true;
			}
			else {
				// the rest after the exponent marker is read as a signed base-10 integer
				String exponentText = text.substring(index + 1);
				int position = 0;
				int exponentSign = 1;
				long digits = 0L;
				long exponent;

				while (position < exponentText.length() && Character.isWhitespace(exponentText.charAt(position)))
					++position;

				if (position < exponentText.length() && exponentText.charAt(position) == '-'){
					exponentSign = -1;
					++position;
				}
				else if (position < exponentText.length() && exponentText.charAt(position) == '+')
					++position;

				// An empty exponent, as in "3e", leaves the factor at 1. A non-digit, as in
				// "3e4x", flags the text invalid but still returns 3.
				while (true) {
					if (position >= exponentText.length()) {
						exponent = digits * (long)exponentSign;
						break;
					}

					char digit = exponentText.charAt(position);
					if ('0' <= digit && digit <= '9') {
						digits = digits * 10L + digit - 48L;
						++position;
					}
					else {
						invalid = true;
						exponent = 0L;
						break;
					}
				}

				double factor = Math.pow(10.0D, (int)exponent);
				return negative ? -value * factor : value * factor;
			}
		}

		// A character outside the number, as in "12x", makes the result 0.0.
		if (index < text.length()){
			this.invalid = true;
			return 0.0D;
		}
		return negative ? -value : value;
	}
	
	private void clearDecimal()
	{
		decimalEntered = false;
		decimalPosition = 0;
	}

	/**
	 * Drops the exponent record when the marker is removed. If an exponent sign follows the
	 * marker, the key is rejected instead, so the sign keeps its marker.
	 */
	private void handleExponentKey(KeyEvent event)
	{
		if (!exponentSignEntered){
			exponentEntered = false;
			exponentPosition = 0;
		}
		else{
			rejectKey(event);
		}
	}
	
	public final Double getValue()
	{
		double value = parseNumber(new StringBuilder(getText()).toString());
		return value;
	}

	/**
	 * At caret 0 or 1 the removed sign is the leading one, because delete reports the caret before
	 * it and backspace the caret after it. Any later sign belongs to the exponent.
	 */
	private void clearExponentSign()
	{
		if (getCaretPosition() <= 1){
			signed = false;
			signCaret = 0;
		}
		else{
			exponentSignEntered = false;
			exponentSignPosition = 0;
		}
	}
	
	@Override
	protected final void processPressed(KeyEvent event)
	{
		char keyChar = event.getKeyChar();
		int keyCode = event.getKeyCode();
		
		boolean isDigit = ('0' <= keyChar && keyChar <= '9');
		// Only backspace, delete and home have actions below; the other keys let through fall out
		// of the switch untouched.
		if (!isDigit && keyChar != '.' && keyChar != 'e' && keyChar != 'E' && keyChar != '-' && keyChar != '+'){
			// backspace, delete, shift, end, left, right and home are let through
			boolean editKey = keyCode == KeyEvent.VK_BACK_SPACE
					|| keyCode == KeyEvent.VK_DELETE
					|| keyCode == KeyEvent.VK_SHIFT
					|| keyCode == KeyEvent.VK_END
					|| keyCode == KeyEvent.VK_LEFT
					|| keyCode == KeyEvent.VK_RIGHT
					|| keyCode == KeyEvent.VK_HOME;
			// enter and escape are let through unless enter is allowed
			boolean confirmKey = !enterAllowed && (keyCode == KeyEvent.VK_ENTER || keyCode == KeyEvent.VK_ESCAPE);
			if (editKey || confirmKey){
				KeyEvent keyEvent;
				StringBuilder text;
				switch (keyCode){
				case KeyEvent.VK_BACK_SPACE: {
					keyEvent = event;
					NumericTextField field = this;
					text = new StringBuilder(field.getText());
					field.suppressNext = true;
					if (field.getCaretPosition() == 0)
						field.rejectKey(keyEvent);
					else if (field.getSelectionStart() != field.getSelectionEnd())
						field.resetState();
					else if (field.getCaretPosition() > 0){
						if (('0' <= text.charAt(field.getCaretPosition() - 1) && text.charAt(field.getCaretPosition() - 1) <= '9')){
							// Refuses to delete the only digit between a sign or point and the
							// marker, so "1.5e3" with the caret after the 5 cannot become "1.e3".
							if (text.length() > field.getCaretPosition() && (field.signCaret == field.getCaretPosition() - 2 || field.decimalPosition == field.getCaretPosition() - 2) && field.exponentPosition == field.getCaretPosition())
								field.rejectKey(keyEvent);
							else if (text.length() > 0 && field.getCaretPosition() < text.length()){
								// Otherwise a point or marker after the removed digit moves back
								// by one.
								if (field.getCaretPosition() < field.decimalPosition || text.charAt(field.getCaretPosition()) == '.')
									field.decimalPosition--;
								if (field.getCaretPosition() < field.exponentPosition || text.charAt(field.getCaretPosition()) == 'e' || text.charAt(field.getCaretPosition()) == 'E'){
									field.exponentPosition--;
									if (field.exponentSignEntered)
										field.exponentSignPosition--;
								}
							}
						}
						else switch (text.charAt(field.getCaretPosition() - 1)){
							// Removing a sign, point or marker clears its record.
							case '-':
							case '+':
								clearExponentSign();
								break;
							case '.':
								clearDecimal();
								break;
							case 'e':
							case 'E':
								handleExponentKey(keyEvent);
								break;
							default:
								break;
						}
					}
					if (field.getCaretPosition() == text.length() && field.getCaretPosition() == 0)
						field.resetState();
					// Deleting a leading sign at caret 1 moves later offsets back one, so in
					// "-1.5" the point moves from 2 to 1.
					if (!(field.getCaretPosition() == 0 || text.charAt(0) != '-' && text.charAt(0) != '+' || field.getCaretPosition() != 1)){
						if (field.decimalEntered)
							field.decimalPosition--;
						if (field.exponentEntered){
							field.exponentPosition--;
							if (field.exponentSignEntered)
								field.exponentSignPosition--;
						}
					}
					break;
				}
				case KeyEvent.VK_HOME:
					setCaretPosition(0);
					break;
				case KeyEvent.VK_DELETE: {
					keyEvent = event;
					NumericTextField field = this;
					text = new StringBuilder(field.getText());
					field.suppressNext = true;
					// Delete at the end of the text has nothing to remove.
					if (field.getCaretPosition() != text.length()){
						if (field.getSelectionStart() != field.getSelectionEnd())
							field.resetState();
						else if (field.getCaretPosition() >= 0 && !('0' <= text.charAt(field.getCaretPosition()) && text.charAt(field.getCaretPosition()) <= '9'))
							switch (text.charAt(field.getCaretPosition())){
							case '-':
							case '+':
								clearExponentSign();
								break;
							case '.':
								clearDecimal();
								break;
							case 'e':
							case 'E':
								handleExponentKey(keyEvent);
								break;
							default:
								break;
							}
						if (field.getCaretPosition() == 0 && text.length() == 1)
							field.resetState();
						// Deleting the leading sign at caret 0 drops the sign record.
						if (field.getCaretPosition() == 0 && (text.charAt(field.getCaretPosition()) == '+' || text.charAt(field.getCaretPosition()) == '-'))
							field.signed = false;
						if (field.getCaretPosition() < field.decimalPosition){
							if (field.decimalEntered)
								field.decimalPosition--;
							else
								field.rejectKey(keyEvent);
						}
						if (field.getCaretPosition() < field.exponentPosition){
							if (field.exponentEntered){
								field.exponentPosition--;
								if (field.exponentSignEntered)
									field.exponentSignPosition--;
							}
							else
								field.rejectKey(keyEvent);
						}
					}
					else
						field.rejectKey(keyEvent);
					break;
				}
				}
			}
			else 
				rejectKey(event);
		}
	}
	
	@Override
	protected final void processTyped(KeyEvent event)
	{
		char keyChar = event.getKeyChar();
		
		boolean isDigit = ('0' <= keyChar && keyChar <= '9');
		// Any other typed character is rejected, except the one typed event that follows an
		// accepted backspace or delete press.
		if (isDigit || keyChar == '.' || keyChar == 'e' || keyChar == 'E' || keyChar == '-' || keyChar == '+'){
			if ('0' <= keyChar && keyChar <= '9')
				digitTyped = true;
			else {
				switch (keyChar){
				case '+':
				case '-': {
					KeyEvent keyEvent = event;
					NumericTextField field = this;
					// Signs are rejected here whenever rejectSign is set (see
					// setRejectSign), and then nothing is recorded.
					if (rejectSign) {
						field.rejectKey(keyEvent);
						break;
					}
					StringBuilder text = new StringBuilder(field.getText());
					// A leading sign is allowed only once, at caret 0.
					if (!field.signed && field.getCaretPosition() == 0){
						field.signed = true;
						field.signCaret = field.getCaretPosition();
						field.digitTyped = true;
					}
					else if (!field.exponentSignEntered && field.getCaretPosition() > 1 && (text.charAt(field.getCaretPosition() - 1) == 'e' || text.charAt(field.getCaretPosition() - 1) == 'E')) {
						field.exponentSignEntered = true;
						field.exponentSignPosition = field.getCaretPosition();
						field.digitTyped = true;
					}
					else {
						field.rejectKey(keyEvent);
					}
					break;
				}
				case '.': {
					KeyEvent keyEvent = event;
					NumericTextField field = this;
					// A point is allowed once. With an exponent present it must sit at least two
					// places before the marker: in "12e3" caret 0 passes and caret 1 fails.
					if (!decimalEntered && (field.exponentPosition > field.getCaretPosition() + 1 || !field.exponentEntered)){
						field.decimalEntered = true;
						field.decimalPosition = field.getCaretPosition();
						field.digitTyped = true;
					}
					else {
						field.rejectKey(keyEvent);
					}
					break;
				}
				case 'e':
				case 'E': {
					KeyEvent keyEvent = event;
					NumericTextField field = this;
					StringBuilder text = new StringBuilder(field.getText());
					// The marker needs a digit just before the caret and must come after any
					// recorded point.
					if (!field.exponentEntered && field.getCaretPosition() > 0 && '0' <= text.charAt(field.getCaretPosition() - 1) && text.charAt(field.getCaretPosition() - 1) <= '9' && field.decimalPosition < field.getCaretPosition()){
						field.exponentEntered = true;
						field.exponentPosition = field.getCaretPosition();
						field.digitTyped = true;
					}
					else
						field.rejectKey(keyEvent);
					break;
				}
				default:
					rejectKey(event);
					break;
				}
			}
		}
		else if (suppressNext)
			suppressNext = false;
		else 
			rejectKey(event);
		// an accepted character shifts the recorded positions that follow the caret
		if (digitTyped){
			NumericTextField field = this;
			StringBuilder text;
			// Offsets at or after the caret shift forward, so typing 3 at caret 0 of "12.5" moves
			// the point from 2 to 3.
			if ((text = new StringBuilder(field.getText())).length() > 0 && field.getCaretPosition() < text.length()){
				if (field.getCaretPosition() < field.decimalPosition || text.charAt(field.getCaretPosition()) == '.')
					field.decimalPosition++;
				if (field.getCaretPosition() < field.exponentPosition || text.charAt(field.getCaretPosition()) == 'e' || text.charAt(field.getCaretPosition()) == 'E'){
					field.exponentPosition++;
					if (field.exponentSignEntered)
						field.exponentSignPosition++;
				}
			}
			field.digitTyped = false;
		}
	}
}
