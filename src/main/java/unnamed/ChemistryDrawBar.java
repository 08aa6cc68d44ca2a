/*
 * Fills the inherited tool bar with drawing tools taken from the workspace's scene manager. The
 * workspace's compact layout flag picks one of two lists: the compact list has nine tools and the
 * full list has fifteen. In both lists the select tool comes first, followed by the elements
 * palette, and the buttons are added in the order shown.
 */
package unnamed;

public final class ChemistryDrawBar
  extends DockableToolBarPanel
{
  public ChemistryDrawBar(final Workspace paramEditor)
  {
    // Both branches add their shared tools in the same relative order. The full list also puts the
    // charge tool after the eraser and the bracket tool after the arrow. It then adds the
    // template, zoom, pan and rotate tools after the shape tool.
    if (paramEditor.isCompactLayout())
    {
      toolBar.add(paramEditor.getSceneManager().getSelectTool());
      

      toolBar.add(paramEditor.getSceneManager().getSelectionBar());
      toolBar.add(paramEditor.getSceneManager().getChainTool());
      
      toolBar.add(paramEditor.getSceneManager().getRingTool());
      
      toolBar.add(paramEditor.getSceneManager().getAtomTool());
      toolBar.add(paramEditor.getSceneManager().getTextTool());
      toolBar.add(paramEditor.getSceneManager().getEraserTool());
      
      toolBar.add(paramEditor.getSceneManager().getArrowTool());
      
      toolBar.add(paramEditor.getSceneManager().getShapeTool());
    }
    else
    {
      toolBar.add(paramEditor.getSceneManager().getSelectTool());
      

      toolBar.add(paramEditor.getSceneManager().getSelectionBar());
      toolBar.add(paramEditor.getSceneManager().getChainTool());
      
      toolBar.add(paramEditor.getSceneManager().getRingTool());
      
      toolBar.add(paramEditor.getSceneManager().getAtomTool());
      toolBar.add(paramEditor.getSceneManager().getTextTool());
      toolBar.add(paramEditor.getSceneManager().getEraserTool());
      toolBar.add(paramEditor.getSceneManager().getChargeTool());
      
      toolBar.add(paramEditor.getSceneManager().getArrowTool());
      
      toolBar.add(paramEditor.getSceneManager().getBracketTool());
      

      toolBar.add(paramEditor.getSceneManager().getShapeTool());
      toolBar.add(paramEditor.getSceneManager().getTemplateTool());
      
      toolBar.add(paramEditor.getSceneManager().getZoomTool());
      toolBar.add(paramEditor.getSceneManager().getPanTool());
      toolBar.add(paramEditor.getSceneManager().getRotateTool());
      

    }
  }
}
