package unnamed;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * This is a base class for implementing a text field that allows only certain types of input (such as numbers).
 * 
 */
public abstract class AbstractNumberField extends JTextField implements FocusListener, KeyListener, CaretListener
{
    /**
     * True once a sign has been accepted at the start of the text.
     */
    protected boolean signed;
    protected boolean digitTyped;
    /**
     * Set when a key press is handled here, so the key typed event that follows is not rejected as
     * well.
     */
    protected boolean suppressNext;
    private boolean focusPending = true;
    protected int signCaret; // this is the position of the sign in a signed number
    protected boolean rejectSign;
    protected boolean enterAllowed = true;
    
    /**The constructor of the objects of this class.
     */
    public AbstractNumberField()
    {
        // The field listens to itself; subclasses filter keys through the process methods.
        this.addKeyListener(this);
        this.addCaretListener(this);
        this.addFocusListener(this);
    }
    
    /**This method performs the part of the resetting of the text field. The remaining parts depend on the type of numeric value.
     */
    protected final void resetState()
    {
        this.signed = false;
        this.signCaret = 0;
        this.digitTyped = false;
        this.suppressNext = false;
        // Sign and digit tracking are cleared together so that an empty field accepts a sign
        // again.
        this.focusPending = true;
    }
    
    /**This method rejects the key event and beeps.
     */
    protected final void rejectKey(final KeyEvent ke)
    {
        ke.consume();
        // Consuming the event stops the character being inserted; the pending suppression is
        // dropped so the next typed key is checked normally.
        this.validate();
        this.suppressNext = false;
        Toolkit.getDefaultToolkit().beep();
    }
     
    /* 
     * (non-Javadoc)
     * @see javax.swing.event.CaretListener#caretUpdate(javax.swing.event.CaretEvent)
     */
    @Override
    public void caretUpdate(final CaretEvent e)
    {
        final StringBuilder sb = new StringBuilder(this.getText());
        // A selection that does not start at zero is widened to the whole text, so a partial
        // selection is never edited.
        if(this.getSelectionStart() != this.getSelectionEnd() && this.getSelectionStart() != 0 && 
           this.getSelectionStart() < this.getSelectionEnd())
        {
            this.selectAll();
        }
        // An empty field resets all tracking, whichever way the text was removed.
        if(sb.length() == 0)
        {
            this.resetState();
        }
    }
    
    /* 
     * (non-Javadoc)
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    @Override
    public void focusGained(final FocusEvent fe)
    {
        // Focus selects everything, so typing replaces the old value.
        this.selectAll();
        
    }
    
    /*
     * (non-Javadoc)
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    @Override
    public void focusLost(final FocusEvent fe)
    {
        
    }
    
    // ****************************** KEYLISTENER METHODS ********************************//
    
    /* 
     * (non-Javadoc)
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    @Override
    public void keyPressed(final KeyEvent ke)
    {
        this.processPressed(ke);
    }
    
    /**This method contains the code specific to a particular type of numeric value.
     * @param ke This is the keyboard action under observation.
     */
    protected abstract void processPressed(KeyEvent ke);
    
    /* 
     * (non-Javadoc)
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    @Override
    public void keyReleased(final KeyEvent ke)
    {
        
    }
    
    /* 
     * (non-Javadoc)
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    @Override
    public void keyTyped(final KeyEvent ke)
    {
        this.processTyped(ke);
    }
    
    /**This method contains the code specific to a particular type of numeric value.
     * @param ke This is the keyboard action under observation.
     */
    protected abstract void processTyped(KeyEvent ke);
    
    // ************************* GETTER AND SETTER METHODS BEGIN ************************//
    
    /**This method sets the flag that is checked when a sign character is typed.
     * @param reject When true, a typed sign character is rejected.
     */
    public final void setRejectSign(final boolean reject)
    {
        this.rejectSign = reject;
    }
    
    /**This method can be used for avoiding entry with the enter key. In case the text field is part of a dialog, this allows the enter key to accept the dialog.
     * @param allow This value is ignored; the enter key is always disabled.
     */
    public final void disableEnter(final boolean allow)
    {
        // The argument has no effect; after this call Enter and Escape are handled here as editing
        // keys.
        this.enterAllowed = false;
    }
}
