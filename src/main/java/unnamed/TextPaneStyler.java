/*
 * Serializes a JTextPane's per-character formatting into compact strings and applies such strings
 * back to the pane. The encoders write one symbol per character for each attribute: '0' or '1' for
 * six boolean styles, or one digit indexing a table of at most ten families, sizes or colors. The
 * symbol 'n' marks a field with no per-character information. The apply methods parse the same
 * formats and set attributes one character at a time, so the pane must hold text at least as long
 * as the encoded strings index. Alignment and plain text are set separately.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JTextPane;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public final
class TextPaneStyler
{
    private final JTextPane pane;

    /**
     * setPlainText uses this as a regular expression and turns each match into a newline.
     */
    public static final String newlinePattern = UnicodeCharacter.CONTROL_NEGATIVE_ACKNOWLEDGE.toString();
    
    /**
     * Joins the fields in encodeStyles and splits them in applyStyles; the one-argument
     * constructor keeps this default.
     */
    private String separator = ChemDrawReader.ackMarker;

    public
    TextPaneStyler(JTextPane pane)
    {
        this.pane = pane;
    }
    
    public  
    TextPaneStyler(JTextPane pane, String separator)
    {
        this.pane = pane;
        this.separator = separator;
    }

    /**
     * JTextPane reports the paragraph attributes at the caret; 0, which is
     * StyleConstants.ALIGN_LEFT, is returned when no alignment is set.
     */
    public final int 
    getAlignment()
    {
        Integer align;
        
        if ((align = (Integer)pane.getParagraphAttributes().  
            getAttribute(StyleConstants.Alignment)) == null) return 0;
        return align;
    }

    /**
     * Produces eight fields joined by the separator: bold, italic, underline, strikethrough,
     * superscript, subscript, family and size. Example: for "ab" with only 'b' bold, 'a' in Serif,
     * 'b' in Monospaced and no sizes set, the fields are "01", then five "n", then
     * "01:Serif:Monospaced:" and "n:".
     */
    public final String 
    encodeStyles()
    {   
        StringBuilder b = new StringBuilder();
        StringBuilder i = new StringBuilder();
        StringBuilder u = new StringBuilder();
        StringBuilder s = new StringBuilder();
        StringBuilder su = new StringBuilder();
        StringBuilder sb = new StringBuilder();
        StringBuilder f = new StringBuilder();
        StringBuilder z = new StringBuilder();
        Element e;
        ArrayList<String> t = new ArrayList<String>(10);
        ArrayList<Integer> y = new ArrayList<Integer>(10);
        
        // One lookup per character position, so a run of identical styling repeats its element and
        // each flag string ends up exactly as long as the text.
        for (int j = 0; j < ((StyledDocument)pane.getDocument()).getLength(); j++)
        {
            e = ((StyledDocument)pane.getDocument()).getCharacterElement(j);
            
            if (e.getAttributes().getAttribute(StyleConstants.Bold)!= null &&
                (Boolean)e.getAttributes().getAttribute(StyleConstants.Bold)) 
            {
                b.append("1");
            } else 
            {
                b.append("0");
            }
            
            if (e.getAttributes().getAttribute(StyleConstants.Italic) != null && 
                (Boolean)e.getAttributes().getAttribute(StyleConstants.Italic)) 
            {
                i.append("1");
            } else 
            {
                i.append("0");
            }
            
            if (e.getAttributes().getAttribute(StyleConstants.Underline) != null && 
                (Boolean)e.getAttributes().getAttribute(StyleConstants.Underline)) 
            {
                u.append("1");
            } else 
            {
                u.append("0");
            }
            
            if (e.getAttributes().getAttribute(StyleConstants.StrikeThrough) != null && 
                (Boolean)e.getAttributes().getAttribute(StyleConstants.StrikeThrough)) 
            {
                s.append("1");
            } else 
            {
                s.append("0");
            }
            
            if (e.getAttributes().getAttribute(StyleConstants.Superscript) != null && 
                (Boolean)e.getAttributes().getAttribute(StyleConstants.Superscript)) 
            {
                su.append("1");
            } else 
            {
                su.append("0");
            }
            
            if (e.getAttributes().getAttribute(StyleConstants.Subscript) != null && 
                (Boolean)e.getAttributes().getAttribute(StyleConstants.Subscript)) 
            {
                sb.append("1");
            } else 
            {
                sb.append("0");
            }
                
            // A character with no family attribute takes index 0, so the family digit string stays
            // in step with character positions when only some characters carry a family.
            if (e.getAttributes().getAttribute(StyleConstants.Family) != null)
            {
                // contains and indexOf compare by equals, so a family already in the table reuses
                // its first index.
                if (t.contains(e.getAttributes().getAttribute(StyleConstants.Family)))
                {
                    f.append(t.indexOf(e.getAttributes().getAttribute(StyleConstants.Family)));
                } else
                {
                    // Ten entries keep every index one decimal digit, which applyStyles reads one
                    // character at a time.
                    if (t.size() < 10)
                    {
                        t.add((String)e.getAttributes().getAttribute(StyleConstants.Family));   
                        f.append(t.indexOf(e.getAttributes().getAttribute(StyleConstants.Family)));
                    } else f.append(0); // limit of 10 unique families hit
                }
            } else f.append(0); // no family, index 0

            // Sizes follow the same table scheme as families, with Integer values compared by
            // equals.
            if (e.getAttributes().getAttribute(StyleConstants.Size) != null)
            {
                if (y.contains(e.getAttributes().getAttribute(StyleConstants.Size)))
                {
                    z.append(y.indexOf(e.getAttributes().getAttribute(StyleConstants.Size)));
                } else
                {
                    if (y.size() < 10)
                    {
                        y.add((Integer)e.getAttributes().getAttribute(StyleConstants.Size));   
                        z.append(y.indexOf(e.getAttributes().getAttribute(StyleConstants.Size)));
                    } else z.append(0); // limit of 10 unique sizes hit
                }
            } else z.append(0); // no size, index 0
        }
        
        String bs = b.toString();
        String is = i.toString();
        String us = u.toString();
        String ss = s.toString();
        String sus = su.toString();
        String sbs = sb.toString();
        StringBuilder fs = new StringBuilder(f.toString());
        StringBuilder zs = new StringBuilder(z.toString());
        
        // A flag field with no '1' collapses to "n", and applyStyles then skips that style rather
        // than reading per-character digits.
        if (bs.indexOf("1") < 0) bs = "n"; // none
        if (is.indexOf("1") < 0) is = "n"; // none
        if (us.indexOf("1") < 0) us = "n"; // none
        if (ss.indexOf("1") < 0) ss = "n"; // none
        if (sus.indexOf("1") < 0) sus = "n"; // none
        if (sbs.indexOf("1") < 0) sbs = "n"; // none
        // With at most one distinct family, the per-character digits carry no information and are
        // replaced by "n"; the table that follows still lists that single family, if any.
        if (t.size() <= 1) { fs.delete(0, fs.length()); fs.append('n'); }
        if (y.size() <= 1) { zs.delete(0, zs.length()); zs.append('n'); }
        
        // The table follows a colon, each name with its own trailing colon, e.g. "n:Serif:" for
        // text all in Serif, or just "n:" when no character has a family.
        fs.append(":");
        
        for (String r : t)
        {
            fs.append(r).append(':');
        }
        
        zs.append(":");
        
        for (Integer c : y)
        {
            zs.append(c.toString()).append(":");
        }
        
        // applyStyles splits this with StringTokenizer, which treats every separator character as
        // a delimiter, so the separator must share no character with the field contents.
        return bs + separator + is + separator + us + separator + ss + separator + sus + separator + 
        sbs + separator +
        fs.toString() + separator + zs.toString();
    }

    /**
     * Returns per-character color indices or "n", then a colon and the table as red,green,blue
     * triples, each followed by a colon. Example: "ab" with only 'b' red gives
     * "01:0,0,0:255,0,0:", and all-default text gives "n:0,0,0:".
     */
    public final String 
    encodeColors()
    {
        StringBuilder a = new StringBuilder();
        
        ArrayList<Color> t = new ArrayList<Color>(10)
        ;

        t.add(Color.BLACK); // default for null colors
        
        for (int j = 0; j < ((StyledDocument)pane.getDocument()).getLength(); j++)
        {
            Element e = ((StyledDocument)pane.getDocument()).getCharacterElement(j);
            
            if (e.getAttributes().getAttribute(StyleConstants.Foreground) == null) a.append(0);
            else
            {
                // Color equality includes alpha, but only red, green and blue are written below,
                // so colors that differ only in alpha take separate indices yet decode alike.
                if (t.contains(e.getAttributes().getAttribute(StyleConstants.Foreground)))
                {
                    a.append(t.indexOf(e.getAttributes().getAttribute(StyleConstants.Foreground)));
                } else
                {
                    if (t.size() < 10)
                    {
                        t.add((Color)e.getAttributes().getAttribute(StyleConstants.Foreground));   
                        a.append(t.indexOf(e.getAttributes().getAttribute(StyleConstants.Foreground)));
                    } else a.append(0); // limit of 10 unique colors hit
                }
            }       
        }
        
        String as = a.toString();

        StringBuilder colorString = new StringBuilder(as);
        
        // A table holding only black means every character is black or unset, so the digits are
        // dropped.
        if (t.size() == 1) { colorString.delete(0, colorString.length()); colorString.append('n'); }
        
        colorString.append(":");
        
        for (Color f : t)
        {
            colorString.append(f.getRed()).append(',').append(f.getGreen()).append(',').append(f.getBlue()).append(':');
        }
        
        return colorString.toString();
    }
    
    /**
     * The attribute set goes in with replace false over the whole document, so alignment is merged
     * into each paragraph's existing attributes.
     */
    public final void 
    setAlignment(int align)
    {
        MutableAttributeSet attr = pane.getInputAttributes(); // reuse the input attributes
        attr.removeAttributes(attr); // turn off any styles
        StyleConstants.setAlignment(attr, align); // set the justify
        ((StyledDocument)pane.getDocument()).setParagraphAttributes(0, ((StyledDocument)pane.getDocument()).getLength(), attr, false);
    }
    
    /**
     * Expects the encodeColors format: a digit string or "n", then r,g,b triples separated by
     * colons. The digit at position j picks the table color for character j. With "n", the first
     * table color, black from encodeColors, covers the whole text. A string with no color entries
     * makes get(0) throw IndexOutOfBoundsException.
     */
    public final void 
    applyColors(String s)
    {
        
        // Returns before any parsing, so on empty text the string is never read.
        if (((StyledDocument)pane.getDocument()).getLength() == 0) return; // no contents in field
        
        MutableAttributeSet attr = pane.getInputAttributes();
        StringTokenizer tokens = new StringTokenizer(s, ":");
        
        String a = tokens.nextToken();  

        // countTokens counts what remains after the first token, so the list is sized to the
        // number of colors.
        ArrayList<Color> f = new ArrayList<Color>(tokens.countTokens()); // colors
        
        while (tokens.hasMoreTokens())
        {
            StringTokenizer tok = new StringTokenizer(tokens.nextToken(), ",");
            f.add(new Color(Integer.parseInt(tok.nextToken()), 
                    Integer.parseInt(tok.nextToken()), 
                    Integer.parseInt(tok.nextToken())));
        }

        boolean hasColor = !"n".equals(a); // check if any color is set
        
        if (hasColor)
        {
            for (int j = 0; j < ((StyledDocument)pane.getDocument()).getLength(); j++)
            {
                attr.removeAttributes(attr); // turn off any styles
                StyleConstants.setForeground(attr, f.get(Integer.parseInt(Character.toString(a.charAt(j))))); // set color
                ((StyledDocument)pane.getDocument()).setCharacterAttributes(j, 1, attr, false); //add our style
            } 
        } else
        {
            // no colors set, set entire string to the first color
            attr.removeAttributes(attr); // turn off any styles
            StyleConstants.setForeground(attr, f.get(0)); // set color
            ((StyledDocument)pane.getDocument()).setCharacterAttributes(0, ((StyledDocument)pane.getDocument()).getLength(), attr, false); //add our style
        }
    }
    
    public final void 
    applyStyles(String b, String i, String u, String s, String su, String sb,
                String fr, String pt) // with i == null, b holds all styles joined by the separator
    {
        // Returns before the strings are parsed or split, so on empty text they are never read.
        if (((StyledDocument)pane.getDocument()).getLength() == 0) return;
        
        // b must then hold all eight encodeStyles fields; if fewer are present, nextToken throws
        // NoSuchElementException.
        if (i == null) // extract the individual styles
        {
            StringTokenizer tokens = new StringTokenizer(b, separator);     
            b = tokens.nextToken();
            i = tokens.nextToken();
            u = tokens.nextToken();
            s = tokens.nextToken();
            su = tokens.nextToken();
            sb = tokens.nextToken();
            fr = tokens.nextToken();
            pt = tokens.nextToken();
        }
        
        MutableAttributeSet attr = pane.getInputAttributes();
            
        boolean hasBold = !"n".equals(b); // not none (none is toggled if no bold in record)
        boolean hasItalic = !"n".equals(i); // not none
        boolean hasUnderline = !"n".equals(u); // not none
        boolean hasStrikeThrough = !"n".equals(s); // not none
        boolean hasSuperScript = !"n".equals(su); // not none
        boolean hasSubScript = !"n".equals(sb); // not none
      
        // The first token is the per-character digits or "n", and the rest are family names; an
        // empty fr yields "n" with no families.
        StringTokenizer tok = new StringTokenizer(fr, ":");
        
        String a = tok.hasMoreTokens() ? tok.nextToken() : "n";
        
        ArrayList<String> t = new ArrayList<String>(tok.countTokens()); // fonts
        
        while (tok.hasMoreTokens())
        {
           t.add(tok.nextToken());
        }
        
        boolean hasFont = !"n".equals(a);
        
        // Sizes parse like the family field; a non-numeric entry makes Integer.valueOf throw
        // NumberFormatException.
        StringTokenizer tok2 = new StringTokenizer(pt, ":");
        
        String p = tok2.hasMoreTokens() ? tok2.nextToken() : "n";
        
        ArrayList<Integer> y = new ArrayList<Integer>(tok2.countTokens()); // point sizes
        
        while (tok2.hasMoreTokens())
        {
           y.add(Integer.valueOf(tok2.nextToken()));
        }
        
        boolean hasPoint = !"n".equals(p);
        
        // Each character gets a set built only from its own flags and indices, applied with
        // replace false so attributes absent from the set stay as they were.
        for (int j = 0; j < ((StyledDocument)pane.getDocument()).getLength(); j++)
        {
            attr.removeAttributes(attr); // turn off any styles
            
            if (hasBold && ((b.charAt(j) == '1'))) StyleConstants.setBold(attr, true); // bold
            if (hasItalic && (i.charAt(j) == '1')) StyleConstants.setItalic(attr, true); // italics   
            if (hasUnderline && (u.charAt(j) == '1')) 
            {
                StyleConstants.setUnderline(attr, true); // underline
            } 
            if (hasStrikeThrough && (s.charAt(j) == '1')) 
            {
                StyleConstants.setStrikeThrough(attr, true); // strike-through
            }
            if (hasSuperScript && (su.charAt(j) == '1')) StyleConstants.setSuperscript(attr, true); // superscript
            if (hasSubScript && (sb.charAt(j) == '1')) StyleConstants.setSubscript(attr, true); // subscript
            
            // The digit at j indexes the family table; a digit past its end throws
            // IndexOutOfBoundsException.
            if (hasFont) StyleConstants.setFontFamily(attr, t.get(Integer.parseInt(Character.toString(a.charAt(j)))));
            
            if (hasPoint) StyleConstants.setFontSize(attr, y.get(Integer.parseInt(Character.toString(p.charAt(j)))));
            
            ((StyledDocument)pane.getDocument()).setCharacterAttributes(j, 1, attr, false); //add our style          
        }
        
        // A family string of "n" with a table entry has that entry applied across the whole
        // text.
        if (!hasFont && !t.isEmpty())
        {
            // no fonts set, set entire string to default/first font
            attr.removeAttributes(attr); // turn off any styles
            StyleConstants.setFontFamily(attr, t.get(0)); // set initial font
            ((StyledDocument)pane.getDocument()).setCharacterAttributes(0, ((StyledDocument)pane.getDocument()).getLength(), attr, false); //add our style
        }
        
        if (!hasPoint && !y.isEmpty())
        {
            // no sizes set, set entire string to default/first size
            attr.removeAttributes(attr); // turn off any styles
            // An empty size table is skipped above, so get(0) always has an entry here.
            StyleConstants.setFontSize(attr, y.get(0)); // set initial size
            ((StyledDocument)pane.getDocument()).setCharacterAttributes(0, ((StyledDocument)pane.getDocument()).getLength(), attr, false); //add our style
        }
    }
    
    /**
     * Each newlinePattern match becomes a line break before the text replaces the pane's contents;
     * no styling is applied here.
     */
    public final void
    setPlainText(String text)
    {
        text = text.replaceAll(newlinePattern, "\n");
        pane.setText(text);
    }

}
