/*
 * Fills a 20-option shape dropdown laid out with the grid sizes 4 and 5. It holds four line-style
 * tools, four arc tools, four oval variants and eight rectangle variants. The plain rectangle in
 * slot 12 is the default selection.
 */
package unnamed;

/**
 * Dropdown palette of line, arc and shape tools.
 */
public final class TextBar
  extends ToolDropdownButton
{
  public TextBar(Workspace editor)
  {
    super(editor, "Shapes", editor.getSceneManager().getGroup());
    

    AbstractToggleIconButton[] options = new AbstractToggleIconButton[20];
    
    // The three booleans are all false in the first line variant; in each of the next three, one
    // of them is set alone.
    options[0] = new LineStyleTool(editor, null, false, false, false);
    
    options[1] = new LineStyleTool(editor, null, true, false, false);
    
    options[2] = new LineStyleTool(editor, null, false, true, false);
    
    options[3] = new LineStyleTool(editor, null, false, false, true);
    
    // The float arguments are π/2, 2π/3, π and 3π/2, in increasing order.
    options[4] = new ArcTool(editor, null, 1.5707964F);
    
    options[5] = new ArcTool(editor, null, 2.0943952F);
    
    options[6] = new ArcTool(editor, null, 3.1415927F);
    
    options[7] = new ArcTool(editor, null, 4.712389F);
    
    // Oval variants: all four flags false, then the third, the fourth and the second flag set
    // alone.
    options[8] = new ShapeStyleTool(editor, null, GraphicType.OVAL, false, false, false, false);
    
    options[9] = new ShapeStyleTool(editor, null, GraphicType.OVAL, false, false, true, false);
    
    options[10] = new ShapeStyleTool(editor, null, GraphicType.OVAL, false, false, false, true);
    
    options[11] = new ShapeStyleTool(editor, null, GraphicType.OVAL, false, true, false, false);
    
    ShapeStyleTool defaultOption = new ShapeStyleTool(editor, null, GraphicType.RECTANGLE, false, false, false, false);
    
    options[12] = defaultOption;
    
    options[13] = new ShapeStyleTool(editor, null, GraphicType.RECTANGLE, false, false, true, false);
    
    options[14] = new ShapeStyleTool(editor, null, GraphicType.RECTANGLE, false, false, false, true);
    
    options[15] = new ShapeStyleTool(editor, null, GraphicType.RECTANGLE, false, true, false, false);
    
    // The last four repeat the rectangle pattern of slots 12 to 15 with the first flag also set.
    options[16] = new ShapeStyleTool(editor, null, GraphicType.RECTANGLE, true, false, false, false);
    
    options[17] = new ShapeStyleTool(editor, null, GraphicType.RECTANGLE, true, false, true, false);
    
    options[18] = new ShapeStyleTool(editor, null, GraphicType.RECTANGLE, true, false, false, true);
    
    options[19] = new ShapeStyleTool(editor, null, GraphicType.RECTANGLE, true, true, false, false);
    
    layoutOptions(4, 5, defaultOption, options);
  }
}
