/*
 * Undoable record of one table row or column spacing drag. The constructor captures the handle
 * kind, the affected index, the spacing at the start of the drag and the value now in the table's
 * position array. apply writes the new value into that array and revert writes the old one.
 */
package unnamed;

public final class SpacingEdit extends ChangeAction {

    private final TableElement sheet;
    private final float oldSpacing, newSpacing;
    private final int index;
    private final HandlePosition kind;

    public SpacingEdit(final Workspace drawingPane, final TableElement sheet) {
        super(drawingPane);
        this.sheet = sheet;
        if(sheet != null) {
            kind = sheet.getHandle();
            // A row adjustment takes its index from the selection's x; any other handle uses its
            // y.
            if(kind == HandlePosition.TABLE_ROW_ADJUST) {
                index = sheet.getSelection().x;
            } else {
                index = sheet.getSelection().y;
            }
            this.oldSpacing = sheet.getAdjustStart();
            // Read when the edit is built, so the new spacing is whatever the array holds at that
            // moment.
            this.newSpacing = spacingArray()[index];
        } else {
            // Without a table, the edit records zeros, apply and revert do nothing, and describe
            // reports column spacing.
            kind = null;
            index = 0;
            oldSpacing = newSpacing = 0F;
        }
    }

    private float[] spacingArray() {
        if(kind == HandlePosition.TABLE_ROW_ADJUST) {
            return sheet.getRowPositions();
        } else return sheet.getColumnPositions();
    }

    @Override
    public final void apply() {
        if(sheet != null) {
            spacingArray()[index] = newSpacing;
        }
    }

    @Override
    public final String describe() {
        return "Adjusted " + (kind == HandlePosition.TABLE_ROW_ADJUST ? "row" : "column") + " spacing";
    }

    @Override
    public final void revert() {
        if(sheet != null) {
            spacingArray()[index] = oldSpacing;
        }
    }

}
