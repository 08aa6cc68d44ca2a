/*
 * Paints one complete frame of the drawing view into a Graphics. The frame is drawn in layers: an
 * optional background, then guides in scaled page space, then a restricted-license watermark, then
 * structure guides, then document items and molecules, then the tool preview, and finally unscaled
 * overlays for warnings and pointer readouts. Everything is read through the single Workspace: its
 * document, tool state, tool panel and viewer context. The order of transforms matters. The render
 * scale is applied first, the canvas origin translation second, and the scale is undone before the
 * text overlays, so each layer uses the coordinate space it expects. The static kind list is read
 * only by the occlusion test that decides which items are painted out of order.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.vecmath.Point2f;
import gui.twod.DrawingCanvas;

/**
 * Renders the workspace. It holds no per-frame state beyond the workspace reference, and all of
 * its drawing happens inside paint.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class CanvasRenderer {
	// Raw list of item kinds whose items may be treated as hidden by a later filled shape.
	// isOccluded tests membership with contains, so kinds are compared with equals.
	private static final ArrayList clipKinds = new ArrayList();
	// Source of the document, the viewer context, the tool panel and the statistics read on every
	// paint.
	private final Workspace workspace;

	static {
		// Filled once at class load. Adding a kind here lets items of that kind be deferred when
		// they are covered.
		clipKinds.add(GraphicType.OVAL);
		clipKinds.add(GraphicType.RECTANGLE);
		clipKinds.add(GraphicType.TABLE);
		clipKinds.add(GraphicType.SPECTRUM);
		clipKinds.add(GraphicType.PATH);
		clipKinds.add(GraphicType.BEZIER);
		clipKinds.add(GraphicType.IMAGE);
		clipKinds.add(GraphicType.TLC);

	}

	public CanvasRenderer(final Workspace workspace) {
		this.workspace = workspace;
	}

	public final void paint(final Graphics graphics, final DrawingCanvas canvas) {
		// A pending move flag makes the model refresh before anything is read for drawing. The
		// flag is then cleared, so the refresh runs once per move and not on every repaint.
		if (workspace.getDocument().getToolState().moved) {
			workspace.refreshModel();
			workspace.getDocument().getToolState().moved = false;
		}
		Graphics2D g = (Graphics2D) graphics;
		GraphicsUtils.applyQualityHints(g);
		// The fill happens before scaling, so it covers the canvas size in device pixels. A null
		// colour leaves whatever is already underneath.
		if (DefaultRenderOptions.instance.colorBackground.value != null) {
			g.setColor(DefaultRenderOptions.instance.colorBackground.value);
			g.fillRect(
					0,
					0,
					workspace.getViewerContext().getCanvas().getWidth(),
					workspace.getViewerContext().getCanvas().getHeight());
		}
		// From here on, page coordinates are multiplied by the render scale. Strokes below divide
		// by the same scale so they keep a constant on-screen width, for example 0.3/scale gives
		// about 0.3 device pixels.
		g.scale(Preferences.scaleRender.value, Preferences.scaleRender.value);
		if (ViewWorkspaceLayout.crosshairs.value) {
			g.setStroke(new BasicStroke(0.3f
					/ (float) Preferences.scaleRender.value));
			g.setColor(Preferences.colorGuides.value);
			float middleX = DefaultRenderOptions.instance.pageWidth.value / 2f;
			float middleY = DefaultRenderOptions.instance.pageHeight.value / 2f;
			float startX;
			float startY;
			// The crosshair origin is the given canvas's centre when there is one, otherwise the
			// sketch panel's scaled origin.
			if (canvas != null) {
				startX = canvas.getCenter().x;
				startY = canvas.getCenter().y;
			} else {
				startX = workspace.getViewerContext().getSketchPanel()
						.getScaledOrigin().x;
				startY = workspace.getViewerContext().getSketchPanel()
						.getScaledOrigin().y;
			}
			// Major tick spacing in page units is 72 per inch, or 72/2.54 (about 28.35) per
			// centimetre in metric mode.
			float tick = 72f;
			if (Preferences.rulerMetric.value) {
				tick = 72f / 2.54f;
			}
			// The ruler starts a whole number of ticks left of the origin, so a tick falls exactly
			// on startX. For example, startX 100 and tick 72 give -ceil(1.39) = -2, so the first
			// line is at 100 - 144 = -44.
			int leftRuleCount = -(int) Math.ceil(startX / tick);
			int rightRuleCount = (int) Math
					.ceil(DefaultRenderOptions.instance.pageWidth.value / tick);
			int topRuleCount = -(int) Math.ceil(startY / tick);
			int bottomRuleCount = (int) Math
					.ceil(DefaultRenderOptions.instance.pageHeight.value / tick);
			int numberOfPrimeSegments = 0;
			// The number of minor subdivisions grows with zoom. For example, imperial at scale 2
			// gives 16 minor ticks per inch. Below the lowest threshold it stays 0, the minor
			// loops never run, and the division by zero on the next line is never used.
			if (Preferences.rulerMetric.value) {
				if (Preferences.scaleRender.value >= 4) {
					numberOfPrimeSegments = 10;
				} else if (Preferences.scaleRender.value >= 1.5) {
					numberOfPrimeSegments = 5;
				} else if (Preferences.scaleRender.value >= 0.75) {
					numberOfPrimeSegments = 4;
				} else if (Preferences.scaleRender.value >= 0.5) {
					numberOfPrimeSegments = 2;
				}
			} else {
				if (Preferences.scaleRender.value >= 4) {
					numberOfPrimeSegments = 32;
				} else if (Preferences.scaleRender.value >= 1.5) {
					numberOfPrimeSegments = 16;
				} else if (Preferences.scaleRender.value >= 0.75) {
					numberOfPrimeSegments = 8;
				} else if (Preferences.scaleRender.value >= 0.5) {
					numberOfPrimeSegments = 4;
				} else if (Preferences.scaleRender.value >= 0.25) {
					numberOfPrimeSegments = 2;
				}
			}
			float primeTickLength = tick / (float) numberOfPrimeSegments;
			// Half-length of a minor tick, chosen so it appears about 2 device pixels either side
			// of the axis at any zoom.
			float primeLength = 2f / (float) Preferences.scaleRender.value;
			float ticks = startX + tick * leftRuleCount;
			// Each pass draws one full-height major line plus its minor ticks across the
			// horizontal axis. It stops after the ceiling of the page width in ticks, for example
			// 9 ticks (648) for a 612-wide page.
			while (ticks <= tick * rightRuleCount) {
				g.draw(new Line2D.Float(ticks, 0, ticks,
						DefaultRenderOptions.instance.pageHeight.value));
				for (int i = 0; i < numberOfPrimeSegments; i++) {
					float primeTicks = ticks + (i + 1) * primeTickLength;
					g.draw(new Line2D.Float(primeTicks, startY - primeLength,
							primeTicks, startY + primeLength));
				}
				ticks += tick;
			}
			ticks = startY + tick * topRuleCount;
			// The same walk runs vertically: full-width major lines, with minor ticks straddling
			// the vertical axis at startX.
			while (ticks <= tick * bottomRuleCount) {
				g.draw(new Line2D.Float(0, ticks,
						DefaultRenderOptions.instance.pageWidth.value, ticks));
				for (int i = 0; i < numberOfPrimeSegments; i++) {
					float primeTicks = ticks + (i + 1) * primeTickLength;
					g.draw(new Line2D.Float(startX - primeLength, primeTicks,
							startX + primeLength, primeTicks));
				}
				ticks += tick;
			}
			// The two axes through the origin are drawn last in black, so they sit over the
			// guide-coloured ticks.
			g.setColor(Color.BLACK);
			g.draw(new Line2D.Float(startX, 0, startX,
					DefaultRenderOptions.instance.pageHeight.value));
			g.draw(new Line2D.Float(0, startY,
					DefaultRenderOptions.instance.pageWidth.value, startY));
		}
		// Dashed guide stroke with a dash of about 3 device pixels. It is also the stroke saved
		// below and restored at the end of paint.
		g.setStroke(new BasicStroke(0.3f
				/ (float) Preferences.scaleRender.value, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_BEVEL, 1f, new float[] { 3f
						/ (float) Preferences.scaleRender.value }, 0));
		g.setColor(Preferences.colorGuides.value);
		if (ViewWorkspaceLayout.inchGuidelines.value
				|| ViewWorkspaceLayout.halfPageGuidelines.value
				|| ViewWorkspaceLayout.quarterPageGuidelines.value
				|| ViewWorkspaceLayout.cmGuidelines.value) {
			// Only one spacing is used when several options are on. Half-page (36) wins over
			// quarter (18), which wins over cm (28.3465, that is 72/2.54); otherwise the inch
			// spacing of 72 applies.
			float tick = 72f;
			if (ViewWorkspaceLayout.halfPageGuidelines.value) {
				tick = 36f;
			} else if (ViewWorkspaceLayout.quarterPageGuidelines.value) {
				tick = 18f;
			} else if (ViewWorkspaceLayout.cmGuidelines.value) {
				tick = 28.3465f;
			}
			// Lines start one spacing in from the edge, so none is drawn at 0. They continue while
			// the position is still on the page, each rounded to whole units.
			float ticks = tick;
			while (ticks <= DefaultRenderOptions.instance.pageWidth.value) {
				int fticks = Math.round(ticks);
				g.drawLine(fticks, 0, fticks,
						DefaultRenderOptions.instance.pageHeight.value);
				ticks += tick;
			}
			ticks = tick;
			while (ticks <= DefaultRenderOptions.instance.pageHeight.value) {
				int fticks = Math.round(ticks);
				g.drawLine(0, fticks,
						DefaultRenderOptions.instance.pageWidth.value, fticks);
				ticks += tick;
			}
		}
		if (ViewWorkspaceLayout.marginGuidelines.value) {
			// The margin box's size is the page size minus both opposite margins.
			g.drawRect(
					DefaultRenderOptions.instance.marginLeft.value,
					DefaultRenderOptions.instance.marginTop.value,
					DefaultRenderOptions.instance.pageWidth.value
							- DefaultRenderOptions.instance.marginLeft.value
							- DefaultRenderOptions.instance.marginRight.value,
					DefaultRenderOptions.instance.pageHeight.value
							- DefaultRenderOptions.instance.marginTop.value
							- DefaultRenderOptions.instance.marginBottom.value);
		}
		Point viewOrigin = null;
		// Without a canvas no translation is applied, and viewOrigin stays null so the final
		// translate back is skipped too.
		if (canvas != null) {
			viewOrigin = canvas.getOrigin();
			graphics.translate(-viewOrigin.x, -viewOrigin.y);
		}
		Stroke originalStroke = g.getStroke();		
		// In restricted mode a faint texture of vertical lines every 5 units is drawn, followed by
		// three horizontally centred lines of notice text.
		if (!LicenseType.current().isUnrestricted()) {
			Graphics2D g2d = (Graphics2D) graphics;
			graphics.setColor(Color.LIGHT_GRAY);
			g2d.setStroke(new BasicStroke(0.1f));
			for (int i = 0; i < DefaultRenderOptions.instance.pageWidth.value; i += 5) {
				g2d.drawLine(i, 0, i,
						DefaultRenderOptions.instance.pageHeight.value);
			}
			g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 45));
			Dimension dim = Helpers.dimensionHelper.measure(g2d,
					"StructurePad Trial", g2d.getFont());
			// Each notice line is centred with (pageWidth - textWidth) / 2. It sits below the
			// earlier lines: at 45 plus the first height, then 60 plus two heights, then 75 plus
			// all three.
			g2d.drawString(
					"StructurePad Trial",
					(DefaultRenderOptions.instance.pageWidth.value
							- (float) dim.getWidth()) / 2f,
					45f + (float) dim.getHeight());
			g2d.setFont(new Font(Preferences.systemFont.value, Font.ITALIC, 24));
			Dimension dim2 = Helpers.dimensionHelper.measure(g2d,
					"www.structurepad.example", g2d.getFont());
			g2d.drawString("www.structurepad.example",
					(DefaultRenderOptions.instance.pageWidth.value - (float) dim2
							.getWidth()) / 2f,
					60f + (float) (dim.getHeight() + dim2.getHeight()));
			g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 16));
			Dimension dim3 = Helpers
					.dimensionHelper
					.measure(g2d,
							"This message and background texture are removed upon activation.",
							g2d.getFont());
			g2d.drawString(
					"This message and background texture are removed upon activation.",
					(DefaultRenderOptions.instance.pageWidth.value - (float) dim3
							.getWidth()) / 2f,
					75f
							+ (float) (dim.getHeight() + dim2.getHeight() + dim3
									.getHeight()));
		}
		// The dashed guide stroke is set again because the watermark branch may have replaced it
		// with a thin solid one.
		g.setStroke(new BasicStroke(0.3f
				/ (float) Preferences.scaleRender.value, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_BEVEL, 1f, new float[] { 3f
						/ (float) Preferences.scaleRender.value }, 0));
		g.setColor(Preferences.colorGuides.value);
		if (ViewWorkspaceLayout.moleculeBounds.value) {
			for (DrawableMolecule m : workspace.getDocument().getMolecules()) {
				Rectangle2D bounds = m.getBounds();
				// The bounds grow by 5 units on every side, so the box does not touch the atoms.
				bounds.setRect(bounds.getMinX() - 5, bounds.getMinY() - 5,
						bounds.getWidth() + 10, bounds.getHeight() + 10);
				g.draw(bounds);
			}
		}
		if (ViewWorkspaceLayout.moleculePerpendicularGuides.value) {
			for (DrawableMolecule m : workspace.getDocument().getMolecules()) {
				Rectangle2D bounds = m.getBounds();
				Point2f center = m.getCenter(false);
				// Both guide lines pass through the molecule centre and reach 1.5 times the bounds
				// height (vertical) or width (horizontal) on each side.
				g.draw(new Line2D.Float(center.x, center.y - 1.5f
						* (float) bounds.getHeight(), center.x, center.y + 1.5f
						* (float) bounds.getHeight()));
				g.draw(new Line2D.Float(center.x - 1.5f
						* (float) bounds.getWidth(), center.y, center.x + 1.5f
						* (float) bounds.getWidth(), center.y));
			}
		}
		if (ViewWorkspaceLayout.bondGuidelines.value) {
			for (DrawableBond bond : workspace.getDocument().getBonds()) {
				float sx = bond.getStart().getLocation().x;
				float ex = bond.getEnd().getLocation().x;
				float sy = bond.getStart().getLocation().y;
				float ey = bond.getEnd().getLocation().y;
				float dx = ex - sx;
				float dy = ey - sy;
				// The bond line is extended past each end by twice the bond vector, so the guide
				// is five bond lengths long. For example, a bond from (0,0) to (10,0) draws from
				// (-20,0) to (30,0).
				g.draw(new Line2D.Float(sx - 2.0f * dx,
						sy - 2.0f * dy, ex + 2.0f * dx,
						ey + 2.0f * dy));
			}
			// The same extension previews the bond that would join the primary atom to the hovered
			// one.
			if (workspace.getDocument().getToolState().hovered != null
					&& workspace.getDocument().getToolState().primary instanceof DrawableAtom) {
				float sx = ((DrawableAtom) workspace.getDocument().getToolState().primary)
						.getLocation().x;
				float sy = ((DrawableAtom) workspace.getDocument().getToolState().primary)
						.getLocation().y;
				float ex = workspace.getDocument().getToolState().hovered
						.getLocation().x;
				float ey = workspace.getDocument().getToolState().hovered
						.getLocation().y;
				float dx = ex - sx;
				float dy = ey - sy;
				g.draw(new Line2D.Float(sx - 2.0f * dx,
						sy - 2.0f * dy, ex + 2.0f * dx,
						ey + 2.0f * dy));
			}
		}
		if (ViewWorkspaceLayout.perpendicularAtomGuidelines.value) {
			for (final DrawableAtom a : workspace.getDocument().getAtoms()) {
				// Crosshair of 60 units each way through every atom, and through the hovered atom
				// below.
				g.draw(new Line2D.Float(a.getLocation().x - 60, a.getLocation().y, a.getLocation().x + 60, a.getLocation().y));
				g.draw(new Line2D.Float(a.getLocation().x, a.getLocation().y - 60, a.getLocation().x, a.getLocation().y + 60));
			}
			if (workspace.getDocument().getToolState().hovered != null) {
				g.draw(new Line2D.Float(workspace.getDocument().getToolState().hovered.getLocation().x - 60, workspace.getDocument().getToolState().hovered.getLocation().y, workspace.getDocument().getToolState().hovered.getLocation().x + 60, workspace.getDocument().getToolState().hovered.getLocation().y));
				g.draw(new Line2D.Float(workspace.getDocument().getToolState().hovered.getLocation().x, workspace.getDocument().getToolState().hovered.getLocation().y -60, workspace.getDocument().getToolState().hovered.getLocation().x, workspace.getDocument().getToolState().hovered.getLocation().y + 60));
			}
		}
		if (ViewWorkspaceLayout.circularAtomGuidelines.value) {
			for (final DrawableAtom a : workspace.getDocument().getAtoms()) {
				// Circle of radius one default bond length around each atom, showing where a new
				// bond of standard length would end.
				g.draw(new Ellipse2D.Float(a.getLocation().x - DefaultRenderOptions.instance.bondsLength.value, a.getLocation().y - DefaultRenderOptions.instance.bondsLength.value, DefaultRenderOptions.instance.bondsLength.value * 2, DefaultRenderOptions.instance.bondsLength.value * 2));
			}
			if (workspace.getDocument().getToolState().hovered != null) {
				g.draw(new Ellipse2D.Float(workspace.getDocument().getToolState().hovered.getLocation().x - DefaultRenderOptions.instance.bondsLength.value, workspace.getDocument().getToolState().hovered.getLocation().y - DefaultRenderOptions.instance.bondsLength.value, DefaultRenderOptions.instance.bondsLength.value * 2, DefaultRenderOptions.instance.bondsLength.value * 2));
			}
		}
		// Index of an item held back in the current pass. It is -1 when nothing is pending.
		int lastDeferred = -1;
		// With stroke control set to 1, items and molecules paint through a GraphicsWrapper that
		// wraps the already scaled and translated graphics.
		if (Preferences.strokeControl.value == 1){
			g = new GraphicsWrapper((Graphics2D)graphics);
		}
		// First pass over back-layer items. A modified item, or a label with a shape, that is
		// fully covered by a later filled shape is not painted in order. Only the last such index
		// is kept, and it is painted on top after the loop.
		for (int i = 0; i < workspace.getDocument().getItems().size(); i++) {
			final Item ddo = workspace.getDocument().getItems().get(i);
			if (!ddo.isPlaceInFront()) {
				if ((ddo.isModified() || (ddo instanceof Label && ((Label) ddo).getShape() != null))
						&& isOccluded(i)) {
					lastDeferred = i;
				} else {
					ddo.paint(g);
				}
			}
		}
		if (lastDeferred >= 0) {
			// The reset keeps the back-layer item from being painted again after the front pass.
			workspace.getDocument().getItems().get(lastDeferred).paint(g);
			lastDeferred = -1;
		}
		// Molecules are painted between the back and front item layers.
		for (DrawableMolecule m : workspace.getDocument().getMolecules()) {
			m.paint(g);
		}
		// Front-layer pass, using the same deferral rule. isOccluded considers only later front
		// items as covers for these.
		for (int i = 0; i < workspace.getDocument().getItems().size(); i++) {
			final Item ddo = workspace.getDocument().getItems().get(i);
			if (ddo.isPlaceInFront()) {
				if ((ddo.isModified() || (ddo instanceof Label && ((Label) ddo).getShape() != null))
						&& isOccluded(i)) {
					lastDeferred = i;
				} else {
					ddo.paint(g);
				}
			}
		}
		if (lastDeferred >= 0) {
			workspace.getDocument().getItems().get(lastDeferred).paint(g);
		}
		// The hover highlight is shown only when the panel has a hover target, no atom is hovered,
		// the scratch is not flagged, and the scratch x is above -100.
		if (workspace.getViewerContext().getSketchPanel().hoverTarget() != null
				&& workspace.getDocument().getToolState().hovered == null
				&& !workspace.getDocument().getToolState().getScratch()
						.isFlagged()
				&& workspace.getDocument().getToolState().getScratch()
						.getLocation().x > -100) {
			// The highlight origin must be set and laid out before draw, so it follows the current
			// scratch position.
			workspace.getDocument().getToolState().getScratch().getHighlight()
					.setOrigin(workspace.getDocument().getToolState().getScratch().getPosition2f());
			workspace.getDocument().getToolState().getScratch().getHighlight().layout();
			workspace.getDocument().getToolState().getScratch().getHighlight().draw(g);
		}
		// Unwrapping returns painting to the underlying graphics for the tool preview and
		// overlays. Quality hints are then applied to it again.
		if (g instanceof GraphicsWrapper){
			g = ((GraphicsWrapper)g).getDelegate();
		}
		GraphicsUtils.applyQualityHints(g);
		float[] dash = new float[] { 2 };
		// Preview stroke: 1 unit wide with 2-unit dashes, still in scaled page space, in the
		// preview colour.
		g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_BEVEL, 1f, dash, 0));
		g.setColor(Preferences.colorPreview.value);
		((AbstractEditTool) workspace.getToolPanel().getCurrent()).paintContent(g);
		if (workspace.getRenderer() != null) {
			workspace.getRenderer().paint(g);
		}
		// Undoes the render scale, so the text, badge sizes and pointer offsets below are in
		// unscaled units.
		g.scale(1.0f / Preferences.scaleRender.value,
				1.0f / Preferences.scaleRender.value);
		if (Preferences.documentDisplayWarnings.value
				&& !Preferences.hideWarnings.value) {
			// The transform is saved because each badge row translates downward, and the stack
			// must not move later drawing.
			AffineTransform original = g.getTransform();
			boolean any = false;
			Font importantFont = Preferences.createFont(11);
			for (final StereoCheck sc : (ArrayList<StereoCheck>) workspace.getStructureSet().getCache().getViolations()) {
				// The first visible row moves the origin to 5,15 inside the visible rectangle and
				// sets the font. Later rows reuse that state.
				if (!any) {
					Rectangle visible = workspace.getViewerContext().getSketchPanel()
							.getVisibleRect();
					g.translate(visible.getMinX() + 5, visible.getMinY() + 15);
					g.setFont(importantFont);
					any = true;
				}
				g.setColor(Preferences.colorError.value);
				String name = Integer.toString(sc.getCount());
				// The count text is measured by drawing it into BoundsGraphics. The red rounded
				// badge is then that box padded by 3 on each side, with the count drawn in white
				// over it.
				BoundsGraphics bg = new BoundsGraphics();
				bg.setFont(g.getFont());
				bg.drawString(name, 0, 0);
				Rectangle2D r = bg.getDrawnBounds();
				g.fillRoundRect((int) Math.round(r.getMinX()) - 3,
						(int) Math.round(r.getMinY()) - 3,
						(int) Math.round(r.getWidth()) + 6,
						(int) Math.round(r.getHeight()) + 6, 5, 5);
				g.setColor(Color.WHITE);
				g.drawString(name, 0, 0);
				g.setColor(Color.BLACK);
				g.drawString(sc.getName(), (float) r.getMaxX() + 6, 0);
				// Each warning row is 18 units below the previous one.
				g.translate(0, 18);
			}
			// The off-page notice uses the same lazy setup, so it is the top row when there are no
			// stereo warnings.
			if (workspace.getViewerContext().getPageLayout() != null
					&& workspace.getViewerContext().getPageLayout().isActive()) {
				if (!any) {
					Rectangle visible = workspace.getViewerContext().getSketchPanel()
							.getVisibleRect();
					g.translate(visible.getMinX() + 5, visible.getMinY() + 15);
					g.setFont(importantFont);
					any = true;
				}
				g.setColor(Preferences.colorError.value);
				Stroke original2 = g.getStroke();
				g.setStroke(new BasicStroke(5));
				g.drawLine(0, 0, 10, 0);
				g.setColor(Color.BLACK);
				g.drawString("Objects Off-Page (Click Red Bar to Stack)", 15,
						5);
				g.setStroke(original2);
			}
			// The transform is restored only when a translate happened.
			if (any) {
				g.setTransform(original);
			}
		}
		g.setColor(Color.BLACK);
		g.setFont(Preferences.createFont(11));
		JComponent dc = workspace.getViewerContext().getSketchPanel().hoverTarget();
		if (dc != null) {
			// Converts the pointer into coordinates of a grid of tiled canvases. The loops add
			// column times width and row times height, so column 2 of a 300-wide canvas adds 600
			// to x.
			Point offset = ButtonBarFactory.getPointerPositionIn(dc);
			if (offset != null) {
				if (dc instanceof DrawingCanvas) {
					for (int i = 0; i < ((DrawingCanvas) dc).getColumn(); i++) {
						offset.x += ((DrawingCanvas) dc).getWidth();
					}
					for (int i = 0; i < ((DrawingCanvas) dc).getRow(); i++) {
						offset.y += ((DrawingCanvas) dc).getHeight();
					}
				}
				// A statistics setting of 0 turns these readouts off. At 2, the angle and length
				// readouts are always gathered. Otherwise the angle needs Alt and the length needs
				// Ctrl.
				if (Preferences.documentShowDrawingStatistics.value != 0
						&& workspace.getDocument().getToolState().primary != null
						&& workspace.getDocument().getToolState().primary instanceof DrawableAtom) {
					DrawableAtom starta = (DrawableAtom) workspace.getDocument().getToolState().primary;
					InputEventHandler handler = workspace.getToolPanel().getCurrent();
					DrawingToolState toolState = workspace.getDocument().getToolState();
					Point2f angleA = null;
					float length = -1;
					// Candidate endpoints for the new bond. They are compared with the start
					// atom's existing bonds to find the smallest join angle.
					ArrayList<Point2f> bcs = new ArrayList<Point2f>();
					if (Preferences.documentShowDrawingStatistics.value == 2
							|| InputEventHandler.isAltDown()) {
						if ((handler instanceof EdgeTool || handler instanceof AtomTool)
								&& workspace.getDocument().getToolState().hovered != null) {
							angleA = toolState.hovered.getPosition2f();
							bcs.add(angleA);
						} else if (handler instanceof RingDrawingTool
								&& toolState.dragCoords != null) {
							angleA = new Point2f();
							// The angle target is the middle drag coordinate for an even count.
							// For an odd count it is the mean of coordinates index and index+1,
							// for example coordinates 2 and 3 when there are five. Index 1 is
							// read, so at least two coordinates are needed.
							int index = toolState.dragCoords.length / 2;
							if (toolState.dragCoords.length % 2 == 1) {
								angleA.set(
										(toolState.dragCoords[index][0] + toolState.dragCoords[index + 1][0]) / 2,
										(toolState.dragCoords[index][1] + toolState.dragCoords[index + 1][1]) / 2);
							} else {
								angleA.set(toolState.dragCoords[index][0],
										toolState.dragCoords[index][1]);
							}
							bcs.add(new Point2f(toolState.dragCoords[1][0],
									toolState.dragCoords[1][1]));
							bcs.add(new Point2f(
									toolState.dragCoords[toolState.dragCoords.length - 1][0],
									toolState.dragCoords[toolState.dragCoords.length - 1][1]));
						} else if (handler instanceof TextLabelTool
								&& toolState.dragHit != null) {
							// The angle is taken toward the centre of the first hit molecule. The
							// bond candidates are the neighbours of the atom picked by the status
							// panel's molecule and atom indices.
							angleA = ((DrawableMolecule) toolState.dragHit
									.getList().get(0)).getCenter(false);
							DrawableAtom selectedAtom = (DrawableAtom) ((DrawableMolecule) toolState.dragHit
									.getList().get(workspace.getStatusBar()
									.getStatusPanel().getIndices()[0]))
									.getAtomList().get(
											workspace.getStatusBar()
													.getStatusPanel()
													.getIndices()[1]);
							for (Bond b : selectedAtom.getBonds()) {
								bcs.add(b.getOtherAtom(selectedAtom)
										.getPosition2f());
							}
						}
					}
					if (Preferences.documentShowDrawingStatistics.value == 2
							|| InputEventHandler.isControlDown()) {
						if ((handler instanceof EdgeTool || handler instanceof AtomTool)
								&& workspace.getDocument().getToolState().hovered != null) {
							length = starta.getPosition().distance(
									toolState.hovered.getPosition());
						} else if (handler instanceof RingDrawingTool
								&& toolState.dragCoords != null) {
							// Arbitrary ring types show no length. Others use GeomUtils.distance2
							// of the first two drag coordinates.
							if (((RingDrawingTool) handler).getRingType() != RingType.ARBITRARY
									&& ((RingDrawingTool) handler).getRingType() != RingType.ARBITRARY_CROWN) {
								length = (float) GeomUtils.distance2(
										toolState.dragCoords[0][0],
										toolState.dragCoords[0][1],
										toolState.dragCoords[1][0],
										toolState.dragCoords[1][1]);
							}
						} else if (handler instanceof TextLabelTool
								&& toolState.dragHit != null) {
							length = ((DrawableMolecule) toolState.dragHit
									.getList().get(0)).averageBondLength(false);
						}
					}
					// Counts printed readout lines. Each line sits 14 units below the previous,
					// starting 25 below the pointer.
					int offsetIndex = 0;
					if (angleA != null) {
						g.drawString(Helpers.numberFormatter.valueFormat.format(GeomUtils
								.bearing(starta.getPosition2f(), angleA, 0,
										true))
								+ UnicodeCharacter.DEGREE_SIGN, offset.x,
								offset.y + 25);
						offsetIndex++;
					}
					// A length of -1 is the sentinel for "no length to show".
					if (length != -1) {
						g.drawString(Helpers.numberFormatter.valueFormat.format(length)
								+ "px", offset.x, offset.y + 25
								+ offsetIndex
								* 14);
						offsetIndex++;
					}
					// Every existing bond of the start atom is paired with every candidate. The
					// smallest normalised angle between the two bearings is printed in degrees.
					// Without bonds or candidates the minimum would stay infinite, so nothing is
					// printed.
					if (!bcs.isEmpty() && !starta.getBonds().isEmpty()) {
						double minJoinAngle = Double.POSITIVE_INFINITY;
						Point2f acs = starta.getPosition2f();
						for (final Bond b : starta.getBonds()) {
							double beta = GeomUtils.bearing(acs, b
									.getOtherAtom(starta).getPosition2f(), 0,
									false);
							for (final Point2f bc : bcs) {
								double otherJoinAngle = GeomUtils
										.bearing(acs, bc, 0, false);
								otherJoinAngle = GeomUtils
										.normalizeAngle(otherJoinAngle
												- beta, false, true);
								minJoinAngle = Math.min(otherJoinAngle,
										minJoinAngle);
							}
						}
						g.drawString(
								"min join angle: "
										+ Helpers.numberFormatter.valueFormat.format(Math
												.toDegrees(minJoinAngle))
										+ UnicodeCharacter.DEGREE_SIGN,
								offset.x, offset.y + 25
										+ offsetIndex * 14);
					}
				}
				String extra;
				// The assignment inside the condition captures the build label, so it is fetched
				// once and drawn only when it is non-null.
				if (workspace.getToolPanel().getCurrent() instanceof NanotubeTool
						&& (extra = ((NanotubeTool) workspace.getToolPanel().getCurrent())
								.getBuildLabel()) != null) {
					g.drawString(extra, offset.x + 5, offset.y + 25);
				}
				if (Preferences.documentShowTransformStatistics
						.value
						&& (workspace.getToolPanel().getCurrent() instanceof SelectTool || workspace
								.getToolPanel().getCurrent() instanceof SelectionBaseTool)) {
					// "Pressed" means an active drag for SelectTool, or a grabbed secondary object
					// for other selection tools. Those other tools always use the default mode.
					boolean press = workspace.getToolPanel().getCurrent() instanceof SelectTool ? workspace
							.getToolPanel().getSelectTool().isPressed()
							: workspace.getDocument().getToolState().secondary != null;
					int state = workspace.getToolPanel().getCurrent() instanceof SelectTool ? workspace
							.getToolPanel().getSelectTool().getState()
							: SelectToolMode.defaultMode;
					if (press) {
						switch (state) {
						default:
							// The default mode prints the drag offset from the anchor. A reaction
							// arrow grabbed by its midpoint or a side handle prints its arc angle
							// instead.
							Point2f hit;
							if (workspace.getToolPanel().getCurrent() instanceof SelectTool) {
								hit = workspace.getToolPanel().getSelectTool().getAnchor();
							} else {
								hit = ((SelectionBaseTool) workspace.getToolPanel().getCurrentTool()).getAnchorPoint();
							}
							if (hit != null) {
								Point2f offsetP = GeomUtils.toPoint2f(offset);
								String label = null;
								if (workspace.getDocument().getToolState().secondary instanceof ReactionArrow
										&& (((ReactionArrow) workspace.getDocument().getToolState().secondary)
												.getHandlePosition() == HandlePosition.MIDPOINT
												|| ((ReactionArrow) workspace.getDocument().getToolState().secondary)
														.getHandlePosition() == HandlePosition.LEFT || ((ReactionArrow) workspace.getDocument().getToolState().secondary)
												.getHandlePosition() == HandlePosition.RIGHT)) {
									label = Helpers.numberFormatter.arcFormat.format(Math.toDegrees(((ReactionArrow) workspace.getDocument().getToolState().secondary)
											.getArcAngle())) + UnicodeCharacter.DEGREE_SIGN;
								} else if (workspace.getDocument().getToolState().secondary instanceof DrawableAtom
										&& ((DrawableAtom) workspace.getDocument().getToolState().secondary)
												.getBonds().size() == 1) {
									// A singly bonded atom or a label attribute reports its own
									// position rather than the pointer. Any other target converts
									// the pointer to page units by dividing by the render scale.
									offsetP.set(((DrawableAtom) workspace.getDocument().getToolState().secondary)
											.getPosition2f());
								} else if (workspace.getDocument().getToolState().secondary instanceof LabelAttribute) {
									offsetP.set(((LabelAttribute) workspace.getDocument().getToolState().secondary)
											.getPosition2f());
								} else {
									offsetP.x = (float) (offsetP.x / Preferences.scaleRender.value);
									offsetP.y = (float) (offsetP.y / Preferences.scaleRender.value);
								}
								if (label == null) {
									// ΔY is negated so upward movement reads as positive. For
									// example, anchor (100,100) and point (150,80) give ΔX:50px
									// ΔY:20px.
									label = GreekLetter.DELTA.getUpperChar()
											+ "X:"
											+ Helpers.numberFormatter.offsetFormat.format(offsetP.x
													- hit.x)
											+ "px "
											+ GreekLetter.DELTA.getUpperChar()
											+ "Y:"
											+ Helpers.numberFormatter.offsetFormat.format(-(offsetP.y - hit.y))
											+ "px";
								}
								g.drawString(label, offset.x, offset.y + 20);
							}
							break;
						case SelectToolMode.SCALE:
							Point2f p1 = workspace.getRenderer().getBoundsMinCorner();
							Point2f p2 = workspace.getRenderer().getBoundsMaxCorner();
							Point2f p3 = workspace.getRenderer().getBoundsMin();
							Point2f p4 = workspace.getRenderer().getBoundsMax();
							if (p1 != null && p2 != null && p3 != null
									&& p4 != null) {
								// Scale is shown as the current bounds span over the original span
								// in percent. For example, 75 over 50 gives W:150%. A zero
								// original span shows 100% instead of dividing by zero.
								double fa = p4.x - p3.x;
								double fb = p4.y - p3.y;
								double wa = fa == 0 ? 1 : (p2.x - p1.x) / fa;
								double wb = fb == 0 ? 1 : (p2.y - p1.y) / fb;
								g.drawString(
										"W:"
												+ Helpers.numberFormatter.valueFormat.format(wa * 100)
												+ "% H:"
												+ Helpers.numberFormatter.valueFormat.format(wb * 100)
												+ "%", offset.x, offset.y + 20);
							}
							break;
						case SelectToolMode.MOVE:
							break;
						case SelectToolMode.ROTATE:
							Point2f anchor = workspace.getRenderer().getPivot2D();
							if (anchor != null) {
								// The rotation is the pivot-to-anchor bearing minus the starting
								// angle, wrapped into (-π, π]. For example, 3π/2 becomes -π/2 and
								// reads -90°.
								double theta = GeomUtils.bearing(anchor,
										workspace.getDocument().getToolState().anchor, 0, false)
										- workspace.getDocument().getToolState().initialAngle;
								while (theta <= -Math.PI) {
									theta += 2 * Math.PI;
								}
								while (theta > Math.PI) {
									theta -= 2 * Math.PI;
								}
								g.drawString(
										Helpers.numberFormatter.valueFormat.format(Math.toDegrees(theta))
												+ UnicodeCharacter.DEGREE_SIGN,
										offset.x, offset.y + 20);
							}
							break;
						}
					}
				}
			}
		}
		// Restores the dashed guide stroke saved before the watermark, then applies the closing
		// translation when a canvas origin was used.
		g.setStroke(originalStroke);
		if (viewOrigin != null) {
			g.translate(
					viewOrigin.x / Preferences.scaleRender.value,
					viewOrigin.y / Preferences.scaleRender.value);
		}
	}

	// True when a later visibly filled shape fully covers the item at index.
	private boolean isOccluded(final int index) {
		// A cover is only checked among later items. A back-layer item may be covered by any later
		// item, but a front item only by later front items. The kind test is made on the item
		// being covered, while the fill tests are made on the cover, which must paint a non-null
		// colour with non-zero alpha.
		final Item main = workspace.getDocument().getItems().get(index);
		Rectangle2D br = main.getBounds4();
		for (int i = index + 1; i < workspace.getDocument().getItems().size(); i++) {
			final Item ddo = workspace.getDocument().getItems().get(i);
			if (!main.isPlaceInFront()
					|| (main.isPlaceInFront() && ddo.isPlaceInFront())) {
				boolean filled = true;
				if (!clipKinds.contains(main.getKind())) {
					filled = false;
				} else if (!ddo.isPaintFill()) {
                    filled = false;
                } else if (ddo.getFillColor() == null) {
                    filled = false;
                } else if (ddo.getFillColor().getAlpha() == 0) {
                    filled = false;
                }
				if (filled) {
					// Items without a shape are tested with their bounds rectangle. The whole of
					// the covered item's bounds must lie inside, and the first match ends the
					// search.
					Shape s = ddo.getShape();
					if (s == null) {
						s = ddo.getBounds4();
					}
					if (s.contains(br)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
