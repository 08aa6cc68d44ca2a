/*
 * Undoable record of a table's layout. The constructor snapshots row and column positions, the
 * cell list and the row and column counts before an edit, and saveNewState snapshots them again
 * afterwards. revert writes the first snapshot back and apply the second, so saveNewState must run
 * after the edit before apply has any effect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class TableStateEdit extends ChangeAction {
   private final TableElement tableData;
   private final float[] savedArrayA;
   private final float[] savedArrayB;
   private final ArrayList savedList;
   private final int savedInt1;
   private final int savedInt2;
   private float[] newArrayA;
   private float[] newArrayB;
   private ArrayList newList;
   private int newInt1;
   private int newInt2;

   public TableStateEdit(Workspace workspace, TableElement tableData) {
      super(workspace);
      this.tableData = tableData;
      // With no table both snapshots stay empty, the counts are -1, and apply and revert do
      // nothing.
      if (tableData == null) {
         this.savedArrayA = null;
         this.savedArrayB = null;
         this.savedList = null;
         this.savedInt1 = -1;
         this.savedInt2 = -1;
      } else {
         // Arrays are copied so later changes to the table's arrays do not alter the snapshot; the
         // new cell list holds the same cell objects.
         this.savedArrayA = Arrays.copyOf(tableData.getRowPositions(), tableData.getRowPositions().length);
         this.savedArrayB = Arrays.copyOf(tableData.getColumnPositions(), tableData.getColumnPositions().length);
         this.savedList = new ArrayList(tableData.getCells());
         this.savedInt1 = tableData.getRows();
         this.savedInt2 = tableData.getColumns();
      }

   }

   public final void saveNewState() {
      if (this.tableData != null) {
         this.newArrayA = Arrays.copyOf(this.tableData.getRowPositions(), this.tableData.getRowPositions().length);
         this.newArrayB = Arrays.copyOf(this.tableData.getColumnPositions(), this.tableData.getColumnPositions().length);
         this.newList = new ArrayList(this.tableData.getCells());
         this.newInt1 = this.tableData.getRows();
         this.newInt2 = this.tableData.getColumns();
      }

   }

   @Override
   public final void apply() {
      // newList is set only by saveNewState, so it marks that an after-state exists.
      if (this.tableData != null && this.newList != null) {
         this.tableData.setRowPositions(this.newArrayA);
         this.tableData.setColumnPositions(this.newArrayB);
         // Cells are replaced inside the table's own list instead of swapping the list object.
         this.tableData.getCells().clear();
         this.tableData.getCells().addAll(this.newList);
         this.tableData.setRows(this.newInt1);
         this.tableData.setColumns(this.newInt2);
      }

   }

   @Override
   public final String describe() {
      return "Changed table";
   }

   @Override
   public final void revert() {
      // revert needs no after-state, so it works even if saveNewState never ran.
      if (this.tableData != null) {
         this.tableData.setRowPositions(this.savedArrayA);
         this.tableData.setColumnPositions(this.savedArrayB);
         this.tableData.getCells().clear();
         this.tableData.getCells().addAll(this.savedList);
         this.tableData.setRows(this.savedInt1);
         this.tableData.setColumns(this.savedInt2);
      }

   }
}
