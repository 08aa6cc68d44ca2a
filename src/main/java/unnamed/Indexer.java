/*
 * Groups the '+', '-' and '=' operator symbols by stroke count from the "main" training set, and
 * turns each variant, a list of freehand paths, into shape contexts. buildIndex resets the
 * symbols, records each one's part list, and sizes every group set by the shared static maxLength.
 * It then files each variant by part count into the all group and one class group, and merges the
 * combination groups. Afterwards it nulls TextLineBuilder's languageModel and indexer. transform
 * scales a variant's points into a 35 by 35 grid before building contexts.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;

import javax.vecmath.Point2f;

/**
 * Indexes shape contexts for recognition
 */
public final class Indexer extends ShapeContextBase
{
	//Set of operator characters
	public static final CharAlphabet operators = new CharAlphabet(new char[] {'+','-','='});
	 
	//Largest number of parts of any operator
	public static int maxLength = 1;
   	
	/**
	 * Builds the index
	 */
	public static void buildIndex( String letterFilename )
	{
		//Prepare
		maxLength = 1;
		
		//Reset glyphs
		for(CharSymbol g : operators.getAll())
		{
			g.reset();
		}
		
		//Load the main training set
		HashMap<CharSymbol,ArrayList> trainingSet = TrainingSetIo.loadTrainingSet("main");
      	
		//Set up partlists
		for( CharSymbol gl : operators.getAll() )
		{
			ArrayList parts = trainingSet.get(gl);
			
			// Symbols with no training entry, or an empty one, are skipped, so maxLength stays at
			// least 1.
			if( parts != null && !parts.isEmpty() )
			{
				//Save glyph's parts
				gl.getPartList().add(parts);
				gl.getUpperList().add(parts.size());
				maxLength = Math.max(parts.size(),maxLength);
			}
		}
		
		//Prepare sets
		for( GroupedList set : operators.getSets() )
		{
			// The loops below index groups from 0 through maxLength, by numParts and by i, so each
			// set is reset with maxLength+1.
			set.resetGroups(maxLength+1);
		}
		
		//Set up alphabets
		for( CharSymbol gl : operators.getAll() )
		{
			//Get each part of each glyph
			for( ArrayList<FreehandPath> parts : gl.getPartList() )
			{
				//Add to the all list and to the list for the character's class
				char ch = gl.getCharacter();
				int numParts = parts.size();
				
				//Add to all list
				operators.getAll().getGroups().get(numParts).add(gl);
				
				// With the current alphabet of '+', '-' and '=', only the final else branch is
				// taken, so every variant lands in the seed group.
				if( ch >= 'A' && ch <= 'Z' )
				{
					operators.getUpper().getGroups().get(numParts).add(gl);
				}
				else if( ch >= 'a' && ch <= 'z' )
				{
					operators.getLower().getGroups().get(numParts).add(gl);
				}
				else if( ch >= '0' && ch <= '9' )
				{
					operators.getDigits().getGroups().get(numParts).add(gl);
				}
				else
				{
					operators.getSeed().getGroups().get(numParts).add(gl);
				}
			}
		}
      	
		//Set up combination groups
		for( int i=0; i<=maxLength; ++i )
		{
			// digitsAndSeed is filled before lowerAlnum because lowerAlnum copies from it at the
			// same index i.
			operators.getDigitsAndSeed().getGroups().get(i).addAll(operators.getDigits().getGroups().get(i));
			operators.getDigitsAndSeed().getGroups().get(i).addAll(operators.getSeed().getGroups().get(i));
			
			operators.getLowerAlnum().getGroups().get(i).addAll(operators.getLower().getGroups().get(i));
			operators.getLowerAlnum().getGroups().get(i).addAll(operators.getDigitsAndSeed().getGroups().get(i));
		}
      	
		//Reset
		TextLineBuilder.languageModel = null;
		// Both fields are nulled once the groups change.
		TextLineBuilder.indexer = null;
	}
   	
	/**
	 * Constructor
	 */
	public Indexer()
	{
		super(operators);
	}
   	
	@Override
	protected final ArrayList getVariants( CharSymbol g )
	{
		return g.getPartList();
	}
   	
	@Override
	protected final Object transform( Object o )
	{
		ArrayList<FreehandPath> fingerPaths = (ArrayList<FreehandPath>)o;
		
		//Determine bounds
		float minX = Float.POSITIVE_INFINITY;
		float minY = Float.POSITIVE_INFINITY;
		float maxX = Float.NEGATIVE_INFINITY;
		float maxY = Float.NEGATIVE_INFINITY;
		
		for( FreehandPath path: fingerPaths )
		{
			for( Point2f coord : path.getPoints() )
			{
				minX = Math.min(minX,coord.x);
				minY = Math.min(minY,coord.y);
				maxX = Math.max(maxX,coord.x);
				maxY = Math.max(maxY,coord.y);
			}
		}
		
		// The +1 keeps scaled coordinates under the box size. For example, a span of 69 gives
		// width 70 and scale 0.5, so the far point maps to 34.5 and floors to cell 34 of 0..34.
		Rectangle2D.Float bounds = new Rectangle2D.Float(minX,minY,maxX-minX+1,maxY-minY+1);
      
		//Create grid		
		int shapeSize = 35;
		int boxWidth = shapeSize;
		int boxHeight = shapeSize;
				
		//Resample each line, adding sample points to grid 
		final int step = 4;
		boolean[][] pixelGrid = new boolean[boxWidth][boxHeight];
		ArrayList<Point2f> gridPoints = new ArrayList<Point2f>();
		double scX = boxWidth / bounds.getWidth();
		double scY = boxHeight / bounds.getHeight();
		float offX = (float)bounds.getX();
		float offY = (float)bounds.getY();
	  	
		for( FreehandPath path: fingerPaths )
		{
			for( int p=0; p<path.getPoints().size(); ++p )
		 {
			 //Add point to grid
			 Point2f pt = path.getPoints().get(p);
			 int ix = (int)Math.floor((pt.x-offX)*scX);
			 int iy = (int)Math.floor((pt.y-offY)*scY);
				
			 // Each cell is added to gridPoints only once, even if several samples fall in it.
			 if( !pixelGrid[ix][iy] ) 
			 { 
				gridPoints.add(new Point2f(ix,iy));
				pixelGrid[ix][iy] = true; 
			 }
				
			 //Add interpolated points to grid
			 if( p < path.getPoints().size()-1 )
			 {
				Point2f nextPt = path.getPoints().get(p+1);
				
				// If two consecutive points coincide, distance is 0 and the interpolation loop
				// below does not run.
				float distance = pt.distance(nextPt);
					
				// These are the offsets for one step of 4 units along the segment. For a segment
				// of length 10, d takes the values 4 and 8, adding two interpolated samples.
				float ddx = ( nextPt.x - pt.x ) * step / distance;
				float ddy = ( nextPt.y - pt.y ) * step / distance;
					
				float dx = pt.x-offX;
				float dy = pt.y-offY;
					
				for( int d=step; d<distance; d+=step )
				{
					dx+=ddx;
					dy+=ddy;
						
					ix = (int)Math.floor(dx*scX);
					iy = (int)Math.floor(dy*scY);
						
					if( !pixelGrid[ix][iy] ) 
					{ 
						gridPoints.add(new Point2f(ix,iy));
						pixelGrid[ix][iy] = true; 
					}
				}
			 }
		 }
		}		
		
		// The radius is the box diagonal, about 49.5 for size 35, so each context spans the whole
		// grid.
		return buildShapeContexts(gridPoints,shapeSize*(float)Math.sqrt(2.0));
	}
}
