/*
 * Builds a 35-cell palette of common elements and group abbreviations, with oxygen as the default
 * choice. Selection, screen location, displayability, graphics configuration and size are all
 * taken from the periodic table palette passed in. updateTooltip writes this palette's choice onto
 * that palette's icon and tooltip.
 */
package unnamed;

import java.awt.GraphicsConfiguration;
import java.awt.Point;
import java.util.ArrayList;

/**
 * Palette of common elements and group abbreviations. Its selection state,
 * icon, tooltip and on-screen geometry are those of the periodic table
 * palette button.
 */
public final class SelectionGroupBar
  extends ToolDropdownButton
{
  private final SelectionBar elementsPalette;
  
  public SelectionGroupBar(Workspace editor, SelectionBar paramMoreElementsPalette)
  {
    super(editor, "Elements", editor.getSceneManager().getGroup());
    keepOpen = true;
    
    elementsPalette = paramMoreElementsPalette;
    

    // Holds 5 by 7 cells: the 20 list entries fill slots 0 to 19 and the 15 abbreviations fill
    // slots 20 to 34.
    AbstractToggleIconButton[] arrayOfAtomLabelTool = new AbstractToggleIconButton[35];
    ArrayList<Element2> list = new ArrayList<>();
    
    list.add(Element2.HYDROGEN);
    list.add(Element2.CARBON);
    list.add(Element2.OXYGEN);
    list.add(Element2.NITROGEN);
    list.add(Element2.FLUORINE);
    list.add(Element2.BORON);
    list.add(Element2.SILICON);
    list.add(Element2.PHOSPHORUS);
    list.add(Element2.SULFUR);
    list.add(Element2.CHLORINE);
    // The three nulls leave slots 10 to 12 empty. The index still advances past them, so the
    // elements after them keep their places.
    list.add(null);
    list.add(null);
    list.add(null);
    list.add(Element2.SELENIUM);
    list.add(Element2.BROMINE);
    list.add(Element2.LITHIUM);
    list.add(Element2.MAGNESIUM);
    list.add(Element2.ZINC);
    list.add(Element2.ALUMINUM);
    list.add(Element2.IODINE);
    
    int i = 0;
    AbstractToggleIconButton oxygenTool = null;
    for (Element2 element : list)
    {
      if (element != null)
      {
        arrayOfAtomLabelTool[i] = new AtomLabelTool(editor, null, element.getSymbol(), element.getName());
        if (element == Element2.OXYGEN) {
          oxygenTool = arrayOfAtomLabelTool[i];
        }
      }
      i++;
    }
    // Each abbreviation takes the next slot. The last one writes slot 34 without an increment
    // because it is the final cell.
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "Me", "Methyl Group");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "Et", "Ethyl Group");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "Pr", "Propyl Group");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "Bu", "<html><i>n</i>-Butyl Group</html>");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "Ph", "Phenyl Group");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "Ac", "Acetyl Group");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "Ar", "Aryl Group");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "Bn", "Benzyl Group");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "Bz", "Benzoyl Group");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "Boc", "<html><i>tert</i>-butyloxycarbonyl</html>");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "E", "Methoxycarbonyl Group");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "M", "Metal");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "R", "Alkyl Group");
    arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, "X", "Halogen Group");
    arrayOfAtomLabelTool[i] = new AtomLabelTool(editor, null, "Z", "Benzyloxycarbonyl Group");
    
    layoutOptions(5, 7, oxygenTool, arrayOfAtomLabelTool);
  }
  
  /**
   * Sets the periodic table palette's state rather than this button's.
   */
  @Override
  public final void setSelected(boolean paramBoolean)
  {
    elementsPalette.setSelected(paramBoolean);
  }
  
  @Override
  public final Point getLocationOnScreen()
  {
    return elementsPalette.getLocationOnScreen();
  }
  
  @Override
  public final void updateTooltip() {
    elementsPalette.setIcon(selectedOption.getIcon());
    String str1 = selectedOption.getToolTipText();
    // Strips the 12-character "<html><body>" prefix and the last 14 characters, the length of
    // "</body></html>", before embedding the text in new HTML. Example:
    // "<html><body>Oxygen</body></html>" becomes "Oxygen", shown after the bold title. Text that
    // starts with the prefix must end with that suffix.
    if (str1.startsWith("<html><body>")) {
      str1 = str1.substring(12, str1.length() - 14);
    }
    elementsPalette.setToolTipText("<html><strong>" + title + "</strong>: " + str1 + "<br><small><i>-more options will appear when selected</i></small></html>");
  }
  
  @Override
  public final boolean isDisplayable()
  {
    return elementsPalette.isDisplayable();
  }
  
  @Override
  public final GraphicsConfiguration getGraphicsConfiguration()
  {
    return elementsPalette.getGraphicsConfiguration();
  }
  
  /**
   * Width and height also come from the periodic table palette.
   */
  @Override
  public final int getWidth()
  {
    return elementsPalette.getWidth();
  }
  
  @Override
  public final int getHeight()
  {
    return elementsPalette.getHeight();
  }
}
