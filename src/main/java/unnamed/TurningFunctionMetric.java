/*
 * Compares drawn shapes by their turning functions. transform turns a list of FreehandPath strokes
 * into unit-length polylines and records each piece's direction and the arc length where it
 * starts. distance lays two such step functions over a common integer axis from 0 to resolution
 * and integrates their squared angle difference. transform's output puts the stroke count first
 * and the per-polyline arrays after it, and distance reads exactly that layout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Tuple2f;
import javax.vecmath.Vector2f;

public final class TurningFunctionMetric extends DistanceMatcher {
	
	private static Reference citation;
	
	static {
		citation = new Reference(ReferenceType.JOURNAL_ARTICLE);
		citation.addAuthor(new Author("Esther", "Arkin"));
		citation.addAuthor(new Author("L. Paul", "Chew"));
		citation.addAuthor(new Author("Daniel", "Huttenlocher"));
		citation.addAuthor(new Author("Klara", "Kedem"));
		citation.addAuthor(new Author("Joseph", "Mitchell"));
		citation.setTitle("An Efficiently Computable Metric for Comparing Polygonal Shapes");
		citation.setVenue("IEEE Trans. Pattern Anal. Mach. Intell.");
		citation.setYear(1991);
		citation.setVolume(13);
		citation.setStartPage(209);
		citation.setEndPage(216);
	}

	/**
	 * Lengths below this count as zero: such vectors get angle 0, and transform skips points this
	 * close to the start of the current piece.
	 */
	private static float tolerance = 1e-4f;
	/**
	 * Fixed-point scale for arc length: a normalized length of 1 maps to 10,000,000 units, so
	 * breakpoints compare as exact integers.
	 */
	private static int resolution = 10000000;
	
	/**
	 * Fixed at false whatever the constructor is passed; mirrored and reversible are likewise
	 * fixed, and each selects a comparison mode below.
	 */
	private final boolean closed = false;
	private final boolean mirrored = false;
	private final boolean reversible = false;
	private boolean merging = true;
	
	public TurningFunctionMetric() {
		this(false, false, false);
	}
	
	private TurningFunctionMetric(boolean closed, boolean mirrored, boolean reversible) {
		super(Indexer.operators);
		
		// merging is still true while buildCache runs and is cleared only afterwards, so any
		// transform call made inside it takes the merging branch.
		buildCache();
		merging = false;
	}
	
	private float[] computeTurning(ArrayList vecs) {
		float[] angles = new float[vecs.size() + 1];
		
		// Closed mode accumulates the signed turn from each nonzero vector to the next, starting
		// from the x axis, and closes with the turn back to the first vector.
		if (closed) {
			Vector2f last = new Vector2f(1, 0);
			Vector2f first = null;
			float total = 0;
			for (int i = 0; i < vecs.size(); i++) {
				if (((Vector2f) vecs.get(i)).length() > tolerance) {
					total += GeomUtils.signedAngle(last, (Vector2f) vecs.get(i), false);
					last = (Vector2f) vecs.get(i);
					if (first == null)
						first = (Vector2f) vecs.get(i);
				}
				angles[i] = total;
			}
			if (first != null) {
				total += GeomUtils.signedAngle(last, first, false);
			}
			angles[vecs.size()] = total;
		} else {
			// last is never updated here, so each entry is the vector's own signed direction from
			// the x axis, and the extra final slot copies the first.
			Vector2f last = new Vector2f(1, 0);
			for (int i = 0; i < vecs.size(); i++) {
				angles[i] = (((Vector2f) vecs.get(i)).length() < tolerance) ? 0 : GeomUtils.signedAngle(last, (Vector2f) vecs.get(i), false);
			}
			angles[vecs.size()] = angles[0];
		}
		
		return angles;
	}
	
	/**
	 * For example, 0.25 becomes round(0.25 × 10,000,000) = 2,500,000.
	 */
	private static int[] quantize(float[] data) {
		int[] buf = new int[data.length];
		for (int i = 0; i < data.length; i++) {
			buf[i] = Math.round(data[i] * resolution);
		}
		return buf;
	}
	
	@Override
	protected final ArrayList getVariants(CharSymbol symbol) {
		return symbol.getPartList();
	}
	
	@Override
	protected final float distance(Object first, Object second) {
		ArrayList shapeA = (ArrayList) first;
		ArrayList shapeB = (ArrayList) second;
		TurningFunctionMetric me = this;
		
		
		// Shapes with different stroke counts never match, and a first shape with no polyline
		// returns infinity. If the second has none, the loop never runs and min stays infinity.
		if (((float[][]) shapeA.get(0))[0][0] != ((float[][]) shapeB.get(0))[0][0] || shapeA.size() < 2)
			return Float.POSITIVE_INFINITY;
		
		float min = Float.POSITIVE_INFINITY;
		
		float[][] dataA = (float[][]) shapeA.get(1);
		for (int u = 1; u < shapeB.size(); u++) {
			float[][] dataB = (float[][]) shapeB.get(u);
			
			// The names cross over here: angleB and partB come from the first shape and become a
			// and boundsA, while angleA and partA come from the second and become b and boundsB.
			float[] angleB = dataA[0], angleA = dataB[0];
			int[] partB = quantize(dataA[1]);
			int[] partA = quantize(dataB[1]);
			float deltaX = 0;
			
			if (me.closed) {
				// mean angle offset between the two turning functions
				for (int i = 0; i < angleA.length - 1; i++) {
					deltaX += (partA[i + 1] - partA[i]) * angleA[i];
				}
				deltaX += (resolution - partA[angleA.length - 1]) * angleA[angleA.length - 1];
				
				for (int i = 0; i < angleB.length - 1; i++) {
					deltaX -= (partB[i + 1] - partB[i]) * angleB[i];
				}
				
				deltaX -= (resolution - partB[angleB.length - 1]) * angleB[angleB.length - 1];
				
				deltaX /= (float) resolution;
			}
			
			float[] a, b;
			int[] boundsA, boundsB;
			
			a = angleB;
			b = angleA;
			boundsA = partB;
			boundsB = partA;
			
			// bound types: 1 = bound taken from a, 2 = bound taken from b
			int i = 1, j = 1, lastBound = 0;
			int lastType = 2;
			ArrayList segments = new ArrayList();
			// Merges the two sorted breakpoint lists, closing a segment at whichever next bound is
			// smaller, with a winning ties. Example: boundsA {0, 5000000} and boundsB {0, 3000000,
			// 7000000} give [0,3000000] ending type 2, then [3000000,5000000] ending type 1, and
			// the tail loop adds [5000000,7000000].
			while (i < a.length && j < b.length) {
				if (boundsA[i] <= boundsB[j]) {
					segments.add(new Segment(lastBound, boundsA[i], lastType, 1, a[i - 1], b[j - 1]));
					lastBound = boundsA[i];
					lastType = 1;
					i++;
				} else {
					segments.add(new Segment(lastBound, boundsB[j], lastType, 2, a[i - 1], b[j - 1]));
					lastBound = boundsB[j];
					lastType = 2;
					j++;
				}
			}
			
			if (i == a.length) {
				while (j < b.length) {
					segments.add(new Segment(lastBound, boundsB[j], lastType, 2, a[i - 1], b[j - 1]));
					lastBound = boundsB[j];
					lastType = 2;
					j++;
				}
			} else {
				while (i < a.length) {
					segments.add(new Segment(lastBound, boundsA[i], lastType, 1, a[i - 1], b[j - 1]));
					lastBound = boundsA[i];
					lastType = 1;
					i++;
				}
			}
			// closing stub segments
			segments.add(new Segment(lastBound, resolution, lastType, 1, a[i - 1], b[j - 1]));
			segments.add(new Segment(resolution, resolution, 1, 2, a[0] + ((closed) ? 6.2831855F : 0), b[j - 1]));
			
			float sum = 0;
			ArrayList segs = segments;
			ArrayList mine = segs;
			// Each segment adds its squared angle gap times its length. In open mode a gap above π
			// is measured the short way, so a gap of 6.0 counts as 6.2831855 − 6.0 ≈ 0.283.
			for (int m = 0; m < mine.size(); m++) {
				Segment s = (Segment) mine.get(m);
				float diff = Math.abs(s.getStartAngle() - s.getEndAngle());
				if (!me.closed && diff > Math.PI)
					diff = 6.2831855F - diff;
				sum += diff * diff * (s.getEnd() - s.getStart());
			}
			// Dividing by resolution turns the sum into an integral over arc length 0..1. In
			// closed mode the squared mean offset is subtracted, so a constant rotation costs
			// nothing.
			float d = sum / (float) resolution - (((me.closed) ? deltaX * deltaX : 0));
			// Tries relative shifts of the first shape along the second, taking every wrapped
			// difference between a breakpoint of each as a candidate and stepping through them in
			// sorted order by dt.
			if (me.mirrored) {	
				int[] deltas = new int[a.length * b.length];
				for (int h = 0; h < a.length; h++) {
					for (int t = 0; t < b.length; t++) {
						int dt = partB[h] - partA[t];
						deltas[h * b.length + t] = (dt < 0) ? resolution + dt : dt;
					}
				}
				Arrays.sort(deltas);
				for (int u2 = 1; u2 < deltas.length; u2++) {
					int dt = deltas[u2] - deltas[u2 - 1];
					if (dt != 0) {
						// During a step of dt, segments that start at a bound of a and end at one
						// of b grow by dt, and those the other way round shrink by dt, so the sum
						// is updated without integrating again.
						for (int h = 0; h < mine.size(); h++) {
							Segment s = (Segment) mine.get(h);
							if (s.getStartType() == 1 && s.getEndType() == 2) {
								float diff = Math.abs(s.getStartAngle() - s.getEndAngle());
								if (!me.closed && diff > Math.PI)
									diff = 6.2831855F - diff;
								sum += diff * diff * dt;
							}
							if (s.getStartType() == 2 && s.getEndType() == 1) {
								float diff = Math.abs(s.getStartAngle() - s.getEndAngle());
								if (!me.closed && diff > Math.PI)
									diff = 6.2831855F - diff;
								sum -= diff * diff * dt;
							}
						}
						// shift the bounds taken from a by the step
						int delta = dt;
						for (int h = 0; h < segs.size(); h++) {
							Segment s = (Segment) mine.get(h);
							if (s.getStartType() == 1) {
								s.setStart(s.getStart() - delta);
							}
							if (s.getEndType() == 1) {
								s.setEnd(s.getEnd() - delta);
							}
						}
						
						// A segment collapsed to zero length at a bound of a gets new end types,
						// and neighbours sharing its position are relinked and exchange angles so
						// the segments stay contiguous.
						for (int h = 0; h < segs.size(); h++) {
							Segment s = (Segment) mine.get(h);
							if (s.getEnd() == s.getStart() && s.getEndType() == 1) {
								s.setEndType(2);
								s.setStartType(1);
								for (int t = 0; t < segs.size(); t++) {
									if (mine.get(t) != s)
									{
										Segment s2 = (Segment) mine.get(t);
										if (s.getStart() == s2.getStart() && s2.getStartType() == 1) {
											s2.setStart(s.getEnd());
											s2.setStartType(s.getEndType());
											s.setStartAngle(s2.getStartAngle());
										}
										if (s.getEnd() == s2.getEnd() && s2.getEndType() == 2) {
											s2.setEnd(s.getStart());
											s2.setEndType(s.getStartType());
											s.setEndAngle(s2.getEndAngle());
										}
									}
								}
							}
						}
						//then shift the segment if it has crossed zero.
						for (int h = 0; h < segs.size(); h++) {
							Segment s = (Segment) mine.get(h);
							// A segment pushed below 0 wraps to the far end by adding resolution,
							// and the segment that ended at resolution now ends at its new start.
							if (s.getStart() < 0) {
								s.setStart(s.getStart() + resolution);
								if (me.closed)
									s.setStartAngle(s.getStartAngle() + 6.2831855F);
								for (int t = 0; t < segs.size(); t++) {
									Segment s2 = (Segment) mine.get(t);
									if (s2.getEnd() == resolution) {
										s.setEndAngle(s2.getEndAngle());
										s2.setEnd(s.getStart());
										s2.setEndType(1);
									}
								}
								s.setEnd(1);
								s.setEndType(2);
							} else if (s.getStart() == 0 && s.getStartType() == 1) {
								for (int t = 0; t < segs.size(); t++) {
									Segment s2 = (Segment) mine.get(t);
									if (s2.getEnd() == 0 && s2.getEndType() == 1) {
										s2.setEnd(s.getEnd());
										s2.setEndType(s.getEndType());
										s2.setStartAngle(s.getStartAngle());
									}
									if (s2.getEnd() == resolution && s2.getEndType() == 2) {
										s2.setEndType(1);
										s.setEndAngle(s2.getEndAngle());
									}
								}
								if (me.closed)
									s.setStartAngle(s.getStartAngle() + 6.2831855F);
								
								s.setStart(resolution);
								s.setEnd(resolution);
								s.setEndType(2);
							}
						}
						// A shift of dt changes the closed-mode mean offset by 2π·dt/resolution; d
						// keeps the smallest value over all shifts.
						if (me.closed) {
							deltaX -= 6.2831855F * dt / resolution;
							d = Math.min(d, sum / (float) resolution - (deltaX * deltaX));
						} else
							d = Math.min(d, sum / (float) resolution);
					}
				}
			}
			//correct precision issue.
			if (d < 0 && d > -1e-4f)
				d = 0;
			if (d < min)
				min = d;
		}
		return min;
	}
	
	/**
	 * A null input gives null. Each polyline that has at least two points adds a 2×n array after
	 * the {{stroke count}} header.
	 */
	@Override
	protected final Object transform(Object input) {
		ArrayList paths = (ArrayList) input;
		TurningFunctionMetric me = this;
		if (paths == null)
			return null;
		// The count is taken before empty strokes are dropped, so the stroke-count test in
		// distance includes them.
		int numStrokes = paths.size();
		
		ArrayList strokes = new ArrayList();
		for (int i = 0; i < paths.size(); i++) {
			if (((FreehandPath) paths.get(i)).getPoints().isEmpty())
				continue;
			strokes.add(((FreehandPath) paths.get(i)).copy());
		}
		
		// If every stroke is empty, paths stays the input list and the chart loop skips every
		// entry, so the shape holds only the header and distance returns infinity for it.
		if (!strokes.isEmpty()) {
			ArrayList charts = new ArrayList();
			if (me.merging) {
				for (CombinationIterator ci = new CombinationIterator(strokes.size()); ci.hasNext(); ) {
					ArrayList subpaths = strokes;
					int[] subset = ci.next();
					
					FreehandPath path = new FreehandPath();
					Point2f offset = new Point2f(0, 0);
					for (int i = 0; i < subset.length; i++) {
						FreehandPath path2 = ((FreehandPath) subpaths.get(subset[i])).copyPath();
						// When there is more than one stroke in total, not just in this subset,
						// each copy gets a connector to the first point of the subset's next
						// stroke, and the last stroke wraps to the first.
						if (subpaths.size() > 1) {
							path2.getPoints().add(new MarkedPoint2f((Point2f) ((FreehandPath) subpaths.get(subset[i == subset.length - 1 ? 0 : i + 1])).getPoints().get(0)));
						}
						// Each stroke, connector included, is scaled to length 1 and moved to
						// start where the previous one ended. Example: a stroke of length 4
						// starting at (2,2) is shifted to the origin and scaled by 0.25.
						float factor = 1f / path2.totalLength();
						Point2f start = new Point2f((Point2f) path2.getPoints().get(0));
						for (int i2 = 0; i2 < path2.getPoints().size(); i2++) {
							Point2f point = (Point2f) path2.getPoints().get(i2);
							point.sub(start);
							point.scale(factor);
							point.add(offset);
						}
						offset.set((Tuple2f) path2.getPoints().get(path2.getPoints().size() - 1));
						path.getPoints().addAll(path2.getPoints());
					}
					
					charts.add(path);
				}
			} else {
				FreehandPath path = new FreehandPath();
				Point2f offset = new Point2f(0, 0);
				for (int i = 0; i < strokes.size(); i++) {
					FreehandPath path2 = ((FreehandPath) strokes.get(i)).copyPath();
					
					if (strokes.size() > 1) {
						path2.getPoints().add(new MarkedPoint2f((Point2f) ((FreehandPath) strokes.get(i == strokes.size() - 1 ? 0 : i + 1)).getPoints().get(0)));
					}
					float inv = 1f / path2.totalLength();
					Point2f startPt = new Point2f((Point2f) path2.getPoints().get(0));
					for (Iterator it = path2.getPoints().iterator(); it.hasNext(); ) {
						Point2f point = (Point2f) it.next();
						point.sub(startPt);
						point.scale(inv);
						point.add(offset);
					}
					offset.set((Tuple2f) path2.getPoints().get(path2.getPoints().size() - 1));
					path.getPoints().addAll(path2.getPoints());
				}
				charts.add(path);
			}
			paths = charts;
		}
		ArrayList shape = new ArrayList();
		shape.add(new float[][] {{numStrokes}});
		for (int l = 0; l < paths.size(); l++) {
			FreehandPath chart = (FreehandPath) paths.get(l);
			
			if (chart.getPoints().size() < 2)
				continue;
			ArrayList vecs = new ArrayList(chart.getPoints().size() - 1);
			float totalLength = 0;
			for (int i = 0; i < chart.getPoints().size() - 1; i++) {
				Point2f start = (Point2f) chart.getPoints().get(i);
				Point2f end = (Point2f) chart.getPoints().get(i + 1);
				float len = start.distance(end);
				// Points closer than tolerance to the piece's start are skipped by advancing i. If
				// the last point is reached, the short vector is kept anyway.
				while (len < tolerance) {
					i++;
					if (i == chart.getPoints().size() - 1)
						break;
					end = (Point2f) chart.getPoints().get(i + 1);
					len = start.distance(end);
				}
				vecs.add(new Vector2f(end.x - start.x, end.y - start.y));
				totalLength += len;
			}
			// Pieces are rescaled so the polyline totals length 1. Example: pieces of length 1 and
			// 3 become 0.25 and 0.75.
			float inv = 1f / totalLength;
			for (int i = 0; i < vecs.size(); i++) {
				Vector2f vec = (Vector2f) vecs.get(i);
				vec.scale(inv);
			}
			
			float[] angle = me.computeTurning(vecs);
			
			// Closed mode reverses when the last angle is below the first; open mode reverses when
			// jumps above π outnumber jumps below −π.
			if (me.reversible) {
				int down = 0;
				if (me.closed) {
					if (angle[vecs.size() - 1] - angle[0] + tolerance < 0)
						down = 2;
					else
						down = 1;
				} else {
					for (int i = 0; i < angle.length - 1; i++) {
						float diff = angle[i + 1] - angle[i];
						if (diff > Math.PI)
							down--;
						else if (diff < -Math.PI)
							down++;
					}
					down = (down < 0) ? 0 : 1;
				}
				
				// Pieces swap end for end and each is negated, while the middle piece of an odd
				// count is only negated.
				if (down == 0 || down == 2) {
					{
						Vector2f temp = new Vector2f();
						for (int i = 0; i < vecs.size() / 2; i++) {
							Vector2f A = (Vector2f) vecs.get(i);
							Vector2f B = (Vector2f) vecs.get(vecs.size() - 1 - i);
							
							temp.set(A);
							A.set(B);
							A.negate();
							B.set(temp);
							B.negate();
						}
						if (vecs.size() % 2 == 1) {
							((Vector2f) vecs.get(vecs.size() / 2)).negate();
						}
					}
					angle = me.computeTurning(vecs);
				}
			}
			
			// Row 0 holds each piece's angle without computeTurning's extra slot, and row 1 holds
			// the arc length before the piece. Example: pieces of 0.25 and 0.75 give row 1 = {0,
			// 0.25}, which quantize turns into {0, 2500000}.
			float[][] item = new float[2][vecs.size()];
			float sum = 0;
			for (int k = 0; k < vecs.size(); k++) {
				item[0][k] = angle[k];
				item[1][k] = sum;
				sum += ((Vector2f) vecs.get(k)).length();
			}
			shape.add(item);
		}

		return shape;
	}
	
}
