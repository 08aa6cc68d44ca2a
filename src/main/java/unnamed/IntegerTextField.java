/*
 * Restricts a text field to an optional leading sign followed by digits, and reads the text back
 * as an Integer. Key presses are screened first: digits and signs pass, editing and navigation
 * keys update the shared sign flags, and anything else is consumed with a beep. The
 * typed-character handler then admits digits and a single sign at position zero. It also lets one
 * control character through after Backspace or Delete, using the suppressNext flag that the press
 * handler raises.
 */
package unnamed;

import java.awt.event.KeyEvent;

/**
 * IntegerTextField.java: This is a custom text field that restricts input only to integer values.
 *
 */
public final class IntegerTextField extends AbstractNumberField
{
    /**This constructor is for the objects of this class.
     */
    public IntegerTextField()
    {
        super();
    }
    
    /**This constructor is for the objects of this class.
     * @param columns This is the number of columns of the text field.
     */
    public IntegerTextField(final int columns)
    {
        this();
        this.setColumns(columns);
    }
    
    /**This method gets the value of the text field in an integer format.
     * @return the value in the textfield in an integer format.
     */
    public final Integer getValue()
    {
        String text;
        // Empty text reads as 0; otherwise Integer.valueOf parses it, so text that is not a whole
        // number in int range throws NumberFormatException. A leading plus is dropped first, so
        // "+42" yields 42 and "-7" yields -7.
        if((text = this.getText()).length() == 0)
        {
            return 0;
        }
        if(text.startsWith("+"))
        {
            text = text.substring(1);
        }
        return Integer.valueOf(text);
    }
    
    /**
     * The deleted character is the first one when the caret is at 0 (Delete) or at 1 (Backspace),
     * so only then is the sign state cleared and a new sign allowed at the start.
     */
    private void resetSignAtStart()
    {
        if(this.getCaretPosition() <= 1)
        {
            this.signed = false;
            this.signCaret = 0;
        }
    }
    
    /*
     * (non-Javadoc)
     * @see unnamed.AbstractNumberField#processPressed(java.awt.event.KeyEvent)
     */
    @Override
    protected final void processPressed(final KeyEvent ke)
    {
        final char chPress = ke.getKeyChar();
        final int cdPress = ke.getKeyCode();
        
        // VK_0 to VK_9 share their codes with the characters '0' to '9', so digits and the two
        // sign characters fall through here without any action.
        if(chPress < KeyEvent.VK_0 || KeyEvent.VK_9 < chPress)
        {
            if(chPress != '-' && chPress != '+')
            {
                // Enter and Escape join the accepted keys only when enterAllowed is false; in
                // every other case they, like any key not listed, are consumed with a beep.
                if(cdPress == KeyEvent.VK_BACK_SPACE || cdPress == KeyEvent.VK_DELETE || cdPress == KeyEvent.VK_SHIFT ||
                   cdPress == KeyEvent.VK_END || cdPress == KeyEvent.VK_LEFT || cdPress == KeyEvent.VK_RIGHT ||
                   cdPress == KeyEvent.VK_HOME || (!this.enterAllowed && (cdPress == KeyEvent.VK_ENTER || cdPress == KeyEvent.VK_ESCAPE)))
                {
                    StringBuilder sb;
                    switch(cdPress)
                    {
                        case KeyEvent.VK_BACK_SPACE:
                        {
                            sb = new StringBuilder(this.getText());
                            // Raising suppressNext lets the control character typed by this
                            // Backspace pass processTyped once instead of being rejected.
                            this.suppressNext = true;
                            // At caret 0 there is nothing to the left to delete, so the key is
                            // consumed.
                            if(this.getCaretPosition() == 0)
                            {
                                this.rejectKey(ke);
                            }
                            else if(this.getSelectionStart() != this.getSelectionEnd())
                            {
                                // Deleting a selection clears all flags, including the sign state.
                                this.resetState();
                            }
                            else
                            {
                                if(this.getCaretPosition() > 0 &&
                                   (sb.charAt(this.getCaretPosition() - 1) < '0' || '9' < sb.charAt(this.getCaretPosition() - 1)))
                                {
                                    switch(sb.charAt(this.getCaretPosition() - 1))
                                    {
                                        case '-':
                                        case '+':
                                            this.resetSignAtStart();
                                            break;
                                    }
                                }
                            }
                            // A caret at both 0 and the text end means the field is already empty.
                            if(this.getCaretPosition() == sb.length() && this.getCaretPosition() == 0)
                            {
                                this.resetState();
                            }
                            break;
                        }
                        case KeyEvent.VK_DELETE:
                        {
                            sb = new StringBuilder(this.getText());
                            this.suppressNext = true;
                            // With the caret at the end there is nothing to the right to delete,
                            // and returning here keeps the charAt calls below within the text.
                            if(this.getCaretPosition() == sb.length())
                            {
                                this.rejectKey(ke);
                                return;
                            }
                            if(this.getSelectionStart() != this.getSelectionEnd())
                            {
                                this.resetState();
                            }
                            else
                            {
                                if(this.getCaretPosition() >= 0 &&
                                   (sb.charAt(this.getCaretPosition()) < '0' || '9' < sb.charAt(this.getCaretPosition())))
                                {
                                    switch(sb.charAt(this.getCaretPosition()))
                                    {
                                        case '-':
                                        case '+':
                                            this.resetSignAtStart();
                                            break;
                                    }
                                }
                            }
                            // Deleting the only character empties the field, so the state starts
                            // over.
                            if(this.getCaretPosition() == 0 && sb.length() == 1)
                            {
                                this.resetState();
                            }
                            // A sign at index 0, just right of the caret, is about to be deleted,
                            // so signed is cleared.
                            if(this.getCaretPosition() == 0 && (sb.charAt(this.getCaretPosition()) == '+' ||
                                sb.charAt(this.getCaretPosition()) == '-'))
                            {
                                this.signed = false;
                            }
                            break;
                        }
                        case KeyEvent.VK_HOME:
                        {
                            this.setCaretPosition(0);
                            break;
                        }
                    }
                }
                else
                {
                    this.rejectKey(ke);
                }
            }
        }
    }
    
    /*
     * (non-Javadoc)
     * @see unnamed.AbstractNumberField#processTyped(java.awt.event.KeyEvent)
     */
    @Override
    protected final void processTyped(final KeyEvent ke)
    {
        final char chType = ke.getKeyChar();
        if(('0' <= chType && chType <= '9') || chType == '-' || chType == '+')
        {
            if('0' <= chType && chType <= '9') 
            {
                this.digitTyped = true;
            }
            else
            {
                switch(chType)
                {
                    case '-':
                    case '+':
                    {
                        // Signs are rejected whenever rejectSign is set,
                        // and then nothing is recorded.
                        if(this.rejectSign)
                        {
                            this.rejectKey(ke);
                            break;
                        }
                        // A sign is accepted only as the first character and only once, so
                        // signCaret always records 0.
                        if(!this.signed && this.getCaretPosition() == 0)
                        {
                            this.signed = true;
                            this.signCaret = this.getCaretPosition();
                            this.digitTyped = true;
                        }
                        else
                        {
                            this.rejectKey(ke);
                        }
                        break;
                    }
                    default:
                    {
                        this.rejectKey(ke);
                    }
                }
            }
        }
        else
        {
            // Other characters, including the control characters produced by Backspace and Delete,
            // are rejected unless a press has just raised suppressNext, which lets exactly one
            // through and is then cleared.
            if(!this.suppressNext)
            {
                this.rejectKey(ke);
            }
            else
            {
                this.suppressNext = false;
            }
        }
        // digitTyped is cleared after every typed character, so it is true only while this call
        // runs.
        this.digitTyped = false;
    }
}
