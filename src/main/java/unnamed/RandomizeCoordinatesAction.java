/*
 * Scatters the selected atoms at random around the centre of the selection's bounds, then resets
 * the tool and refreshes the view.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.Random;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class RandomizeCoordinatesAction extends MenuAction
{
 /** The workspace the action works on. */
 private final Workspace d;

 public RandomizeCoordinatesAction(Workspace d)
 {
  super(d,"Randomize Coordinates");
  this.d = d;
 }
 @Override
 public final void execute()
 {
  // Without a selection nothing changes.
  if(d.getRenderer().hasSelection())
  {
   // set positions
   Random generator=new Random();
   // The bounds are computed once, before any atom moves, so each new position depends only on the
   // original layout.
   Rectangle2D bounds=BoundsUtil.collectBounds(d.getRenderer().getSelectedAtoms(), d.getRenderer().getSelectedBonds(), null, false);
   // Each coordinate is the bounds centre plus a Gaussian draw times half the extent. For centre
   // (100, 50), width 40, height 20, x is 100 plus g times 20 and y is 50 plus g times 10, so
   // about two thirds of atoms land inside the old bounds; a zero extent leaves that axis
   // unchanged.
   for(DrawableAtom atom:d.getRenderer().getSelectedAtoms())
   {
    // set position using gaussian probabilities; more concentrated near the center of said bounds.
    atom.setPosition((float) (bounds.getCenterX()+generator.nextGaussian()*bounds.getWidth()/2.0),(float) (bounds.getCenterY()+generator.nextGaussian()*bounds.getHeight()/2.0));
   }
   d.resetTool();
   d.getRenderer().refresh();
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
