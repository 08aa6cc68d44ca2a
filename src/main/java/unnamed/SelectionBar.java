package unnamed;

/**
 * Periodic table palette of element label tools.
 */
public final class SelectionBar
  extends ToolDropdownButton
{
  public SelectionBar(Workspace editor)
  {
    super(editor, "Elements", editor.getToolGroup().getGroup());
    

    // 18 columns x 10 rows = 180 cells, matching layoutOptions(18, 10, ...).
    AbstractToggleIconButton[] arrayOfAtomLabelTool = new AbstractToggleIconButton[180];
    
    // The next free cell, counted row by row in 18 columns and shared by both loops.
    int i = 0;
    AbstractToggleIconButton oxygenTool = null; // default selection
    
    // The offsets only land in the right cells if getAll() yields elements in atomic-number order.
    // After H at cell 0, He jumps to 17 (end of row 1). B jumps from 20 to 30 and Al from 38 to
    // 48, both 12 cells into their row.
    for (Element2 element : Element2.getAll())
    {
      // skip the empty cells of the periodic table layout
      int j = 0;
      if (element.getAtomicNumber() == 2) {
        j = 16;
      } else if ((element.getAtomicNumber() == 5) || (element.getAtomicNumber() == 13)) {
        j = 10;
      }
      // The gap is added before the element is placed, so the blank cells come ahead of He, B and
      // Al.
      i += j;
      

      // Ce-Lu (58-71), Th-Lr (90-103) and anything above 118 are left out here. That leaves 90
      // elements plus 36 gap cells, ending at cell 126 = 7 x 18.
      if (((element.getAtomicNumber() < 58) || (element.getAtomicNumber() > 71)) && ((element.getAtomicNumber() < 90) || (element.getAtomicNumber() > 103)) && (element.getAtomicNumber() < 119))
      {
        // Every cell that is not filled stays null.
        arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, element.getSymbol(), element.getName(), true);
        if (element == Element2.OXYGEN) {
          oxygenTool = arrayOfAtomLabelTool[(i - 1)];
        }
      }
    }
    // 126 + 21 = 147: one blank row (126-143), then three cells into the next row.
    i += 21;
    
    // lanthanides and actinides go in the rows below the main table
    for (Element2 element : Element2.getAll())
    {
      int j = 0;
      if (element.getAtomicNumber() == 90) {
        // Lanthanides fill 147-160. Skipping 4 cells puts Th at 165 (row 9, column 3), so the
        // actinides fill 165-178, inside the 180 cells.
        j = 4;
      }
      // Skipped cells are added before placing, as in the first loop.
      i += j;
      if (((element.getAtomicNumber() >= 58) && (element.getAtomicNumber() <= 71)) || ((element.getAtomicNumber() >= 90) && (element.getAtomicNumber() <= 103)))
      {
        arrayOfAtomLabelTool[(i++)] = new AtomLabelTool(editor, null, element.getSymbol(), element.getName(), true);
      }
    }
    
    // Oxygen is selected first; if getAll() yields no OXYGEN, null is passed.
    layoutOptions(18, 10, oxygenTool, arrayOfAtomLabelTool);
  }

  /**
   * The element symbol or group label of the chosen palette button.
   */
  public final String getCurrentElement()
  {
    // Every filled cell is an AtomLabelTool, so this cast holds for any chosen button.
    return ((AtomLabelTool) selectedOption).getLabel();
  }

  /**
   * Arms the atom tool with the element symbol or group label, as the palette buttons do.
   */
  public final void setElement(String element)
  {
    elementMediator.getToolPanel().getAtomTool().setElement(element);
  }
}
