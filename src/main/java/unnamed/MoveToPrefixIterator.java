/*
 * Wraps a PathIterator so that it yields one synthetic SEG_MOVETO at a given start point, then the
 * source's current segment, and then ends after advancing the source once. A
 * FlatteningPathIterator can then flatten a lone curve segment that starts from a known point.
 * setSource resets the state, so one instance can be reused for each segment.
 */
package unnamed;

import java.awt.geom.PathIterator;

public final class MoveToPrefixIterator implements PathIterator{

	private PathIterator source;

	private boolean sourceAdvanced;
	private boolean prefixEmitted;

	private double sx, sy;



	protected MoveToPrefixIterator(){}

	public final void setSource( final PathIterator source, final double sx, final double sy){
		this.source = source;
		this.sx = sx;
		this.sy = sy;

		this.sourceAdvanced = false;
		this.prefixEmitted = false;
	}


	@Override
	public final int currentSegment( final double[] coords){
		final int type = this.source.currentSegment( coords );

		// Until next() is first called, only the first two coords are replaced by the start point;
		// the source's own data stays in the rest of the array.
		if( !this.prefixEmitted){
			coords[0] = this.sx;
			coords[1] = this.sy;
			return PathIterator.SEG_MOVETO;
		}

		return type;
	}


	@Override
	public final int currentSegment( final float[] coords){
		final int type = this.source.currentSegment( coords );

		if( !this.prefixEmitted){
			coords[0] = (float)this.sx;
			coords[1] = (float)this.sy;
			return PathIterator.SEG_MOVETO;
		}

		return type;
	}


	@Override
	public final int getWindingRule(){
		return this.source.getWindingRule();
	}


	@Override
	public final boolean isDone(){
		// If the source is already exhausted, no prefix is emitted at all.
		return ( this.sourceAdvanced || this.source.isDone());
	}



	@Override
	public final void next(){
		// The first call only moves past the prefix; the second advances the source exactly once
		// and ends the iteration; later calls do nothing.
		if( !this.sourceAdvanced){
			if( !this.prefixEmitted){
				this.prefixEmitted = true;
			} else{
				this.source.next();
				this.sourceAdvanced = true;
			}
		}
	}
}
