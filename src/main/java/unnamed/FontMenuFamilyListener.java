/*
 * Applies a font family picked in the family combo once its popup closes, and does nothing while
 * FontMenu.ignoreEvents is false. If the workspace's scroll handler is active, the family is
 * passed to TextStyleManager. Otherwise the shared display font is replaced and any selection gets
 * an undoable font change. Focus is returned to the editor in both cases.
 */
package unnamed;

import java.awt.Font;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class FontMenuFamilyListener
  implements PopupMenuListener
{
  private FontMenu fontMenu;
  
  FontMenuFamilyListener(FontMenu paramFontMenu)
  {
    fontMenu = paramFontMenu;
  }
  
  @Override
  public final void popupMenuCanceled(PopupMenuEvent paramPopupMenuEvent) {}
  
  @Override
  public final void popupMenuWillBecomeInvisible(PopupMenuEvent paramPopupMenuEvent)
  {
    if (fontMenu.ignoreEvents)
    {
      if (fontMenu.editor.getScrollHandler().isActive()) {
        TextStyleManager.setFontFamily(fontMenu.editor, fontMenu.familyCombo.getSelectedFamily());

      }
      else
      {
        // Rebuilds the style from the shared flags: bold adds 1 and italic adds 2. Both together
        // give 3, which is Font.BOLD | Font.ITALIC, and the current size is kept.
        int i = Font.PLAIN;
        if (DefaultRenderOptions.instance.textBold.value) {
          i++;
        }
        if (DefaultRenderOptions.instance.textItalics.value) {
          i += 2;
        }
        DefaultRenderOptions.instance.displayFont.value = new Font(fontMenu.familyCombo.getSelectedFamily(), i, DefaultRenderOptions.instance.displayFont.value.getSize());
        
        if (fontMenu.editor.getSelection().hasSelection())
        {
          FontChangeEdit localFontChangeEdit = new FontChangeEdit(fontMenu.editor, fontMenu.editor.getSelection().getAtoms(), fontMenu.editor.getSelection().getSelectedObjects(), DefaultRenderOptions.instance.displayFont.value);
          

          // The edit is applied before it goes to the undo manager, and the selection is refreshed
          // afterwards.
          localFontChangeEdit.apply();
          fontMenu.editor.getUndoManager().addEdit(localFontChangeEdit, true);
          fontMenu.editor.getSelection().update();
        }
      }
      TextStyleManager.focusEditor(fontMenu.editor);
    }
  }
  
  @Override
  public final void popupMenuWillBecomeVisible(PopupMenuEvent paramPopupMenuEvent) {}
}
