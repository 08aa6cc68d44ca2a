/*
 * Panel that paints a Spectrum plot with a label and lets the mouse change its view. A plain drag
 * selects an x range that becomes the new x bounds on release, a shift drag pans the x range, and
 * the wheel scales the y maximum. A double click or the popup's Reset refits the bounds. The
 * dragPoints pair carries each gesture from press through drag and release to paint, and
 * popupShown keeps popup clicks out of these gestures.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.vecmath.Point2f;

public final class GraphPanel extends JPanel implements MouseListener, MouseMotionListener, MouseWheelListener
{
   Spectrum document;

   private final String label;
   private final boolean showTopLine;

   /**
    * Holds two screen x values rather than a point: x is where the drag started and y the current
    * drag end, with y at -1 meaning no range drag is in progress and no dashed line is drawn.
    */
   private final Point2f dragPoints = new Point2f(-1, -1);

   private final JPopupMenu popupMenu = new JPopupMenu();
   /**
    * Set when a popup opens so the click, release, drag and wheel events that follow it, up to the
    * next plain press, are not treated as graph gestures.
    */
   private boolean popupShown;

   public GraphPanel(final String label, final boolean showTopLine)
   {
      this.label = label;
      this.showTopLine = true;

      addMouseListener(this);
      addMouseMotionListener(this);
      addMouseWheelListener(this);

      // Create popup menu
      JMenuItem resetItem;
      (resetItem = new JMenuItem("Reset")).addActionListener(new GraphResetListener(this));
      popupMenu.add(resetItem);
   }

   @Override
   public final void paintComponent(final Graphics g)
   {
      super.paintComponent(g);

      Graphics2D g2;
      (g2 = new GraphicsWrapper((Graphics2D) g)).setColor(Color.WHITE);
      g2.fillRect(0, 0, getWidth(), getHeight());
      GraphicsUtils.applyQualityHints(g2);

      if (document != null)
      {
         document.paint(g2);
      }

      if (showTopLine)
      {
         g.setColor(Color.LIGHT_GRAY);
         g.drawLine(0, 0, getWidth(), 0);
      }

      // Paint drag line if needed
      if (dragPoints.y != -1)
      {
         g.setColor(Color.GRAY);
         final float[] dash = {5, };
         g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 10, dash, 0));
         g2.drawLine((int) dragPoints.x, getHeight() / 3, (int) dragPoints.y, getHeight() / 3);
      }

      // Paint label
      g.setColor(Color.BLACK);
      g.setFont(Preferences.createFont(9));
      g.drawString(label, 2, getHeight() - 2);
   }

   /**
    * Fits the spectrum's bounds to its data, applies this panel's line thickness, colour and font,
    * then maps it onto the panel area; a null spectrum is stored and nothing more is done.
    */
   public final void setDocument(final Spectrum mol)
   {
      document = mol;
      if (mol != null)
      {
         document.updateBounds();

         document.getLineThickness().value = 2;

         document.setBorderColor(new CssColor("#00B918"));
         document.setDisplayFont(Preferences.createFont(12));

         updateBounds();
      }
   }

   public final void updateBounds()
   {
      if (document != null)
      {
         // The plot area keeps a 10 pixel margin left, top and right, and reaches the panel's full
         // height at the bottom.
         document.setTopLeft(new Point2f(10, 10));
         document.setBottomRight(new Point2f(getWidth() - 10, getHeight()));
         repaint();
      }
   }

   // +++++ MOUSE LISTENER++++++++++++++++++++++++++++++++++++++++++++++++++++++

   @Override
   public final void mouseClicked(final MouseEvent e)
   {
      // A click still flagged after a popup is swallowed once and then the flag is reset.
      if (popupShown)
      {
         popupShown = false;
         return;
      }
      if (e.getClickCount() == 2 && document != null)
      {
         document.updateBounds();
         repaint();
      }
   }

   @Override
   public final void mouseEntered(final MouseEvent e)
   {
   }

   @Override
   public final void mouseExited(final MouseEvent e)
   {
   }

   @Override
   public final void mousePressed(final MouseEvent e)
   {
      if (ButtonBarFactory.isPopupTrigger(e))
      {
         popupShown = true;
         popupMenu.show(this, e.getX(), e.getY());
         return;
      }
      popupShown = false;
      // The press x is the start of a possible range drag or pan; y stays -1 until the first drag
      // event arrives.
      dragPoints.x = e.getX();
   }

   @Override
   public final void mouseReleased(final MouseEvent e)
   {
      if (popupShown)
      {
         return;
      }
      // Only a plain drag zooms, and min and max make the direction irrelevant, e.g. a press at
      // 300 and release at 100 sets the range from fromScreenX(100) to fromScreenX(300).
      if (document != null && dragPoints.y != -1 && !e.isShiftDown())
      {
         document.setXMax(document.fromScreenX(Math.max(dragPoints.x, dragPoints.y)));
         document.setXMin(document.fromScreenX(Math.min(dragPoints.x, dragPoints.y)));
         document.updateTickSpacing();
         repaint();
      }
      dragPoints.set(-1, -1);
   }

   @Override
   public final void mouseDragged(final MouseEvent e)
   {
      if (popupShown)
      {
         return;
      }
      if (document != null)
      {
         dragPoints.y = e.getX();

         if (e.isShiftDown())
         {
            final float offset;

            // Pans by the data distance moved since the last event, then rebases x on the pointer
            // and resets y to -1 so each event adds only its own step and no range line shows.
            offset = document.fromScreenX(dragPoints.y) - document.fromScreenX(dragPoints.x);
            document.setXMax(document.getXMax() - offset);
            document.setXMin(document.getXMin() - offset);

            dragPoints.x = dragPoints.y;
            dragPoints.y = -1;
         }
         repaint();
      }
   }

   @Override
   public final void mouseMoved(final MouseEvent e)
   {
   }

   @Override
   public final void mouseWheelMoved(final MouseWheelEvent e)
   {
      if (popupShown)
      {
         return;
      }
      if (document != null)
      {
         final float newValue;

         // Each wheel notch scales the y maximum by a tenth, e.g. 100 becomes 110 for rotation 1
         // and 90 for -1, clamped to 1E-6 through 1E6.
         newValue = (float) Math.min(1E6, Math.max(1E-6, document.getYMax() * (10 + e.getWheelRotation()) / 10f));
         document.setYMax(newValue);
         repaint();
      }
   }

   public final Spectrum getDocument()
   {
      return document;
   }
} // End of class
