package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * A drawn table: a grid of cells between two corners. The rows and columns start at positions
 * given as fractions of the table's height and width, so resizing the table keeps their
 * proportions. The cells are kept row by row.
 */
public final class TableElement extends Label
{
	/**
	 * Row-major: cell (r, c) sits at r * columns + c, so with 3 columns cell (1, 2) is index 5.
	 */
	private final ArrayList cells = new ArrayList();
	private float[] rowPositions;
	private float[] columnPositions;
	private int rows;
	private int columns;
	// The row (x) and column (y) of the selection; -1 where none is selected
	private final Point selection = new Point(-1, -1);
	// The stoichiometry table that fills this table's cells, if any
	private ReactionTable grid;

	public TableElement(Point2f start, Point2f end, int rows, int columns)
	{
		super(start, end, GraphicType.TABLE);
		this.rows = rows;
		this.columns = columns;
		// Every slot gets a cell, including those later hidden under a spanning cell, so the index
		// arithmetic always holds.
		for (int i = 0; i < rows * columns; i++)
			cells.add(new TableCell());
		rowPositions = evenPositions(rows);
		columnPositions = evenPositions(columns);
	}

	private static float[] evenPositions(int count)
	{
		float[] positions = new float[count];
		// Each entry is where a line starts; for 4 lines this gives 0, 0.25, 0.5, 0.75, and the
		// end at 1 is implied.
		for (int i = 0; i < count; i++)
			positions[i] = (float) i / count;
		return positions;
	}

	public final TableCell cellAt(int row, int column)
	{
		return (TableCell) cells.get(row * columns + column);
	}

	public final ArrayList getCells()
	{
		return cells;
	}

	public final int getRows()
	{
		return rows;
	}

	public final void setRows(int rows)
	{
		// Only the count changes; the cells and positions are not resized here and must be kept
		// consistent with it.
		this.rows = rows;
	}

	public final int getColumns()
	{
		return columns;
	}

	public final void setColumns(int columns)
	{
		this.columns = columns;
	}

	public final float[] getRowPositions()
	{
		return rowPositions;
	}

	public final void setRowPositions(float[] rowPositions)
	{
		this.rowPositions = rowPositions;
	}

	public final float[] getColumnPositions()
	{
		return columnPositions;
	}

	public final void setColumnPositions(float[] columnPositions)
	{
		this.columnPositions = columnPositions;
	}

	public final ReactionTable getGrid()
	{
		return grid;
	}

	public final void setGrid(ReactionTable grid)
	{
		this.grid = grid;
	}

	public final Point getSelection()
	{
		return selection;
	}

	/**
	 * The selected cell, or null when a whole row, a whole column or nothing is selected.
	 */
	public final TableCell selectedCell()
	{
		if (selection.x == -1 || selection.y == -1)
			return null;
		return cellAt(selection.x, selection.y);
	}

	/**
	 * The width and height of the table.
	 */
	public final Point2f getSize()
	{
		// Absolute values, so the two corners may lie in any order.
		return new Point2f(Math.abs(end.x - start.x), Math.abs(end.y - start.y));
	}

	// Where line i starts, the end of the last line being 1
	private static float edge(float[] positions, int i)
	{
		return i >= positions.length ? 1 : positions[i];
	}

	/**
	 * The area of the cell, spanning the rows and columns that the cell spans.
	 */
	public final Rectangle2D.Float cellBounds(int row, int column)
	{
		Point2f min = getMinCorner();
		Point2f size = getSize();
		TableCell cell = cellAt(row, column);
		// With width 100 at x 10 and column starts 0, 0.25, 0.5, 0.75, column 2 spanning 2 runs
		// from x 60 to 110.
		float x1 = min.x + size.x * edge(columnPositions, column);
		float x2 = min.x + size.x * edge(columnPositions, column + cell.getColspan());
		float y1 = min.y + size.y * edge(rowPositions, row);
		float y2 = min.y + size.y * edge(rowPositions, row + cell.getRowspan());
		return new Rectangle2D.Float(x1, y1, x2 - x1, y2 - y1);
	}

	/**
	 * Selects the cell under the point. Returns false, leaving the selection as it was, when the
	 * point is outside the table.
	 */
	public final boolean pickCell(Point2f point)
	{
		// Cells are tried row by row and the first hit wins; covered cells are skipped, so a click
		// inside a span selects the spanning cell.
		for (int row = 0; row < rows; row++)
			for (int column = 0; column < columns; column++)
				if (!isCovered(row, column) && cellBounds(row, column).contains(point.x, point.y))
				{
					selection.setLocation(row, column);
					return true;
				}
		return false;
	}

	// Whether the cell lies under a cell before it that spans over it
	private boolean isCovered(int row, int column)
	{
		for (int r = 0; r <= row; r++)
			for (int c = 0; c <= column; c++)
			{
				if (r == row && c == column)
					continue;
				// Only cells up and to the left can reach this one; for example, cell (0, 0) with
				// rowspan 2 covers (1, 0).
				TableCell cell = cellAt(r, c);
				if (r + cell.getRowspan() > row && c + cell.getColspan() > column)
					return true;
			}
		return false;
	}

	/**
	 * Makes every row as high and every column as wide as its largest cell, keeping the top left
	 * corner where it is.
	 */
	public final void fitToContent()
	{
		float[] heights = new float[rows];
		float[] widths = new float[columns];
		for (int row = 0; row < rows; row++)
			for (int column = 0; column < columns; column++)
			{
				if (isCovered(row, column))
					continue;
				TableCell cell = cellAt(row, column);
				Rectangle2D bounds = cell.getBounds();
				// A spanning cell shares its size out among the lines it spans
				float height = (float) bounds.getHeight() / cell.getRowspan();
				float width = (float) bounds.getWidth() / cell.getColspan();
				// The bounds clamp a span that runs past the last line.
				for (int r = row; r < Math.min(rows, row + cell.getRowspan()); r++)
					heights[r] = Math.max(heights[r], height);
				for (int c = column; c < Math.min(columns, column + cell.getColspan()); c++)
					widths[c] = Math.max(widths[c], width);
			}
		Point2f min = getMinCorner();
		float height = sum(heights);
		float width = sum(widths);
		rowPositions = positionsOf(heights, height);
		columnPositions = positionsOf(widths, width);
		// Start becomes the top-left corner, so corner order is normalised after fitting.
		start.set(min);
		end.set(min.x + width, min.y + height);
		setModified(true);
	}

	private static float sum(float[] values)
	{
		float total = 0;
		for (float value : values)
			total += value;
		return total;
	}

	private static float[] positionsOf(float[] sizes, float total)
	{
		// All-zero sizes would divide by zero, so the lines are spread evenly instead.
		if (total <= 0)
			return evenPositions(sizes.length);
		float[] positions = new float[sizes.length];
		float at = 0;
		for (int i = 0; i < sizes.length; i++)
		{
			// Sizes 10 and 30 (total 40) give starts 0 and 0.25.
			positions[i] = at / total;
			at += sizes[i];
		}
		return positions;
	}

	// The sizes of the lines, from their fractional starts and the whole length
	private static float[] sizesOf(float[] positions, float total)
	{
		float[] sizes = new float[positions.length];
		// Starts 0 and 0.25 over a length of 40 give sizes 10 and 30; the last line ends at 1.
		for (int i = 0; i < positions.length; i++)
			sizes[i] = (edge(positions, i + 1) - positions[i]) * total;
		return sizes;
	}

	/**
	 * Inserts a row or a column of new cells at the index, as high or wide as the line it is
	 * inserted next to, or removes the line at the index. The table grows or shrinks by that line.
	 */
	public final void insertOrRemoveLine(int index, HandlePosition type, boolean remove, boolean before)
	{
		boolean isRow = type == HandlePosition.TABLE_ROW;
		int count = isRow ? rows : columns;
		Point2f size = getSize();
		float total = isRow ? size.y : size.x;
		float[] sizes = sizesOf(isRow ? rowPositions : columnPositions, total);
		float[] newSizes;
		if (remove)
		{
			// Removing the only line or an index out of range leaves the table unchanged.
			if (count <= 1 || index < 0 || index >= count)
				return;
			newSizes = new float[count - 1];
			for (int i = 0, j = 0; i < count; i++)
				if (i != index)
					newSizes[j++] = sizes[i];
			// Cells are removed from the highest index down so each removal leaves the indices
			// still to be removed in place.
			for (int i = (isRow ? columns : rows) - 1; i >= 0; i--)
				cells.remove(isRow ? index * columns + i : i * columns + index);
		}
		else
		{
			index = Math.max(0, Math.min(index, count));
			// The line it is inserted before, or after
			int neighbour = Math.max(0, Math.min(count - 1, before ? index : index - 1));
			newSizes = new float[count + 1];
			for (int i = 0, j = 0; i <= count; i++)
				newSizes[i] = i == index ? sizes[neighbour] : sizes[j++];
			// Columns are filled from the last row up, so each insertion index still uses the old
			// row layout.
			if (isRow)
				for (int i = 0; i < columns; i++)
					cells.add(index * columns + i, new TableCell());
			else
				for (int i = rows - 1; i >= 0; i--)
					cells.add(i * columns + index, new TableCell());
		}
		float newTotal = sum(newSizes);
		Point2f min = getMinCorner();
		if (isRow)
		{
			rows = newSizes.length;
			// Fractions are recomputed from absolute sizes, so the other lines keep their size and
			// the table grows or shrinks.
			rowPositions = positionsOf(newSizes, newTotal);
			start.set(min);
			end.set(min.x + size.x, min.y + newTotal);
		}
		else
		{
			columns = newSizes.length;
			columnPositions = positionsOf(newSizes, newTotal);
			start.set(min);
			end.set(min.x + newTotal, min.y + size.y);
		}
		// The selection is cleared because row and column indices have shifted.
		selection.setLocation(-1, -1);
		setModified(true);
	}

	@Override
	public final void paint(Graphics2D g)
	{
		for (int row = 0; row < rows; row++)
			for (int column = 0; column < columns; column++)
			{
				if (isCovered(row, column))
					continue;
				Rectangle2D.Float bounds = cellBounds(row, column);
				// Each cell paints on its own Graphics copy so its settings do not reach the next
				// cell or the border.
				Graphics2D cellGraphics = (Graphics2D) g.create();
				cellAt(row, column).paint(cellGraphics, bounds.x, bounds.y, bounds.width, bounds.height);
				cellGraphics.dispose();
				if (drawBorder.value)
				{
					g.setColor(borderColor.value);
					g.setStroke(createDefaultStroke());
					// The border is drawn after the cell so it lies on top of the cell's content.
					g.draw(bounds);
				}
			}
	}

	@Override
	public final double distanceTo(Point2f point)
	{
		Point2f min = getMinCorner();
		Point2f max = getMaxCorner();
		// Distance to the nearest edge, and zero anywhere inside the box.
		double dx = Math.max(Math.max(min.x - point.x, 0), point.x - max.x);
		double dy = Math.max(Math.max(min.y - point.y, 0), point.y - max.y);
		return Math.sqrt(dx * dx + dy * dy);
	}

	@Override
	protected final boolean intersects(Point2D.Float coordinate, BasicStroke thickline)
	{
		Point2f min = getMinCorner();
		Point2f max = getMaxCorner();
		Rectangle2D.Float box = new Rectangle2D.Float(min.x, min.y, max.x - min.x, max.y - min.y);
		// contains catches points inside the table, away from its edges.
		return thickline.createStrokedShape(new Line2D.Float(coordinate, coordinate)).intersects(box) || box.contains(coordinate);
	}

	@Override
	public final Item copyItem()
	{
		// The constructor's fresh cells are replaced by copies, and the position arrays are cloned
		// so editing the copy leaves this table unchanged.
		TableElement copy = new TableElement(start, end, rows, columns);
		copy.cells.clear();
		for (Object cell : cells)
			copy.cells.add(((TableCell) cell).copy());
		copy.rowPositions = rowPositions.clone();
		copy.columnPositions = columnPositions.clone();
		copyStateTo(copy);
		return copy;
	}

	@Override
	public final void addProperties(PropertySheet panel, Workspace document, UnitComboBox layout)
	{
		// The cells carry their own settings, edited from the selection
	}

	@Override
	public final ItemKind getShapeModel()
	{
		return ItemKind.TABLE;
	}

	@Override
	public final String getName2()
	{
		return "Table";
	}

	// The position of the row or column boundary being adjusted, as it was when the drag began
	private float adjustStart;

	/**
	 * Records the position of the boundary that the adjust handle drags (the selected row for a
	 * row adjustment, the selected column for a column adjustment), so the edit can go back to it.
	 */
	public final void storeAdjustStart()
	{
		// An out-of-range selection or another handle leaves adjustStart as it was.
		if (getHandle() == HandlePosition.TABLE_ROW_ADJUST && selection.x >= 0 && selection.x < rowPositions.length)
			adjustStart = rowPositions[selection.x];
		else if (getHandle() == HandlePosition.TABLE_COLUMN_ADJUST && selection.y >= 0 && selection.y < columnPositions.length)
			adjustStart = columnPositions[selection.y];
	}

	public final float getAdjustStart()
	{
		return adjustStart;
	}

	/** Set while the table is anchored to its picked cell, so the pointer does not carry it along. */
	private boolean suppressed;

	public final void setSuppressed(boolean suppressed)
	{
		this.suppressed = suppressed;
	}

	public final boolean isSuppressed()
	{
		return suppressed;
	}
}
