/*
 * Holds one point of a path: its grid row and column, its x and y position, an optional symbol and
 * atom type, and parent and child references that chain nodes together.
 */
package unnamed;

public final class PathNode
{
	private int row, col;
	public final double xPosition, yPosition;

	public String symbol;
	public SmartsGroupList atomType;

	public PathNode parent;
	public PathNode child;

	public PathNode(final int row, final int col, final double xPosition, final double yPosition)
	{
		this.row = row;
		this.col = col;
		this.xPosition = xPosition;
		this.yPosition = yPosition;
	}
}
