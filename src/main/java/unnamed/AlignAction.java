/*
 * Supplies one menu entry for aligning the selected molecules and objects, fixed at construction
 * to an orientation and an alignment index. The index picks a case number through the
 * AlignSwitchMap table, and that case number drives the label, icon name and keyboard shortcut
 * alike. Horizontal entries recognise cases 1 to 3 and vertical entries cases 3 to 5, so case 3
 * reads as a horizontal or a vertical center depending on orientation. Running the entry hands
 * both selections to the workspace controls and then resets the workspace.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * An action to align the currently selected items in the workspace.
 */
public final class AlignAction extends MenuAction {

   private final Orientation orientation;
   /**
    * One-based position into AlignSwitchMap.map. Every lookup subtracts 1, so only 1 to 5 are
    * valid; any other value throws ArrayIndexOutOfBoundsException when the label, icon or shortcut
    * is requested.
    */
   private final int index;

   /** The modifier of the align shortcuts: the platform's menu shortcut mask. */
   private static final int keyOffset = shortcutMask;

   /** The case of each alignment type, at its AlignType value - 1. */
   private static final class AlignSwitchMap {
      static final int[] map = {AlignType.BOTTOM, AlignType.TOP, AlignType.CENTER, AlignType.LEFT, AlignType.RIGHT};
   }

   public AlignAction(final Workspace workspace, final Orientation orientation, final int index) {
      super(workspace, "");
      this.orientation = orientation;
      this.index = index;
   }

   @Override
   public final void execute() {
      workspace.getControls().align(true, workspace.getRenderer().getSelectedMolecules(),
            workspace.getRenderer().getSelectedObjects(), orientation, index);
      workspace.reset();
   }

   @Override
   public final void configure(final JMenuItem item) {
      // Stays "Unknown" when the orientation is neither value or the case does not belong to that
      // orientation, for example a horizontal entry whose case is 4.
      String text = "Unknown";
      // the alignment index is translated to its case through the lookup table
      if (orientation == Orientation.HORIZONTAL) {
         switch (AlignSwitchMap.map[index - 1]) {
            case 1:
               text = "Bottom Edges";
               break;
            case 2:
               text = "Top Edges";
               break;
            case 3:
               text = "Centers Horizontally";
               break;
         }
      } else if (orientation == Orientation.VERTICAL) {
         switch (AlignSwitchMap.map[index - 1]) {
            case 3:
               text = "Centers Vertically";
               break;
            case 4:
               text = "Left Edges";
               break;
            case 5:
               text = "Right Edges";
               break;
         }
      }
      item.setText(text);
   }

   @Override
   public final void configure(final JMenuItem item, final int position) {
   }

   @Override
   public final String getIconName() {
      if (orientation == Orientation.HORIZONTAL) {
         switch (AlignSwitchMap.map[index - 1]) {
            case 1:
               return "ab";
            case 2:
               return "at";
            case 3:
               return "av";
         }
      } else if (orientation == Orientation.VERTICAL) {
         switch (AlignSwitchMap.map[index - 1]) {
            case 3:
               return "ah";
            case 4:
               return "al";
            case 5:
               return "ar";
         }
      }
      // Reached for any orientation and case pairing not listed above, so such an entry has no
      // icon.
      return null;
   }

   @Override
   public final KeyStroke getKeyStroke() {
      if (orientation == Orientation.HORIZONTAL) {
         switch (AlignSwitchMap.map[index - 1]) {
            case 1:
               // Every shortcut combines the platform menu mask with Shift; for example, the
               // horizontal case 1 entry is menu mask + Shift + Down.
               return KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, keyOffset + KeyEvent.SHIFT_DOWN_MASK);
            case 2:
               return KeyStroke.getKeyStroke(KeyEvent.VK_UP, keyOffset + KeyEvent.SHIFT_DOWN_MASK);
            case 3:
               return KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, keyOffset + KeyEvent.SHIFT_DOWN_MASK);
         }
      } else if (orientation == Orientation.VERTICAL) {
         switch (AlignSwitchMap.map[index - 1]) {
            case 3:
               return KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SLASH, keyOffset + KeyEvent.SHIFT_DOWN_MASK);
            case 4:
               return KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, keyOffset + KeyEvent.SHIFT_DOWN_MASK);
            case 5:
               return KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, keyOffset + KeyEvent.SHIFT_DOWN_MASK);
         }
      }
      return null;
   }

}
