/*
 * Undo record for table-cell settings: the constructor snapshots copies of every setting,
 * captureChangedCells takes a second snapshot after the edit, and apply and revert write one of
 * the two snapshots back into the live settings. captureChangedCells must run before apply does
 * anything, since apply has nothing to copy from an empty list. With a null table every method
 * does nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class CellPropertiesUndoable extends ChangeAction {
    
    private final TableCell table;
    
    private final ArrayList originalCells = new ArrayList();
    private final ArrayList changedCells = new ArrayList();
    
    public CellPropertiesUndoable(Workspace workspace, TableCell table) {
        super(workspace);
        
        this.table = table;
        if (table != null) {
            for (Setting x : (ArrayList<Setting>)table.getProperties()) {
                originalCells.add(x.copy());
            }
        }
    }
    
    public final void captureChangedCells() {
        if (table != null) {
            for (Setting x : (ArrayList<Setting>)table.getProperties()) {
                changedCells.add(x.copy());
            }
        }
    }

    @Override
    public final void apply() {
        if (table != null) {
            for (Setting changedCell : (ArrayList<Setting>)table.getProperties()) {
                for (Setting i : (ArrayList<Setting>)changedCells) {
                    // A snapshot matches a live setting only when both class and name agree, and
                    // the first match wins. captureChangedCells appends on each call, so if it
                    // runs twice the earlier copy is the one used.
                    if (i.getClass() == changedCell.getClass() &&
                            i.getName().equals(changedCell.getName())) {
                        changedCell.copyFrom(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final String describe() {
        return "Changed table cell properties";
    }

    @Override
    public final void revert() {
        if (table != null) {
            for (Setting changedCell : (ArrayList<Setting>) table.getProperties()) {
                for (Setting i : (ArrayList<Setting>) originalCells) {
                    if (i.getClass() == changedCell.getClass() &&
                            i.getName().equals(changedCell.getName())) {
                            changedCell.copyFrom(i);
                            break;
                    }
                }
            }
        }
    }
}
