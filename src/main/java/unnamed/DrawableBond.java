/*
 * Draws one chemical bond between two drawable atoms onto a Graphics2D as a line, dots, a wedge,
 * hashes, a wave, a zigzag or an arrow, depending on the bond order it displays. Each bond takes
 * its style settings from the shared DefaultRenderOptions defaults and keeps them in the drawables
 * list. paint refreshes the BondGeometry, can clip away bands around neighbouring bonds, trims the
 * ends back from visible atom labels, and then branches on the displayed order. The wedge and
 * double-bond branches read didDraw and aromaticFlag from bonds already painted at the same atom
 * to join their corners, so the result depends on the order in which bonds are painted. Helper
 * methods compute corner quadrilaterals, inner parallel lines and join points; the rest are
 * accessors, label handling and highlight overlays.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector2f;

/**
 * A bond that carries its own drawing settings and child labels; its geometry is rebuilt on every
 * paint call.
 */
public class DrawableBond extends Bond implements DocumentModel {
	/**
	 * Orders drawn as filled bars of singleWidth along the whole bond. This list and the next are
	 * filled once in the static block and are only read afterwards, to choose clip widths and join
	 * behaviour.
	 */
	private static final ArrayList boldBondTypes = new ArrayList<>();
	/**
	 * Wedge-like orders whose outline widens from bondWidth at the start atom to doubleWidth at
	 * the end atom. The join code treats them as fixed to the start atom, so they are joined only
	 * at their end atom.
	 */
	private static final ArrayList protrudingBondTypes = new ArrayList<>();
	/**
	 * Swaps the side on which the inner line of a double bond is drawn. It also inverts the flag
	 * passed to the label intersection test when trimming. It is created here with its own default
	 * instead of a DefaultRenderOptions copy.
	 */
	private BooleanSetting flipped;
	/**
	 * When true, a dashed stroke uses dashLength for both the dash and the gap; otherwise the
	 * first dash entry is gapLength.
	 */
	protected final BooleanSetting hashed;
	/**
	 * Chooses how the double-bond offset is found: when true the fixed resonanceOffset is used;
	 * when false the offset is the bond length times doubleOffsetRatio.
	 */
	protected final BooleanSetting relativeLength;
	protected final BooleanSetting clipBonds;
	protected final BooleanSetting gradientPaint;
	protected final BooleanSetting linearGradient;
	protected final BooleanSetting dativeArrow;
	protected final BooleanSetting roundedEnds;
	protected final BooleanSetting ignoreSubstituents;
	protected final BooleanSetting ignoreSingleBonds;
	/**
	 * When true, createBondStroke computes the dash phase so the pattern sits centred on the line
	 * instead of using dashOffset.
	 */
	protected final BooleanSetting autoCenter;
	/**
	 * When true, single, double and higher plain orders are drawn as pairs of electron dots
	 * through drawMultiLines instead of lines.
	 */
	protected final BooleanSetting multiLine;
	protected final BooleanSetting drawInnerLines;
	/**
	 * Makes wedge joins move end corners through shiftEndpoint instead of sliding them with
	 * offsetAlongRing.
	 */
	protected final BooleanSetting splitProtruding;

	protected final ColorProperty color;

	/**
	 * Width of plain lines and of the narrow start end of wedges; also the width of dashed
	 * strokes.
	 */
	protected final FloatProperty bondWidth;
	protected final FloatProperty brushSize;
	protected final FloatProperty dashOffset;
	protected final FloatProperty dashLength;
	protected final FloatProperty gapLength;
	private FloatProperty electronDotSize;
	private FloatProperty innerSpacing;
	/**
	 * Width of bold bars, and of the bars that createBondStroke draws for hashed wedges of most
	 * orders.
	 */
	protected final FloatProperty singleWidth;
	/**
	 * Width of the wide end of wedges; it is also the amplitude scale of the stereo zigzag and
	 * stereo wavy shapes.
	 */
	protected final FloatProperty doubleWidth;
	protected final FloatProperty resonanceOffset;
	protected final FloatProperty doubleOffsetRatio;
	/**
	 * Angle used by computeInnerLine to pull the ends of an inner double-bond line inward; values
	 * of π/2 or more turn that shortening off.
	 */
	protected final FloatProperty minAngle;
	protected final FloatProperty clipMargin;
	protected final FloatProperty dativeLength;
	protected final FloatProperty dativeAngle;
	protected final FloatProperty waveLength;
	protected final FloatProperty zigzagLength;
	protected final FloatProperty dotSpacing;

	protected final IntSetting lineCap;
	/**
	 * 0 never centres a double bond, 1 always centres it, and any other value leaves the choice to
	 * the per-case DefaultRenderOptions rules in paint. New bonds start at 2.
	 */
	protected final IntSetting doubleBondSymmetry;

	protected final StringSetting strokeStyle;

	private FontChoice fontSetting;
	/**
	 * Every per-bond setting, in constructor order. getCollectors and getDrawables both return
	 * this same list.
	 */
	private ArrayList drawables = new ArrayList<>();
	private boolean highlightStart;
	private boolean highlightEnd;
	private boolean highlighted;
	private boolean hidden;
	/**
	 * LabelAttribute children attached to this bond. They are painted after the bond in each paint
	 * pass and copied one by one in duplicate.
	 */
	private ArrayList children = new ArrayList<>();
	/**
	 * Bonds whose bands are cut out of this bond's clip area. This class only returns the list to
	 * callers; when it is empty, clipping is skipped.
	 */
	private final ArrayList neighbourBonds = new ArrayList<>();
	/**
	 * Set during paint when a plain line along the bond axis was drawn. isDrawnOn reads it on
	 * neighbour bonds to decide whether a wedge or a centred double bond can join to this bond.
	 */
	private boolean didDraw;
	/**
	 * Set during paint for wedge orders and dative arrows, and exposed through hasOuterFill.
	 * isDrawnOn counts it only at this bond's start atom.
	 */
	private boolean aromaticFlag;
	private boolean suppressLabel;
	private boolean resonanceDisabled;
	/**
	 * When not null, this order is drawn instead of order; the stored order itself is left
	 * unchanged.
	 */
	private BondOrder overrideType;
	/**
	 * Consulted by computeInnerLine for bonds outside any ring: the inner line goes to the side
	 * whose start corner is nearer this point.
	 */
	private Point2f hoverPoint;
	/**
	 * Holds the cached coordinates and angles. paint refreshes it and then moves its start and end
	 * points during label trimming, so after a paint call it describes the trimmed bond. Neighbour
	 * bonds read it as well.
	 */
	protected final BondGeometry geometry;

	/**
	 * Same as the three-argument form with a single bond order.
	 */
	public DrawableBond(DrawableAtom startAtom, DrawableAtom endAtom) {
		this(startAtom, endAtom, BondOrder.SINGLE);
	}

	public DrawableBond(DrawableAtom startAtom, DrawableAtom endAtom, BondOrder bondOrder) {
		super(startAtom, endAtom);
		// The order is assigned after the base constructor has run, so it replaces any order the
		// base class set.
		order = bondOrder;

		// The inherited options setting is registered first so that it is collected along with the
		// settings below. Its value is what paintOverlay checks before drawing the tag marker.
		drawables.add(options);
		drawables.add(flipped = new BooleanSetting(false, "flip", "bo2"));
		drawables.add(hashed = DefaultRenderOptions.instance.bondsEvenThinHashes.duplicate());
		drawables.add(relativeLength = DefaultRenderOptions.instance.bondsAbsoluteUnsaturatedWidth.duplicate());
		drawables.add(color = DefaultRenderOptions.instance.colorBond.copy());
		drawables.add(bondWidth = DefaultRenderOptions.instance.bondsLineThickness.copy());
		drawables.add(brushSize = DefaultRenderOptions.instance.bondsTextureThickness.copy());
		drawables.add(strokeStyle = DefaultRenderOptions.instance.strokeStyle.copy());
		drawables.add(dashOffset = DefaultRenderOptions.instance.bondsHashOffset.copy());
		drawables.add(dashLength = DefaultRenderOptions.instance.bondsHashSpacing.copy());
		drawables.add(gapLength = DefaultRenderOptions.instance.bondsHashWidth.copy());
		drawables.add(electronDotSize = DefaultRenderOptions.instance.radicalsRadius.copy());
		drawables.add(innerSpacing = DefaultRenderOptions.instance.radicalsSeparation.copy());
		drawables.add(singleWidth = DefaultRenderOptions.instance.bondsBoldThickness.copy());
		drawables.add(doubleWidth = DefaultRenderOptions.instance.bondsWedgeThickness.copy());
		drawables.add(resonanceOffset = DefaultRenderOptions.instance.bondsUnsaturatedSpacing.copy());
		drawables.add(doubleOffsetRatio = DefaultRenderOptions.instance.bondsUnsaturatedSpacingRelative.copy());
		drawables.add(minAngle = DefaultRenderOptions.instance.bondsClipAngle.copy());
		drawables.add(lineCap = DefaultRenderOptions.instance.bondsEnds1.copy());
		// Like flipped, this setting is created with a fixed default of 2 instead of being taken
		// from DefaultRenderOptions.
		drawables.add(doubleBondSymmetry = new IntSetting(2, "double_bond_symmetry", "bo3"));
		drawables.add(clipBonds = DefaultRenderOptions.instance.bondsClearOverlaps.duplicate());
		drawables.add(clipMargin = DefaultRenderOptions.instance.bondsOverlapBuffer.copy());
		drawables.add(gradientPaint = DefaultRenderOptions.instance.bondsUseGradient.duplicate());
		drawables.add(linearGradient = DefaultRenderOptions.instance.bondsUseSplit.duplicate());
		drawables.add(dativeArrow = DefaultRenderOptions.instance.renderBondsSlashCovalentBonds.duplicate());
		drawables.add(dativeLength = DefaultRenderOptions.instance.bondsArrowLength.copy());
		drawables.add(dativeAngle = DefaultRenderOptions.instance.bondsArrowAngle.copy());
		drawables.add(roundedEnds = DefaultRenderOptions.instance.bondsArrowIndent.duplicate());
		drawables.add(ignoreSubstituents = DefaultRenderOptions.instance.bondsRetractDoubleFromHeteroatom.duplicate());
		drawables.add(ignoreSingleBonds = DefaultRenderOptions.instance.bondsRetractDoubleFromTerminal.duplicate());
		drawables.add(waveLength = DefaultRenderOptions.instance.bondsWavyLength.copy());
		drawables.add(zigzagLength = DefaultRenderOptions.instance.bondsZigzagLength.copy());
		drawables.add(autoCenter = DefaultRenderOptions.instance.drawingBondAutoevenHashes.duplicate());
		drawables.add(multiLine = DefaultRenderOptions.instance.renderBondsLewisStyle.duplicate());
		drawables.add(fontSetting = DefaultRenderOptions.instance.displayFont.copy());
		drawables.add(drawInnerLines = DefaultRenderOptions.instance.renderMergeCutBoldAndWedge.duplicate());
		drawables.add(splitProtruding = DefaultRenderOptions.instance.renderMergeWedgePreserveThickness.duplicate());
		drawables.add(dotSpacing = DefaultRenderOptions.instance.bondsDotSize.copy());

		// Created last, after every setting exists, because it receives this bond.
		geometry = new BondGeometry(this);
	}

	/**
	 * Builds a copy with no atoms and then fills it in step by step. The base data is copied
	 * first, the atoms are set next, and the DocumentModel state after that, followed by the
	 * labels and the two fields that are not settings.
	 */
	public final DrawableBond duplicate() {
		DrawableBond duplicateBond;
		(duplicateBond = new DrawableBond(null, null, order)).copyFrom((Bond) this);
		duplicateBond.setAtom1(atom1);
		duplicateBond.setAtom2(atom2);
		copyStateTo((DocumentModel) duplicateBond);

		// For each label, any attribute of the same name is removed from the copy first. A copy
		// reparented to the new bond is then added, so the copy ends up with one label per name.
		for (LabelAttribute label : (ArrayList<LabelAttribute>) children) {
			duplicateBond.removeAttribute(label.getName());
			LabelAttribute labelCopy;
			(labelCopy = label.copy12()).setParent(duplicateBond);
			duplicateBond.children.add(labelCopy);
		}

		// overrideType and hidden are not part of the drawables list, so they are copied here by
		// hand.
		duplicateBond.overrideType = overrideType;
		duplicateBond.hidden = hidden;
		return duplicateBond;
	}

	@Override
	public final void addLabel(String text, String extraAttributes) {
		// The label is placed attributesDistance away from the bond position along the normal
		// angle. The x term subtracts the cosine and the y term adds the sine, the same sign
		// pattern used for screen points elsewhere in this file.
		Point3f position = getPosition();
		// Geometry is refreshed only when both atoms exist; otherwise the last computed normal
		// angle is used.
		if (atom1 != null && atom2 != null) {
			geometry.update();
		}

		children.add(new LabelAttribute(text,
				position.x - DefaultRenderOptions.instance.attributesDistance.value * (float) Math.cos(geometry.normalAngle),
				position.y + DefaultRenderOptions.instance.attributesDistance.value * (float) Math.sin(geometry.normalAngle),
				extraAttributes, this));
	}

	/**
	 * Maps the strokeStyle string to a stroke for plain lines. BRUSH also receives the bond
	 * length. Any unmatched string falls back to a BasicStroke with bondWidth, lineCap and mitred
	 * joins.
	 */
	private Stroke createStroke() {
		if (strokeStyle.value.equals(StrokeStyle.BRISTLE.toString())) {
			return new SketchedStroke(bondWidth.value, brushSize.value);
		} else if (strokeStyle.value.equals(StrokeStyle.BRUSH.toString())) {
			return new BrushStroke(bondWidth.value, brushSize.value, geometry.length);
		} else if (strokeStyle.value.equals(StrokeStyle.SLANT.toString())) {
			return new OutlineStroke(bondWidth.value, brushSize.value);
		} else if (strokeStyle.value.equals(StrokeStyle.CHARCOAL.toString())) {
			return new CharcoalStroke(bondWidth.value, brushSize.value);
		} else if (strokeStyle.value.equals(StrokeStyle.SCRIBBLE.toString())) {
			return new SketchyStroke(bondWidth.value, brushSize.value);
		} else if (strokeStyle.value.equals(StrokeStyle.WOBBLE.toString())) {
			return new JitteredStroke(bondWidth.value, brushSize.value);
		} else {
			return new BasicStroke(bondWidth.value, lineCap.value, BasicStroke.JOIN_MITER);
		}
	}

	/**
	 * Builds the stroke for hashes. When dashed is true, the result is a line of bondWidth with
	 * the dash pattern. When false, the result is wide bars (singleWidth, doubleWidth for
	 * RECESSED, or 2.5 times doubleWidth for DOUBLE_RECESSED) using the same pattern. paint then
	 * intersects those bars with a wedge outline to form hashed wedges.
	 */
	protected final Stroke createBondStroke(float length, boolean dashed, boolean offsetPhase) {
		float[] dash = new float[]{dashed && hashed.value ? dashLength.value : gapLength.value, dashLength.value};
		float phase = dashOffset.value;
		// Worked example with a dash of {3, 2}, so the period is 5. For a length of 24, the
		// remainder is 4, which is more than the 3-unit segment, so it becomes 1 and the phase is
		// (5-1)/2 = 2. For a length of 23, the remainder is 3, not more than 3, so the period
		// becomes 3 and the phase is 0.
		if (autoCenter.value) {
			// centre the dash pattern on the line
			float period = dash[0] + dash[1];
			// This is the length left over after the last whole dash period; the cast to int
			// truncates the period count.
			float remainder = length - period * (int) (length / period);
			float segment = offsetPhase ? dash[1] : dash[0];
			if (remainder > segment) {
				remainder -= segment;
			} else {
				period = segment;
			}

			// With offsetPhase set, the pattern is shifted by one dash so it starts on a gap,
			// which is what inner resonance lines and hashed bars use.
			phase = (period - remainder) / 2.0F + (offsetPhase ? dash[0] : 0.0F);
		}

		BasicStroke stroke;
		if (dashed) {
			stroke = new BasicStroke(bondWidth.value, lineCap.value, BasicStroke.JOIN_BEVEL, 1.0F, dash, phase);
		} else {
			float width = singleWidth.value;
			if (order == BondOrder.RECESSED) {
				width = doubleWidth.value;
			} else if (order == BondOrder.DOUBLE_RECESSED) {
				width = doubleWidth.value * 2.5F;
			}

			// BasicStroke throws IllegalArgumentException for a negative dash phase, so the phase
			// is clamped to zero for the bar stroke.
			if (phase < 0.0F) {
				phase = 0.0F;
			}

			stroke = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.0F, dash, phase);
		}

		// Textured styles wrap the geometric stroke in a ChainedStroke. SLANT replaces it
		// outright, so its dashes are lost.
		return strokeStyle.value.equals(StrokeStyle.BRISTLE.toString()) ? new ChainedStroke(stroke, new SketchedStroke(bondWidth.value, brushSize.value)) : (strokeStyle.value.equals(StrokeStyle.BRUSH.toString()) ? new ChainedStroke(stroke, new BrushStroke(bondWidth.value, brushSize.value, geometry.length)) : (strokeStyle.value.equals(StrokeStyle.SLANT.toString()) ? new OutlineStroke(bondWidth.value, brushSize.value) : (strokeStyle.value.equals(StrokeStyle.CHARCOAL.toString()) ? new ChainedStroke(stroke, new CharcoalStroke(bondWidth.value, brushSize.value)) : (strokeStyle.value.equals(StrokeStyle.SCRIBBLE.toString()) ? new ChainedStroke(stroke, new SketchyStroke(bondWidth.value, brushSize.value)) : (strokeStyle.value.equals(StrokeStyle.WOBBLE.toString()) ? new ChainedStroke(stroke, new JitteredStroke(bondWidth.value, brushSize.value)) : stroke)))));
	}

	@Override
	public final void paintBack(Graphics2D g2) {
		// Draws a highlight glow that is transparent at both atoms and solid at the middle, over a
		// quad a quarter of the default bond length wide. Very short bonds are skipped because
		// LinearGradientPaint rejects equal start and end points.
		if (highlighted && geometry.length > 0.001) {
			Color transparent = DrawableObject.getTransparentColor();
			g2.setPaint(new LinearGradientPaint(geometry.startX, geometry.startY, geometry.endX, geometry.endY, new float[]{0.0F, 0.5F, 1.0F}, new Color[]{transparent, Preferences.colorHighlight.value, transparent}));
			float size = DefaultRenderOptions.instance.bondsLength.value / 4.0F;
			Point2f[] corners = computeCorners(size, size);
			GeneralPath path;
			(path = new GeneralPath()).moveTo(corners[0].x, corners[0].y);
			path.lineTo(corners[1].x, corners[1].y);
			path.lineTo(corners[2].x, corners[2].y);
			path.lineTo(corners[3].x, corners[3].y);
			path.closePath();
			g2.fill(path);
		}

		// Label backgrounds are painted whether or not the bond is highlighted.
		for (LabelAttribute label : (ArrayList<LabelAttribute>) children) {
			label.paintBack(g2);
		}
	}

	/**
	 * Paints one bond. The steps run in order: refresh geometry, optionally clip out neighbours,
	 * trim at visible labels, set the paint and stroke, draw the order-specific shape, restore the
	 * clip, paint the labels, and restore the stroke. The colour and paint left on g2 are not
	 * restored.
	 */
	@Override
	public final void paint(Graphics2D g2) {
		// A hidden bond draws nothing, not even its labels.
		if (hidden) {
			return;
		}
		BondOrder type = getDisplayType();
		// Both flags are cleared before drawing, so neighbours painted later see only what this
		// pass drew.
		didDraw = false;
		aromaticFlag = false;
		Stroke oldStroke = g2.getStroke();
		// Must run on every paint, because the trimming below overwrites the start and end points
		// in place.
		geometry.update();
		// A null colour skips the whole bond drawing; the labels are still painted.
		if (color.value != null) {
			// This is the untrimmed atom-to-atom line, used only for the label intersection tests.
			Line2D.Float line = getLine();
			Shape oldClip = null;
			boolean clipped = false;
			if (clipBonds.value && clipMargin.value > 0.0F && !neighbourBonds.isEmpty()) {
				// When g2 has no clip, clipped records that, so the later setClip(oldClip) resets
				// it to null. Otherwise the old clip is kept for restoring, because g2.clip
				// intersects with it.
				if (g2.getClip() != null) {
					oldClip = g2.getClip();
				} else {
					clipped = true;
				}

				// Starts from a band reaching 20 units on each side of this bond's axis and
				// extended past both atoms. Each neighbour's own band is then subtracted, with a
				// half-width set by that neighbour's order.
				Area area = new Area(buildBondShape(20.0F));
				for (DrawableBond neighbour : (ArrayList<DrawableBond>) neighbourBonds) {
					BondOrder neighbourType = neighbour.getDisplayType();
					float margin = clipMargin.value;
					float width;
					if (boldBondTypes.contains(neighbourType)) {
						width = margin + neighbour.getSingleWidth() / 2.0F;
					} else if (protrudingBondTypes.contains(neighbourType)) {
						float halfWidth = neighbour.getDoubleWidth() / 2.0F;
						Point2f crossing;
						// Both lines are extended 2 units past their atoms so a crossing near a
						// shared atom is still found. With no crossing, half the full doubleWidth
						// is used.
						if ((crossing = GeomUtils.lineIntersection(getOffsetLine(2.0F), neighbour.getOffsetLine(2.0F))) != null) {
							// wedge width at the crossing point
							double ratio = GeomUtils.distance(neighbour.geometry.startX, neighbour.geometry.startY, crossing.x, crossing.y) / neighbour.geometry.length;
							halfWidth = (float) (neighbour.getBondWidth() / 2.0F + (neighbour.getDoubleWidth() - neighbour.getBondWidth()) / 2.0F * ratio);
						}
						width = margin + halfWidth;
					} else {
						width = margin + neighbour.getBondWidth() / 2.0F;
					}

					area.subtract(new Area(neighbour.buildBondShape(width)));
				}

				// The clip area is stored on the geometry; it is cleared to null when no clipping
				// is done.
				geometry.clipArea = area;
				g2.clip(area);
			} else {
				geometry.clipArea = null;
			}

			float startTrim = 0.0F;
			float endTrim = 0.0F;
			// Trimming applies only to atoms whose label is shown.
			if (hasVisibleLabel(geometry.startNode)) {
				ArrayList shapes = new ArrayList<>();
				// The label layout comes from the atom's drawing style when it has one, and from
				// its highlight otherwise.
				AtomLabel layout = geometry.startNode.getDrawingStyle() == null ? geometry.startNode.getHighlight() : geometry.startNode.getDrawingStyle().getLayout();
				// Style 0 tests against glyph outlines and style 1 against bounding boxes. Any
				// other value tests only the atom's extra bounds.
				switch (DefaultRenderOptions.instance.renderLabelBoundsStyle.value) {
				case 0:
					shapes.addAll(layout.getOutlines());
					break;
				case 1:
					shapes.addAll(layout.getBounds());
					break;
				default:
					break;
				}

				shapes.addAll(geometry.startNode.getExtraBounds());
				for (Shape shape : (ArrayList<Shape>) shapes) {
					// The trim is the largest intersection distance over all label shapes. The
					// start atom passes the negation of the flag used for the end atom.
					startTrim = Math.max(startTrim, GeomUtils.maxIntersectionDistance(line, shape, !flipped.value));
				}

				// The label margin is added, and the start point then moves along the bond by the
				// trim's fraction of the length. For example, with a length of 30 and a trim of 6,
				// the ratio is 0.2, so the start moves a fifth of dx and dy toward the end.
				double ratio = (startTrim += geometry.startNode.getLabelMargin()) / geometry.length;
				geometry.startX = (float) (geometry.startX + geometry.dx * ratio);
				geometry.startY = (float) (geometry.startY + geometry.dy * ratio);
			}

			if (hasVisibleLabel(geometry.endNode)) {
				ArrayList shapes = new ArrayList<>();
				AtomLabel layout = geometry.endNode.getDrawingStyle() == null ? geometry.endNode.getHighlight() : geometry.endNode.getDrawingStyle().getLayout();
				switch (DefaultRenderOptions.instance.renderLabelBoundsStyle.value) {
				case 0:
					shapes.addAll(layout.getOutlines());
					break;
				case 1:
					shapes.addAll(layout.getBounds());
					break;
				default:
					break;
				}

				shapes.addAll(geometry.endNode.getExtraBounds());
				for (Shape shape : (ArrayList<Shape>) shapes) {
					endTrim = Math.max(endTrim, GeomUtils.maxIntersectionDistance(line, shape, flipped.value));
				}

				double ratio = (endTrim += geometry.endNode.getLabelMargin()) / geometry.length;
				geometry.endX = (float) (geometry.endX - geometry.dx * ratio);
				geometry.endY = (float) (geometry.endY - geometry.dy * ratio);
			}

			// When the two trims together cover the whole bond, nothing is drawn, because there is
			// no visible segment left.
			if (startTrim + endTrim < geometry.length) {
				Line2D.Float trimmed;
				// The trimmed length feeds the dash centring in createBondStroke.
				float trimmedLength = (float) (trimmed = new Line2D.Float(geometry.startX, geometry.startY, geometry.endX, geometry.endY)).getP1().distance(trimmed.getP2());
				// This ring decides the inner-line side and the aromatic-circle checks below. It
				// is never null when the bond has rings.
				Ring ring = getPreferredRing();
				// gradientPaint blends smoothly from the start atom's colour to the end atom's
				// colour. linearGradient instead switches sharply at the midpoint, using stops at
				// 0.5 and 0.500001.
				if (gradientPaint.value) {
					g2.setPaint(new GradientPaint(trimmed.x1, trimmed.y1, getStart().getDisplayColor(), trimmed.x2, trimmed.y2, getEnd().getDisplayColor()));
				} else if (linearGradient.value) {
					g2.setPaint(new LinearGradientPaint(trimmed.x1, trimmed.y1, trimmed.x2, trimmed.y2, new float[]{0.0F, 0.5F, 0.500001F, 1.0F}, new Color[]{getStart().getDisplayColor(), getStart().getDisplayColor(), getEnd().getDisplayColor(), getEnd().getDisplayColor()}));
				} else {
					g2.setColor(color.value);
				}

				// This style stroke is the default for every branch; some branches below replace
				// it.
				g2.setStroke(createStroke());
				// When the inherited visible flag is set, the bond is drawn with the preview
				// colour and a thin 2-unit dash, overriding the paint and stroke chosen above.
				if (visible) {
					g2.setColor(Preferences.colorPreview.value);
					float[] dash = {2.0F};
					g2.setStroke(new BasicStroke(1.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.0F, dash, 0.0F));
				}

				// Once a bondStyle is attached, every order is drawn as SINGLE, and the style's
				// renderer is drawn over it.
				switch (bondStyle == null ? type : BondOrder.SINGLE) {
				case ZERO: {
					// Each untrimmed end gives up one more unit of space so the dots stay clear of
					// the atom.
					float available = geometry.length - startTrim - endTrim;
					if (startTrim == 0.0F) {
						available -= 1.0F;
					}

					if (endTrim == 0.0F) {
						available -= 1.0F;
					}

					int dotCount;
					// Worked example: 28 units available with dotSpacing 2 gives round(14) / 2 = 7
					// dots. The offset is (7-1) × 2 = 12, so the dots sit every 4 units from -12
					// to +12 around the midpoint.
					float offset = ((dotCount = Math.round(available / dotSpacing.value) / 2) - 1) * dotSpacing.value;
					// The two 3s cancel out, so this shifts the run of dots by half the difference
					// between the end trim and the start trim.
					if (startTrim != endTrim) {
						offset = offset + (endTrim - 3.0F) / 2.0F - (startTrim - 3.0F) / 2.0F;
					}

					float x = geometry.midX - offset * (float) Math.cos(geometry.angle);
					float y = geometry.midY + offset * (float) Math.sin(geometry.angle);
					for (int n = 0; n < dotCount; n++) {
						g2.fill(new Ellipse2D.Float(x - dotSpacing.value / 2.0F, y - dotSpacing.value / 2.0F, dotSpacing.value, dotSpacing.value));
						x = (float) (x + 2.0F * dotSpacing.value * Math.cos(geometry.angle));
						y = (float) (y - 2.0F * dotSpacing.value * Math.sin(geometry.angle));
					}
					break;
				}
				case UNKNOWN: {
					g2.draw(trimmed);
					String text = "?";
					// The special label is added once if it is missing. After that, its text is
					// updated only when it differs; setOrder removes it when the order changes.
					if (getAtomLabel("*ICL_SPECIAL_BOND") == null) {
						addLabel("*ICL_SPECIAL_BOND", text);
					} else if (!getAtomLabel("*ICL_SPECIAL_BOND").getText().equals(text)) {
						getAtomLabel("*ICL_SPECIAL_BOND").setText(text);
					}

					didDraw = true;
					break;
				}
				case ANY: {
					g2.draw(trimmed);
					String text = "ANY";
					if (getAtomLabel("*ICL_SPECIAL_BOND") == null) {
						addLabel("*ICL_SPECIAL_BOND", text);
					} else if (!getAtomLabel("*ICL_SPECIAL_BOND").getText().equals(text)) {
						getAtomLabel("*ICL_SPECIAL_BOND").setText(text);
					}

					didDraw = true;
					break;
				}
				// A single dashed line, with the pattern centred on the trimmed segment when
				// autoCenter is set.
				case HALF_SINGLE:
					g2.setStroke(createBondStroke(trimmedLength, true, false));
					g2.draw(trimmed);
					didDraw = true;
					break;
				// Two dots of electronDotSize, placed at one quarter and three quarters of the
				// trimmed bond. This branch leaves didDraw false.
				case TWO_ELECTRON: {
					Point2f first = new Point2f(geometry.startX, geometry.startY);
					Point2f second = new Point2f(geometry.endX, geometry.endY);
					Vector2f step;
					(step = new Vector2f(second)).sub(first);
					step.scale(0.25F);
					first.add(step);
					second.sub(step);
					g2.fill(new Ellipse2D.Float(first.x - electronDotSize.value / 2.0F, first.y - electronDotSize.value / 2.0F, electronDotSize.value, electronDotSize.value));
					g2.fill(new Ellipse2D.Float(second.x - electronDotSize.value / 2.0F, second.y - electronDotSize.value / 2.0F, electronDotSize.value, electronDotSize.value));
					break;
				}
				case SINGLE:
					// In multi-line mode a single bond becomes one pair of electron dots at its
					// middle.
					if (bondStyle == null && multiLine.value) {
						drawMultiLines(g2, 1, trimmed);
						break;
					}
					g2.draw(trimmed);
					didDraw = true;
					// The style renderer is drawn over the line after each of its bounds is
					// outlined and filled with the background colour.
					if (bondStyle != null && !suppressLabel) {
						g2.setStroke(new BasicStroke(2.0F));
						g2.setColor(DefaultRenderOptions.instance.colorBackground.value);
						for (Rectangle2D rect : (ArrayList<Rectangle2D>) bondStyle.getRenderer().getBounds()) {
							g2.draw(rect);
							g2.fill(rect);
						}
						bondStyle.getRenderer().draw(g2);
					}
					break;
				case ZIGZAG: {
					float x = geometry.startX;
					float y = geometry.startY;
					// The zigzag turns ±π/4 off the bond axis. Because each step advances
					// zigzagLength × cos(π/4) along the axis, the count is the drawn length
					// divided by that step. For example, 20 / (4 × 0.707) rounds to 7 segments.
					int segments = (int) Math.round(geometry.drawnLength() / (zigzagLength.value * Math.cos(0.7853981633974483)));
					GeneralPath path;
					(path = new GeneralPath()).moveTo(x, y);
					for (int n = 0; n < segments; n++) {
						double turn = 0.7853981633974483;
						if ((n & 1) == 1) {
							turn = -0.7853981633974483;
						}
						// The first segment is half length so the zigzag starts centred on the
						// axis; the path then closes to the end point.
						float nextX = (float) (x + zigzagLength.value * (n == 0 ? 0.5F : 1.0F) * Math.cos(geometry.angle - turn));
						float nextY = (float) (y - zigzagLength.value * (n == 0 ? 0.5F : 1.0F) * Math.sin(geometry.angle - turn));
						path.lineTo(nextX, nextY);
						x = nextX;
						y = nextY;
					}
					path.lineTo(geometry.endX, geometry.endY);
					// With the basic style, square caps and mitred joins give sharp corners at the
					// turns.
					if (strokeStyle.value.equals(StrokeStyle.BASIC.toString())) {
						g2.setStroke(new BasicStroke(bondWidth.value, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER));
					}
					g2.draw(path);
					break;
				}
				case WAVY: {
					GeneralPath path;
					(path = new GeneralPath()).moveTo(geometry.startX, geometry.startY);
					// One quadratic curve is drawn per waveLength of drawn length. Each control
					// point sits half a wave back along the axis and one waveLength across it,
					// with the side alternating by parity.
					int count = Math.round(geometry.drawnLength() / waveLength.value);
					float unitX = geometry.dx / geometry.length;
					float unitY = geometry.dy / geometry.length;
					for (int n = 1; n < count; n++) {
						float x = geometry.startX + n * waveLength.value * unitX;
						float y = geometry.startY + n * waveLength.value * unitY;
						path.quadTo(x - waveLength.value / 2.0F * unitX + (n % 2 == 0 ? 1 : -1) * waveLength.value * unitY,
								y - waveLength.value / 2.0F * unitY + (n % 2 == 0 ? -1 : 1) * waveLength.value * unitX, x, y);
					}
					// The last curve always ends exactly on the end point, whatever length
					// remains.
					path.quadTo(geometry.endX - waveLength.value / 2.0F * unitX + (count % 2 == 0 ? 1 : -1) * waveLength.value * unitY,
							geometry.endY - waveLength.value / 2.0F * unitY + (count % 2 == 0 ? -1 : 1) * waveLength.value * unitX, geometry.endX, geometry.endY);
					g2.draw(path);
					break;
				}
				case STEREO_ZIGZAG: {
					float spanX = geometry.endX - geometry.startX;
					float spanY = geometry.endY - geometry.startY;
					// There are two points per zigzagLength. Each point's sideways swing grows
					// with t, from 0 at the start to doubleWidth/2 near the end, so the zigzag
					// widens like a wedge.
					int count = Math.round(2.0F * geometry.drawnLength() / zigzagLength.value);
					GeneralPath path;
					(path = new GeneralPath()).moveTo(geometry.startX, geometry.startY);
					for (int n = 0; n < count; n++) {
						float t = (float) n / count;
						float x = geometry.startX + spanX * t;
						float y = geometry.startY + spanY * t;
						path.lineTo((float) (x + doubleWidth.value / 2.0F * t * Math.cos(geometry.normalAngle) * (n % 2 == 0 ? 1 : -1)),
								(float) (y - doubleWidth.value / 2.0F * t * Math.sin(geometry.normalAngle) * (n % 2 == 0 ? 1 : -1)));
					}
					path.lineTo(geometry.endX, geometry.endY);
					if (strokeStyle.value.equals(StrokeStyle.BASIC.toString())) {
						g2.setStroke(new BasicStroke(bondWidth.value, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
					}
					g2.draw(path);
					break;
				}
				case STEREO_WAVY: {
					GeneralPath path;
					(path = new GeneralPath()).moveTo(geometry.startX, geometry.startY);
					// The curves are half a wavelength long here. Their sideways swing is t ×
					// doubleWidth, and the last one uses the full doubleWidth.
					float step = waveLength.value / 2.0F;
					int count = Math.round(geometry.drawnLength() / step);
					float unitX = geometry.dx / geometry.length;
					float unitY = geometry.dy / geometry.length;
					for (int n = 1; n < count; n++) {
						float t = (float) n / count;
						float x = geometry.startX + n * step * unitX;
						float y = geometry.startY + n * step * unitY;
						path.quadTo(x - step / 2.0F * unitX + t * (n % 2 == 0 ? 1 : -1) * doubleWidth.value * unitY,
								y - step / 2.0F * unitY + t * (n % 2 == 0 ? -1 : 1) * doubleWidth.value * unitX, x, y);
					}
					path.quadTo(geometry.endX - step / 2.0F * unitX + (count % 2 == 0 ? 1 : -1) * doubleWidth.value * unitY,
							geometry.endY - step / 2.0F * unitY + (count % 2 == 0 ? -1 : 1) * doubleWidth.value * unitX, geometry.endX, geometry.endY);
					g2.draw(path);
					break;
				}
				case AMBIGUOUS_STEREO:
				case RECESSED:
				case PROTRUDING:
				case DOUBLE_RECESSED:
				case DOUBLE_PROTRUDING:
				case BOLD_SINGLE:
				case BOLD_DASHED:
				case BOLD_HOLLOW:
				case BOLD_AND_THIN_DOUBLE: {
					// Wedges get bondWidth at the start atom and doubleWidth at the end atom. Bold
					// bars get singleWidth at both ends; width holds the value used for join
					// offsets.
					float width = protrudingBondTypes.contains(type) ? doubleWidth.value : singleWidth.value;
					Point2f[] corners = protrudingBondTypes.contains(type) ? computeCorners(bondWidth.value, doubleWidth.value) : computeCorners(singleWidth.value, singleWidth.value);
					// Double wedges are doubled in width plus 2.5. The 2.5-wide background stroke
					// drawn later cuts them into two halves.
					if (type == BondOrder.DOUBLE_RECESSED || type == BondOrder.DOUBLE_PROTRUDING) {
						width *= 2.0F;
						corners = computeCorners(bondWidth.value * 2.0F + 2.5F, doubleWidth.value * 2.0F + 2.5F);
					}

					boolean endJoined = false;
					boolean startJoined = false;
					Point2f endPoint = null;
					Point2f startPoint = null;
					boolean endOutlined = false;
					boolean startOutlined = false;
					float endShiftX = 0.0F;
					float endShiftY = 0.0F;
					float startShiftX = 0.0F;
					float startShiftY = 0.0F;
					if (DefaultRenderOptions.instance.bondsJoining.value) {
						// Wedges join only at the end atom (pass 0). Bold bars also join at the
						// start atom on the second pass.
						int nodeCount = protrudingBondTypes.contains(type) ? 1 : 2;
						// the first pass joins at the end atom, the second at the start atom
						for (int pass = 0; pass < nodeCount; pass++) {
							DrawableAtom node;
							// Joining is skipped at atoms with a visible label or with at most one
							// non-hydrogen bond.
							if ((node = pass == 0 ? geometry.endNode : geometry.startNode).getUnhydrogenatedBonds().size() > 1 && !node.isLabelVisible()) {
								DrawableBond other = null;
								int drawnCount = 0;
								// drawnCount counts other bonds that are already drawn here or are
								// bold or wedge orders. other becomes the last such bond, or, if
								// there is none, the first plain undrawn bond.
								for (DrawableBond candidate : (ArrayList<DrawableBond>) node.getUnhydrogenatedBonds()) {
									if (candidate != this) {
										if (!isDrawnOn(candidate, node) && !protrudingBondTypes.contains(candidate.getDisplayType()) && !boldBondTypes.contains(candidate.getDisplayType())) {
											if (other == null) {
												other = candidate;
											}
											continue;
										}
										drawnCount++;
										other = candidate;
									}
								}

								// corners[2] and corners[3] are the end edge of the quad, and
								// corners[0] and corners[1] are the start edge.
								Point2f firstCorner = corners[2];
								Point2f secondCorner = corners[3];
								if (node == geometry.startNode) {
									firstCorner = corners[0];
									secondCorner = corners[1];
								}

								boolean needsShift = false;
								// This general case covers atoms with other than two bonds, when
								// exactly one drawn neighbour is not the case. It works on the
								// nearest bond on each side; the simpler branch below uses the
								// single bond held in other.
								if (node.getUnhydrogenatedBonds().size() != 2 && drawnCount != 1) {
									if (node == geometry.startNode) {
										// Negating the width at the start atom makes the corner
										// shifts run in the opposite rotational sense there.
										width = -width;
									}

									DrawableBond[] flanking = findFlankingBonds(node);
									boolean joined = false;
									// A plain neighbour, or a wedge that does not end here, makes
									// this bond slide its own corner. A bold neighbour, or a wedge
									// ending here, is mitred to this bond through
									// computeSideIntersection, and that end is marked for
									// outlining.
									if (flanking[0] != null) {
										if (!boldBondTypes.contains(flanking[0].getDisplayType())
												&& (!protrudingBondTypes.contains(flanking[0].getDisplayType()) || flanking[0].getGeometry().endNode != node)) {
											if (protrudingBondTypes.contains(type) && splitProtruding.value) {
												shiftEndpoint(flanking[0], node, width, corners, false);
											} else {
												offsetAlongRing(flanking[0], -width / 2.0F, node, firstCorner);
											}
										} else {
											if (pass == 0) {
												endPoint = computeSideIntersection(flanking[0], node, corners, 0);
												endOutlined = true;
											} else {
												startPoint = computeSideIntersection(flanking[0], node, corners, 0);
												startOutlined = true;
											}
											joined = true;
										}
									}

									if (flanking[1] != null) {
										if (!boldBondTypes.contains(flanking[1].getDisplayType())
												&& (!protrudingBondTypes.contains(flanking[1].getDisplayType()) || flanking[1].getGeometry().endNode != node)) {
											if (protrudingBondTypes.contains(type) && splitProtruding.value) {
												shiftEndpoint(flanking[1], node, width, corners, false);
											} else {
												offsetAlongRing(flanking[1], width / 2.0F, node, secondCorner);
											}
										} else {
											if (pass == 0) {
												endPoint = computeSideIntersection(flanking[1], node, corners, 0);
												endOutlined = true;
											} else {
												startPoint = computeSideIntersection(flanking[1], node, corners, 0);
												startOutlined = true;
											}
											joined = true;
										}
									}

									// When one side has no flanking bond within π, the
									// widest-angled neighbour is examined instead. It either
									// mitres or, if nothing has been joined yet, asks for the
									// sideways shift below.
									if (flanking[0] == null || flanking[1] == null) {
										DrawableBond nearest = findNeighbour(node);
										if (!boldBondTypes.contains(nearest.getDisplayType()) && (!protrudingBondTypes.contains(nearest.getDisplayType()) || nearest.getGeometry().endNode != node)) {
											if (!joined) {
												needsShift = true;
											}
										} else if (pass == 0) {
											endPoint = computeSideIntersection(nearest, node, corners, 1);
											endOutlined = true;
										} else {
											startPoint = computeSideIntersection(nearest, node, corners, 1);
											startOutlined = true;
										}
									}

									if (pass == 0) {
										endJoined = true;
									} else {
										startJoined = true;
									}
								} else if (isDrawnOn(other, node)) {
									// RECESSED and BOLD_DASHED join to a drawn neighbour only when
									// their axes differ by less than π/2. All other orders always
									// join.
									if (type != BondOrder.RECESSED && type != BondOrder.BOLD_DASHED || angleDiff(other) < 1.5707963267948966) {
										boolean shifted;
										if (protrudingBondTypes.contains(type) && splitProtruding.value) {
											shifted = shiftEndpoint(other, node, width, corners, true);
										} else {
											// At the start atom the corners are swapped so that
											// each signed offset pairs with the matching side.
											if (node == geometry.startNode) {
												firstCorner = corners[1];
												secondCorner = corners[0];
											}
											offsetAlongRing(other, -width / 2.0F, node, firstCorner);
											shifted = offsetAlongRing(other, width / 2.0F, node, secondCorner);
										}
										needsShift = shifted;
									}
								} else if (boldBondTypes.contains(other.getDisplayType()) || protrudingBondTypes.contains(other.getDisplayType()) && other.getGeometry().endNode == node) {
									if (pass == 0) {
										endPoint = computeSideIntersection(other, node, corners, 2);
										endOutlined = true;
									} else {
										startPoint = computeSideIntersection(other, node, corners, 2);
										startOutlined = true;
									}
								}

								// Moves both end corners sideways by half the other bond's
								// bondWidth, perpendicular to that bond. The direction chosen is
								// the one whose trial point lies farther from this bond's opposite
								// end. The shift is recorded so the path's apex point moves with
								// it.
								if (needsShift && type != BondOrder.RECESSED && type != BondOrder.BOLD_DASHED) {
									float halfWidth = other.getBondWidth() / 2.0F;
									Atom far = other.getOtherAtom((Atom) node);
									double direction = GeomUtils.angleOf(node.getLocation().x, node.getLocation().y, far.getLocation().x, far.getLocation().y, 0.0, false)
											+ 1.5707963267948966;
									Point2f towards = new Point2f(secondCorner.x + halfWidth * (float) Math.cos(direction),
											secondCorner.y - halfWidth * (float) Math.sin(direction));
									Point2f away = new Point2f(secondCorner.x + halfWidth * (float) Math.cos(direction + Math.PI),
											secondCorner.y - halfWidth * (float) Math.sin(direction + Math.PI));
									Point2f bondEnd;
									if ((bondEnd = pass == 0 ? new Point2f(geometry.startX, geometry.startY) : new Point2f(geometry.endX, geometry.endY))
											.distance(towards) < bondEnd.distance(away)) {
										direction += Math.PI;
									}

									float shiftX = halfWidth * (float) Math.cos(direction);
									float shiftY = halfWidth * (float) Math.sin(direction);
									secondCorner.x += shiftX;
									secondCorner.y -= shiftY;
									firstCorner.x += shiftX;
									firstCorner.y -= shiftY;
									if (pass == 0) {
										endShiftX = shiftX;
										endShiftY = shiftY;
									} else {
										startShiftX = shiftX;
										startShiftY = shiftY;
									}
								}
							}
						}
					}

					// The outline runs corner 0, then an optional start apex (a mitre point or the
					// shifted atom point), then corners 1 and 2, an optional end apex, and corner
					// 3.
					GeneralPath path;
					(path = new GeneralPath()).moveTo(corners[0].x, corners[0].y);
					if (startPoint != null) {
						path.lineTo(startPoint.x, startPoint.y);
					} else if (startJoined && drawInnerLines.value) {
						path.lineTo(geometry.startX + startShiftX, geometry.startY - startShiftY);
					}

					path.lineTo(corners[1].x, corners[1].y);
					path.lineTo(corners[2].x, corners[2].y);
					if (endPoint != null) {
						path.lineTo(endPoint.x, endPoint.y);
					} else if (endJoined && drawInnerLines.value) {
						path.lineTo(geometry.endX + endShiftX, geometry.endY - endShiftY);
					}

					path.lineTo(corners[3].x, corners[3].y);
					path.closePath();
					// PROTRUDING, DOUBLE_PROTRUDING, BOLD_SINGLE and BOLD_AND_THIN_DOUBLE are
					// filled solid. AMBIGUOUS_STEREO and BOLD_HOLLOW keep only a rim of bondWidth
					// inside the outline. RECESSED, DOUBLE_RECESSED and BOLD_DASHED become bars
					// clipped to the outline.
					if (type != BondOrder.RECESSED && type != BondOrder.DOUBLE_RECESSED && type != BondOrder.BOLD_DASHED) {
						if (type != BondOrder.AMBIGUOUS_STEREO && type != BondOrder.BOLD_HOLLOW) {
							g2.fill(path);
						} else {
							Area area;
							(area = new Area(new BasicStroke(bondWidth.value * 2.0F, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER).createStrokedShape(path))).intersect(new Area(path));
							g2.fill(area);
						}
					} else {
						Area area;
						(area = new Area(createBondStroke(trimmedLength, false, true).createStrokedShape(trimmed))).intersect(new Area(path));
						g2.fill(area);
					}

					if (type == BondOrder.BOLD_AND_THIN_DOUBLE) {
						// The thin line sits half the bold width plus the double-bond gap away
						// from the axis. It is omitted for an aromatic preferred ring when circle
						// mode 2 is on.
						float offset = resonanceOffset.value + singleWidth.value / 2.0F;
						if (!relativeLength.value) {
							offset = geometry.length * doubleOffsetRatio.value + singleWidth.value / 2.0F;
						}

						Line2D.Float innerLine;
						if ((DefaultRenderOptions.instance.useCirclesForAromatics2.value != 2 || ring == null || ring.getAromaticity() != AromaticityType.AROMATIC)
								&& (innerLine = computeInnerLine(offset, ring, startTrim, endTrim)) != null) {
							g2.draw(innerLine);
						}
					}

					// On solid orders, any mitred end gets a 0.2-wide line along the same edges
					// the path used at that end.
					if (type != BondOrder.RECESSED && type != BondOrder.DOUBLE_RECESSED && type != BondOrder.BOLD_DASHED) {
						if (endOutlined) {
							g2.setStroke(new BasicStroke(0.2F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
							if (endPoint != null) {
								g2.draw(new Line2D.Float(corners[2].x, corners[2].y, endPoint.x, endPoint.y));
								g2.draw(new Line2D.Float(endPoint.x, endPoint.y, corners[3].x, corners[3].y));
							} else if (endJoined && drawInnerLines.value) {
								g2.draw(new Line2D.Float(corners[2].x, corners[2].y, geometry.endX, geometry.endY));
								g2.draw(new Line2D.Float(geometry.endX, geometry.endY, corners[3].x, corners[3].y));
							} else {
								g2.draw(new Line2D.Float(corners[2].x, corners[2].y, corners[3].x, corners[3].y));
							}
						}

						if (startOutlined) {
							g2.setStroke(new BasicStroke(0.2F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
							if (startPoint != null) {
								g2.draw(new Line2D.Float(corners[0].x, corners[0].y, startPoint.x, startPoint.y));
								g2.draw(new Line2D.Float(startPoint.x, startPoint.y, corners[1].x, corners[1].y));
							} else if (startJoined && drawInnerLines.value) {
								g2.draw(new Line2D.Float(corners[0].x, corners[0].y, geometry.startX, geometry.startY));
								g2.draw(new Line2D.Float(geometry.startX, geometry.startY, corners[1].x, corners[1].y));
							} else {
								g2.draw(new Line2D.Float(corners[0].x, corners[0].y, corners[1].x, corners[1].y));
							}
						}
					}

					// A 2.5-wide line in the background colour along the axis splits a double
					// wedge into two; this matches the 2.5 added to its corners above.
					if (type == BondOrder.DOUBLE_PROTRUDING || type == BondOrder.DOUBLE_RECESSED) {
						g2.setStroke(new BasicStroke(2.5F));
						g2.setColor(DefaultRenderOptions.instance.colorBackground.value);
						g2.draw(trimmed);
					}

					// Only wedge orders set the flag here, so neighbours treat this bond as drawn
					// only at its start atom.
					aromaticFlag = protrudingBondTypes.contains(type);
					break;
				}
				case RESONANCE: {
					geometry.centered = false;
					g2.draw(trimmed);
					boolean circleRing = false;
					for (Ring candidate : (ArrayList<Ring>) rings) {
						if (candidate.isAllResonance()) {
							circleRing = true;
							break;
						}
					}

					// With circle mode 0, the dashed inner line is always drawn. Otherwise it is
					// drawn only when no ring is all-resonance and the bond is not in an aromatic
					// preferred ring under mode 2.
					if (DefaultRenderOptions.instance.useCirclesForAromatics2.value == 0 || !circleRing && (ring == null || ring.getAromaticity() != AromaticityType.AROMATIC || DefaultRenderOptions.instance.useCirclesForAromatics2.value != 2)) {
						float offset = resonanceOffset.value;
						if (!relativeLength.value) {
							offset = geometry.length * doubleOffsetRatio.value;
						}

						// Half the offset is stored on the geometry; centred remains false for
						// this order.
						geometry.offset = offset / 2.0F;
						Line2D innerLine;
						if ((innerLine = computeInnerLine(offset, ring, startTrim, endTrim)) != null && !resonanceDisabled) {
							g2.setStroke(createBondStroke((float) innerLine.getP1().distance(innerLine.getP2()), true, true));
							g2.draw(innerLine);
						}
					}

					didDraw = true;
					break;
				}
				case DOUBLE:
				case DOUBLE_RESONANCE:
				case AMBIGUOUS_DOUBLE: {
					// In multi-line mode, any of these double orders becomes two pairs of electron
					// dots.
					if (multiLine.value) {
						drawMultiLines(g2, 2, trimmed);
						break;
					}

					float offset = resonanceOffset.value;
					if (!relativeLength.value) {
						offset = geometry.length * doubleOffsetRatio.value;
					}

					geometry.offset = offset / 2.0F;
					geometry.centered = false;
					// ring is not null whenever rings is non-empty, so it is safe to read after
					// the isEmpty check. Aromatic rings in circle mode 2 keep the off-centre
					// layout.
					if (rings.isEmpty() || DefaultRenderOptions.instance.useCirclesForAromatics2.value != 2 || ring.getAromaticity() != AromaticityType.AROMATIC) {
						if (doubleBondSymmetry.value == 1) {
							geometry.centered = true;
						} else if (doubleBondSymmetry.value != 0) {
							int startBonds = ((DrawableAtom) atom1).getUnhydrogenatedBonds().size();
							int endBonds = ((DrawableAtom) atom2).getUnhydrogenatedBonds().size();
							// A terminal double bond to an atom with more than two bonds is
							// centred; so is a bond between two shown labels. A cumulated atom,
							// with two bonds and an order sum of 4, also centres, and the chain
							// and ring options centre ringless and ring bonds respectively.
							if (DefaultRenderOptions.instance.doubleBondSymmetryTerminals.value && (startBonds == 1 && endBonds > 2 || endBonds == 1 && startBonds > 2)) {
								geometry.centered = true;
							} else if (DefaultRenderOptions.instance.doubleBondSymmetryBetweenTwoShownLabels.value && getStart().isLabelVisible() && getEnd().isLabelVisible()) {
								geometry.centered = true;
							} else if (DefaultRenderOptions.instance.doubleBondSymmetryInCumulenes.value
									&& (startBonds == 2 && getStart().getBondOrderSum() == 4.0F || endBonds == 2 && getEnd().getBondOrderSum() == 4.0F)) {
								geometry.centered = true;
							} else if (DefaultRenderOptions.instance.doubleBondSymmetryChains.value && ring == null) {
								geometry.centered = true;
							} else if (DefaultRenderOptions.instance.doubleBondSymmetryRings.value && ring != null) {
								geometry.centered = true;
							}
						}
					}

					// A centred double bond is two lines at ±offset/2 from the axis, since
					// computeCorners halves the widths it is given.
					if (geometry.centered) {
						Point2f[] corners = computeCorners(offset, offset);
						float half = offset / 2.0F;
						// Line ends are slid along drawn neighbour bonds so each line meets its
						// neighbour instead of stopping short.
						if (DefaultRenderOptions.instance.bondsJoining.value) {
							if (geometry.startNode.getUnhydrogenatedBonds().size() > 1 && !geometry.startNode.isLabelVisible()) {
								DrawableBond[] flanking;
								if ((flanking = findFlankingBonds(geometry.startNode))[0] != null && isDrawnOn(flanking[0], geometry.startNode)) {
									offsetAlongRing(flanking[0], half, geometry.startNode, corners[0]);
								}
								if (flanking[1] != null && isDrawnOn(flanking[1], geometry.startNode)) {
									offsetAlongRing(flanking[1], -half, geometry.startNode, corners[1]);
								}
							}

							if (geometry.endNode.getUnhydrogenatedBonds().size() > 1 && !geometry.endNode.isLabelVisible()) {
								DrawableBond[] flanking;
								if ((flanking = findFlankingBonds(geometry.endNode))[0] != null && isDrawnOn(flanking[0], geometry.endNode)) {
									offsetAlongRing(flanking[0], -half, geometry.endNode, corners[2]);
								}
								if (flanking[1] != null && isDrawnOn(flanking[1], geometry.endNode)) {
									offsetAlongRing(flanking[1], half, geometry.endNode, corners[3]);
								}
							}
						}

						// An ambiguous centred double bond is drawn as two lines crossing in an X.
						if (type == BondOrder.AMBIGUOUS_DOUBLE) {
							g2.draw(new Line2D.Float(corners[0].x, corners[0].y, corners[2].x, corners[2].y));
							g2.draw(new Line2D.Float(corners[1].x, corners[1].y, corners[3].x, corners[3].y));
							break;
						}

						if (type == BondOrder.DOUBLE_RESONANCE) {
							g2.setStroke(createBondStroke(corners[0].distance(corners[3]), true, true));
						}
						g2.draw(new Line2D.Float(corners[0].x, corners[0].y, corners[3].x, corners[3].y));
						if (type == BondOrder.DOUBLE_RESONANCE) {
							g2.setStroke(createBondStroke(corners[1].distance(corners[2]), true, true));
						}
						g2.draw(new Line2D.Float(corners[1].x, corners[1].y, corners[2].x, corners[2].y));
						break;
					}

					// Off centre, the ambiguous form draws lines from each trimmed end to the
					// opposite end of the inner line.
					if (type == BondOrder.AMBIGUOUS_DOUBLE) {
						Line2D innerLine;
						if ((innerLine = computeInnerLine(offset, ring, startTrim, endTrim)) != null) {
							g2.draw(new Line2D.Float((float) trimmed.getX1(), (float) trimmed.getY1(), (float) innerLine.getX2(), (float) innerLine.getY2()));
							g2.draw(new Line2D.Float((float) trimmed.getX2(), (float) trimmed.getY2(), (float) innerLine.getX1(), (float) innerLine.getY1()));
						}
					} else {
						if (type == BondOrder.DOUBLE_RESONANCE) {
							g2.setStroke(createBondStroke(trimmedLength, true, true));
						}
						g2.draw(trimmed);
						Line2D innerLine;
						if ((DefaultRenderOptions.instance.useCirclesForAromatics2.value != 2 || ring == null || ring.getAromaticity() != AromaticityType.AROMATIC)
								&& (innerLine = computeInnerLine(offset, ring, startTrim, endTrim)) != null) {
							if (type == BondOrder.DOUBLE_RESONANCE) {
								g2.setStroke(createBondStroke((float) innerLine.getP1().distance(innerLine.getP2()), true, true));
							}
							g2.draw(innerLine);
						}
					}

					didDraw = true;
					break;
				}
				case TRIPLE:
				case QUADRUPLE:
				case QUINTUPLE:
				case SEXTUPLE: {
					// The line count is the order value, 3 to 6 for these orders.
					int lineCount = (int) type.getOrderValue();
					if (multiLine.value) {
						drawMultiLines(g2, lineCount, trimmed);
						break;
					}

					float offset = resonanceOffset.value;
					if (!relativeLength.value) {
						offset = geometry.length * doubleOffsetRatio.value;
					}

					boolean odd;
					// Odd counts draw the axis line, and pairs are spaced out from it. With an
					// offset of 3, a triple bond has lines at 0 and ±3, and a quadruple bond at
					// ±1.5 and ±4.5.
					if (odd = lineCount % 2 == 1) {
						g2.draw(trimmed);
						didDraw = true;
					}

					for (int n = 0; n < lineCount / 2; n++) {
						float spacing = offset * ((odd ? 2 : 1) + 2 * n);
						Point2f[] corners = computeCorners(spacing, spacing);
						// The ends of each pair are pulled back near neighbouring bonds; sideLine
						// then drops any line that this adjustment tilted off parallel.
						adjustEnds(corners, spacing / 2.0F, startTrim, endTrim);
						Line2D.Float firstLine;
						if ((firstLine = sideLine(false, corners)) != null) {
							g2.draw(firstLine);
						}

						Line2D.Float secondLine;
						if ((secondLine = sideLine(true, corners)) != null) {
							g2.draw(secondLine);
						}
					}
					break;
				}
				case DATIVE: {
					// The shaft stops half an arrow length short of the end atom so the arrow head
					// can cover the rest.
					float tipX = geometry.endX - (float) (Math.cos(geometry.angle) * dativeLength.value / 2.0);
					float tipY = geometry.endY + (float) (Math.sin(geometry.angle) * dativeLength.value / 2.0);
					g2.draw(new Line2D.Float(geometry.startX, geometry.startY, tipX, tipY));
					g2.setStroke(new BasicStroke(bondWidth.value, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
					if (dativeArrow.value) {
						// The cross stroke sits sin(dativeAngle) × dativeLength from the start and
						// reaches that same distance to each side of the axis.
						float slash = (float) Math.sin(dativeAngle.value) * dativeLength.value / 2.0F * 2.0F;
						float centerX = geometry.startX + (float) (Math.cos(geometry.angle) * slash);
						float centerY = geometry.startY - (float) (Math.sin(geometry.angle) * slash);
						float x1 = centerX - (float) Math.cos(geometry.normalAngle) * slash;
						float y1 = centerY + (float) Math.sin(geometry.normalAngle) * slash;
						float x2 = centerX + (float) Math.cos(geometry.normalAngle) * slash;
						float y2 = centerY - (float) Math.sin(geometry.normalAngle) * slash;
						g2.draw(new Line2D.Float(x1, y1, x2, y2));
					}

					// The clip is restored before the head is drawn, so the arrow head is not cut
					// by neighbour bands.
					if (clipped || oldClip != null) {
						g2.setClip(oldClip);
					}

					GeneralPath arrow = GraphicsUtils.createArrowPath(new Point2f(geometry.startX, geometry.startY), new Point2f(geometry.endX, geometry.endY), 0.0, dativeLength.value, dativeAngle.value, 0,
							roundedEnds.value);
					g2.fill(arrow);
					g2.draw(arrow);
					aromaticFlag = true;
					break;
				}
				default:
					break;
				}
			}

			// This also resets a clip that was null before, which is the case marked by clipped.
			if (clipped || oldClip != null) {
				g2.setClip(oldClip);
			}
		}

		// Labels are painted last, over the bond, with whatever stroke and paint the bond left on
		// g2.
		for (LabelAttribute label : (ArrayList<LabelAttribute>) children) {
			label.paint(g2);
		}

		g2.setStroke(oldStroke);
	}

	private BondOrder getDisplayType() {
		if (overrideType != null) {
			return overrideType;
		}
		return order;
	}

	/**
	 * Aromatic rings are preferred when that option is on and one exists.
	 * bondsDoubleRingOrientation then picks the first candidate or the last. The result is null
	 * only when the bond has no rings.
	 */
	private Ring getPreferredRing() {
		if (!rings.isEmpty()) {
			ArrayList candidates = new ArrayList<>(rings.size());
			if (DefaultRenderOptions.instance.renderRingsBondsFavorAromatics.value) {
				for (Ring candidate : (ArrayList<Ring>) rings) {
					if (candidate.getAromaticity() == AromaticityType.AROMATIC) {
						candidates.add(candidate);
					}
				}

				if (candidates.isEmpty()) {
					candidates.addAll(rings);
				}
			} else {
				candidates.addAll(rings);
			}

			return candidates.isEmpty() ? null : (
					DefaultRenderOptions.instance.bondsDoubleRingOrientation.value ? (Ring) candidates.get(0) : (Ring) candidates.get(candidates.size() - 1)
			);
		}

		return null;
	}

	/**
	 * The absolute difference is reduced modulo π, so parallel and antiparallel bonds both come
	 * out near 0.
	 */
	private double angleDiff(DrawableBond other) {
		double diff;
		if ((diff = Math.abs(other.geometry.angle - geometry.angle) % Math.PI) > Math.PI) {
			diff = 6.283185307179586 - diff;
		}

		return diff;
	}

	/**
	 * Mitres this bond's edges at the shared atom against another bond's side edges and moves the
	 * matching corners in place. Mode 0 joins the side nearer the far corners, mode 1 the farther
	 * side, and mode 2 both. The return value is the midpoint of a side that could not be joined,
	 * or null.
	 */
	private Point2f computeSideIntersection(DrawableBond other, DrawableAtom node, Point2f[] corners, int mode) {
		// Nearly parallel bonds have no usable crossing point, so nothing is changed.
		if (angleDiff(other) < 0.0010000000474974513) {
			return null;
		}

		// own shares its Point2f objects with corners, so setting own[2] or own[3] below changes
		// the caller's corners. In own, slots 2 and 3 are the corners at the shared atom.
		Point2f[] own = new Point2f[corners.length];
		if (node == geometry.startNode) {
			own[0] = corners[2];
			own[1] = corners[3];
			own[2] = corners[0];
			own[3] = corners[1];
		} else {
			own[0] = corners[0];
			own[1] = corners[1];
			own[2] = corners[2];
			own[3] = corners[3];
		}

		// Each edge line runs from a far corner through the near corner to the far corner's
		// reflection, so it reaches twice as far and still crosses past the atom.
		Line2D.Float firstEdge = new Line2D.Float(own[1].x, own[1].y, 2.0F * own[2].x - own[1].x, 2.0F * own[2].y - own[1].y);
		Line2D.Float secondEdge = new Line2D.Float(own[0].x, own[0].y, 2.0F * own[3].x - own[0].x, 2.0F * own[3].y - own[0].y);
		Point2f unjoined = null;
		Point2f[] theirs;
		if (protrudingBondTypes.contains(other.getDisplayType())) {
			theirs = other.computeCorners(other.bondWidth.value, other.doubleWidth.value);
		} else {
			theirs = other.computeCorners(other.singleWidth.value, other.singleWidth.value);
			// When the other bond starts at this atom, its corner slots are swapped so its corners
			// at the atom land in the same slots as in the end-atom case.
			if (node == other.geometry.startNode) {
				Point2f swap = theirs[0];
				theirs[0] = theirs[2];
				theirs[2] = swap;
				Point2f swap2 = theirs[3];
				theirs[3] = theirs[1];
				theirs[1] = swap2;
			}
		}

		Point2f base;
		(base = new Point2f(own[0])).add(theirs[0]);
		base.scale(0.5F);
		Point2f firstMid;
		(firstMid = new Point2f(own[2])).add(theirs[3]);
		firstMid.scale(0.5F);
		Point2f secondMid;
		(secondMid = new Point2f(own[3])).add(theirs[2]);
		secondMid.scale(0.5F);
		// firstFarther records which side's mid-join lies farther from the far corners, meaning
		// the outer side of the angle.
		boolean firstFarther = firstMid.distance(base) > secondMid.distance(base);
		// The join on the farther side is accepted only if the crossing lies within
		// bondsJoinTolerance of that side's midpoint; otherwise that midpoint is returned.
		if (mode == 2 || ArrayUtils.xor(!firstFarther, mode == 1)) {
			Point2f crossing;
			if ((crossing = GeomUtils.lineIntersection(firstEdge,
					new Line2D.Float(theirs[0].x, theirs[0].y, 2.0F * theirs[3].x - theirs[0].x, 2.0F * theirs[3].y - theirs[0].y))) != null
					&& (!firstFarther || !(crossing.distance(firstMid) > DefaultRenderOptions.instance.bondsJoinTolerance.value))) {
				own[2].set(crossing);
			} else {
				unjoined = firstMid;
			}
		}

		if (mode == 2 || ArrayUtils.xor(firstFarther, mode == 1)) {
			Point2f crossing;
			if ((crossing = GeomUtils.lineIntersection(secondEdge,
					new Line2D.Float(theirs[1].x, theirs[1].y, 2.0F * theirs[2].x - theirs[1].x, 2.0F * theirs[2].y - theirs[1].y))) != null
					&& (firstFarther || !(crossing.distance(secondMid) > DefaultRenderOptions.instance.bondsJoinTolerance.value))) {
				own[3].set(crossing);
			} else {
				unjoined = secondMid;
			}
		}

		return unjoined;
	}

	/**
	 * A bond counts as drawn at an atom if it drew its axis line, or if it is a filled wedge whose
	 * start atom is that atom.
	 */
	private static boolean isDrawnOn(DrawableBond bond, DrawableAtom node) {
		if (bond != null && (bond.didDraw || bond.aromaticFlag && bond.geometry.startNode == node)) {
			return true;
		}
		return false;
	}

	/**
	 * Slides a corner along this bond by distance × tan(delta), where delta is the neighbour's
	 * angle from this bond's normal folded into ±π/2. For example, a distance of 2 and a neighbour
	 * 30° off the normal give a slide of 1.15. It returns whether the corner moved.
	 */
	private boolean offsetAlongRing(DrawableBond bond, float distance, DrawableAtom node, Point2f point) {
		if (!DefaultRenderOptions.instance.bondsJoining.value) {
			return false;
		}

		boolean shifted = false;
		Atom far = bond.getOtherAtom((Atom) node);
		double delta = GeomUtils.angleOf(node.getLocation().x, node.getLocation().y, far.getLocation().x, far.getLocation().y, 0.0, false) - geometry.normalAngle;
		while (delta < -1.5707963267948966) {
			delta += Math.PI;
		}

		while (delta > 1.5707963267948966) {
			delta -= Math.PI;
		}

		// Angles at or past this limit, which lies below π/2 where tan grows without bound, leave
		// the corner unchanged.
		if (Math.abs(delta) < 1.427996660722633) {
			shifted = true;
			double shift = distance * Math.tan(delta);
			point.x = (float) (point.x + shift * Math.cos(geometry.angle));
			point.y = (float) (point.y - shift * Math.sin(geometry.angle));
		}

		return shifted;
	}

	/**
	 * Moves wedge end corners to points half the width along the other bond's direction, measured
	 * from the end point. It acts only when the two directions differ by more than π/12, or by
	 * more than π/6 when both corners move.
	 */
	private boolean shiftEndpoint(DrawableBond bond, DrawableAtom node, float width, Point2f[] corners, boolean both) {
		if (!DefaultRenderOptions.instance.bondsJoining.value) {
			return false;
		}

		boolean shifted = false;
		Atom far = bond.getOtherAtom((Atom) node);
		double direction;
		double diff;
		if ((diff = Math.abs((direction = GeomUtils.angleOf(node.getLocation().x, node.getLocation().y, far.getLocation().x, far.getLocation().y, 0.0, false)) - geometry.angle)) > Math.PI) {
			diff = 6.283185307179586 - diff;
		}

		double limit = Math.PI / (both ? 6 : 12);
		if (diff > limit && diff < Math.PI - limit) {
			shifted = true;
			// With both set, the second point lies on the opposite side of the end point; without
			// it, the second point equals the first.
			Point2f first = new Point2f(geometry.endX + width / 2.0F * (float) Math.cos(direction), geometry.endY - width / 2.0F * (float) Math.sin(direction));
			double opposite = direction + (both ? Math.PI : 0.0);
			Point2f second = new Point2f(geometry.endX + width / 2.0F * (float) Math.cos(opposite), geometry.endY - width / 2.0F * (float) Math.sin(opposite));
			float[] distances;
			(distances = new float[4])[0] = corners[3].distance(first);
			distances[1] = corners[3].distance(second);
			distances[2] = corners[2].distance(first);
			distances[3] = corners[2].distance(second);
			int nearest = 0;
			// The pairing with the shortest of the four distances decides which corner takes the
			// first point, so the corners do not swap sides.
			for (int n = 1; n < distances.length; n++) {
				if (distances[n] < distances[nearest]) {
					nearest = n;
				}
			}

			if (both) {
				switch (nearest) {
				case 0:
				case 3:
					corners[3].x = first.x;
					corners[3].y = first.y;
					corners[2].x = second.x;
					corners[2].y = second.y;
					break;
				case 1:
				case 2:
					corners[3].x = second.x;
					corners[3].y = second.y;
					corners[2].x = first.x;
					corners[2].y = first.y;
					break;
				default:
					break;
				}
			} else {
				switch (nearest) {
				case 0:
				case 3:
					corners[3].x = first.x;
					corners[3].y = first.y;
					break;
				case 1:
				case 2:
					corners[2].x = first.x;
					corners[2].y = first.y;
					break;
				default:
					break;
				}
			}
		}

		return shifted;
	}

	/**
	 * Places count pairs of dots at equal steps along the line, with the line divided into count +
	 * 1 parts, and the two dots of each pair innerSpacing apart across it. For example, a length
	 * of 30 and count 2 give pairs at 10 and 20.
	 */
	private void drawMultiLines(Graphics2D g2, int count, Line2D.Float line) {
		float step;
		float stepX = (step = (float) line.getP1().distance(line.getP2()) / (count + 1)) * (float) Math.cos(geometry.angle);
		float stepY = -step * (float) Math.sin(geometry.angle);
		float x = line.x1 + stepX;
		float y = line.y1 + stepY;
		float normalX = (float) Math.cos(geometry.normalAngle);
		float normalY = (float) Math.sin(geometry.normalAngle);

		for (int n = 0; n < count; n++) {
			float x1 = x - normalX * innerSpacing.value / 2.0F;
			float y1 = y + normalY * innerSpacing.value / 2.0F;
			float x2 = x + normalX * innerSpacing.value / 2.0F;
			float y2 = y - normalY * innerSpacing.value / 2.0F;
			g2.fill(new Ellipse2D.Float(x1 - electronDotSize.value / 2.0F, y1 - electronDotSize.value / 2.0F, electronDotSize.value, electronDotSize.value));
			g2.fill(new Ellipse2D.Float(x2 - electronDotSize.value / 2.0F, y2 - electronDotSize.value / 2.0F, electronDotSize.value, electronDotSize.value));
			x += stepX;
			y += stepY;
		}
	}

	/**
	 * Returns the quad around the current geometry, with half of startWidth across the start point
	 * and half of endWidth across the end point. The corners go start side A, start side B, end
	 * side B, end side A, so the list traces the outline in order.
	 */
	private Point2f[] computeCorners(float startWidth, float endWidth) {
		float cos = (float) Math.cos(geometry.normalAngle);
		float sin = (float) Math.sin(geometry.normalAngle);
		float halfStart = startWidth / 2.0F;
		float halfEnd = endWidth / 2.0F;
		float startX = cos * halfStart;
		float endX = cos * halfEnd;
		float startY = sin * halfStart;
		float endY = sin * halfEnd;
		float x0 = geometry.startX - startX;
		float y0 = geometry.startY + startY;
		float x1 = geometry.startX + startX;
		float y1 = geometry.startY - startY;
		float x2 = geometry.endX + endX;
		float y2 = geometry.endY - endY;
		float x3 = geometry.endX - endX;
		float y3 = geometry.endY + endY;
		return new Point2f[]{new Point2f(x0, y0), new Point2f(x1, y1), new Point2f(x2, y2), new Point2f(x3, y3)};
	}

	/**
	 * Returns the offset parallel line, or null when the ends would meet. shorten is -offset /
	 * tan(minAngle); for example, an offset of 4 and a minAngle of π/4 pull each shortened end 4
	 * units inward.
	 */
	private Line2D.Float computeInnerLine(float offset, Ring ring, float startTrim, float endTrim) {
		double shorten = 0.0;
		if (minAngle.value < 1.5707963267948966) {
			shorten = -(offset / Math.tan(minAngle.value));
		}

		// When the pull-back reaches half the bond length, there is no room for an inner line.
		if (Math.abs(shorten) < geometry.length / 2.0F) {
			// In a ring, the side follows the preferred ring's isBondInside result. Another ring
			// of the same size and aromaticity can change that choice, and flipped finally inverts
			// it.
			boolean otherSide = !rings.isEmpty() && flipped.value;
			if (!rings.isEmpty()) {
				boolean inside = ((DrawableRing) ring).isBondInside(this);
				boolean hasTwin = false;
				boolean anyInside = inside;
				for (Ring candidate : (ArrayList<Ring>) rings) {
					if (candidate != ring && candidate.getMembers().size() == ring.getMembers().size() && candidate.getAromaticity() == ring.getAromaticity()) {
						hasTwin = true;
						if (((DrawableRing) candidate).isBondInside(this)) {
							anyInside = true;
						}
					}
				}

				if (!hasTwin) {
					otherSide = !inside;
				} else if (!anyInside) {
					otherSide = true;
				}

				if (flipped.value) {
					otherSide = !otherSide;
				}
			}

			// An end is not shortened when its atom shows a label and substituents are not
			// ignored, or when the atom is terminal and single bonds are not ignored.
			boolean shortenStart = !(geometry.startNode.isLabelVisible() && !ignoreSubstituents.value || geometry.startNode.getUnhydrogenatedBonds().size() <= 1 && !ignoreSingleBonds.value);
			boolean shortenEnd = !(geometry.endNode.isLabelVisible() && !ignoreSubstituents.value || geometry.endNode.getUnhydrogenatedBonds().size() <= 1 && !ignoreSingleBonds.value);
			float shortenX = (float) (Math.cos(geometry.angle) * shorten);
			float shortenY = (float) (Math.sin(geometry.angle) * shorten);
			float startX = geometry.startX - (shortenStart ? shortenX : 0.0F);
			float endX = geometry.endX + (shortenEnd ? shortenX : 0.0F);
			float startY = geometry.startY + (shortenStart ? shortenY : 0.0F);
			float endY = geometry.endY - (shortenEnd ? shortenY : 0.0F);
			float normalX = (float) Math.cos(geometry.normalAngle) * offset;
			float normalY = (float) Math.sin(geometry.normalAngle) * offset;
			float leftX = startX - normalX;
			float leftY = startY + normalY;
			float rightX = startX + normalX;
			float rightY = startY - normalY;
			Point2f[] corners = {new Point2f(leftX, leftY), new Point2f(rightX, rightY), new Point2f(endX + normalX, endY - normalY),
					new Point2f(endX - normalX, endY + normalY)};
			adjustEnds(corners, offset, startTrim, endTrim);
			// For ringless bonds with the cis-interior option, the hover point picks the side, and
			// flipped can still invert it.
			if (hoverPoint != null && rings.isEmpty() && DefaultRenderOptions.instance.renderBondsDoubleCisInterior.value) {
				if (new Point2f(leftX, leftY).distance(hoverPoint) < new Point2f(rightX, rightY).distance(hoverPoint)) {
					otherSide = true;
				}

				if (flipped.value) {
					otherSide = !otherSide;
				}
			}

			Line2D.Float innerLine;
			if ((innerLine = sideLine(otherSide, corners)) != null) {
				// The inner line's midpoint and start are cached on the geometry for other
				// readers.
				geometry.innerMidX = (float) (innerLine.getX1() + innerLine.getX2()) / 2.0F;
				geometry.innerMidY = (float) (innerLine.getY1() + innerLine.getY2()) / 2.0F;
				geometry.innerStartX = (float) innerLine.getX1();
				geometry.innerStartY = (float) innerLine.getY1();
			}

			return innerLine;
		}

		return null;
	}

	/**
	 * At each atom with more than one bond, finds the smallest angle on each side to any other
	 * bond that is not hidden. When an angle is under the fixed limit, the corner on that side is
	 * moved inward by offset / tan(gap) + length / 7. For example, an offset of 3, a gap of π/3
	 * and a length of 35 give 1.73 + 5 = 6.73.
	 */
	private void adjustEnds(Point2f[] corners, float offset, float startTrim, float endTrim) {
		if (geometry.startNode.getBonds().size() > 1) {
			double leftGap = Double.POSITIVE_INFINITY;
			double rightGap = Double.POSITIVE_INFINITY;
			for (Bond bond : geometry.startNode.getBonds()) {
				if (bond != this && !((DrawableBond) bond).hidden) {
					Atom far = bond.getOtherAtom(geometry.startNode);
					double direction = GeomUtils.angleOf(geometry.startNode.getLocation().x, geometry.startNode.getLocation().y, far.getLocation().x, far.getLocation().y, 0.0, false);
					for (int side = 0; side < 2; side++) {
						// Side 0 measures this bond's angle minus the neighbour's direction, and
						// side 1 the reverse, so each gap is taken in one rotational sense after
						// normalizeAngle.
						double delta = direction - geometry.angle;
						if (side == 0) {
							delta = geometry.angle - direction;
						}

						double normalized = GeomUtils.normalizeAngle(delta, false, false);
						if (side == 0) {
							leftGap = Math.min(leftGap, normalized);
						} else {
							rightGap = Math.min(rightGap, normalized);
						}
					}
				}
			}

			if (leftGap < 1.5882496193148399) {
				corners[0].x = geometry.startX - (float) Math.cos(geometry.normalAngle) * offset;
				corners[0].y = geometry.startY + (float) Math.sin(geometry.normalAngle) * offset;
				float shift = offset / (float) Math.tan(leftGap) + geometry.length / 7.0F;
				// When the atom shows a label, the ends were already trimmed by startTrim, so that
				// amount is taken off the move.
				if (geometry.startNode.isLabelVisible()) {
					shift -= startTrim;
				}

				corners[0].x = (float) (corners[0].x + shift * Math.cos(geometry.angle));
				corners[0].y = (float) (corners[0].y - shift * Math.sin(geometry.angle));
			}

			if (rightGap < 1.5882496193148399) {
				corners[1].x = geometry.startX + (float) Math.cos(geometry.normalAngle) * offset;
				corners[1].y = geometry.startY - (float) Math.sin(geometry.normalAngle) * offset;
				float shift = offset / (float) Math.tan(rightGap) + geometry.length / 7.0F;
				if (geometry.startNode.isLabelVisible()) {
					shift -= startTrim;
				}

				corners[1].x = (float) (corners[1].x + shift * Math.cos(geometry.angle));
				corners[1].y = (float) (corners[1].y - shift * Math.sin(geometry.angle));
			}
		}

		if (geometry.endNode.getBonds().size() > 1) {
			double leftGap = Double.POSITIVE_INFINITY;
			double rightGap = Double.POSITIVE_INFINITY;
			for (Bond bond : geometry.endNode.getBonds()) {
				if (bond != this && !((DrawableBond) bond).hidden) {
					Atom far = bond.getOtherAtom(geometry.endNode);
					double direction = GeomUtils.angleOf(geometry.endNode.getLocation().x, geometry.endNode.getLocation().y, far.getLocation().x, far.getLocation().y, 0.0, false);
					for (int side = 0; side < 2; side++) {
						// At the end atom, angles are measured from the reversed bond direction,
						// angle + π.
						double delta = geometry.angle + Math.PI - direction;
						if (side == 0) {
							delta = direction - (geometry.angle + Math.PI);
						}

						double normalized = GeomUtils.normalizeAngle(delta, false, false);
						if (side == 0) {
							leftGap = Math.min(leftGap, normalized);
						} else {
							rightGap = Math.min(rightGap, normalized);
						}
					}
				}
			}

			if (leftGap < 1.5882496193148399) {
				corners[3].x = geometry.endX - (float) Math.cos(geometry.normalAngle) * offset;
				corners[3].y = geometry.endY + (float) Math.sin(geometry.normalAngle) * offset;
				float shift = offset / (float) Math.tan(leftGap) + geometry.length / 7.0F;
				if (geometry.endNode.isLabelVisible()) {
					shift -= endTrim;
				}

				// End corners move back toward the start atom, hence the subtraction.
				corners[3].x = (float) (corners[3].x - shift * Math.cos(geometry.angle));
				corners[3].y = (float) (corners[3].y + shift * Math.sin(geometry.angle));
			}

			if (rightGap < 1.5882496193148399) {
				corners[2].x = geometry.endX + (float) Math.cos(geometry.normalAngle) * offset;
				corners[2].y = geometry.endY - (float) Math.sin(geometry.normalAngle) * offset;
				float shift = offset / (float) Math.tan(rightGap) + geometry.length / 7.0F;
				if (geometry.endNode.isLabelVisible()) {
					shift -= endTrim;
				}

				corners[2].x = (float) (corners[2].x - shift * Math.cos(geometry.angle));
				corners[2].y = (float) (corners[2].y + shift * Math.sin(geometry.angle));
			}
		}
	}

	// returns the side line only if it still runs parallel to the bond
	private Line2D.Float sideLine(boolean firstSide, Point2f[] corners) {
		// A line whose bearing differs from the bond angle by 0.09 radians or more is rejected and
		// null is returned.
		if (firstSide) {
			return Math.abs(GeomUtils.bearing(corners[0], corners[3], 0.0, false) - geometry.angle) < 0.09 ? new Line2D.Float(corners[0].x, corners[0].y, corners[3].x, corners[3].y) : null;
		} else {
			return Math.abs(GeomUtils.bearing(corners[1], corners[2], 0.0, false) - geometry.angle) < 0.09 ? new Line2D.Float(corners[1].x, corners[1].y, corners[2].x, corners[2].y) : null;
		}
	}

	// the other bond at the node with the largest angle to this bond
	private DrawableBond findNeighbour(DrawableAtom node) {
		DrawableBond result = null;
		Atom far = getOtherAtom((Atom) node);
		double direction = GeomUtils.angleOf(node.getLocation().x, node.getLocation().y, far.getLocation().x, far.getLocation().y, 0.0, false);
		double widest = 0.0;
		for (Bond bond : (ArrayList<Bond>) node.getUnhydrogenatedBonds()) {
			if (bond != this) {
				Atom otherFar = bond.getOtherAtom(node);
				double diff;
				if ((diff = Math.abs(direction - GeomUtils.angleOf(node.getLocation().x, node.getLocation().y, otherFar.getLocation().x, otherFar.getLocation().y, 0.0, false))) > Math.PI) {
					diff = 6.283185307179586 - diff;
				}

				// Replaces the current result only on a strictly wider angle, so ties keep the
				// earlier bond. The result is null only when the atom has no other non-hydrogen
				// bond.
				if (result != null && !(widest < diff)) {
					continue;
				}

				result = (DrawableBond) bond;
				widest = diff;
			}
		}

		return result;
	}

	// the nearest other bond on each side of this bond at the node
	private DrawableBond[] findFlankingBonds(DrawableAtom node) {
		// Callers reach this only after checking that the atom has more than one bond.
		if (node.getUnhydrogenatedBonds().size() < 2) {
			return null;
		}

		DrawableBond[] flanking = new DrawableBond[2];
		double[] gaps = new double[2];
		Atom far = getOtherAtom((Atom) node);
		double direction = GeomUtils.angleOf(node.getLocation().x, node.getLocation().y, far.getLocation().x, far.getLocation().y, 0.0, false);
		for (DrawableBond bond : (ArrayList<DrawableBond>) node.getUnhydrogenatedBonds()) {
			if (bond != this) {
				Atom otherFar = bond.getOtherAtom((Atom) node);
				double otherDirection = GeomUtils.angleOf(node.getLocation().x, node.getLocation().y, otherFar.getLocation().x, otherFar.getLocation().y, 0.0, false);
				double below = otherDirection;
				// The other direction is unwrapped to just below and just above this bond's
				// direction. For example, with a direction of 0.5 and another bond at 6.0, the gap
				// below is 0.78 and the gap above is 5.5. Gaps of π or more are ignored, so a side
				// can stay null.
				while (below > direction) {
					below -= 6.283185307179586;
				}

				double above = otherDirection;
				while (above < direction) {
					above += 6.283185307179586;
				}

				double gapBelow = direction - below;
				double gapAbove = above - direction;
				if (gapBelow < Math.PI && (flanking[0] == null || gaps[0] > gapBelow)) {
					flanking[0] = bond;
					gaps[0] = gapBelow;
				}

				if (gapAbove < Math.PI && (flanking[1] == null || gaps[1] > gapAbove)) {
					flanking[1] = bond;
					gaps[1] = gapAbove;
				}
			}
		}

		return flanking;
	}

	@Override
	public final void paintOverlay(Graphics2D g2) {
		// Pure stroke control is on while the overlay is drawn, and normalization is switched back
		// on before the labels paint.
		g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		if (highlightEnd || highlightStart) {
			// The stroke width and diameter are divided by the render scale so the marks stay the
			// same size on screen at any zoom.
			g2.setStroke(new BasicStroke(1.2F / (float) Preferences.scaleRender.value));
			float diameter;
			float radius = (diameter = (float) Preferences.hoverDiameter.value / (float) Preferences.scaleRender.value) / 2.0F;
			g2.setColor(highlightStart ? Preferences.colorSelected.value : Preferences.colorHover.value);
			float direction = (float) GeomUtils.angleOf(atom1.getLocation().x, atom1.getLocation().y, atom2.getLocation().x, atom2.getLocation().y, 0.0, true);
			// Two half arcs are drawn, one at each atom, starting perpendicular to the bond and
			// opening 180 degrees in opposite senses.
			g2.draw(new Arc2D.Float(atom1.getLocation().x - radius, atom1.getLocation().y - radius, diameter, diameter, direction + 90.0F, 180.0F, Arc2D.OPEN));
			g2.draw(new Arc2D.Float(atom2.getLocation().x - radius, atom2.getLocation().y - radius, diameter, diameter, direction - 90.0F, 180.0F, Arc2D.OPEN));
			// When the end highlight is on, each label also gets a translucent dot of half the
			// hover diameter.
			if (highlightEnd) {
				float dotSize = Preferences.hoverDiameter.value / 2;
				g2.setColor(GraphicsUtils.translucent(Preferences.colorHover.value, 128));
				for (LabelAttribute label : (ArrayList<LabelAttribute>) children) {
					g2.fill(new Ellipse2D.Float(label.position.x - dotSize / 2.0F, label.position.y - dotSize / 2.0F, dotSize, dotSize));
				}
			}
		}

		// A 6-unit marker square at the midpoint shows that the bond has tags, unless labels are
		// suppressed or options is set.
		if (!suppressLabel && !options.value && !tags.isEmpty()) {
			drawOverlay(g2, new Rectangle2D.Float(geometry.midX - 3.0F, geometry.midY - 3.0F, 6.0F, 6.0F));
		}

		g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);

		for (LabelAttribute label : (ArrayList<LabelAttribute>) children) {
			label.paintOverlay(g2);
		}
	}

	public final DrawableAtom getStart() {
		return (DrawableAtom) atom1;
	}

	public final DrawableAtom getEnd() {
		return (DrawableAtom) atom2;
	}

	/**
	 * Returns a band reaching width on each side of the axis and extended past both atoms. The
	 * extension vector is the unit direction × 2.5, applied one and a half times, so the band
	 * reaches 3.75 units beyond each end. A zero-length component is left at 0 to avoid dividing
	 * by zero.
	 */
	private GeneralPath buildBondShape(float width) {
		float extendX;
		if ((extendX = geometry.dx) != 0.0F) {
			extendX = extendX / Math.abs(geometry.length) * 2.5F;
		}

		float extendY;
		if ((extendY = geometry.dy) != 0.0F) {
			extendY = extendY / Math.abs(geometry.length) * 2.5F;
		}

		float normalX = (float) Math.cos(geometry.normalAngle) * width;
		float normalY = (float) Math.sin(geometry.normalAngle) * width;
		float startX = geometry.startX - extendX / 2.0F;
		float endX = geometry.endX + extendX / 2.0F;
		float startY = geometry.startY - extendY / 2.0F;
		float endY = geometry.endY + extendY / 2.0F;
		GeneralPath path;
		(path = new GeneralPath()).moveTo(startX - extendX - normalX, startY - extendY + normalY);
		path.lineTo(endX + extendX - normalX, endY + extendY + normalY);
		path.lineTo(endX + extendX + normalX, endY + extendY - normalY);
		path.lineTo(startX - extendX + normalX, startY - extendY - normalY);
		path.closePath();
		return path;
	}

	public final Color getColor() {
		return color.value;
	}

	@Override
	public final Point3f getCenter() {
		return getPosition();
	}

	public final boolean isFlipped() {
		return flipped.value;
	}

	/**
	 * The molecule is marked dirty only when the value actually changes and the start atom belongs
	 * to a molecule.
	 */
	public final void setFlipped(boolean value) {
		if (flipped.value != value) {
			flipped.value = value;
			if (atom1 != null && atom1.getMolecule() != null) {
				atom1.getMolecule().setDirty(true);
			}
		}
	}

	public final void toggleFlipped() {
		setFlipped(!flipped.value);
	}

	private static boolean hasVisibleLabel(DrawableAtom node) {
		return node.isLabelVisible();
	}

	@Override
	public final void setOrder(BondOrder type) {
		// After the base class sets the order, any special-bond label is removed. The next paint
		// then creates it again only for UNKNOWN or ANY.
		super.setOrder(type);
		LabelAttribute specialLabel = null;
		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
			DrawableObject child = (LabelAttribute) iterator.next();
			if ("*ICL_SPECIAL_BOND".equals(child.getName())) {
				specialLabel = (LabelAttribute) child;
			}
		}

		if (specialLabel != null) {
			children.remove(specialLabel);
		}
	}

	/**
	 * Setting null makes paint skip the bond drawing while still painting labels.
	 */
	public final void setColor(Color value) {
		color.value = value;
	}

	@Override
	public String toString() {
		return "DRAWABLE_BOND: " + index + " " + atom1 + " " + atom2 + " " + order;
	}

	@Override
	public final String getName2() {
		return "Bond (Drawable)";
	}

	public final void setHashed(boolean value) {
		hashed.value = value;
	}

	public final boolean isRelativeLength() {
		return relativeLength.value;
	}

	public final void setRelativeLength(boolean value) {
		relativeLength.value = value;
	}

	public final float getBondWidth() {
		return bondWidth.value;
	}

	public final void setBondWidth(float value) {
		bondWidth.value = value;
	}

	public final void setDashOffset(float value) {
		dashOffset.value = value;
	}

	public final float getDashLength() {
		return dashLength.value;
	}

	public final void setDashLength(float value) {
		dashLength.value = value;
	}

	public final void setGapLength(float value) {
		gapLength.value = value;
	}

	public final void setElectronDotSize(float value) {
		electronDotSize.value = value;
	}

	public final float getSingleWidth() {
		return singleWidth.value;
	}

	public final void setSingleWidth(float value) {
		singleWidth.value = value;
	}

	public final float getDoubleWidth() {
		return doubleWidth.value;
	}

	public final void setDoubleWidth(float value) {
		doubleWidth.value = value;
	}

	public final void setWaveLength(float value) {
		waveLength.value = value;
	}

	public final float getWaveLength() {
		return waveLength.value;
	}

	public final float getResonanceOffset() {
		return resonanceOffset.value;
	}

	public final void setResonanceOffset(float value) {
		resonanceOffset.value = value;
	}

	public final float getDoubleOffsetRatio() {
		return doubleOffsetRatio.value;
	}

	public final void setDoubleOffsetRatio(float value) {
		doubleOffsetRatio.value = value;
	}

	public final void setMinAngle(float value) {
		minAngle.value = value;
	}

	public final int getLineCap() {
		return lineCap.value;
	}

	public final void setLineCap(int value) {
		lineCap.value = value;
	}

	public final void setDoubleBondSymmetry(int value) {
		doubleBondSymmetry.value = value;
	}

	/**
	 * Built from raw atom locations, so it ignores label trimming.
	 */
	public final Line2D.Float getLine() {
		return new Line2D.Float(atom1.getLocation().x, atom1.getLocation().y, atom2.getLocation().x, atom2.getLocation().y);
	}

	/**
	 * The line is extended by extension at both ends along the atom-to-atom direction, with y
	 * using the same subtracted-sine convention as the rest of the file.
	 */
	public final Line2D.Float getOffsetLine(float extension) {
		double direction;
		float extendX = (float) Math.cos(direction = GeomUtils.angleOf(atom1.getLocation().x, atom1.getLocation().y, atom2.getLocation().x, atom2.getLocation().y, 0.0, false)) * extension;
		float extendY = (float) Math.sin(direction) * extension;
		return new Line2D.Float(atom1.getLocation().x - extendX, atom1.getLocation().y + extendY, atom2.getLocation().x + extendX, atom2.getLocation().y - extendY);
	}

	/**
	 * Returns the live list, not a copy; callers fill it to control clipping in paint.
	 */
	public final ArrayList getNeighbourBonds() {
		return neighbourBonds;
	}

	public final float getBrushSize() {
		return brushSize.value;
	}

	public final void setBrushSize(float value) {
		brushSize.value = value;
	}

	public final String getStrokeStyle() {
		return strokeStyle.value;
	}

	public final void setStrokeStyle(String value) {
		strokeStyle.value = value;
	}

	public final float getDativeLength() {
		return dativeLength.value;
	}

	public final void setDativeLength(float value) {
		dativeLength.value = value;
	}

	public final float getClipMargin() {
		return clipMargin.value;
	}

	public final void setClipMargin(float value) {
		clipMargin.value = value;
	}

	public final void enableMultiLine(boolean value) {
		// Turns multi-line drawing on or off.
		multiLine.value = value;
	}

	@Override
	public final ArrayList getCollectors() {
		return drawables;
	}

	@Override
	public final ArrayList getChildren() {
		return children;
	}

	@Override
	public final ArrayList getDrawables() {
		return drawables;
	}

	@Override
	public final boolean isHighlighted() {
		return highlighted;
	}

	@Override
	public final void setHighlightEnd(boolean highlightEnd) {
		this.highlightEnd = highlightEnd;
	}

	@Override
	public final void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	@Override
	public final void setHighlightStart(boolean highlightStart) {
		this.highlightStart = highlightStart;
	}

	/**
	 * Reflects only the most recent paint call.
	 */
	public final boolean wasDrawn() {
		return didDraw;
	}

	public final boolean hasOuterFill() {
		return aromaticFlag;
	}

	public final BondGeometry getGeometry() {
		return geometry;
	}

	public final void setHoverPoint(Point2f hoverPoint) {
		this.hoverPoint = hoverPoint;
	}

	@Override
	public final void setSuppressLabel(boolean suppressLabel) {
		this.suppressLabel = suppressLabel;
	}

	public final Font getFont() {
		return fontSetting.value;
	}

	/**
	 * Returns the origin when either atom is missing.
	 */
	public final Point2f getMidpoint() {
		if (atom1 != null && atom2 != null) {
			return new Point2f((atom1.getLocation().x + atom2.getLocation().x) / 2.0F, (atom1.getLocation().y + atom2.getLocation().y) / 2.0F);
		}
		return new Point2f();
	}

	public final void setResonanceDisabled(boolean resonanceDisabled) {
		this.resonanceDisabled = resonanceDisabled;
	}

	public final BondOrder getOverrideType() {
		return overrideType;
	}

	public final void setOverrideType(BondOrder overrideType) {
		this.overrideType = overrideType;
	}

	public final boolean isHidden() {
		return hidden;
	}

	/**
	 * Hidden bonds also drop out of the angle gaps that adjustEnds computes for neighbouring
	 * bonds.
	 */
	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public final Atom getAtom2() {
		return (DrawableAtom) atom2;
	}

	@Override
	public final Atom getAtom1() {
		return (DrawableAtom) atom1;
	}

	@Override
	public final DrawableObject copy() {
		return duplicate();
	}

	static {
		// These two lists drive the clip widths, join choices and corner widths used throughout
		// paint.
		boldBondTypes.add(BondOrder.BOLD_SINGLE);
		boldBondTypes.add(BondOrder.BOLD_HOLLOW);
		boldBondTypes.add(BondOrder.BOLD_DASHED);
		boldBondTypes.add(BondOrder.BOLD_AND_THIN_DOUBLE);
		protrudingBondTypes.add(BondOrder.PROTRUDING);
		protrudingBondTypes.add(BondOrder.RECESSED);
		protrudingBondTypes.add(BondOrder.DOUBLE_PROTRUDING);
		protrudingBondTypes.add(BondOrder.DOUBLE_RECESSED);
		protrudingBondTypes.add(BondOrder.AMBIGUOUS_STEREO);
	}

	/**
	 * The bonds drawn over this one, where it is clipped (set by the diagram layout's z order).
	 */
	public final ArrayList getBondsAbove() {
		return getNeighbourBonds();
	}

	public final ArrayList getRings() {
		return getRingList();
	}

	/**
	 * paint also refreshes the geometry, so this is only needed to read fresh values outside a
	 * paint pass.
	 */
	public final void refreshGeometry() {
		geometry.update();
	}

	/** The direction from the start atom to the end atom, in radians counterclockwise on screen. */
	public final double getAngle() {
		// Computed from the atom positions, so label trimming does not affect it.
		return GeomUtils.bearing(getStart().getPosition2f(), getEnd().getPosition2f(), 0, false);
	}
}
