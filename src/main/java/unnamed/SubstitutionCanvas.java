/*
 * Shows the current template from the TemplateManager and lets the user choose which atom is the
 * substitution point. fitToView shrinks the template data to fit the panel and centres it.
 * paintComponent then draws it at the stored scale. mouseMoved highlights the nearest eligible
 * atom, and mouseReleased selects it, passes its molecule and atom index to the controller and
 * resets the editor. Each mouse handler divides the pointer position by the same scale field that
 * paintComponent applies, so hit tests line up with what is drawn.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SubstitutionCanvas extends DraggablePanel implements MouseListener, MouseMotionListener {
   private final Workspace editor;
   private final TemplateManager controller;
   /**
    * Zoom factor set by fitToView, applied to the drawing in paintComponent and divided out of
    * pointer coordinates in the mouse handlers.
    */
   private double scale;

   public SubstitutionCanvas(Workspace editor, TemplateManager controller) {
      super(controller, false, false);
      this.editor = editor;
      this.controller = controller;
      this.addMouseListener(this);
      this.addMouseMotionListener(this);
   }

   /**
    * The scale starts at 1.0 and shrinks only when the template is bigger than the panel; then it
    * is multiplied by 0.92 to leave a margin. Example: a 400x300 panel with 800x200 bounds gives
    * min(300/200, 400/800) = 0.5, then 0.46. All atoms and labels are then shifted so the centre
    * of the bounds lands at the panel centre in model units.
    */
   protected final void fitToView() {
      Triple data = this.controller.getTemplateData();
      boolean verbose = AppFrame.verbose;
      if (data != null) {
         float width = (float)this.getWidth();
         float height = (float)this.getHeight();
         this.scale = 1.0D;
         // The StructureSet wraps the same molecule and object lists only to reach their
         // normalizer, which runs before the bounds are measured and again after the shift.
         StructureSet structureSet = new StructureSet(null, null, (ArrayList)data.getFirst(), (ArrayList)data.getSecond());
         DiagramLayout normalizer = structureSet.getNormalizer();
         normalizer.normalize();
         Rectangle2D bounds;
         if ((bounds = BoundsUtil.unionBounds((ArrayList)data.getFirst(), (Collection)data.getSecond(), true)) != null) {
            // Templates that already fit keep scale 1.0, and so end at 0.92 after the margin step.
            if (bounds.getHeight() > (double)height || bounds.getWidth() > (double)width) {
               this.scale = Math.min((double)height / bounds.getHeight(), (double)width / bounds.getWidth());
            }

            this.scale *= 0.92D;
            // Half the panel size in unscaled model units. Example: width 400 at scale 0.46 gives
            // about 434.8, so a bounds centre at x 300 yields an x offset of about 134.8 added to
            // every atom.
            float halfWidth = (float)((double)width / this.scale / 2.0D);
            float halfHeight = (float)((double)height / this.scale / 2.0D);
            float offsetX = halfWidth - (float)bounds.getCenterX();
            float offsetY = halfHeight - (float)bounds.getCenterY();
            Iterator iterator = ((ArrayList)data.getFirst()).iterator();

            Iterator atoms;
            while(iterator.hasNext()) {
               Molecule molecule;
               DrawableAtom atom;
               // The loop's update clause moves each atom by the offsets right after it is
               // fetched.
               for(atoms = (molecule = (Molecule)iterator.next()).getAtoms().iterator(); atoms.hasNext(); atom.setPosition(atom.getLocation().x + offsetX, atom.getLocation().y + offsetY)) {
                  atom = (DrawableAtom)atoms.next();
               }

               // Brings the molecule's ring geometry up to date after its atoms have moved.
               molecule.refresh();
            }

            iterator = ((ArrayList)data.getSecond()).iterator();

            while(iterator.hasNext()) {
               DrawableObject object;
               // Among the non-molecule objects only Label instances are shifted; any other object
               // keeps its position.
               if ((object = (DrawableObject)iterator.next()) instanceof Label) {
                  Label label;
                  (label = (Label)object).translate(offsetX, offsetY, false);
               }
            }

            normalizer = structureSet.getNormalizer();
            normalizer.normalize();
         }

         // Repaint is requested whenever data exists, even when the bounds were null and nothing
         // moved.
         this.repaint();
      }
   }

   /**
    * Draws in three layers so that stacking holds: objects not placed in front, then molecules,
    * then objects placed in front. When the data's third element is null, a centred hint is drawn
    * instead.
    */
   @Override
   public final void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      Graphics2D g2 = (Graphics2D)graphics;
      GraphicsUtils.applyQualityHints(g2);
      Triple data;
      if ((data = this.controller.getTemplateData()).getThird() == null) {
         g2.setFont(Preferences.createFont(13.0F));
         g2.setColor(Color.DARK_GRAY);
         Dimension size = Helpers.dimensionHelper.measure(g2, "Add a template to this set", g2.getFont());
         // Centres the hint: x is the panel centre minus half the text width, and y adds half the
         // text height because drawString positions the baseline.
         g2.drawString("Add a template to this set", this.getWidth() / 2 - size.width / 2, this.getHeight() / 2 + size.height / 2);
      } else {
         g2.scale(this.scale, this.scale);
         Iterator iterator = ((ArrayList)data.getSecond()).iterator();

         Item object;
         while(iterator.hasNext()) {
            if (!(object = (Item)iterator.next()).isPlaceInFront()) {
               object.paint(g2);
            }
         }

         iterator = ((ArrayList)data.getFirst()).iterator();

         while(iterator.hasNext()) {
            DrawableMolecule molecule;
            (molecule = (DrawableMolecule)iterator.next()).paint(g2);
         }

         iterator = ((ArrayList)data.getSecond()).iterator();

         while(iterator.hasNext()) {
            if ((object = (Item)iterator.next()).isPlaceInFront()) {
               object.paint(g2);
            }
         }

         // Undoes the zoom so that the legend circle and caption keep a fixed pixel size in the
         // top-left corner at any scale.
         g2.scale(1.0D / this.scale, 1.0D / this.scale);
         float diameter = Preferences.hoverDiameter.value;
         g2.setColor(Preferences.colorSelected.value);
         g2.draw(new Ellipse2D.Float(2.0F, 2.0F, diameter, diameter));
         g2.setFont(Preferences.createFont(12.0F));
         // The caption starts 5 px right of the circle, which begins at x 2, and its baseline sits
         // at the circle's bottom edge.
         g2.drawString("Substitution Point", diameter + 2.0F + 5.0F, diameter + 2.0F);
      }
   }

   @Override
   public final void mouseClicked(MouseEvent event) {
   }

   @Override
   public final void mouseEntered(MouseEvent event) {
   }

   /**
    * Clears the hover flag on every atom so no highlight remains once the pointer leaves; no
    * repaint is requested here.
    */
   @Override
   public final void mouseExited(MouseEvent event) {
      Triple data;
      if ((data = this.controller.getTemplateData()) != null) {
         Iterator molecules = ((ArrayList)data.getFirst()).iterator();

         while(molecules.hasNext()) {
            Molecule molecule;
            Iterator atoms = (molecule = (Molecule)molecules.next()).getAtoms().iterator();

            while(atoms.hasNext()) {
               DrawableAtom atom;
               (atom = (DrawableAtom)atoms.next()).setHovered(false);
            }
         }
      }

   }

   @Override
   public final void mousePressed(MouseEvent event) {
   }

   /**
    * The first atom found already selected is kept as a fallback, so a click away from every
    * eligible atom keeps the previous substitution point. Every atom's hover and selected flags
    * are cleared during the scan. A nearer eligible atom (valence count -1, within
    * drawingHoverDistance) replaces the fallback. Example: atom (0,2) was selected, and a click
    * within range of atom (1,0) selects (1,0) instead.
    */
   @Override
   public final void mouseReleased(MouseEvent event) {
      Triple data;
      if ((data = this.controller.getTemplateData()) != null) {
         DrawableAtom closest = null;
         double closestDistance = Double.POSITIVE_INFINITY;
         Point point = event.getPoint();
         // Converts screen pixels to model coordinates by dividing by the scale, truncated to int.
         point.x = (int)((double)point.x / this.scale);
         point.y = (int)((double)point.y / this.scale);
         int moleculeIndex = 0;
         int atomIndex = 0;

         for(int i = 0; i < ((ArrayList)data.getFirst()).size(); ++i) {
            Molecule molecule = (Molecule)((ArrayList)data.getFirst()).get(i);

            for(int j = 0; j < molecule.getAtoms().size(); ++j) {
               DrawableAtom atom = (DrawableAtom)molecule.getAtoms().get(j);
               // Only the first selected atom counts, and only while no nearer candidate has been
               // found.
               if (closest == null && atom.isSelected()) {
                  closest = atom;
                  moleculeIndex = i;
                  atomIndex = j;
               }

               atom.setHovered(false);
               atom.setSelected(false);
               double distance;
               if (atom.getValenceCount() == -1 && (distance = atom.getPosition2f().distance(GeomUtils.toPoint2f(point))) < closestDistance && distance < (double)Preferences.drawingHoverDistance.value) {
                  closestDistance = distance;
                  closest = atom;
                  moleculeIndex = i;
                  atomIndex = j;
               }
            }
         }

         if (closest != null) {
            // The indices point into the molecule list and into that molecule's atom list.
            this.controller.selectTemplateAt(moleculeIndex, atomIndex);
            closest.setSelected(true);
         }

         this.repaint();
         // Re-sets the active tool to itself and redraws the editor, so the new substitution
         // point takes effect in the editor.
         this.editor.getToolPanel().setActiveTool(this.editor.getToolPanel().getActiveTool());
         this.editor.reset();
      }
   }

   @Override
   public final void mouseDragged(MouseEvent event) {
   }

   /**
    * Runs the same nearest-atom search as mouseReleased but without the selected fallback: every
    * hover flag is cleared, and only the nearest eligible atom is set hovered.
    */
   @Override
   public final void mouseMoved(MouseEvent event) {
      Triple data;
      if ((data = this.controller.getTemplateData()) != null) {
         DrawableAtom closest = null;
         double closestDistance = Double.POSITIVE_INFINITY;
         Point point = event.getPoint();
         point.x = (int)((double)point.x / this.scale);
         point.y = (int)((double)point.y / this.scale);

         for(int i = 0; i < ((ArrayList)data.getFirst()).size(); ++i) {
            Molecule molecule = (Molecule)((ArrayList)data.getFirst()).get(i);

            for(int j = 0; j < molecule.getAtoms().size(); ++j) {
               DrawableAtom atom;
               (atom = (DrawableAtom)molecule.getAtoms().get(j)).setHovered(false);
               double distance;
               // The strict comparison means that on equal distances the atom earlier in list
               // order wins.
               if (atom.getValenceCount() == -1 && (distance = atom.getPosition2f().distance(GeomUtils.toPoint2f(point))) < closestDistance && distance < (double)Preferences.drawingHoverDistance.value) {
                  closestDistance = distance;
                  closest = atom;
               }
            }
         }

         if (closest != null) {
            closest.setHovered(true);
         }

         this.repaint();
      }
   }
}
