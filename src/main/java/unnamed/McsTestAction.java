/*
 * Debug action that finds a maximum common substructure between exactly two selected molecules and
 * outlines the matched atoms. A yes/no dialog chooses the disconnected or connected search. The
 * first mapping returned is split into its key atoms, outlined in red, and value atoms, outlined
 * in blue. Both overlays are added to the document annotations before the tool and workspace are
 * reset.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class McsTestAction extends MenuAction
{
 /** The workspace the action works on. */
 private final Workspace d;

 public McsTestAction(Workspace d)
 {
  super(d,"MCS Test");
  this.d = d;
 }
 @Override
 public final void execute()
 {
   // Any selection other than exactly two molecules does nothing, not even the dialog.
   if(d.getRenderer().getSelectedMolecules().size()==2)
   {
    Molecule a=(Molecule) d.getRenderer().getSelectedMolecules().get(0);
    Molecule b=(Molecule) d.getRenderer().getSelectedMolecules().get(1);
    McsCalculator m=new McsCalculator();
    boolean disconnected;
    MessageDialog dialog=new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("MCS", "Disconnected?"), d.getViewerContext().getFrame(), null);
    dialog.configure();
    // YES selects the disconnected search; any other answer, including closing the dialog, selects
    // the connected one.
    if(dialog.getResultCode()==DialogOption.YES)
    {
     disconnected=true;
    }
    else disconnected=false;
    ArrayList<HashMap<Atom, Atom>> mappings;
    if(disconnected)
    {
     mappings=m.findDisconnected(a, b);
    }
    else mappings=m.findConnected(a, b);
    // Only the first mapping in the returned list is shown.
    HashMap<Atom, Atom> mapping=mappings.get(0);
    // Keys and values are copied into separate lists so each side can get its own overlay.
    ArrayList<Atom> firsts=new ArrayList<Atom>(mapping.keySet());
    ArrayList<Atom> seconds=new ArrayList<Atom>(mapping.values());
     // new overlay where the mapped atoms will be outlined
     HighlightOverlay overlay=new HighlightOverlay();
     overlay.setFillColor(Color.RED);
     overlay.setStrokeWidth(2.0f);
     for(int i=0;i<firsts.size();i++)
     {
      // Each mapped atom is cast to DrawableAtom so the overlay can outline it.
      overlay.getAtoms().add((DrawableAtom) firsts.get(i));
     }
     // second overlay outlining the mapped atoms of the other molecule
     HighlightOverlay overlayTest=new HighlightOverlay();
     overlayTest.setFillColor(Color.BLUE);
     overlayTest.setStrokeWidth(2.0f);
     for(int x=0;x<seconds.size();x++)
     {
      overlayTest.getAtoms().add((DrawableAtom) seconds.get(x));
     }
     // Both overlays become ordinary annotations, so they stay in the document after this action
     // returns.
     d.getDocument().getAnnotations().add(overlay);
     d.getDocument().getAnnotations().add(overlayTest);
     d.resetTool();
     d.reset();
   }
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
