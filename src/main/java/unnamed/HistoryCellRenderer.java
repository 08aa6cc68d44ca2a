/*
 * Renders the history list, where rows 0 up to the undo size minus one are undo entries and later
 * rows are redo entries. Even rows are striped, redo rows get an amber background and the current
 * row, the last undo entry, gets a gradient. getListCellRendererComponent sets the isCurrent flag
 * that paintComponent then reads, so for each cell configuring must come before painting.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.border.MatteBorder;

public final class HistoryCellRenderer extends DefaultListCellRenderer
{
   // +++++STATIC DATA+++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   private static final GradientPaint activePaint, activePaintDark;
   /**
    * Amber backgrounds for rows past the current one, one for each theme.
    */
   private static final Color pendingBackground, pendingBackgroundDark;

   // Init
   static
   {
      activePaint = new GradientPaint(0, 0, Preferences.colorMain.value, 100, 10, Color.WHITE);
      activePaintDark = new GradientPaint(0, 0, Preferences.colorMain.value.darker(), 100, 10, Color.WHITE);

      pendingBackground = new Color(255, 239, 199);
      pendingBackgroundDark = new Color(161, 119, 54);
   }

   // +++++INSTANCE DATA+++++++++++++++++++++++++++++++++++++++++++++++++++++++++
   private final AppFrame context;
   /**
    * Per-cell state carried from configuring to painting, because the one renderer component is
    * reused for each row.
    */
   private boolean isCurrent = false;

   // +++++CONSTRUCTORS+++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   public HistoryCellRenderer(final AppFrame app)
   {
      context = app;
   }

   // +++++BASE STYLE++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   @Override
   public final Component getListCellRendererComponent(final JList list, final Object value, final int index,
                                                       final boolean isSelected, final boolean cellHasFocus)
   {
      final JLabel label;

      (label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus))
         .setBorder(new MatteBorder(0, 0, 1, 0, StyledListCellRenderer.separatorColor));

      if (PlatformFlags.darkTheme)
      {
         label.setBackground(StyledListCellRenderer.darkBackground);
         if (index % 2 == 0 && !isSelected)
         {
            label.setBackground(StyledListCellRenderer.darkStripe);
         }
         // Example: with 3 undo and 2 redo entries, rows 3 and 4 pass this test; it runs after the
         // stripe so it overrides it on unselected rows.
         if (index > context.getUndoManager().getUndoStack().size() - 1 && !isSelected)
         {
            label.setBackground(pendingBackgroundDark);
         }
      }
      else
      {
         label.setBackground(StyledListCellRenderer.lightSelection);
         if (index % 2 == 0 && !isSelected)
         {
            label.setBackground(StyledListCellRenderer.lightStripe);
         }
         if (index > context.getUndoManager().getUndoStack().size() - 1 && !isSelected)
         {
            label.setBackground(pendingBackground);
         }
      }

      // Set membership flag
      isCurrent = false;
      label.setOpaque(true);

      if (index == context.getUndoManager().getUndoStack().size() - 1)
      {
         isCurrent = true;
         // Turning opacity off stops the label from filling its own background, so the gradient
         // painted before super.paintComponent stays visible.
         label.setOpaque(false);
      }
      return label;
   }

   // +++++BASE DRAWING++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   @Override
   protected final void paintComponent(final Graphics g)
   {
      if (isCurrent)
      {
         final Graphics2D g2;

         // Paint background
         (g2 = (Graphics2D) g.create()).setPaint(PlatformFlags.darkTheme ? activePaintDark : activePaint);
         g2.fillRect(0, 0, getWidth(), getHeight());
         g2.dispose();
      }
      super.paintComponent(g);
   }
} // ENd of class
