/*
 * Shows the string form and properties of every selected atom and bond in a text window titled
 * Metadata.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ViewMetadataAction extends MenuAction
{
 /** The workspace the action works on. */
 private final Workspace d;

 public ViewMetadataAction(Workspace d)
 {
  super(d,"View Metadata");
  this.d = d;
 }
 @Override
 public final void execute()
 {
  // With no selection the builder stays empty and an empty window is still shown.
  StringBuilder builder=new StringBuilder();
  // view metadata for selection
  if(d.getRenderer().hasSelection())
  {
   // Each heading is written only when its list has entries.
   if(!d.getRenderer().getSelectedAtoms().isEmpty())builder.append("ATOMS\n\n");
   // Each atom gives its string form, a newline, its properties, and a blank line.
   for(DrawableAtom atom:d.getRenderer().getSelectedAtoms())builder.append(atom+"\n"+atom.getProperties()+"\n\n");
   if(!d.getRenderer().getSelectedBonds().isEmpty())builder.append("BONDS\n\n");
   // The selected bonds are cast to an ArrayList of DrawableBond before iterating.
   for(DrawableBond bond:(ArrayList<DrawableBond>) d.getRenderer().getSelectedBonds())builder.append(bond+"\n"+bond.getProperties()+"\n\n");
  }
  // The text is shown over the viewer frame.
  ButtonBarFactory.showText("Metadata",builder.toString(),d.getViewerContext().getFrame(),true);
 }
 @Override
 public final KeyStroke getKeyStroke()
 {
  return null;
 }
 @Override
 public final String getIconName()
 {
  return null;
 }
@Override
public final void configure(JMenuItem item)
{
}
@Override
public final void configure(JMenuItem menuItem, int x)
{
}
}
