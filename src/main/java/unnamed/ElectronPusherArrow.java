/*
 * Draws a curved electron-pushing arrow from a source atom or bond to a target atom or bond, and
 * works out where it should leave and enter each end. computeAngles offers candidate departure
 * directions from annotations, neighbour bond gaps or the bond's perpendiculars. computeLength
 * offers a control distance from nearby bond lengths. Callers hand chosen values back through
 * setStartAngle, setEndAngle and setArrowSize before draw. draw builds a cubic path between the
 * ends, trims it with computeClearance so it stays off labels, annotations and bond lines, fills
 * the head through the shared pathBuilder, and keeps the path for getShape and hit testing.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

public final class ElectronPusherArrow extends SelectableShape {
	/**
	 * Hint style for nucleophile attacks; addProperties offers -1, 0, 1 and 2, and drawHalfArrow
	 * only bends the path when the value is not -1.
	 */
	private IntSetting nucleophileHint;
	/**
	 * Multiplier applied to the length computeLength returns.
	 */
	private FloatProperty distanceExtent;
	/**
	 * Head style of the first half arrow, recorded only when draw runs with mode -1.
	 */
	private HeadStyle arrowSide;
	private DrawableObject source;
	private DrawableObject target;
	/**
	 * Pivot atom for the nucleophile hint styles; when null, drawHalfArrow falls back to the
	 * source bond's start atom.
	 */
	private Atom intermediate;
	/**
	 * Drawing mode: -1 draws two half arrows meeting in the middle, 1 gives a half head, and 2
	 * enables the nucleophile attack handling and picks source annotations of types 1 and 4.
	 */
	private int mode;
	/**
	 * Shared head builder whose head style is overwritten on every drawHalfArrow call, so its
	 * state reflects the last half drawn.
	 */
	private Arrow pathBuilder = new Arrow();
	/**
	 * Rebuilt on every draw and null until the first one, which makes getShape return null and
	 * intersects return false before then.
	 */
	private GeneralPath path;
	/**
	 * Directions in radians used to place the control points; a positive angle points up on screen
	 * because draw subtracts the sine term from y.
	 */
	private double startAngle;
	private double endAngle;
	/**
	 * Distance of each control point from its end; it stays 0 until setArrowSize is called, which
	 * puts the control points on the ends.
	 */
	private float arrowSize;

	/**
	 * Each arrow starts from copy() of the two render defaults and registers them in the inherited
	 * items list, so they show up alongside the base settings.
	 */
	public ElectronPusherArrow(DrawableObject sourceItem, DrawableObject targetItem, int modeValue) {
		super(GraphicType.ELECTRON_PUSHER);
		this.source = sourceItem;
		this.target = targetItem;
		this.mode = modeValue;
		this.items.add(this.nucleophileHint = DefaultRenderOptions.instance.renderPusherNucleophileHint.copy());
		this.items.add(this.distanceExtent = DefaultRenderOptions.instance.renderShapesPusherDistanceExtent.copy());
	}

	/**
	 * Candidate departure angles at the source (index 0) and the target (index 1).
	 */
	public final double[][] computeAngles() {
		// Returned when either end or its position is missing; otherwise the result always has two
		// rows, and every branch below fills both.
		double[][] none = new double[0][];
		if (this.source != null && this.target != null) {
			Point3f[] ends;
			(ends = new Point3f[2])[0] = this.source.getPosition();
			ends[1] = this.target.getPosition();
			if (ends[0] != null && ends[1] != null) {
				// Direction from source to target, used as the base for ends that have no
				// annotations and no bonds.
				double direct = GeomUtils.angleOf(ends[0].x, ends[0].y, ends[1].x, ends[1].y, 0.0D, false);
				double[][] angles = new double[2][];
				// The label lets the carbonyl search abandon its scan and move on to the next end,
				// keeping the angles already computed for this one.
				endLoop: for (int end = 0; end < 2; end++) {
					DrawableObject item = end == 0 ? this.source : this.target;
					if (item instanceof DrawableAtom) {
						DrawableAtom atom = (DrawableAtom) item;
						ArrayList candidates = new ArrayList<>();
						if (!atom.getDrawableList().isEmpty()) {
							// At the source, mode 2 collects annotations of types 1 and 4, and
							// every other mode collects types 0, 2 and 3.
							if (end == 0) {
								if (this.mode == 2) {
									for (LabelAttribute anchor : (ArrayList<LabelAttribute>) atom.getDrawableList()) {
										SymbolShape annotation;
										if (anchor instanceof SymbolShape && ((annotation = (SymbolShape) anchor).getType() == 1 || annotation.getType() == 4)) {
											candidates.add(annotation);
										}
									}
								} else {
									for (LabelAttribute anchor : (ArrayList<LabelAttribute>) atom.getDrawableList()) {
										SymbolShape annotation;
										if (anchor instanceof SymbolShape && ((annotation = (SymbolShape) anchor).getType() == 0 || annotation.getType() == 3 || annotation.getType() == 2)) {
											candidates.add(annotation);
										}
									}
								}
							} else if (this.mode == -1) {
								for (LabelAttribute anchor : (ArrayList<LabelAttribute>) atom.getDrawableList()) {
									SymbolShape annotation;
									if (anchor instanceof SymbolShape && ((annotation = (SymbolShape) anchor).getType() == 0 || annotation.getType() == 3 || annotation.getType() == 2)) {
										candidates.add(annotation);
									}
								}
							}

							// Example: distances to the other end of 10, 12, 12.5 and 20 give
							// secondDistance 12; 12.5 stays within 13, and 20 and everything after
							// it is removed.
							if (candidates.size() > 2) {
								// keep only the annotations about as close to the other end as the second nearest one
								Point3f otherEnd = ends[1 - end];
								candidates.sort(new PointDistanceComparator(otherEnd));
								float secondDistance = otherEnd.distance(((SymbolShape) candidates.get(1)).getPos());
								for (int index = 2; index < candidates.size(); index++) {
									if (ends[1 - end].distance(((SymbolShape) candidates.get(index)).getPos()) > secondDistance + 1.0F) {
										for (int remove = candidates.size() - 1; remove >= index; remove--) {
											candidates.remove(remove);
										}
										break;
									}
								}
							}
						}

						if (!candidates.isEmpty()) {
							// At most the two nearest annotations become directions, measured from
							// this end's centre toward each annotation.
							angles[end] = new double[Math.min(2, candidates.size())];
							for (int index = 0; index < angles[end].length; index++) {
								angles[end][index] = GeomUtils.angleOf(ends[end].x, ends[end].y, ((SymbolShape) candidates.get(index)).getPos().x, ((SymbolShape) candidates.get(index)).getPos().y, 0.0D, false);
							}
						} else if (atom.getBonds().isEmpty()) {
							// For an isolated atom, the source aims at the target and the target
							// aims back at the source, each with a 30 degree (pi/6) spread either
							// side.
							angles[end] = new double[3];
							if (end == 0) {
								angles[end][0] = direct;
								angles[end][1] = direct + 0.5235987755982988D;
								angles[end][2] = direct - 0.5235987755982988D;
							} else {
								angles[end][0] = direct + Math.PI;
								angles[end][1] = direct + Math.PI + 0.5235987755982988D;
								angles[end][2] = direct + Math.PI - 0.5235987755982988D;
							}
						} else {
							new AngleUtils();
							double[] neighbours;
							double[] preferred;
							// The thresholds sit just above and just below pi: above it adds two
							// directions at preferred[0] plus or minus a quarter of preferred[1],
							// and near pi it uses a sixth instead.
							if ((preferred = AngleUtils.preferredAngle(neighbours = AngleUtils.neighbourAngles(atom)))[1] > 3.1416926535897933D) {
								angles[end] = new double[neighbours.length + 2];
								for (int index = 1; index < neighbours.length; index++) {
									angles[end][index - 1] = (neighbours[index - 1] + neighbours[index]) / 2.0D;
								}
								// The wrap-around gap between the last and first neighbour gets a
								// bisector turned by pi. Example: neighbours 0.5 and 2.5 give 1.5
								// and 1.5 + pi.
								angles[end][neighbours.length - 1] = (neighbours[neighbours.length - 1] + neighbours[0]) / 2.0D + Math.PI;
								angles[end][neighbours.length] = preferred[0] - preferred[1] / 4.0D;
								angles[end][neighbours.length + 1] = preferred[0] + preferred[1] / 4.0D;
							} else if (preferred[1] > 3.141492653589793D) {
								// With exactly two neighbours near a straight line, it offers the
								// bisector and 30 degrees either side, plus each of those turned
								// by pi, which gives six directions.
								if (neighbours.length == 2) {
									angles[end] = new double[6];
									angles[end][0] = (neighbours[0] + neighbours[1]) / 2.0D;
									angles[end][1] = angles[end][0] + 0.5235987755982988D;
									angles[end][2] = angles[end][0] - 0.5235987755982988D;
									for (int index = 0; index < 3; index++) {
										angles[end][index + 3] = angles[end][index] + Math.PI;
									}
								} else {
									angles[end] = new double[neighbours.length + 2];
									for (int index = 1; index < neighbours.length; index++) {
										angles[end][index - 1] = (neighbours[index - 1] + neighbours[index]) / 2.0D;
									}
									angles[end][neighbours.length - 1] = (neighbours[neighbours.length - 1] + neighbours[0]) / 2.0D + Math.PI;
									angles[end][neighbours.length] = preferred[0] - preferred[1] / 6.0D;
									angles[end][neighbours.length + 1] = preferred[0] + preferred[1] / 6.0D;
								}
							} else {
								// Narrow preferred gap: only the bisectors of consecutive
								// neighbour angles are offered.
								angles[end] = new double[neighbours.length];
								for (int index = 1; index < neighbours.length; index++) {
									angles[end][index - 1] = (neighbours[index - 1] + neighbours[index]) / 2.0D;
								}
								angles[end][neighbours.length - 1] = (neighbours[neighbours.length - 1] + neighbours[0]) / 2.0D + Math.PI;
							}

							// Only applies to a carbon with exactly three bonds; the loop below
							// exits the whole end through endLoop if no double bond to oxygen is
							// found.
							if (atom.getSymbol().equals(Element2.CARBON.getSymbol()) && atom.getBonds().size() == 3) {
								// a carbonyl carbon points away from its C=O bond
								Iterator iterator = atom.getBonds().iterator();
								Bond bond;
								Atom oxygen;
								do {
									if (!iterator.hasNext()) {
										continue endLoop;
									}
								} while ((bond = (Bond) iterator.next()).getOrder().getOrderValue() != BondOrder.DOUBLE.getOrderValue()
										|| !(oxygen = bond.getOtherAtom(atom)).getSymbol().equals(Element2.OXYGEN.getSymbol()));
								double carbonylAngle = GeomUtils.angleOf(atom.getLocation().x, atom.getLocation().y, oxygen.getLocation().x, oxygen.getLocation().y, 0.0D, false);
								double sum = 0.0D;
								for (int index = 0; index < neighbours.length; index++) {
									if (Math.abs(carbonylAngle - neighbours[index]) > 1.0E-4D) {
										sum += neighbours[index];
									}
								}
								// Half the sum of the neighbour angles other than the C=O
								// direction; with two other neighbours this is their bisector.
								double opposite = sum / 2.0D;
								// When the C=O direction is the middle of the three neighbour
								// angles, the plain average points into the wrong gap, so it is
								// turned by pi.
								if (Math.abs(carbonylAngle - neighbours[1]) < 1.0E-4D) {
									opposite += Math.PI;
								}
								// Replaces every earlier candidate with this single direction.
								angles[end] = new double[]{opposite};
							}
						}
					} else {
						// Any end that is not an Atom is cast to DrawableBond. Its two candidates are
						// perpendicular to the value returned by getAnglePrecise, one on each
						// side, at +pi/2 and +3pi/2.
						DrawableBond bond = (DrawableBond) item;
						double bondAngle = bond.getAnglePrecise();
						angles[end] = new double[]{bondAngle + 1.5707963267948966D, bondAngle + 4.71238898038469D};
					}
				}
				return angles;
			}
			return none;
		}
		return none;
	}

	/**
	 * Suggests a control distance from the lengths of bonds around each end, or -1 when either end
	 * or its position is missing.
	 */
	public final float computeLength() {
		if (this.source != null && this.target != null) {
			boolean sourceIsAtom = this.source instanceof DrawableAtom;
			boolean targetIsAtom = this.target instanceof DrawableAtom;
			Point3f sourcePos = this.source.getPosition();
			Point3f targetPos = this.target.getPosition();
			if (sourcePos != null && targetPos != null) {
				Point2f start = new Point2f(sourcePos.x, sourcePos.y);
				Point2f end = new Point2f(targetPos.x, targetPos.y);
				float total = 0.0F;
				int count = 0;

				if (sourceIsAtom) {
					for (Bond bond : ((DrawableAtom) this.source).getBonds()) {
						total += bond.getLength3D();
						++count;
					}
				} else {
					// A bond source resets the running total and counts itself once.
					total = 0.0F + ((DrawableBond) this.source).getLength3D();
					++count;
				}

				if (targetIsAtom) {
					for (Bond bond : ((DrawableAtom) this.target).getBonds()) {
						total += bond.getLength3D();
						++count;
					}
				} else {
					total += ((DrawableBond) this.target).getLength3D();
					++count;
				}

				float length;
				// Neither end contributed a bond, for example two isolated atoms.
				if (count == 0) {
					length = 35.0F;
				} else if (!sourceIsAtom && !targetIsAtom) {
					// Between two bonds the length is a third of their centre distance, but never
					// below 30.
					length = Math.max(0.33F * start.distance(end), 30.0F);
				} else {
					// Example: source bonds of 40 and 44 and a target bond of 42 average 42; with
					// a centre distance of 100, the third is 33, so the length is 42.
					float average = total * (1.0F / (float) count);
					float atLeast = Math.max(average, 30.0F);
					length = Math.max(atLeast, 0.33F * start.distance(end));
					// A bond pointing at one of its own atoms gets half the length, floored at 35
					// when the target is an atom outside mode -1, and at 30 otherwise. Example: 42
					// halves to 21 and is raised to 35.
					if (!sourceIsAtom && ((DrawableBond) this.source).isConnectedTo((DrawableAtom) this.target) || !targetIsAtom && ((DrawableBond) this.target).isConnectedTo((DrawableAtom) this.source)) {
						length = Math.max(length / 2.0F, targetIsAtom && this.mode != -1 ? 35.0F : 30.0F);
					}
				}

				// Example: 42 with an extent value of 0.8 gives 33.6.
				return length * this.distanceExtent.value;
			} else {
				return -1.0F;
			}
		} else {
			return -1.0F;
		}
	}

	@Override
	public final void draw(Graphics2D graphics) {
		// Nothing is drawn, and the old path is kept, when an end is missing, both ends are the
		// same object or no border colour is set.
		if (this.source != null && this.target != null && this.source != this.target && this.borderColor.value != null) {
			Point3f sourcePos = this.source.getPosition();
			Point3f targetPos = this.target.getPosition();
			if (sourcePos != null && targetPos != null) {
				this.path = new GeneralPath();
				Point2f start = new Point2f(sourcePos.x, sourcePos.y);
				Point2f end = new Point2f(targetPos.x, targetPos.y);
				// Each control point lies arrowSize away from its end along the chosen angle.
				Point2f startControl = new Point2f(start.x + this.arrowSize * (float) Math.cos(this.startAngle), start.y - this.arrowSize * (float) Math.sin(this.startAngle));
				Point2f endControl = new Point2f(end.x + this.arrowSize * (float) Math.cos(this.endAngle), end.y - this.arrowSize * (float) Math.sin(this.endAngle));
				// When the control points land near the opposite ends, or the ends are close and
				// the controls overshoot, they are swapped so the curve does not loop back on
				// itself.
				if (startControl.distance(end) < this.arrowSize && endControl.distance(start) < this.arrowSize || start.distance(end) < this.arrowSize && startControl.distance(end) + endControl.distance(start) < 2.0F * this.arrowSize) {
					Point2f swap = startControl;
					startControl = endControl;
					endControl = swap;
				}

				// The two tips stop one unit either side of the midpoint, leaving a two-unit gap
				// between the half heads.
				if (this.mode == -1) {
					// two half arrows that meet in the middle
					float half = start.distance(end) / 2.0F;
					double direct = GeomUtils.angleOf(start.x, start.y, end.x, end.y, 0.0D, false);
					float cos = (float) Math.cos(direct);
					float sin = (float) Math.sin(direct);
					double startNormal;
					// Both normals start perpendicular to the source-target line; each is turned
					// by pi when its dot product with the chosen end angle is negative, so it
					// bends toward the side that angle points.
					double endNormal = startNormal = direct + 1.5707963267948966D;
					int startSign = 1;
					int endSign = 1;
					if (Math.cos(startNormal) * Math.cos(this.startAngle) + Math.sin(startNormal) * Math.sin(this.startAngle) < 0.0D) {
						startNormal += Math.PI;
						startSign = -1;
					}

					if (Math.cos(endNormal) * Math.cos(this.endAngle) + Math.sin(endNormal) * Math.sin(this.endAngle) < 0.0D) {
						endNormal += Math.PI;
						endSign = -1;
					}

					Point2f firstTip = new Point2f(start.x + (half - 1.0F) * cos, start.y - (half - 1.0F) * sin);
					// The inner control points sit 30 degrees off each normal, tilted in opposite
					// directions for the two halves.
					Point2f firstControl = new Point2f(firstTip.x + (float) Math.cos(startNormal + startSign * Math.PI / 6.0D) * this.arrowSize, firstTip.y - (float) Math.sin(startNormal + startSign * Math.PI / 6.0D) * this.arrowSize);
					Point2f secondTip = new Point2f(start.x + (half + 1.0F) * cos, start.y - (half + 1.0F) * sin);
					Point2f secondControl = new Point2f(secondTip.x + (float) Math.cos(endNormal - endSign * Math.PI / 6.0D) * this.arrowSize, secondTip.y - (float) Math.sin(endNormal - endSign * Math.PI / 6.0D) * this.arrowSize);
					// The tip point is passed as the target, so computeClearance returns 0 for it
					// and the halves are not pulled away from the middle.
					this.drawHalfArrow(graphics, this.source, firstTip, start, startControl, firstControl, firstTip, 1, this.path);
					// Read here because the second call overwrites the shared pathBuilder's head
					// style.
					this.arrowSide = this.pathBuilder.getHeadStyle();
					this.drawHalfArrow(graphics, this.target, secondTip, end, endControl, secondControl, secondTip, 1, this.path);
				} else {
					// The mode is passed as the head mode, so only mode 1 gives a half head and
					// every other value a full one.
					this.drawHalfArrow(graphics, this.source, this.target, start, startControl, endControl, end, this.mode, this.path);
				}

				// The heads were already filled inside drawHalfArrow; the body is stroked last in
				// the colour that call left set.
				graphics.setStroke(this.createDefaultStroke());
				graphics.draw(this.path);
			}
		}
	}

	/**
	 * Appends one curve to targetPath and fills its head. It moves startPoint and endPoint in
	 * place, so callers must not reuse them afterwards.
	 */
	private void drawHalfArrow(Graphics2D graphics, DrawableObject from, Object to, Point2f startPoint, Point2f startControl, Point2f endControl, Point2f endPoint, int headMode, GeneralPath targetPath) {
		// Directions from each control point toward its end, used to pull the ends back along the
		// curve's tangent.
		double startDirection = GeomUtils.angleOf(startControl.x, startControl.y, startPoint.x, startPoint.y, 0.0D, false);
		double endDirection = GeomUtils.angleOf(endControl.x, endControl.y, endPoint.x, endPoint.y, 0.0D, false);
		double cosStart = Math.cos(startDirection);
		double sinStart = Math.sin(startDirection);
		float startClearance = computeClearance(from, startControl);
		// Moves the start toward its control point by the clearance. Example: start (0,0), control
		// (10,0), clearance 4 gives start (4,0).
		startPoint.x = (float) (startPoint.x - cosStart * startClearance);
		startPoint.y = (float) (startPoint.y + sinStart * startClearance);
		double normal = endDirection + 1.5707963267948966D;
		// The head length is size times 2 over the square root of 3; the curve later stops 0.8 of
		// that short of the tip so the body ends inside the filled head.
		float headLength = this.pathBuilder.getSize() * 2.0F / (float) Math.sqrt(3.0D);
		double cosEnd = Math.cos(endDirection);
		double sinEnd = Math.sin(endDirection);
		double cosNormal = Math.cos(normal);
		double sinNormal = Math.sin(normal);
		// Computed before endPoint moves, because for the mode -1 halves endPoint is the very
		// object passed as the target.
		float endClearance = computeClearance(to, endControl);
		endPoint.x = (float) (endPoint.x - cosEnd * endClearance);
		endPoint.y = (float) (endPoint.y + sinEnd * endClearance);
		Point2f tip = new Point2f(endPoint.x, endPoint.y);
		endPoint.x = (float) (endPoint.x - cosEnd * (headLength * 0.8D));
		endPoint.y = (float) (endPoint.y + sinEnd * (headLength * 0.8D));
		// The two wing points are used only to decide which half head to use, by comparing their
		// distances to the start control point.
		Point2f upperWing = new Point2f((float) (tip.x + cosNormal * this.pathBuilder.getSize() / 3.0D - cosEnd * headLength), (float) (tip.y - sinNormal * this.pathBuilder.getSize() / 3.0D + sinEnd * headLength));
		Point2f lowerWing = new Point2f((float) (tip.x - cosNormal * this.pathBuilder.getSize() / 3.0D - cosEnd * headLength), (float) (tip.y + sinNormal * this.pathBuilder.getSize() / 3.0D + sinEnd * headLength));
		targetPath.moveTo(startPoint.x, startPoint.y);
		// Applies only when isNucleophileAttack holds, so the casts below to a source bond and a
		// target atom are guaranteed.
		if (this.isNucleophileAttack() && this.nucleophileHint.value != -1) {
			DrawableBond bond = (DrawableBond) from;
			Point3f bondPos = bond.getPosition();
			Atom targetAtom = (DrawableAtom) to;
			Atom pivot;
			if ((pivot = this.intermediate) == null) {
				pivot = bond.getStart();
			}

			// Pulls endControl back by the same amount as endPoint so the end tangent keeps its
			// direction.
			endControl.x = (float) (endControl.x - cosEnd * (endClearance + headLength * 0.8D));
			endControl.y = (float) (endControl.y + sinEnd * (endClearance + headLength * 0.8D));
			switch (this.nucleophileHint.value) {
				case 0: {
					// hump over the pivot atom
					float reach;
					// When the start control reaches more than 30 from the atom edge, it is
					// shifted by 30 divided by that reach along the start direction.
					if ((reach = startControl.distance(startPoint) + startClearance) > 30.0F) {
						startControl.x = (float) (startControl.x + cosStart * 30.0D / reach);
						startControl.y = (float) (startControl.y - sinStart * 30.0D / reach);
					}

					float pivotClearance = computeClearance(pivot, startControl);
					float pivotX = pivot.getLocation().x;
					float pivotY = pivot.getLocation().y;
					float humpX;
					float humpY;
					// The hump point lies half the start clearance from the pivot toward the
					// control point, or just outside the pivot's own clearance when that is
					// larger.
					if (startClearance / 2.0F > pivotClearance) {
						humpX = (float) (pivotX - cosStart * startClearance / 2.0D);
						humpY = (float) (pivotY + sinStart * startClearance / 2.0D);
					} else {
						double pivotDirection = GeomUtils.angleOf(pivot.getLocation().x, pivot.getLocation().y, startControl.x, startControl.y, 0.0D, false);
						humpX = pivotX + pivotClearance * (float) Math.cos(pivotDirection);
						humpY = pivotY - pivotClearance * (float) Math.sin(pivotDirection);
					}

					float dx = pivot.getLocation().x - bondPos.x;
					float dy = pivot.getLocation().y - bondPos.y;
					// Two cubic segments meet at the hump, with handles along 0.3 of the
					// bond-to-pivot vector so the curve passes smoothly over it.
					targetPath.curveTo(startControl.x, startControl.y, humpX - dx * 0.3D, humpY - dy * 0.3D, humpX, humpY);
					targetPath.curveTo(humpX + dx * 0.3D, humpY + dy * 0.3D, endControl.x, endControl.y, endPoint.x, endPoint.y);
					break;
				}
				case 1: {
					// dashed guide line between the pivot and the target, arrow ends at its middle
					float[] dashes = {5.0F};
					// Draws immediately in light grey; the border colour is restored later, before
					// the head is filled.
					graphics.setStroke(new BasicStroke(0.5F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.0F, dashes, 0.0F));
					graphics.setColor(Color.LIGHT_GRAY);
					graphics.draw(new Line2D.Float(pivot.getLocation().x, pivot.getLocation().y, targetAtom.getLocation().x, targetAtom.getLocation().y));
					float span;
					// A bulge of half the pivot-target span, at least headLength + 5 and at most
					// 20. Example: a span of 30 with headLength 6 gives 15.
					float bulge = Math.min(Math.max((span = (float) GeomUtils.distance2(targetAtom.getLocation().x, targetAtom.getLocation().y, pivot.getLocation().x, pivot.getLocation().y)) / 2.0F, headLength + 5.0F), 20.0F);
					float midX = (targetAtom.getLocation().x + pivot.getLocation().x) / 2.0F;
					float midY = (targetAtom.getLocation().y + pivot.getLocation().y) / 2.0F;
					double perpendicular;
					float perpX = (float) Math.cos(perpendicular = GeomUtils.angleOf(pivot.getLocation().x, pivot.getLocation().y, targetAtom.getLocation().x, targetAtom.getLocation().y, 1.5707963267948966D, false));
					float perpY = (float) Math.sin(perpendicular);
					// Flips the perpendicular so the bulge sits on the side of the guide line
					// facing endControl.
					if (GeomUtils.distance2(endControl.x, endControl.y, midX - perpX, midY + perpY) < GeomUtils.distance2(endControl.x, endControl.y, midX + perpX, midY - perpY)) {
						perpX = -perpX;
						perpY = -perpY;
					}

					// The curve stops 0.8 head lengths off the line and the tip moves to the
					// midpoint, so the head points straight at the middle of the guide line.
					endPoint.set(midX + 0.8F * headLength * perpX, midY - 0.8F * headLength * perpY);
					targetPath.curveTo(startControl.x, startControl.y, midX + bulge * perpX, midY - bulge * perpY, endPoint.x, endPoint.y);
					tip.set(midX, midY);
					break;
				}
				// This style swoops through the pivot, so the bond's start atom is used when no
				// intermediate atom is set.
				case 2: {
					// swoop from the bond side through the intermediate atom
					double across;
					// Two points one start clearance either side of the bond centre; the one
					// farther from the target is kept, along with the direction that points away
					// from it.
					float acrossX = (float) Math.cos(across = bond.getAnglePrecise() + 1.5707963267948966D);
					float acrossY = (float) Math.sin(across);
					float sideX = bondPos.x + acrossX * startClearance;
					float sideY = bondPos.y - acrossY * startClearance;
					float otherX = bondPos.x - acrossX * startClearance;
					float otherY = bondPos.y + acrossY * startClearance;
					if (GeomUtils.distance2(sideX, sideY, targetAtom.getLocation().x, targetAtom.getLocation().y) < GeomUtils.distance2(otherX, otherY, targetAtom.getLocation().x, targetAtom.getLocation().y)) {
						sideX = otherX;
						sideY = otherY;
						acrossX = -acrossX;
						acrossY = -acrossY;
					}

					// Starts a new subpath from the bond side, so the trimmed startPoint added by
					// the earlier moveTo is not joined to this curve.
					targetPath.moveTo(sideX, sideY);
					float stepX = (pivot.getLocation().x - bondPos.x) / 4.0F;
					float stepY = (pivot.getLocation().y - bondPos.y) / 4.0F;
					// The loop swings two thirds of the bond's 2D length out to the side, offset
					// along a quarter of the bond-to-pivot vector, passes through the pivot and
					// continues to the end.
					float swing = 2.0F * bond.getLength2D() / 3.0F;
					targetPath.curveTo(sideX + swing * acrossX + stepX, sideY - swing * acrossY + stepY, pivot.getLocation().x + acrossX * swing - stepX, pivot.getLocation().y - acrossY * swing - stepY, pivot.getLocation().x, pivot.getLocation().y);
					targetPath.curveTo(pivot.getLocation().x - acrossX * swing + stepX, pivot.getLocation().y + acrossY * swing + stepY, endControl.x, endControl.y, endPoint.x, endPoint.y);
					break;
				}
				// Any other hint value appends no curve, so only the head is drawn for this half.
				default:
					break;
			}
		} else {
			targetPath.curveTo(startControl.x, startControl.y, endControl.x, endControl.y, endPoint.x, endPoint.y);
		}

		// Chooses the half head on the wing farther from the start control point; every head mode
		// other than 1 gives a full head.
		if (headMode == 1) {
			if (upperWing.distance(startControl) > lowerWing.distance(startControl)) {
				this.pathBuilder.setHeadStyle(HeadStyle.HALF_TOP);
			} else {
				this.pathBuilder.setHeadStyle(HeadStyle.HALF_BOTTOM);
			}
		} else {
			this.pathBuilder.setHeadStyle(HeadStyle.FULL);
		}

		// The head is built between the shortened endPoint and the tip, then filled in the border
		// colour.
		Point2f[] headEnds = Arrow.computeEndpoints(this.pathBuilder, endPoint, tip, false);
		GeneralPath head = this.pathBuilder.buildPath(headEnds[0], headEnds[1], 0.0D, null);
		graphics.setColor(this.borderColor.value);
		// The join comes from the sculpting setting.
		graphics.setStroke(new BasicStroke(1.0F, BasicStroke.CAP_SQUARE, this.alignment.value));
		this.pathBuilder.fillPath(graphics, head, this.borderColor.value);
	}

	/**
	 * Distance to keep from the item's centre towards the given point so that the arrow
	 * clears its annotations, label and bond lines.
	 */
	private static float computeClearance(Object item, Point2f toward) {
		// Base gap of 3 for atoms and bonds; anything that is neither gets 0 at the end.
		float clearance = 3.0F;
		if (item instanceof DrawableAtom) {
			DrawableAtom atom = (DrawableAtom) item;
			double direction = GeomUtils.angleOf(atom.getLocation().x, atom.getLocation().y, toward.x, toward.y, 0.0D, false);
			// For each annotation of types 0 to 4, a crossing segment is centred half its size
			// beyond its position, perpendicular to the atom-to-annotation direction. If the line
			// from the atom toward the target point crosses it, the gap grows to reach past it.
			if (!atom.getDrawableList().isEmpty()) {
				float reach = (float) GeomUtils.distance2(atom.getLocation().x, atom.getLocation().y, toward.x, toward.y);
				for (LabelAttribute anchor : (ArrayList<LabelAttribute>) atom.getDrawableList()) {
					if (anchor instanceof SymbolShape) {
						SymbolShape annotation = (SymbolShape) anchor;
						double anchorDirection;
						double across;
						float acrossX = (float) Math.cos(across = (anchorDirection = GeomUtils.angleOf(atom.getLocation().x, atom.getLocation().y, anchor.getPos().x, anchor.getPos().y, 0.0D, false)) + 1.5707963267948966D);
						float acrossY = (float) Math.sin(across);
						float x = annotation.getPos().x;
						float y = annotation.getPos().y;
						// Half width starts at 2, adds half the size except for type 4, and adds
						// the full length for type 4 or half of it for types 1 to 3.
						float halfSpan = 2.0F;
						switch (annotation.getType()) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4: {
								float centerX = x + annotation.getSize() / 2.0F * (float) Math.cos(anchorDirection);
								float centerY = y - annotation.getSize() / 2.0F * (float) Math.sin(anchorDirection);
								if (annotation.getType() != 4) {
									halfSpan = 2.0F + annotation.getSize() / 2.0F;
								}

								if (annotation.getType() != 0) {
									halfSpan += annotation.getLength() / (annotation.getType() == 4 ? 1 : 2);
								}

								double[] hit;
								// hit[0] is used as the fraction along the atom-to-toward line, so
								// 3 plus hit[0] times reach is the distance to the crossing plus
								// 3.
								if ((hit = GeomUtils.intersectionOfLines(atom.getLocation().x, atom.getLocation().y, toward.x, toward.y, centerX + acrossX * halfSpan, centerY - acrossY * halfSpan, centerX - acrossX * halfSpan, centerY + acrossY * halfSpan))[0] > 0.0D && hit[0] < 1.0D && hit[1] > 0.0D && hit[1] < 1.0D) {
									clearance = Math.max(clearance, 3.0F + (float) hit[0] * reach);
								}
								continue;
							}
							default:
								continue;
						}
					}
				}
			}

			// Labels and extra bounds are considered only when no annotation already increased the
			// gap.
			if (clearance == 3.0F && (atom.isLabelVisible() || !atom.getExtraBounds().isEmpty())) {
				float x = atom.getLocation().x;
				float y = atom.getLocation().y;
				if (atom.isLabelVisible()) {
					for (Rectangle2D box : (ArrayList<Rectangle2D>) atom.getHighlight().getBounds()) {
						// Pushes x and y to the corner of the label boxes facing the direction:
						// the upper half uses the minimum y (up on screen), the left half the
						// minimum x.
						if (direction >= 0.0D && direction <= Math.PI) {
							y = Math.min(y, (float) box.getMinY());
						} else {
							y = Math.max(y, (float) box.getMaxY());
						}

						if (direction >= 1.5707963267948966D && direction <= 4.71238898038469D) {
							x = Math.min(x, (float) box.getMinX());
						} else {
							x = Math.max(x, (float) box.getMaxX());
						}
					}

					float dx = x - atom.getLocation().x;
					float dy = y - atom.getLocation().y;
					// The ray is cast one unit past that corner so it is sure to leave the label.
					float radius = (float) Math.sqrt(dx * dx + dy * dy) + 1.0F;
					float farX = atom.getLocation().x + radius * (float) Math.cos(direction);
					float farY = atom.getLocation().y - radius * (float) Math.sin(direction);
					double nearest = 0.0D;
					// Only line and close segments are tested; the largest crossing fraction is
					// kept, which gives the farthest crossing of the label outline along the ray.
					for (GeneralPath outline : (ArrayList<GeneralPath>) atom.getHighlight().getOutlines()) {
						float[] coords = new float[6];
						PathIterator iterator = outline.getPathIterator(null);
						float lastX = 0.0F;
						float lastY = 0.0F;
						while (!iterator.isDone()) {
							int segment;
							// For SEG_CLOSE the coordinates are not refreshed, so
							// coords still hold the last point. Curves are skipped without
							// updating lastX and lastY.
							if ((segment = iterator.currentSegment(coords)) != PathIterator.SEG_MOVETO) {
								if (segment == PathIterator.SEG_LINETO || segment == PathIterator.SEG_CLOSE) {
									double[] hit;
									if ((hit = GeomUtils.intersectionOfLines(atom.getLocation().x, atom.getLocation().y, farX, farY, lastX, lastY, coords[0], coords[1]))[1] >= 0.0D && hit[1] <= 1.0D && hit[0] < 1.0D && hit[0] > nearest) {
										nearest = hit[0];
									}
									lastX = coords[0];
									lastY = coords[1];
								}
							} else {
								lastX = coords[0];
								lastY = coords[1];
							}
							iterator.next();
						}
					}
					// Example: radius 11 and a farthest crossing at 0.6 give 6.6 + 3 = 9.6.
					clearance = radius * (float) nearest + 3.0F;
				}

				// Extra bounds use a margin of 2 on every edge and extend the corner already found
				// for the label, if there is one.
				if (!atom.getExtraBounds().isEmpty()) {
					for (Shape shape : (ArrayList<Shape>) atom.getExtraBounds()) {
						Rectangle2D bounds = shape.getBounds2D();
						if (direction >= 0.0D && direction <= Math.PI) {
							y = Math.min(y, (float) bounds.getMinY() - 2.0F);
						} else {
							y = Math.max(y, (float) bounds.getMaxY() + 2.0F);
						}

						if (direction >= 1.5707963267948966D && direction <= 4.71238898038469D) {
							x = Math.min(x, (float) bounds.getMinX() - 2.0F);
						} else {
							x = Math.max(x, (float) bounds.getMaxX() + 2.0F);
						}
					}

					float dx = x - atom.getLocation().x;
					float dy = y - atom.getLocation().y;
					float radius = (float) Math.sqrt(dx * dx + dy * dy) + 1.0F;
					float farX = atom.getLocation().x + radius * (float) Math.cos(direction);
					float farY = atom.getLocation().y - radius * (float) Math.sin(direction);
					double nearest = 0.0D;
					for (Shape shape : (ArrayList<Shape>) atom.getExtraBounds()) {
						Rectangle2D bounds = shape.getBounds2D();
						if (direction >= 0.0D && direction <= Math.PI) {
							double[] hit;
							// Only the edge of each bounding box facing the direction is tested:
							// top or bottom here, left or right below.
							if ((hit = GeomUtils.intersectionOfLines(atom.getLocation().x, atom.getLocation().y, farX, farY, bounds.getMinX() - 2.0D, bounds.getMinY() - 2.0D, bounds.getMaxX() + 2.0D, bounds.getMinY() - 2.0D))[1] >= 0.0D && hit[1] <= 1.0D && hit[0] < 1.0D && hit[0] > nearest) {
								nearest = hit[0];
							}
						} else {
							double[] hit;
							if ((hit = GeomUtils.intersectionOfLines(atom.getLocation().x, atom.getLocation().y, farX, farY, bounds.getMinX() - 2.0D, bounds.getMaxY() + 2.0D, bounds.getMaxX() + 2.0D, bounds.getMaxY() + 2.0D))[1] >= 0.0D && hit[1] <= 1.0D && hit[0] < 1.0D && hit[0] > nearest) {
								nearest = hit[0];
							}
						}

						if (direction >= 1.5707963267948966D && direction <= 4.71238898038469D) {
							double[] hit;
							if ((hit = GeomUtils.intersectionOfLines(atom.getLocation().x, atom.getLocation().y, farX, farY, bounds.getMinX() - 2.0D, bounds.getMinY() - 2.0D, bounds.getMinX() - 2.0D, bounds.getMaxY() + 2.0D))[1] >= 0.0D && hit[1] <= 1.0D && hit[0] < 1.0D && hit[0] > nearest) {
								nearest = hit[0];
							}
						} else {
							double[] hit;
							if ((hit = GeomUtils.intersectionOfLines(atom.getLocation().x, atom.getLocation().y, farX, farY, bounds.getMaxX() + 2.0D, bounds.getMinY() - 2.0D, bounds.getMaxX() + 2.0D, bounds.getMaxY() + 2.0D))[1] >= 0.0D && hit[1] <= 1.0D && hit[0] < 1.0D && hit[0] > nearest) {
								nearest = hit[0];
							}
						}
					}
					// No extra 3 is added here, since the margin of 2 is already built into the
					// tested edges.
					clearance = Math.max(clearance, radius * (float) nearest);
				}
			}
		} else if (item instanceof DrawableBond) {
			DrawableBond bond;
			// Single bonds keep 3; higher orders clear their offset lines by 3.
			if ((bond = (DrawableBond) item).getOrder().getOrderValue() > BondOrder.SINGLE.getOrderValue()) {
				clearance = bond.isRelativeLength() ? bond.getResonanceOffset() + 3.0F : bond.getDoubleOffsetRatio() * bond.getGeometry().length + 3.0F;
				if (bond.getOrder().getOrderValue() == 2.0F) {
					if (bond.getGeometry().centered) {
						// A centred double bond has its lines either side of the centre, so half
						// the offset plus 5.5 suffices.
						clearance = bond.isRelativeLength() ? bond.getResonanceOffset() / 2.0F + 5.5F : bond.getDoubleOffsetRatio() * bond.getGeometry().length / 2.0F + 5.5F;
					} else if (GeomUtils.distance2(toward.x, toward.y, bond.getPosition().x, bond.getPosition().y) < GeomUtils.distance2(toward.x, toward.y, bond.getGeometry().innerMidX, bond.getGeometry().innerMidY)) {
						clearance = 3.0F;
					}
				}
			}
		} else {
			clearance = 0.0F;
		}

		return clearance;
	}

	@Override
	public final Shape getShape() {
		// Null until draw has run once.
		return this.path;
	}

	/**
	 * Copies only the ends, mode and intermediate itself; settings start from fresh defaults, and
	 * the inherited copyStateTo carries over the base state.
	 */
	private ElectronPusherArrow copyArrow() {
		ElectronPusherArrow copy;
		(copy = new ElectronPusherArrow(this.source, this.target, this.mode)).intermediate = this.intermediate;
		super.copyStateTo(copy);
		return copy;
	}

	@Override
	public final boolean canJoin(Item item, ArrayList copiedAtoms, ArrayList copiedBonds, ArrayList otherCopies, ArrayList remainingCopies) {
		if (!(item instanceof ElectronPusherArrow)) {
			return false;
		} else {
			ElectronPusherArrow original = (ElectronPusherArrow) item;
			String sourceId;
			String targetId;
			if (original.source != null && original.source.getProperties().containsKey("COPY_ID_COPIER")) {
				sourceId = (String) original.source.getProperties().get("COPY_ID_COPIER");
			} else {
				sourceId = null;
			}

			if (original.target != null && original.target.getProperties().containsKey("COPY_ID_COPIER")) {
				targetId = (String) original.target.getProperties().get("COPY_ID_COPIER");
			} else {
				targetId = null;
			}

			// Cleared first, so an end whose copy is missing leaves this arrow unjoinable.
			this.source = null;
			this.target = null;
			Iterator iterator = copiedAtoms.iterator();

			while (iterator.hasNext()) {
				DrawableObject atom = (DrawableAtom) iterator.next();
				// The original end's type decides whether atom or bond copies are searched;
				// without a break, a later copy with the same id wins.
				if (sourceId != null && original.source instanceof DrawableAtom && ((String) atom.getProperties().get("COPY_ID_COPIER")).equals(sourceId)) {
					this.source = atom;
				}

				if (targetId != null && original.target instanceof DrawableAtom && ((String) atom.getProperties().get("COPY_ID_COPIER")).equals(targetId)) {
					this.target = atom;
				}
			}

			iterator = copiedBonds.iterator();

			while (iterator.hasNext()) {
				DrawableObject bond = (DrawableBond) iterator.next();
				if (sourceId != null && original.source instanceof DrawableBond && ((String) bond.getProperties().get("COPY_ID_COPIER")).equals(sourceId)) {
					this.source = bond;
				}

				if (targetId != null && original.target instanceof DrawableBond && ((String) bond.getProperties().get("COPY_ID_COPIER")).equals(targetId)) {
					this.target = bond;
				}
			}

			String intermediateId;
			// The intermediate is left as it was when the original's has no id or no copy with
			// that id exists.
			if (original.intermediate != null && (intermediateId = (String) original.intermediate.getProperties().get("COPY_ID_COPIER")) != null) {
				Iterator atoms = copiedAtoms.iterator();

				while (atoms.hasNext()) {
					DrawableAtom atom;
					if (((String) (atom = (DrawableAtom) atoms.next()).getProperties().get("COPY_ID_COPIER")).equals(intermediateId)) {
						this.intermediate = atom;
						break;
					}
				}
			}

			// False also when neither end of the original carried an id.
			return this.source != null && this.target != null;
		}
	}

	@Override
	protected final boolean intersects(Point2D.Float point, BasicStroke stroke) {
		// Hit testing uses the outline of the path stroked with the given stroke, so thin arrows
		// can still be picked.
		return this.path == null ? false : stroke.createStrokedShape(this.path).contains(point);
	}

	@Override
	public final void addProperties(PropertySheet sheet, Workspace document, UnitComboBox context) {
		// Sculpting edits the inherited alignment setting that drawHalfArrow uses as the head
		// stroke's join.
		sheet.addLabeledRow("Sculpting", new ToggleButtonGroup(document, this.alignment, new int[]{0, 1}, new AbstractIcon[]{ImageUtils.createArrowIcon(0), ImageUtils.createArrowIcon(1)}));
		sheet.addLabeledRow("Distance Extent", new SliderField(document, this.distanceExtent, 60, 100, "Close", "Far", 1, null, false, true));
		sheet.addLabeledRow("Nucleophile Hint", new ToggleButtonGroup(document, this.nucleophileHint, new int[]{-1, 0, 1, 2}, new String[]{"Undetermined", "Hump", "Metaline", "Cambridge Swoop"}));
	}

	@Override
	public final String getName2() {
		return "Electron Pusher";
	}

	@Override
	public final ItemKind getShapeModel() {
		return ItemKind.ELECTRON_PUSHER;
	}

	public final DrawableObject getSource() {
		return this.source;
	}

	public final void setSource(DrawableObject item) {
		this.source = item;
	}

	public final DrawableObject getTarget() {
		return this.target;
	}

	public final void setTarget(DrawableObject item) {
		this.target = item;
	}

	@Override
	public final boolean isHitBy(Workspace document) {
		// Returns false only when both ends are among the document's atoms or bonds; if either end
		// is absent from both lists, it returns true.
		boolean sourceSelected = document.getDocument().getAtoms().contains(this.source) || document.getDocument().getBonds().contains(this.source);
		boolean targetSelected = document.getDocument().getAtoms().contains(this.target) || document.getDocument().getBonds().contains(this.target);
		if (sourceSelected && targetSelected) {
			return false;
		}
		return true;
	}

	/**
	 * True only in mode 2, from a bond to an atom that the bond does not contain; this gates the
	 * casts in drawHalfArrow's hint styles.
	 */
	public final boolean isNucleophileAttack() {
		if (this.mode != 2) {
			return false;
		} else if (!(this.source instanceof DrawableBond)) {
			return false;
		} else if (!(this.target instanceof DrawableAtom)) {
			return false;
		} else {
			return !((DrawableBond) this.source).isConnectedTo((DrawableAtom) this.target);
		}
	}

	public final int getMode() {
		return this.mode;
	}

	public final void setMode(int value) {
		this.mode = value;
	}

	public final Arrow getPathBuilder() {
		return this.pathBuilder;
	}

	public final GeneralPath getPath() {
		return this.path;
	}

	/**
	 * Null unless a mode -1 draw has run.
	 */
	public final HeadStyle getArrowSide() {
		return this.arrowSide;
	}

	/**
	 * Read by the next draw; nothing here normalises the angle.
	 */
	public final void setStartAngle(double angle) {
		this.startAngle = angle;
	}

	public final void setEndAngle(double angle) {
		this.endAngle = angle;
	}

	public final void setArrowSize(float size) {
		this.arrowSize = size;
	}

	public final Atom getIntermediate() {
		return this.intermediate;
	}

	/**
	 * Used only by the nucleophile hint styles in drawHalfArrow.
	 */
	public final void setIntermediate(Atom atom) {
		this.intermediate = atom;
	}

	@Override
	public final Item copyItem() {
		// Both copy methods return the same kind of partial copy made by copyArrow.
		return this.copyArrow();
	}

	@Override
	public final DrawableObject copy() {
		return this.copyArrow();
	}
}
