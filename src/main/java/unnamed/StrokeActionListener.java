/*
 * Handles selections in a StrokeComboBox, whose items are indices into its labels array. A
 * shared-style combo writes the label to the global stroke style default and applies it through
 * the host. A combo bound to one bond sets that bond's style. Otherwise the mode picks which
 * default to change and, when items are selected, an undoable edit applies it to them. The host is
 * reset afterwards.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StrokeActionListener implements ActionListener
{
    /**
     * 0 stroke style, 1 line width, 2 texture thickness; any other value changes no default and
     * records no edit.
     */
    private int mode;
    private StrokeComboBox combo;

    StrokeActionListener(StrokeComboBox combo, int mode)
    {
        this.combo = combo;
        this.mode = mode;
    }

    /**
     * Applies the selected entry to the target bond, or to the defaults
     * and the selected items.
     * 
     * @param evt
     *            Event item provided by the action performed method
     */
    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        if (combo.applyToAll)
        {
            // While BasePanel.updating is set the event is dropped entirely, including the reset
            // at the end.
            if (BasePanel.updating)
                return;
            DefaultRenderOptions.instance.strokeStyle.value = 
                   combo.labels[combo.getSelectedIndex()];
            combo.host.applyModel(
                DefaultRenderOptions.instance.strokeStyle);
        }
        else
        {
            // A bound bond receives the label whatever the mode, with no undo entry and no check
            // of the updating flag.
            if (combo.target != null)
            {
                combo.target.setStrokeStyle(combo.labels[combo
                        .getSelectedIndex()]);
            }
            else
            {  
                if (BasePanel.updating)
                    return;

                // Changes the default; the selected items are
                // updated below.
                switch (mode)
                {
                    case 0:
                        DefaultRenderOptions.instance.strokeStyle.value = 
                               combo.labels[combo.getSelectedIndex()];
                        break;
                    case 1:
                        // Labels in modes 1 and 2 are numeric strings, so "1.2" becomes 1.2f here.
                        DefaultRenderOptions.instance.bondsLineThickness.value = 
                               Float.parseFloat(
                               combo.labels[combo.getSelectedIndex()]);
                        break;
                    case 2:
                        DefaultRenderOptions.instance.bondsTextureThickness.value = 
                               Float.parseFloat(
                               combo.labels[combo.getSelectedIndex()]);
                        break;
                }
    
                /**
                 * Takes the default bond style and applies it to all drawables
                 * that match the selected
                 */
                if (combo.host.getSelectionManager().getSelectedItems() == null ||
                    combo.host.getSelectionManager().getSelectedItems().isEmpty())
                    // new defaults for new objects
                    return;
                
                // undo/redo
                switch (mode)
                {
                    // Each case builds its edit from the selection and the default just stored,
                    // applies it once, then hands the applied edit to the undo manager.
                    case 0:
                        BondStyleEdit edit = new BondStyleEdit(combo.host, 
                           combo.host.getSelectionManager().getSelectedItems(), 
                           DefaultRenderOptions.instance.strokeStyle.value);
                        edit.apply();
                        combo.host.getUndoManager().addEdit(edit, true);
                        break;
                    case 1:
                        BondStrokeWidthAction edit2 = new BondStrokeWidthAction(combo.host, 
                                combo.host.getSelectionManager().getSelectedItems(), DefaultRenderOptions.instance.bondsLineThickness.value);
                        edit2.apply();
                        combo.host.getUndoManager().addEdit(edit2, true);
                        break;
                    case 2:
                        StrokeTextureAction edit3 = new StrokeTextureAction(combo.host, combo.host.getSelectionManager().getSelectedItems(),
                                DefaultRenderOptions.instance.bondsTextureThickness.value);
                        edit3.apply();
                        combo.host.getUndoManager().addEdit(edit3, true);
                        break;
                }
            }            
        }
        
        // Reached only after the shared-style path, the bound-bond path or the edit switch; an
        // empty selection returns earlier and skips it.
        combo.host.reset();
    }
}
