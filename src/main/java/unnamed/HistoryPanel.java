/*
 * Lists the undo history, undo entries oldest first followed by redo entries, and moves the
 * workspace's undo state to a row chosen with the mouse or arrow keys. refreshHistory rebuilds the
 * list only when the stack sizes or the top entry's text differ from the cached values.
 * invalidateCache forces the next rebuild.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Rectangle;
import java.util.Stack;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ScrollPaneConstants;

public final class HistoryPanel extends WidgetDialog
{
   private final JList list;
   private final SmoothScrollPane scrollPane;
   /**
    * Stack sizes and top entry text cached at the last rebuild, compared by refreshHistory.
    */
   private int undoCount, redoCount;
   private String lastTop = null;

   public HistoryPanel(final Workspace app)
   {
      super(app, 220, 170, "History", "history");

      // Create model
      list = new JList();
      // The fixed 12-pixel row height is also used by the scroll offset in refreshHistory.
      list.setFixedCellHeight(12);
      list.setModel(buildListModel());
      list.setCellRenderer(new HistoryCellRenderer(app));
      list.addMouseListener(new HistoryMouseListener(this));
      list.addKeyListener(new HistoryKeyListener(this));

      scrollPane = new SmoothScrollPane(list);
      scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

      final GridConstraints gc;

      (gc = constraints.newCell()).fill = GridBagConstraints.BOTH;
      contentPanel.add(scrollPane, gc);
   }

   @Override
   public final void buildContents()
   {
   }

   // +++++ACCESS+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   final void moveToSelected()
   {
      final int index, diff;

      if ((index = list.getSelectedIndex()) != -1)
      {
         // diff counts how many rows the selection lies before the current row, e.g. with 5 undo
         // entries, row 2 gives diff 2 and two undos, while row 6 gives diff -2 and two redos.
         if ((diff = mediator.getUndoManager().getUndoStack().size() - 1 - index) > 0)
         {
            for (int i = 0; i < diff; i++)
            {
               mediator.getUndoManager().undo();
            }
         }

         else if (diff < 0)
         {
            for (int i = 0; i < -diff; i++)
            {
               mediator.getUndoManager().redo();
            }
         }
      }
   }

   // +++++HELPERS+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   private DefaultListModel buildListModel()
   {
      final DefaultListModel dlm;

      dlm = new DefaultListModel();
      for (final ChangeAction cmd : (Stack<ChangeAction>) mediator.getUndoManager().getUndoStack())
      {
         dlm.addElement(HtmlUtils.wrapWithFontSize(cmd.toString(), 8));
      }

      final Stack stack;

      // The redo stack is read from its top down, so the entry on top of it comes right after the
      // last undo entry.
      for (int i = (stack = mediator.getUndoManager().getRedoStack()).size() - 1; i >= 0; i--)
      {
         dlm.addElement(HtmlUtils.wrapWithFontSize(((ChangeAction) stack.get(i)).toString(), 8));
      }
      return dlm;
   }

   // +++++BASE METHODS+++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   public final void refreshHistory()
   {
      final int value;

      // Rebuild the model only when the stacks changed
      if (isVisible() && (mediator.getUndoManager().getUndoStack().size() != undoCount
            || mediator.getUndoManager().getRedoStack().size() != redoCount || !mediator.getUndoManager().getUndoStack()
            .isEmpty() && lastTop != null && !lastTop.equals(((ChangeAction) mediator.getUndoManager().getUndoStack().peek())
            .toString())))
      {
         undoCount = mediator.getUndoManager().getUndoStack().size();
         redoCount = mediator.getUndoManager().getRedoStack().size();
         // An empty undo stack caches an empty top text; the change test only compares top text
         // while the undo stack is not empty.
         lastTop = undoCount > 0 ? ((ChangeAction) mediator.getUndoManager().getUndoStack().peek()).toString() : "";

         list.setModel(buildListModel());

         // Scroll to position
         value = mediator.getUndoManager().getUndoStack().size() - 1;
         // Brings the current row into view: its y is its index times the 12 pixel row height,
         // with half a viewport of room below.
         list.scrollRectToVisible(new Rectangle(0, value * 12, 0, scrollPane.getHeight() / 2));
      }
   }

   @Override
   public final void refresh()
   {
   }

   public final void invalidateCache(final int type)
   {
      // Setting the count to -1 forces the next refreshHistory to rebuild, since a size can never be -1.
      undoCount = -1;
   }

   @Override
   public final ClipboardTransfer createModel()
   {
      return null;
   }
} // End of class
