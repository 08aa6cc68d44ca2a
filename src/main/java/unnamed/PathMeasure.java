/*
 * Measures the total length of a Shape's outline. Curves are flattened into short lines, and every
 * resulting point is recorded with the cumulative length up to it. The walk runs lazily on the
 * first getLength call and is cached by the measured flag. segmentIndices maps each source segment
 * to the point count reached before it.
 */
package unnamed;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public final class PathMeasure{

	private Shape shape;

	private float length;

	private boolean measured;



	/**
	 * Holds PathSegment entries in path order, starting with a sentinel.
	 */
	private List segments;

	private int[] segmentIndices;



	public PathMeasure(Shape shape){
		this.shape = shape;
		this.measured = false;
	}



	public final float getLength(){
		if( this.measured){
			return this.length;
		}

		final PathMeasure pm = this;
		pm.length = 0.0f;

		final AffineTransform transform = new AffineTransform();
		final PathIterator segments = pm.shape.getPathIterator( transform);

		final MoveToPrefixIterator source = new MoveToPrefixIterator();

		pm.segments = new ArrayList<>( 20 );

		final List < Integer > segmentIndices = new ArrayList<>( 20 );

		int pointIndex = 0;
		int segmentIndex = -1;

		float moveX = 0.0f, moveY = 0.0f;
		float lastX = 0.0f, lastY = 0.0f;

		int type;
		final float[] coords = new float[6];

		// The sentinel has type 0 (SEG_MOVETO), index -1 and length 0; pointIndex does not count
		// it.
		pm.segments.add( new PathSegment( 0, 0.0f, 0.0f, pm.length, segmentIndex ) );

		while( !segments.isDone()){
			++segmentIndex;
			segmentIndices.add( pointIndex );

			type = segments.currentSegment( coords );
			switch( type ){
				case PathIterator.SEG_CLOSE:

					// Closes the subpath with a straight line back to the last move point, so a
					// closed unit square adds 1 here for its last side.
					pm.length += Point2D.distance( lastX, lastY, moveX, moveY );
					pm.segments.add( new PathSegment( PathIterator.SEG_LINETO, moveX, moveY, pm.length, segmentIndex ) );
					lastX = moveX;
					lastY = moveY;
					++pointIndex;

					segments.next();
					break;

				case PathIterator.SEG_CUBICTO:
				case PathIterator.SEG_QUADTO:
				default:
					// The wrapper starts the flattening at the previous end point and advances the
					// outer iterator itself, so this branch never calls segments.next().
					source.setSource( segments, lastX, lastY );
					final FlatteningPathIterator fp = new FlatteningPathIterator( source, 0.01f );
					while( !fp.isDone()){
						// The synthetic move is skipped; each flattened line adds its chord
						// length.
						if( fp.currentSegment( coords ) == PathIterator.SEG_LINETO){
							pm.length += Point2D.distance( lastX, lastY, coords[0], coords[1] );
							pm.segments.add( new PathSegment( PathIterator.SEG_LINETO, coords[0], coords[1], pm.length, segmentIndex ) );
							lastX = coords[0];
							lastY = coords[1];
							++pointIndex;
						}
						fp.next();
					}
					break;

				case PathIterator.SEG_LINETO:
					// Adds the straight length, e.g. from (0,0) to (3,4) adds 5.
					pm.length += Point2D.distance( lastX, lastY, coords[0], coords[1] );
					pm.segments.add( new PathSegment( type, coords[0], coords[1], pm.length, segmentIndex ) );
					lastX = coords[0];
					lastY = coords[1];
					++pointIndex;

					segments.next();
					break;

				case PathIterator.SEG_MOVETO:
					// A move adds no length but records where a later SEG_CLOSE returns to.
					pm.segments.add( new PathSegment( type, coords[0], coords[1], pm.length, segmentIndex ) );
					lastX = moveX = coords[0];
					lastY = moveY = coords[1];
					++pointIndex;

					segments.next();
					break;
			}
		}

		pm.segmentIndices = new int[segmentIndices.size()];
		for( int j = 0; j < pm.segmentIndices.length; ++j ){
			pm.segmentIndices[j] = segmentIndices.get( j );
		}

		pm.measured = true;
		return this.length;
	}



	/**
	 * One point of the flattened path: the segment type that reaches it, its position, the path
	 * length up to it and the index of the source segment it comes from.
	 */
	private static final class PathSegment{

		private final int segType;

		private final float x, y;

		/**
		 * Cumulative path length up to this point, not the length of one piece.
		 */
		private final float length;

		private final int index;

		PathSegment( final int segType, final float x, final float y, final float length, final int index){
			this.segType = segType;
			this.x = x;
			this.y = y;
			this.length = length;
			this.index = index;
		}
	}
}
