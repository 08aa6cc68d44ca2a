/*
 * Size counterpart of the family listener. When the popup closes and FontMenu.ignoreEvents is
 * true, the chosen size goes to TextStyleManager while the scroll handler is active. Otherwise it
 * becomes the shared display font's size and is applied to any selection as an undoable edit,
 * after which focus returns to the editor.
 */
package unnamed;

import java.awt.Font;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class FontMenuSizeListener
  implements PopupMenuListener
{
  private FontMenu fontMenu;
  
  FontMenuSizeListener(FontMenu paramFontMenu)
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
      // The selected item must be an Integer; a null item would fail at intValue.
      Integer localInteger = (Integer)fontMenu.sizeCombo.getSelectedItem();
      
      if (fontMenu.editor.getScrollHandler().isActive()) {
        TextStyleManager.setFontSize(fontMenu.editor, localInteger.intValue());

      }
      else
      {
        // Keeps the current family and style and changes only the size.
        DefaultRenderOptions.instance.displayFont.value = new Font(DefaultRenderOptions.instance.displayFont.value.getFamily(), DefaultRenderOptions.instance.displayFont.value.getStyle(), localInteger.intValue());
        
        if (fontMenu.editor.getSelection().hasSelection())
        {
          FontChangeEdit localFontChangeEdit = new FontChangeEdit(fontMenu.editor, fontMenu.editor.getSelection().getAtoms(), fontMenu.editor.getSelection().getSelectedObjects(), DefaultRenderOptions.instance.displayFont.value);
          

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
