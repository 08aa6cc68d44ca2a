/*
 * Submenu holding six reduce-selection actions, one per GraphReductionType. Two separators group
 * them as R0; then R1, R1_REPEAT and R01; then R2 and R012.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Submenu with possible Graph Reductions.
 */
public final class GraphReductionMenu
  extends MenuAction
{
  public GraphReductionMenu(Workspace editor)
  {
    super(editor, "Graph Reduction");
    
    addMenuItem(new ReduceSelectionAction(editor, GraphReductionType.R0));
    
    addSeparator();
    addMenuItem(new ReduceSelectionAction(editor, GraphReductionType.R1));
    addMenuItem(new ReduceSelectionAction(editor, GraphReductionType.R1_REPEAT));
    addMenuItem(new ReduceSelectionAction(editor, GraphReductionType.R01));
    
    addSeparator();
    addMenuItem(new ReduceSelectionAction(editor, GraphReductionType.R2));
    addMenuItem(new ReduceSelectionAction(editor, GraphReductionType.R012));
  }
  
  /**
   * The submenu container does nothing when executed, has no icon or key stroke, and leaves its
   * menu item unconfigured; only its items carry out work.
   */
  @Override
  public final void execute() {}
  
  @Override
  public final void configure(JMenuItem paramJMenuItem) {}
  
  @Override
  public final void configure(JMenuItem paramJMenuItem, int paramInt) {}
  
  @Override
  public final String getIconName()
  {
    return null;
  }
  
  @Override
  public final KeyStroke getKeyStroke()
  {
    return null;
  }
}
