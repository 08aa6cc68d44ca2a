/*
 * Fills a Pens dropdown with three drawing tools: pen, Bezier curve and polyline. The pen tool
 * takes slot 0 and is also passed on its own to layoutOptions.
 */
package unnamed;

public final class PensTool extends ToolDropdownButton {
  public PensTool(Workspace wkspce) {
    super(wkspce, "Pens", wkspce.getSceneManager().getToolGroup());
    
    final PenTool def = new PenTool(wkspce, null);
    
    final AbstractToggleIconButton[] choices = new AbstractToggleIconButton[3];
    choices[0] = def;
    choices[1] = new BezierCurveTool(wkspce, null);
    choices[2] = new PolylineTool(wkspce, null);
    
    layoutOptions(3, 1, def, choices);
  }
}
