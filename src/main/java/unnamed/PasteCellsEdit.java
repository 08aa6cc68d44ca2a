package unnamed;

import java.util.ArrayList;

/**
 * Action representing the pasting of some number of grids and columns
 * into a particular table.
 *
 */
public final class PasteCellsEdit extends ChangeAction {
	
	private final TableCell grid;
	
	private final ArrayList oldRows;
	private final ArrayList newRows;
	private final ArrayList oldColumns;
	private final ArrayList newColumns;
	
	/**
	 * Create a paste provided a table, and ArrayLists of grids and columns.  
	 * Any null arguments will be ignored.
	 * 
	 * @param w	Workspace in which the table resides
	 * @param g Table to which the objects were pasted
	 * @param r	Array of grids pasted
	 * @param c Array of columns pasted
	 * 
	 */
	public PasteCellsEdit(Workspace w, TableCell g, ArrayList r, ArrayList c) {
		super(w);
		this.grid = g;
		
		// The snapshots are copies, so later changes to the table or to the caller's lists do not
		// alter what revert and apply restore.
		if (g != null) {
			
			// save the old grids and columns
			this.oldRows = new ArrayList(g.getDrawables());
			this.oldColumns = new ArrayList(g.getDecorations());
		} else {
			oldRows = null;
			oldColumns = null;
		}
		
		if (r != null) {
			
			// save the grids pasted
			this.newRows = new ArrayList(r);
		} else
			this.newRows = null;
		
		if (c != null) {
			
			// save the columns pasted
			this.newColumns = new ArrayList(c);
		} else
			this.newColumns = null;
		
	}
	
	
	@Override
	public final void apply() {
		// Apply replaces the whole contents with the pasted lists instead of appending, so running
		// it again gives the same result.
		if (grid != null) {
			if (newRows != null) {
				// A null pasted list leaves that collection as it is.
				grid.getDrawables().clear();
				grid.getDrawables().addAll(newRows);
			}
			if (newColumns != null) {
				grid.getDecorations().clear();
				grid.getDecorations().addAll(newColumns);
			}
		}
	}

	@Override
	public final String describe() {
		
		// summarize all we could have added
		return ("Pasted " + summarize(null, null, newColumns, newRows, null) 
				+ " into table cell");
	}

	
	@Override
	public final void revert() {
		if (grid != null) {
			// Restores the pre-paste snapshot. Snapshots are null only when no table was given.
			if (oldRows != null) {
				grid.getDrawables().clear();
				grid.getDrawables().addAll(oldRows);
			}
			if (oldColumns != null) {
				grid.getDecorations().clear();
				grid.getDecorations().addAll(oldColumns);
			}
		}
	}
	
}
