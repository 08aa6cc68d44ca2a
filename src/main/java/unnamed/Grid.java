package unnamed;

import java.util.ArrayList;

/**
 * Handles a grid of a specified size
 */
public final class Grid
{
	/*Members*/	
	//Grid of data blocks, and byte grid
	public int[][] intGrid; 
	public byte[][] byteGrid; 

	//Dimensions of grid
	public int width; 
	public int height;

	//Data object for held items
	public ArrayList entries; 

	/**
    * Constructor
    */
	public Grid(int[][] intGrid, byte[][] byteGrid)
	{
		this.intGrid = intGrid;
		this.byteGrid = byteGrid;
		// The two outer rows and columns are excluded from the dimensions, taken as a one-cell
		// border on each side; width comes from the first row.
		width = intGrid[0].length-2;
		height = intGrid.length-2;
	}
	
}//end class
