/*
 * Keeps the drawing's selection of atoms and drawn items, draws its animated dashed outline with
 * resize handles and a pivot marker, and answers pointer hit tests against handles, pivot, bounds
 * and the rotate band. A mouse selection is built by repeated addSelectionPoint calls, which grow
 * a lasso polygon or marquee corners, and then by select, which toggles whatever the shape or the
 * click hit covers. setSelection, the cycling methods and the molecule selectors replace the lists
 * directly. Every path ends in onSelectionChanged, which syncs bond flags, toggles the selection
 * actions, recomputes bounds and pivot and refreshes the status panels. Selected bonds and
 * molecules are caches derived lazily from the atoms, so each change must empty them. storeBounds
 * must run before getScaleAnchor reads the stored corners.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

/**
 * Each selected atom or item also carries its own selected flag, and the methods here keep those
 * flags and the lists in step; code that edits the lists directly bypasses the flags.
 */
public final class SelectionOverlay {
   final Workspace workspace;
   /**
    * Vertices added one by one in LASSO or SHAPES mode, in the same coordinates as atom positions;
    * null when no lasso is being drawn.
    */
   Polygon lassoPath;
   /**
    * The selection's bounds including bonds, widened by lassoPadding on every side; the dashed
    * outline, boundsContain and the rotate band all use it, and it is null after clearSelection.
    */
   Rectangle2D paddedBounds;
   /**
    * Set by pickHandle or setActiveHandle; it picks the scale anchor and which handle paint draws
    * as active.
    */
   private HandlePosition activeHandle;
   /**
    * Snapshot of the unpadded bounds corners taken by storeBounds, so the scale anchor stays put
    * while bounds change during a resize.
    */
   private Point2f boundsMin;
   private Point2f boundsMax;
   /**
    * In marquee mode the first point of the drag; dragEnd holds the latest one.
    */
   Point2f dragStart;
   Point2f dragEnd;
   private final SelectionOverlayAnimator animator;
   /**
    * The last non-empty selection, saved by clearSelection, for restorePreviousSelection.
    */
   private final ArrayList previousAtoms;
   /**
    * Cache filled by getSelectedBonds from the bonds' selected flags.
    */
   private final ArrayList selectedBonds;
   private final ArrayList selectedAtoms;
   private final ArrayList previousObjects;
   private final ArrayList selectedObjects;
   /**
    * Cache filled by getSelectedMolecules from the selected atoms, one entry per molecule.
    */
   private final ArrayList selectedMolecules;
   /**
    * Unpadded bounds; handles and the default pivot are placed on it.
    */
   private Rectangle2D bounds;
   /**
    * Transform centre; z stays 0 unless movePivot snapped it to an atom's 3D position.
    */
   private Point3f pivot;
   /**
    * Set by movePivot so that updatePivot leaves a user-placed pivot alone.
    */
   private boolean pivotMoved;
   /**
    * One renderer shared by every overlay; paint resets its round-handle setting before each use.
    */
   private static final HandleRenderer handleRenderer = new HandleRenderer();

   public SelectionOverlay( Workspace workspace) {
      this.workspace = workspace;
      this.animator = new SelectionOverlayAnimator(this);
      this.selectedAtoms = new ArrayList();
      this.previousObjects = new ArrayList();
      this.previousAtoms = new ArrayList();
      this.selectedBonds = new ArrayList();
      this.selectedObjects = new ArrayList();
      this.selectedMolecules = new ArrayList();
   }

   /**
    * In marquee mode the first call fixes dragStart and each later call replaces dragEnd; in LASSO
    * or SHAPES mode each call appends a vertex. clearDragShape must run between drags, or the next
    * drag continues from the old start point or polygon.
    */
   public final void addSelectionPoint(int x, int y) {
      if( this.workspace.getToolPanel().getSelectTool().getMode() != SelectionMode.LASSO && this.workspace.getToolPanel().getSelectTool().getMode() != SelectionMode.SHAPES) {
         if( this.dragStart == null) {
            this.dragStart = new Point2f( x, y);
         } else {
            this.dragEnd = new Point2f( x, y);
         }
      } else {
         if( this.lassoPath == null) {
            this.lassoPath = new Polygon();
         }

         this.lassoPath.addPoint( x, y);
      }

      this.animator.startAnimation();
   }

   /**
    * Does nothing when the selection is empty, so bounds stay as clearSelection left them (null).
    */
   public final void updateBounds() {
      if( !this.hasSelection()) {
         ;
      } else {
         this.bounds = BoundsUtil.collectBounds( this.selectedAtoms,  null,  this.selectedObjects, false);
         this.paddedBounds = BoundsUtil.collectBounds( this.selectedAtoms, this.getSelectedBonds(),  this.selectedObjects, true);
         if( this.paddedBounds == null) {
            // With nothing to pad, the padded rectangle becomes the same object as bounds, which
            // the next step widens too unless bounds is cloned below.
            this.paddedBounds = this.bounds;
         }
         // Only atoms and labels give plain bounds; a selection of other shapes alone (a group)
         // takes their drawn bounds.
         if( this.bounds == null) {
            this.bounds = (Rectangle2D) this.paddedBounds.clone();
         }

         // Widens by the padding on each side: with lassoPadding 4, the rectangle (10, 20, 100,
         // 50) becomes (6, 16, 108, 58).
         this.paddedBounds.setRect( this.paddedBounds.getMinX() - Preferences.lassoPadding.value, this.paddedBounds.getMinY() - Preferences.lassoPadding.value, this.paddedBounds.getWidth() + 2 * Preferences.lassoPadding.value, this.paddedBounds.getHeight() + 2 * Preferences.lassoPadding.value);
         // Keep a user-placed pivot while the selection is being dragged or transformed.
         if( (workspace.getToolPanel().getActiveTool() != workspace.getToolPanel().getSelectTool() || workspace.getToolPanel().getSelectTool().getState() != SelectToolMode.MOVE || !workspace.getToolPanel().getSelectTool().isDragging()) && (workspace.getToolPanel().getActiveTool() != workspace.getToolPanel().getRotateTool() || workspace.getToolPanel().getRotateTool().getMode() == null)) {
            this.pivotMoved = false;
            this.updatePivot();
         }

      }
   }

   /**
    * Central notification after the selected lists change. On an empty selection the status panels
    * refresh only when widgetsUpdateWithLatestMolecule is off; on a non-empty one they always
    * refresh.
    */
   private void onSelectionChanged() {
      if( this.selectedAtoms.isEmpty() && this.selectedObjects.isEmpty()) {
         this.activeHandle = null;
         this.animator.stopAnimation();
          workspace.getViewerContext().getSelectionActions().setEnabled(false);
         if(  workspace.getStatusBar() != null &&  !Preferences.widgetsUpdateWithLatestMolecule.value) {
            if( workspace.getStatusBar().getSearchPanel() != null) {
                workspace.getStatusBar().getSearchPanel().refreshIfVisible();
            }

            if( workspace.getStatusBar().getPropertyPanel() != null) {
                workspace.getStatusBar().getPropertyPanel().refreshIfAuto();
            }
         }
      } else {
          // A bond counts as selected when both of its atoms are.
          for ( DrawableBond bond : this.workspace.getDocument().getBonds()) {
             // Relies on the atoms' flags being set already, which select and setSelection do
             // before calling here; a hidden bond is never marked, whatever its atoms.
             bond.setSelected(!bond.isHidden() && bond.getAtom1().isSelected() && bond.getAtom2().isSelected());
          }

          // Any secondary target in the tool state is dropped once something is selected.
          this.workspace.getDocument().getToolState().setSecondary(null);
          this.workspace.getViewerContext().getSelectionActions().setEnabled(true);
          this.animator.startAnimation();
          // updateBounds comes before updatePivot so that the pivot is centred on the fresh
          // bounds.
          this.updateBounds();
          this.updatePivot();
          if(  workspace.getStatusBar() != null) {
              if( workspace.getStatusBar().getSearchPanel() != null) {
                  workspace.getStatusBar().getSearchPanel().refreshIfVisible();
              }

              if( workspace.getStatusBar().getPropertyPanel() != null) {
                  workspace.getStatusBar().getPropertyPanel().refreshIfAuto();
              }
          }
      }

   }

   public final void paint( Graphics2D graphics) {
      // Widths and dash lengths are divided by scaleRender so they keep a fixed size once
      // multiplied by the render scale, as repaintBorder does to get canvas pixels.
      float scale = (float)Preferences.scaleRender.value;
      float dash = 5.0F / scale;
      // Two dashed strokes with shifted phases draw the animated outline.
      BasicStroke darkStroke = new BasicStroke( 0.5F / scale, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0F, new float[]{dash, dash}, this.animator.phase / scale);
      // The light stroke's phase is shifted by half the 10-unit dash period so its white dashes
      // fill the coloured ones' gaps: animator phase 3 gives light phase 8, phase 7 gives (12 %
      // 10) = 2.
      BasicStroke lightStroke = new BasicStroke( 0.5F / scale, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0F, new float[]{dash, dash}, (this.animator.phase + 5.0F) % 10.0F / scale);
      // The lasso is drawn only in LASSO or SHAPES mode and the marquee only in RECT_MARQUEE mode
      // with both corners set.
      if( this.lassoPath != null && (this.workspace.getToolPanel().getSelectTool().getMode() == SelectionMode.LASSO || this.workspace.getToolPanel().getSelectTool().getMode() == SelectionMode.SHAPES)) {
         graphics.setStroke( darkStroke);
         graphics.setColor(Preferences.colorLasso.value);
         graphics.draw( this.lassoPath);
         graphics.setStroke( lightStroke);
         graphics.setColor(Color.WHITE);
         graphics.draw( this.lassoPath);
      } else if( this.dragStart != null &&  this.dragEnd != null &&  workspace.getToolPanel().getSelectTool().getMode() == SelectionMode.RECT_MARQUEE) {
         // Normalises the corners so a drag toward the upper left still gives a positive size:
         // start (50, 40), end (10, 20) gives the rectangle (10, 20, 40, 20).
         float maxX = Math.max( this.dragStart.x,  this.dragEnd.x);
         float minX = Math.min( this.dragStart.x,  this.dragEnd.x);
         float maxY = Math.max( this.dragStart.y,  this.dragEnd.y);
         float minY = Math.min( this.dragStart.y,  this.dragEnd.y);
         Rectangle2D.Float marquee = new Rectangle2D.Float( minX, minY, maxX - minX, maxY - minY);
         graphics.setStroke( darkStroke);
         graphics.setColor(Preferences.colorLasso.value);
         graphics.draw( marquee);
         graphics.setStroke( lightStroke);
         graphics.setColor(Color.WHITE);
         graphics.draw( marquee);
      }

      // paddedBounds is non-null here because updateBounds fills it whenever something is
      // selected.
      if( this.hasSelection()) {
         graphics.setStroke( darkStroke);
         graphics.setColor(Preferences.colorLasso.value);
         graphics.draw( this.paddedBounds);
         graphics.setStroke( lightStroke);
         graphics.setColor(Color.WHITE);
         graphics.draw( this.paddedBounds);
         boolean transformable = this.canTransform();
         // Handles show only while the select tool is active; the pivot marker below shows with
         // any tool.
         if( transformable && this.workspace.getToolPanel().getActiveTool() == this.workspace.getToolPanel().getSelectTool()) {
            float width = (float)( this.bounds.getMaxX() -  this.bounds.getMinX());
            float height = (float)( this.bounds.getMaxY() -  this.bounds.getMinY());
            // The point walks clockwise round the bounds in half-side steps: for bounds (0, 0,
            // 100, 60) the handles land at (0,0), (50,0), (100,0), (100,30), (100,60), (50,60),
            // (0,60) and (0,30), the same eight spots pickHandle tests.
            Point2f handlePoint = new Point2f((float)  this.bounds.getMinX(), (float)  this.bounds.getMinY());
             // Round handles are used when either side is under 50 units.
             handleRenderer.setUseRoundHandle(  this.bounds.getWidth() < 50.0D ||  this.bounds.getHeight() < 50.0D);
             handleRenderer.drawHandle( graphics, HandlePosition.TOP_LEFT, handlePoint, this.activeHandle == HandlePosition.TOP_LEFT, false, 0.0D);
            handlePoint.x += width / 2.0F;
             handleRenderer.drawHandle( graphics, HandlePosition.TOP, handlePoint, this.activeHandle == HandlePosition.TOP, false, 0.0D);
            handlePoint.x += width / 2.0F;
             handleRenderer.drawHandle( graphics, HandlePosition.TOP_RIGHT, handlePoint, this.activeHandle == HandlePosition.TOP_RIGHT, false, 0.0D);
            handlePoint.y += height / 2.0F;
             handleRenderer.drawHandle( graphics, HandlePosition.RIGHT, handlePoint, this.activeHandle == HandlePosition.RIGHT, false, 0.0D);
            handlePoint.y += height / 2.0F;
             handleRenderer.drawHandle( graphics, HandlePosition.BOTTOM_RIGHT, handlePoint, this.activeHandle == HandlePosition.BOTTOM_RIGHT, false, 0.0D);
            handlePoint.x -= width / 2.0F;
             handleRenderer.drawHandle( graphics, HandlePosition.BOTTOM, handlePoint, this.activeHandle == HandlePosition.BOTTOM, false, 0.0D);
            handlePoint.x -= width / 2.0F;
             handleRenderer.drawHandle( graphics, HandlePosition.BOTTOM_LEFT, handlePoint, this.activeHandle == HandlePosition.BOTTOM_LEFT, false, 0.0D);
            handlePoint.y -= height / 2.0F;
             handleRenderer.drawHandle( graphics, HandlePosition.LEFT, handlePoint, this.activeHandle == HandlePosition.LEFT, false, 0.0D);
         }

         if( transformable) {
             graphics.setRenderingHint( RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
            // The circle's diameter is anchorBoxWidth over scale, and each tick runs 3/scale units
            // outward from the circle's edge in its direction.
            float pivotSize = Preferences.anchorBoxWidth.value / scale;
            Ellipse2D.Float pivotCircle = new Ellipse2D.Float( this.pivot.x - pivotSize / 2.0F,  this.pivot.y - pivotSize / 2.0F, pivotSize, pivotSize);
            float tickLength = 3.0F / scale;
            float radius = Preferences.anchorBoxWidth.value / 2 / scale;
            Line2D.Float leftTick = new Line2D.Float( this.pivot.x - radius - tickLength,  this.pivot.y,  this.pivot.x - radius,  this.pivot.y);
            Line2D.Float rightTick = new Line2D.Float( this.pivot.x + radius + tickLength,  this.pivot.y,  this.pivot.x + radius,  this.pivot.y);
            Line2D.Float topTick = new Line2D.Float( this.pivot.x,  this.pivot.y - radius - tickLength,  this.pivot.x,  this.pivot.y - radius);
            Line2D.Float bottomTick = new Line2D.Float( this.pivot.x,  this.pivot.y + radius + tickLength,  this.pivot.x,  this.pivot.y + radius);

            // First pass draws a wide halo, second the thin outline on top.
            for( int pass = 0; pass < 2; ++pass) {
               if( pass == 0) {
                  graphics.setStroke(new BasicStroke( 4.0F / (float)Preferences.scaleRender.value, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL));
                  graphics.setColor( HandleRenderer.shadowColor);
               } else {
                  graphics.setStroke(new BasicStroke( 1.0F / scale, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
                  graphics.setColor(Preferences.colorLasso.value);
               }

               graphics.draw( pivotCircle);
               graphics.draw( leftTick);
               graphics.draw( rightTick);
               graphics.draw( topTick);
               graphics.draw( bottomTick);
            }

            // The fill turns to the hover colour while the select tool is in ORIGIN state;
            // otherwise it is white.
            graphics.setColor( this.workspace.getToolPanel().getSelectTool().getState() == SelectToolMode.ORIGIN?Preferences.colorHover.value:Color.WHITE);
            graphics.fill( pivotCircle);
            graphics.setColor(Preferences.colorLasso.value);
            // A dot one unit across marks the exact pivot.
            graphics.fill(new Ellipse2D.Float( this.pivot.x - 0.5F / scale,  this.pivot.y - 0.5F / scale, 1.0F / scale, 1.0F / scale));
         }
      }

   }

   /**
    * True when the last Label in the selected objects has a graphic type other than LABEL, or when
    * Labels and atoms together number more than one. Items that are not Labels do not count, so
    * one atom plus one such item gives false. The shapeCount test runs first, so lastShape is
    * never read while null.
    */
   private boolean canTransform() {
      Iterator iterator =  this.selectedObjects.iterator();
       Label lastShape = null;

      int shapeCount = 0;
      Item object;
      while( iterator.hasNext()) {
         object = (Item)iterator.next();
         if( object instanceof Label) {
             lastShape = (Label)object;
             ++shapeCount;
         }
      }

      if( shapeCount > 0 &&  lastShape.getGraphicType() !=  GraphicType.LABEL || shapeCount +  this.selectedAtoms.size() > 1) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * True when no atom or Label is selected, that is, when the selection holds only other kinds of
    * item or nothing at all.
    */
   private boolean hasNoAtomsOrShapes() {
      Iterator iterator =  this.selectedObjects.iterator();

      int shapeCount = 0;
      Item object;
      while( iterator.hasNext()) {
         object = (Item)iterator.next();
         if( object instanceof Label) {
            ++shapeCount;
         }
      }

      if( shapeCount +  this.selectedAtoms.size() == 0) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * A new point on each call, null while no bounds exist.
    */
   public final Point2f getBoundsMaxCorner() {
      return  this.bounds == null?null:new Point2f((float)  this.bounds.getMaxX(), (float)  this.bounds.getMaxY());
   }

   /**
    * Falls back to the origin with no bounds and to the bounds' centre with no pivot; otherwise
    * the 3D pivot is projected through GeomUtils.
    */
   public final Point2f getPivot2D() {
      if( this.bounds == null) {
         return new Point2f();
      } else {
         return  this.pivot == null?new Point2f((float)  this.bounds.getCenterX(), (float)  this.bounds.getCenterY()): GeomUtils.projectToPoint2f( this.pivot);
      }
   }

   public final Point3f getPivot() {
      return  this.pivot;
   }

   public final HandlePosition getActiveHandle() {
      return  this.activeHandle;
   }

   public final ArrayList<DrawableAtom> getSelectedAtoms() {
      return  this.selectedAtoms;
   }

   /**
    * Filled from the document's bonds on the first call after the cache was emptied; an empty
    * result rescans on every call. Returns the live list, so callers that change bond flags must
    * clear selectedBonds, as select and clearSelection do.
    */
   public final ArrayList getSelectedBonds() {
      Iterator iterator;
      if( this.selectedBonds.isEmpty()) {
         iterator =  this.workspace.getDocument().getBonds().iterator();

         while( iterator.hasNext()) {
             DrawableBond bond = (DrawableBond)iterator.next();
            if( bond.isSelected()) {
               this.selectedBonds.add(bond);
            }
         }
      }

      return  this.selectedBonds;
   }

   /**
    * Lists each molecule of the selected atoms once, in order of its first atom; the contains
    * check is linear, so the fill is quadratic in the molecule count.
    */
   public final ArrayList<DrawableMolecule> getSelectedMolecules() {
      Iterator iterator;
      if( this.selectedMolecules.isEmpty()) {
         iterator =  this.selectedAtoms.iterator();

         while( iterator.hasNext()) {
             DrawableAtom atom = (DrawableAtom)iterator.next();
            if( !this.selectedMolecules.contains(atom.getMolecule())) {
                this.selectedMolecules.add(atom.getMolecule());
            }
         }
      }

      return  this.selectedMolecules;
   }

   /**
    * The live list, not a copy; changes made through it skip the items' selected flags.
    */
   public final ArrayList getSelectedObjects() {
      return  this.selectedObjects;
   }

   /** The selected molecules (the same as getSelectedMolecules). */
   public final ArrayList<DrawableMolecule> getMolecules() {
      return getSelectedMolecules();
   }

   /** The selected drawn items (the same as getSelectedObjects). */
   public final ArrayList<Item> getSelectedShapes() {
      // An unchecked cast of the same list object, so the alias shares every change with
      // getSelectedObjects.
      return (ArrayList<Item>) this.selectedObjects;
   }

   public final ArrayList<Item> getSelectedGraphics() {
      return (ArrayList<Item>) this.selectedObjects;
   }

   public final ArrayList<DrawableObject> getSelectedItems() {
      return (ArrayList<DrawableObject>) this.selectedObjects;
   }

   public final Point2f getBoundsMax() {
      return  this.boundsMax;
   }

   public final Point2f getBoundsMin() {
      return  this.boundsMin;
   }

   // Fixed point for scaling: the side or corner opposite the active handle.
   public final Point2f getScaleAnchor() {
      // Edge handles set only one coordinate and leave the other at 0: with stored corners (10,
      // 20) and (110, 80), TOP gives (0, 80) and TOP_LEFT gives (110, 80).
      Point2f anchor = new Point2f( 0.0F, 0.0F);
      if( this.activeHandle == null) {
         return anchor;
      } else {
         switch( this.activeHandle) {
         case TOP_LEFT:
            anchor.set( this.boundsMax);
            break;
         case TOP:
            anchor.y =  this.boundsMax.y;
            break;
         case TOP_RIGHT:
            anchor.set( this.boundsMin.x,  this.boundsMax.y);
            break;
         case RIGHT:
            anchor.x =  this.boundsMin.x;
            break;
         case BOTTOM_RIGHT:
            anchor.set( this.boundsMin);
            break;
         case BOTTOM:
            anchor.y =  this.boundsMin.y;
            break;
         case BOTTOM_LEFT:
            anchor.set( this.boundsMax.x,  this.boundsMin.y);
            break;
         case LEFT:
            anchor.x =  this.boundsMax.x;
            break;
         default:
            break;
         }

         return anchor;
      }
   }

   public final Point2f getBoundsMinCorner() {
      return  this.bounds == null?null:new Point2f((float)  this.bounds.getMinX(), (float)  this.bounds.getMinY());
   }

   /**
    * Bonds do not count; only selected atoms or objects make this true.
    */
   public final boolean hasSelection() {
      return  this.selectedAtoms.isEmpty() &&  this.selectedObjects.isEmpty()?false:true;
   }

   /**
    * Clears activeHandle first, so a miss leaves no handle active. Positions are tested in the
    * same clockwise order paint draws them and the first within pickRadius wins.
    */
   public final boolean pickHandle(float x, float y) {
      this.activeHandle = null;
      if( !this.hasSelection()) {
         return false;
      } else if( !this.canTransform()) {
         return false;
      } else {
         Point2f point = new Point2f( x, y);
         Point2f center = new Point2f((float)  this.bounds.getCenterX(), (float)  this.bounds.getCenterY());
         // A press within 10/scale units of the bounds' centre never picks a handle, which matters
         // for small bounds whose handles crowd the centre.
         if( center.distance( point) < 10.0D / Preferences.scaleRender.value) {
            return false;
         } else {
            // Example: anchorBoxWidth 6 at scale 2 gives a pick radius of 4 units.
            float pickRadius = (float)(Preferences.anchorBoxWidth.value + 2) / (float)Preferences.scaleRender.value;
            float left = (float)  this.bounds.getMinX();
            float top = (float)  this.bounds.getMinY();
            float width = (float)  this.bounds.getWidth();
            float height = (float)  this.bounds.getHeight();
            if( point.distance(new Point2f( left, top)) < pickRadius) {
               this.activeHandle = HandlePosition.TOP_LEFT;
            } else if( point.distance(new Point2f( left + width / 2.0F, top)) < pickRadius) {
               this.activeHandle = HandlePosition.TOP;
            } else if( point.distance(new Point2f( left + width, top)) < pickRadius) {
               this.activeHandle = HandlePosition.TOP_RIGHT;
            } else if( point.distance(new Point2f( left + width, top + height / 2.0F)) < pickRadius) {
               this.activeHandle = HandlePosition.RIGHT;
            } else if( point.distance(new Point2f( left + width, top + height)) < pickRadius) {
               this.activeHandle = HandlePosition.BOTTOM_RIGHT;
            } else if( point.distance(new Point2f( left + width / 2.0F, top + height)) < pickRadius) {
               this.activeHandle = HandlePosition.BOTTOM;
            } else if( point.distance(new Point2f( left, top + height)) < pickRadius) {
               this.activeHandle = HandlePosition.BOTTOM_LEFT;
            } else if( point.distance(new Point2f( left, top + height / 2.0F)) < pickRadius) {
               this.activeHandle = HandlePosition.LEFT;
            }

            return  this.activeHandle != null?true:false;
         }
      }
   }

   // True inside a band just outside the padded selection bounds.
   public final boolean isInRotateArea(float x, float y) {
      if( !this.hasSelection()) {
         return false;
      } else if( this.hasNoAtomsOrShapes()) {
         return false;
      } else {
         // The band is 25/scale units wide: at scale 1 with padded bounds (0, 0, 100, 50), the
         // outer rectangle is (-25, -25, 150, 100), so (-10, 10) is in the band and (10, 10),
         // inside the padded bounds, is not.
         double margin = 25.0D / Preferences.scaleRender.value;
         Area area;
         area = new Area(new Rectangle2D.Double( this.paddedBounds.getMinX() - margin,  this.paddedBounds.getMinY() - margin,  this.paddedBounds.getWidth() + margin * 2.0D,  this.paddedBounds.getHeight() + margin * 2.0D));
          area.subtract(new Area( this.paddedBounds));
         return area.contains( new Point2D.Float( x, y));
      }
   }

   public final boolean boundsContain(float x, float y) {
      if( !this.hasSelection()) {
         return false;
      } else if( this.hasNoAtomsOrShapes()) {
         return false;
      } else {
         // Uses the padded rectangle, so a press just outside the atoms but within the padding
         // still counts.
         return  this.paddedBounds.contains(x, y);
      }
   }

   public final boolean isOverPivot(float x, float y) {
      if( !this.hasSelection()) {
         return false;
      } else if( !this.canTransform()) {
         return false;
      } else if( this.getPivot2D().distance(new Point2f( x, y)) <  5.0F / (float)Preferences.scaleRender.value) {
         return true;
      } else {
         return false;
      }
   }

   public final void restorePreviousSelection() {
      // Acts only when something was saved and nothing is selected now; retainAll first drops
      // saved atoms and objects no longer in the document, changing the saved lists themselves.
      if( !this.previousAtoms.isEmpty() ||  !this.previousObjects.isEmpty()) {
         if( !this.hasSelection()) {
             this.previousAtoms.retainAll( this.workspace.getDocument().getAtoms());
             this.previousObjects.retainAll( this.workspace.getDocument().getObjects());
            // The saved lists survive the clearSelection inside setSelection because that clear
            // finds nothing selected and so does not overwrite them.
            this.setSelection( this.previousAtoms,  this.previousObjects);
         }
      }

   }

   /**
    * Call at the start of a resize, before bounds change, so getScaleAnchor keeps the corners from
    * that moment.
    */
   public final void storeBounds() {
      this.boundsMin = this.getBoundsMinCorner();
      this.boundsMax = this.getBoundsMaxCorner();
   }

   public final void clearDragShape() {
      this.lassoPath = null;
      this.dragStart = null;
      this.dragEnd = null;
   }

   /**
    * Unsets the flags of atoms, bonds and objects, empties the lists and caches and drops bounds
    * and pivot, but leaves activeHandle and pivotMoved as they were. With notify set,
    * onSelectionChanged then takes its empty branch.
    */
   public final void clearSelection( boolean notify) {
      Iterator iterator =  this.selectedAtoms.iterator();

      DrawableAtom atom;
      while( iterator.hasNext()) {
         atom = (DrawableAtom)iterator.next();
         atom.setSelected(false);
      }

      // Bond flags are cleared through the cache before the cache itself is emptied below; an
      // empty cache is first refilled from the flags.
      iterator =  this.getSelectedBonds().iterator();

      DrawableBond bond;
      while( iterator.hasNext()) {
         bond = (DrawableBond)iterator.next();
         bond.setSelected(false);
      }

      iterator =  this.selectedObjects.iterator();

      Item object;
      while( iterator.hasNext()) {
         object = (Item)iterator.next();
         object.setSelected(false);
      }

      // Only a non-empty selection is saved, so clearing an empty one keeps the older snapshot for
      // restore.
      if( !this.selectedAtoms.isEmpty() ||  !this.selectedObjects.isEmpty()) {
          this.previousAtoms.clear();
          this.previousObjects.clear();
          this.previousAtoms.addAll( this.selectedAtoms);
          this.previousObjects.addAll( this.selectedObjects);
      }

       this.selectedAtoms.clear();
       this.selectedBonds.clear();
       this.selectedObjects.clear();
       this.selectedMolecules.clear();
      this.paddedBounds = null;
      this.bounds = null;
      this.pivot = null;
      if( notify) {
         this.onSelectionChanged();
      }

   }

   /**
    * With neither flag the selection is replaced; with either flag the atoms and objects are kept
    * and toggled, while bond flags and both caches are reset so onSelectionChanged rebuilds the
    * bonds from the atom flags.
    */
   public final void select(boolean toggle, boolean expand) {
      Iterator bondIterator;
      if( !toggle && !expand) {
         this.clearSelection( false);
      } else {
         bondIterator = this.getSelectedBonds().iterator();

         while( bondIterator.hasNext()) {
             DrawableBond bond = (DrawableBond)bondIterator.next();
            bond.setSelected(false);
         }

         this.selectedBonds.clear();
         this.selectedMolecules.clear();
      }

      Iterator iterator;
      // A press with no lasso and no second marquee corner is a click and acts on the tool state's
      // hit result; a marquee with only dragStart counts as a click.
      if( this.lassoPath == null &&  this.dragEnd == null) {
         if( this.workspace.getDocument().getToolState().hitResult != null) {
            if( this.workspace.getDocument().getToolState().hitResult instanceof DrawableAtom || this.workspace.getDocument().getToolState().hitResult instanceof DrawableBond) {
               ArrayList hitAtoms = new ArrayList();
               if( this.workspace.getDocument().getToolState().hitResult instanceof DrawableAtom) {
                  hitAtoms.add( (DrawableAtom)this.workspace.getDocument().getToolState().hitResult);
               } else {
                   DrawableBond hitBond = (DrawableBond)this.workspace.getDocument().getToolState().hitResult;
                  hitAtoms.add(hitBond.getAtom1());
                  hitAtoms.add(hitBond.getAtom2());
               }

               // With both flags set, the whole molecule of the hit atom is toggled.
               if( expand && toggle) {
                   DrawableAtom firstAtom = (DrawableAtom)hitAtoms.get( 0);
                  hitAtoms.clear();
                  hitAtoms.addAll(firstAtom.getMolecule().getAtoms());
                  this.workspace.getDocument().getToolState().setSecondary( null);
               }

               // Each atom flips on its own, so toggling a molecule that is partly selected
               // inverts each atom rather than selecting them all.
               iterator = hitAtoms.iterator();

               while( iterator.hasNext()) {
                  DrawableAtom atom = (DrawableAtom)iterator.next();
                  if( atom.isSelected()) {
                     atom.setSelected(false);
                     this.selectedAtoms.remove(atom);
                  } else {
                     atom.setSelected(true);
                     this.selectedAtoms.add(atom);
                  }
               }
            } else if( this.workspace.getDocument().getToolState().hitResult instanceof Item) {
                Item hitObject = (Item)this.workspace.getDocument().getToolState().hitResult;
               if( hitObject.isSelected()) {
                  hitObject.setSelected(false);
                  this.selectedObjects.remove(hitObject);
               } else {
                  hitObject.setSelected(true);
                  this.selectedObjects.add(hitObject);
               }
            }
         }
      } else {
          // Stays an empty rectangle, which contains no point, unless marquee mode has both
          // corners.
          Shape marquee = new Rectangle2D.Float( 0.0F, 0.0F, 0.0F, 0.0F);
         if( this.workspace.getToolPanel().getSelectTool().getMode() == SelectionMode.RECT_MARQUEE &&  this.dragStart != null &&  this.dragEnd != null) {
            float maxX = Math.max( this.dragStart.x,  this.dragEnd.x);
            float minX = Math.min( this.dragStart.x,  this.dragEnd.x);
            float maxY = Math.max( this.dragStart.y,  this.dragEnd.y);
            float minY = Math.min( this.dragStart.y,  this.dragEnd.y);
            marquee = new Rectangle2D.Float( minX, minY, maxX - minX, maxY - minY);
         }

         Shape selectionShape;
         if( this.workspace.getToolPanel().getSelectTool().getMode() == SelectionMode.LASSO || this.workspace.getToolPanel().getSelectTool().getMode() == SelectionMode.SHAPES) {
            selectionShape =  this.lassoPath;
         } else {
            selectionShape = marquee;
         }

         // SHAPES mode skips atoms, so only drawn objects can be picked by the lasso.
         if( this.workspace.getToolPanel().getSelectTool().getMode() != SelectionMode.SHAPES) {
            iterator =  this.workspace.getDocument().getAtoms().iterator();

            while( iterator.hasNext()) {
                DrawableAtom atom = (DrawableAtom)iterator.next();
               // Atoms inside the shape are toggled, so dragging over already-selected atoms
               // deselects them.
               if( selectionShape.contains( atom.getPosition().x, atom.getPosition().y)) {
                  if( atom.isSelected()) {
                     atom.setSelected(false);
                      this.selectedAtoms.remove(atom);
                  } else {
                     atom.setSelected(true);
                      this.selectedAtoms.add(atom);
                  }
               }
            }
         }

         iterator =  this.workspace.getDocument().getObjects().iterator();

         while( iterator.hasNext()) {
             Item object = (Item)iterator.next();
            boolean inside = false;
            // A Label counts as inside when at least two of its points fall in the shape: a line
            // whose two endpoints both lie in the lasso is taken, one with a single endpoint
            // inside is not.
            if( object instanceof Label) {
               int insideCount = 0;
                Label shape = (Label)object;
               ArrayList points;
               if( (points = shape.getPointList()) == null) {
                  points = shape.getPoints();
               }

               Iterator pointIterator = points.iterator();

               while( pointIterator.hasNext()) {
                   Point2f point = (Point2f)pointIterator.next();
                  if( selectionShape.contains(point.x, point.y)) {
                     ++insideCount;
                  }
               }

               inside = insideCount > 1;
            } else {
                // Other items must have their whole bounding box inside the shape; an item without
                // a box is never taken.
                Rectangle2D objectBounds;
               if( (objectBounds = object.getBoundingBox()) != null) {
                  inside = selectionShape.contains(objectBounds);
               }
            }

            if( inside) {
               if( object.isSelected()) {
                  object.setSelected(false);
                   this.selectedObjects.remove(object);
               } else {
                  object.setSelected(true);
                   this.selectedObjects.add(object);
               }
            }
         }
      }

      this.onSelectionChanged();
   }

   public final void updatePivot() {
      // Recentres on the bounds when the user has not moved the pivot or none exists; when the
      // selection cannot be transformed the pivot is left as it is, possibly null.
      if( this.hasSelection() && this.canTransform() && (!this.pivotMoved || this.pivot == null)) {
          this.pivot = new Point3f((float)  this.bounds.getCenterX(), (float)  this.bounds.getCenterY(), 0.0F);
      }
   }

   // Moves the pivot, snapping to the nearest selected atom within range.
   public final void movePivot(float x, float y) {
      // The flag is set even when no pivot exists and nothing moves.
      this.pivotMoved = true;
      if(  this.pivot != null) {
          Point3f snapPosition = null;
         // The snap range is a fixed 5 units, not scaled: an atom at (10, 10) with the pointer at
         // (12, 13) lies about 3.6 away and takes the pivot.
         double nearestDistance = 5.0D;
         Point2f point = new Point2f( x, y);

          for ( DrawableAtom element : (ArrayList<DrawableAtom>) this.selectedAtoms) {
             float distance = element.getPosition2f().distance( point);
            if( distance < nearestDistance) {
                nearestDistance = distance;
                snapPosition = element.getPosition();
            }
         }

         if( snapPosition !=  null) {
             // Snapping copies the atom's 3D position, so the pivot's z may then be non-zero.
             this.pivot.set( snapPosition);
         } else {
             this.pivot.set(x, y, 0.0F);
         }
      }
   }

   /**
    * Replaces the selection with every atom of the given molecules and no objects.
    */
   public final void selectMolecules( ArrayList molecules) {
       ArrayList atoms = new ArrayList();
      for( DrawableMolecule molecule : (ArrayList<DrawableMolecule>) molecules) {
         atoms.addAll(molecule.getAtoms());
      }

      this.setSelection( atoms, Defaults.NO_OBJECTS);
   }

   /**
    * Clears first, which saves any current selection as the previous one, then copies the lists
    * in, sets each flag, notifies and asks the workspace to reset. Duplicates in the inputs stay
    * duplicated in the selected lists.
    */
   public final void setSelection( ArrayList atoms, ArrayList objects) {
      this.clearSelection( false);
      if( atoms != null) {
          this.selectedAtoms.addAll( atoms);
      }

      if( objects != null) {
          this.selectedObjects.addAll( objects);
      }

      if( this.hasSelection()) {
          Iterator iterator =  this.selectedAtoms.iterator();

         Item object;
         while( iterator.hasNext()) {
             DrawableAtom atom = (DrawableAtom)iterator.next();
            atom.setSelected(true);
         }

         iterator =  this.selectedObjects.iterator();

         while( iterator.hasNext()) {
            object = (Item)iterator.next();
            object.setSelected(true);
         }
      }

      this.onSelectionChanged();
       this.workspace.reset();
   }

   public final Rectangle2D getBounds() {
      return  this.bounds;
   }

   /**
    * Moves the selection to the molecule after or before the one holding the first selected atom,
    * wrapping at the ends; with 3 molecules and the current one at index 0, backwards picks index
    * 2. A molecule not found counts as index 0, and with no selected atom the last molecule is
    * taken.
    */
   public final void cycleMolecule( boolean backwards) {
      if(  this.workspace.getDocument().getMolecules().isEmpty()) {
         ;
      } else {
         ArrayList molecules;
         if(  this.hasSelection() && !this.selectedAtoms.isEmpty()) {
            int currentIndex = 0;
            DrawableMolecule current = ((DrawableAtom)this.selectedAtoms.get( 0)).getMolecule();
             molecules =  this.workspace.getDocument().getMolecules();

            for( int index = 0; index < molecules.size(); ++index) {
               if( molecules.get( index) == current) {
                  currentIndex = index;
                  break;
               }
            }

            int nextIndex = currentIndex + (backwards?-1:1);
            if( nextIndex == -1) {
               nextIndex = molecules.size() - 1;
            } else if( nextIndex == molecules.size()) {
               nextIndex = 0;
            }

            this.setSelection(((DrawableMolecule)molecules.get( nextIndex)).getAtoms(),  null);
         } else {
             molecules =  this.workspace.getDocument().getMolecules();
            this.setSelection(((DrawableMolecule)molecules.get( molecules.size() - 1)).getAtoms(),  null);
         }

          this.workspace.reset();
      }
   }

   /**
    * Like cycleMolecule but over the document's objects, starting from the first selected object
    * and selecting one object only.
    */
   public final void cycleObject( boolean backwards) {
      if( this.workspace.getDocument().getObjects().isEmpty()) {
         ;
      } else {
          ArrayList nextObjects = new ArrayList(1);
         ArrayList objects;
         if( this.hasSelection() && !this.selectedObjects.isEmpty()) {
            int currentIndex = 0;
             objects =  this.workspace.getDocument().getObjects();

            for( int index = 0; index < objects.size(); ++index) {
               if( objects.get( index) ==  this.selectedObjects.get( 0)) {
                  currentIndex = index;
                  break;
               }
            }

            int nextIndex = currentIndex + (backwards?-1:1);
            if( nextIndex == -1) {
               nextIndex = objects.size() - 1;
            } else if( nextIndex == objects.size()) {
               nextIndex = 0;
            }

            nextObjects.add((Item) this.workspace.getDocument().getObjects().get(nextIndex));
         } else {
             objects =  this.workspace.getDocument().getObjects();
            nextObjects.add((Item) objects.get(objects.size() - 1));
         }

         this.setSelection( null, nextObjects);
         this.workspace.reset();
      }
   }

   /**
    * Prunes the saved lists to what is still in the document as a side effect, then answers
    * whether restorePreviousSelection would select anything.
    */
   public final boolean canRestorePreviousSelection() {
       this.previousAtoms.retainAll( this.workspace.getDocument().getAtoms());
       this.previousObjects.retainAll( this.workspace.getDocument().getObjects());
      if( !this.hasSelection() && (!this.previousAtoms.isEmpty() ||  !this.previousObjects.isEmpty())) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Only clears pivotMoved, so the next updatePivot recentres; the argument is not read.
    */
   public final void resetPivot( boolean unused) {
      this.pivotMoved = false;
   }

   public final void setActiveHandle( HandlePosition handle) {
      this.activeHandle = handle;
   }

   public final Rectangle2D getPaddedBounds() {
      return  this.paddedBounds;
   }

   // The names the tools and actions call the selection's members by.
   public final ArrayList getAtoms() {
      return  this.getSelectedAtoms();
   }

   public final ArrayList getBonds() {
      return  this.getSelectedBonds();
   }

   public final ArrayList getObjects() {
      return  this.getSelectedObjects();
   }

   public final ArrayList<Item> getShapes() {
      return  this.getSelectedShapes();
   }

   public final ArrayList<Item> getItems() {
      return  this.getSelectedShapes();
   }

   public final void clear() {
      this.clearSelection(true);
   }

   public final void deselectAll( boolean notify) {
      this.clearSelection( notify);
   }

   public final void selectWithModifiers(boolean toggle, boolean expand) {
      this.select( toggle,  expand);
   }

   // The rotation centre.
   public final Point2f getAnchorPoint() {
      return  this.getPivot2D();
   }

   // The names the actions and tools call the selection by.

   /** Selects the atoms of the molecules (the same as selectMolecules). */
   public final void setMolecules( ArrayList<DrawableMolecule> molecules) {
      this.selectMolecules( molecules);
   }

   /** As refreshSelection; with repaint false the workspace is not repainted. */
   public final void refreshSelection( boolean repaint) {
      // Recomputes bounds (and the pivot under updateBounds' rules) without resyncing flags or
      // bonds.
      this.updateBounds();
      if( repaint) {
         this.workspace.reset();
      }
   }

   public final void update() {
      this.refreshSelection( true);
   }

   public final void refresh() {
      this.refreshSelection( true);
   }

   /** Whether anything is selected (the same as hasSelection). */
   public final boolean isSelecting() {
      return  this.hasSelection();
   }

   /** Whether any atom is selected, so that selected molecules exist. */
   public final boolean hasMolecules() {
      return !this.selectedAtoms.isEmpty();
   }

   /** The selected reaction arrows, in selection order. */
   public final ArrayList<ReactionArrow> getReactions() {
      // Builds a new list on each call, keeping the selection's order.
      ArrayList<ReactionArrow> arrows = new ArrayList<ReactionArrow>();
      for( Object object : this.selectedObjects) {
         if( object instanceof ReactionArrow) {
            arrows.add( (ReactionArrow)object);
         }
      }
      return arrows;
   }

   /**
    * Gets ready for a selection the program makes (SMARTS): a lasso or marquee being dragged is
    * dropped; the current selection stays until a new one replaces it, so a query without a match
    * keeps it.
    */
   public final void beginSelection( boolean notify) {
      this.clearDragShape();
      // Notifying runs onSelectionChanged with the selection as it stands, restarting the
      // animation and refreshing panels when something is selected.
      if( notify) {
         this.onSelectionChanged();
      }
   }

   /**
    * Starts true; only stored and reported here.
    */
   private boolean rotationEnabled = true;

   /** Whether the 3D rotate tool may turn the selection. */
   public final boolean isRotationEnabled() {
      return  this.rotationEnabled;
   }

   public final void setRotationEnabled( boolean enabled) {
      this.rotationEnabled = enabled;
   }

   /** Readies the selection for a rotation: its bounds and pivot are brought up to date. */
   public final void beginRotation() {
      this.updateBounds();
      this.updatePivot();
   }

   /** The mean 3D position of the selected atoms, or null when none is selected. */
   public final Point3f getCentroid3D() {
      // Duplicated atoms weigh once per copy; atoms at (0, 0, 0) and (2, 4, 6) give (1, 2, 3).
      if( this.selectedAtoms.isEmpty()) {
         return null;
      }
      Point3f centroid = new Point3f();
      for( Object atom : this.selectedAtoms) {
         centroid.add( ((DrawableAtom)atom).getPosition());
      }
      centroid.scale( 1.0F / this.selectedAtoms.size());
      return centroid;
   }

   /**
    * Only stored and reported here.
    */
   private boolean resizing;

   /** Whether a handle of the selection is being dragged; the select tool clears it when done. */
   public final void setResizing( boolean resizing) {
      this.resizing = resizing;
   }

   public final boolean isResizing() {
      return  this.resizing;
   }

   /** Whether something is selected or a selection is being dragged out. */
   public final boolean isActive() {
      // A marquee press sets dragStart and a lasso press creates lassoPath, so either counts as
      // active before anything is selected.
      return this.hasSelection() || this.dragStart != null || this.lassoPath != null;
   }

   /** Where the selection drag began; null when none is under way. */
   public final Point2f startPoint() {
      return this.dragStart;
   }

   /** Where the selection drag is now; null when none is under way. */
   public final Point2f endPoint() {
      return this.dragEnd;
   }

   public final Rectangle2D bounds() {
      return this.getBounds();
   }

   /**
    * Selects the atoms of the molecules and the objects. With replace the present selection goes
    * first; otherwise they are added to it.
    */
   public final void select(boolean replace, ArrayList molecules, ArrayList objects) {
      // molecules is iterated without a null check and must not be null; objects may be null.
      // Without replace, molecule atoms that are already selected are added a second time.
      ArrayList atoms = new ArrayList();
      ArrayList items = new ArrayList();
      if( !replace) {
         atoms.addAll( this.selectedAtoms);
         items.addAll( this.selectedObjects);
      }
      for( DrawableMolecule molecule : (ArrayList<DrawableMolecule>) molecules) {
         atoms.addAll( molecule.getAtoms());
      }
      if( objects != null) {
         items.addAll( objects);
      }
      this.setSelection( atoms, items);
   }

   /** Drops the selection drag under way and the selected items, without telling the listeners. */
   public final void deactivate() {
      // The selection is still saved as the previous one by clearSelection, but actions, animation
      // and panels are left as they were.
      this.clearDragShape();
      this.clearSelection( false);
   }

   /** Activating the overlay again tells the listeners its (restarted) selection; false deactivates it. */
   public final void setActive( boolean active) {
      if( active) {
         this.onSelectionChanged();
      } else {
         this.deactivate();
      }
   }

   /** The drawn objects of the document that are hidden (e.g. while an editor stands over them). */
   public final ArrayList<Item> getHiddenShapes() {
      // Reads each shape's public hidden field and returns a new list.
      ArrayList<Item> hiddenShapes = new ArrayList<Item>();
      for( Item shape : this.workspace.getDocument().getShapes()) {
         if( shape.hidden) {
            hiddenShapes.add( shape);
         }
      }
      return hiddenShapes;
   }
}
