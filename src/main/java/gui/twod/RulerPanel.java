/*
 * Draws a ruler strip along one edge of the canvas area: horizontal or vertical, as fixed by the
 * constructor flag. paintComponent repeats one page-length ruler segment for each step of a loop.
 * In the horizontal branch the step count is the current tab's grid height, and in the vertical
 * branch it is the grid width. Each segment is placed at the screen offset of its page canvas
 * relative to this panel, then filled with a background, optional margin bands, tick marks with
 * unit numbers and optional lasso extents. Page size, scale and every toggle are read from shared
 * options at each paint, so a change shows on the next repaint.
 */
package gui.twod;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.ButtonBarFactory;
import unnamed.DefaultRenderOptions;
import unnamed.PlatformFlags;
import unnamed.Preferences;
import unnamed.Workspace;

/**
*    RulerPanel is the panel showing the rulers on top and/or to the left of the application.
*/
public final class RulerPanel extends JPanel {
	/**
	 * Chooses which of the two drawing branches paintComponent runs; it never changes after
	 * construction.
	 */
	private final boolean horizontal;
	private final Workspace view;
	private final DocumentTab selection;

	@Override protected final void paintComponent(final Graphics graf) {
		super.paintComponent(graf);
		final Graphics2D     grok = (Graphics2D)graf;
		// The negated test also returns when scaleRender is NaN, so nothing is drawn below half
		// scale or for an invalid scale.
		if (!(Preferences.scaleRender.value >= 0.5))
			return;
		grok.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		grok.setFont(rulerFont);
		// Stroke width in user space shrinks as uiScale grows; for example, uiScale 2 gives a 0.5
		// stroke.
		grok.setStroke(new BasicStroke(1.0f / (float)PlatformFlags.uiScale));
		if (horizontal) {
			if (selection.items().isEmpty() == false && view.canvasPanel().getScrollPane().isShowing()) {
				final Point     posit = getLocationOnScreen();
				final int       labelx; // ticks per labelled unit
				// Dividing by 72 treats pageWidth as points, giving inches; metric mode multiplies
				// by 2.54 to get centimetres. For example, 612 gives 8.5 inches, and 21.59 cm in
				// metric.
				float           valu = (DefaultRenderOptions.instance.pageWidth.value / 72.0f);
				if (Preferences.rulerMetric.value) {
				   labelx = 10;
					valu *= 2.54f;
				} else
					labelx = 8;
				// Total tick count, which may be fractional: 8.5 inches times 8 gives 68 ticks,
				// and 21.59 cm times 10 gives 215.9.
				final float     divis = (valu * labelx);
				// Page length in pixels at the current scale; for example, 612 at scale 1.0 is
				// 612.
				final int       seglen = (int)Math.round(DefaultRenderOptions.instance.pageWidth.value * Preferences.scaleRender.value);
				for (int ctrx=0; ctrx<((OleDocument)selection.getCurrentTab()).getGridHeight(); ctrx++) {
					// The first step uses firstCanvas itself, and later steps ask it for the
					// canvas at that index; a null result leaves the offset at 0.
					final JComponent drawpt = (ctrx == 0) ? view.canvasPanel().firstCanvas() : view.canvasPanel().firstCanvas().canvasAt(0,ctrx);
					final Point     coord2 = (drawpt != null) ? drawpt.getLocationOnScreen() : null;
					// Both positions are on screen, so their difference is the canvas's x inside
					// this ruler.
					final int       width = (coord2 != null && posit != null) ? coord2.x - posit.x : 0;
					// draw white space
					grok.setPaint(new GradientPaint(0.0f, 10.0f, PlatformFlags.darkTheme ? darkFill : whiteFill, 0.0f, 20.0f, PlatformFlags.darkTheme ? Color.BLACK : Color.LIGHT_GRAY));
					// The strip runs from y 3 to 17, and every tick below is drawn inside that
					// band.
					grok.fillRect(width,3,seglen,14); // draw white space
					// Margin widths are scaled like seglen, and the bands are painted at both ends
					// of the segment.
					final int marleft, marright;
					if (Preferences.rulersShowMargins.value) {
						grok.setPaint(new GradientPaint(0.0f, 10.0f, PlatformFlags.darkTheme ? accentFill : highlightFill, 0.0f, 20.0f, PlatformFlags.darkTheme ? Color.BLACK : Color.LIGHT_GRAY));
						marleft = (int)Math.round(DefaultRenderOptions.instance.marginLeft.value * Preferences.scaleRender.value);
						grok.fillRect(width,3,marleft,14);
						marright = (int)Math.round(DefaultRenderOptions.instance.marginRight.value * Preferences.scaleRender.value);
						grok.fillRect(width+seglen-marright,3,marright,14);
						grok.setColor(PlatformFlags.darkTheme ? accentFill : highlightFill);
						// The outlines are inset one pixel inside each margin band.
						grok.drawRect(width+1,4,marleft-2,12);
						grok.drawRect(width+seglen-marright+1,4,marright-2,12);
					}
					grok.setColor(PlatformFlags.darkTheme ? lightGray : grayLine);
					grok.drawRect(width,3,seglen,14); // draw main rect border
					float dviter = 0;
					int loci;
					// The test uses <= so the end tick is drawn when divis is whole: 68 gives 69
					// ticks (0 through 68), while 215.9 stops at 215.
					for (int ctr=0;ctr<=divis;ctr++) {
						loci = Math.round(dviter);
						// A full-height tick marks each labelled unit, a tick down to y 9 marks
						// each half unit, and any other tick is 2 px long in metric or 5 px in
						// imperial.
						if (ctr % labelx == 0) {
							grok.drawLine(width+loci,17,width+loci,3);
							if (ctr != 0) {
								final int   widlabel;
								final String label1;
								label1 = Integer.toString(ctr/labelx);
								// The label is shifted left of its tick: by 10 px for two digits,
								// and by 5 px for one or three digits.
								widlabel = (label1.length() == 2) ? 10 : 5;
								grok.setColor(PlatformFlags.darkTheme ? textLight : blackText);
								grok.drawString(label1,width+loci-widlabel,14); // draw label
								grok.setColor(PlatformFlags.darkTheme ? lightGray : grayLine);
							}
						} else if (ctr % (labelx/2) == 0) // half increment
							grok.drawLine(width+loci,17,width+loci,9);
						else
							grok.drawLine(width+loci,17,width+loci,labelx == 10 ? 15 : 12);
						// The pixel step is seglen/divis, accumulated as a float and rounded at
						// each tick; for example, 612/68 gives 9 px per eighth inch.
						dviter += (float)seglen/divis;
					}
					// mark lasso extent
					if (selection != null && Preferences.rulersShowLassoBounds.value && view.lasso().isActive()) {
						// lasso start and end
						if (view.lasso().startPoint() != null && view.lasso().endPoint() != null) {
							// Lasso x values are in canvas space; one page width is taken off for
							// each column before the value is scaled and offset into this ruler.
							float   x1 = view.lasso().startPoint().x,
									x2 = view.lasso().endPoint().x;
							if (drawpt instanceof DrawingCanvas) {
								// This repeated subtraction equals subtracting getColumn() times
								// pageWidth; it is skipped when the canvas is not a DrawingCanvas.
								for (int ctr2=0;ctr2<((DrawingCanvas)drawpt).getColumn();ctr2++) {
									x1-= DefaultRenderOptions.instance.pageWidth.value;
									x2-= DefaultRenderOptions.instance.pageWidth.value;
								}
							}
							x1 *= (float)Preferences.scaleRender.value;
							x2 *= (float)Preferences.scaleRender.value;
							x1+= width;
							x2+= width;
							// A lasso is drawn only if it overlaps this segment, and it is clamped
							// to the segment. With width 0 and seglen 612, x from -50 to 100
							// becomes 0 to 100.
							if (x1 < width + seglen && x2 > width) {
								if (x1 < width) x1 = width;
								if (x2 > width + seglen) x2 = width + seglen;
								grok.setColor(PlatformFlags.darkTheme ? selectionFill : selectionShade);
								grok.fillRect((int)x1,4,Math.round(x2-x1),13);
							}
						}
						// lasso bounds
						if (view.lasso().bounds() != null) {
							// The lasso bounds get the same page shift, scaling, offset and
							// clamping as the start and end points.
							float   x1 = (float)view.lasso().bounds().getMinX(),
									x2 = (float)view.lasso().bounds().getMaxX();
							if (drawpt instanceof DrawingCanvas) {
								for (int ctr2=0;ctr2<((DrawingCanvas)drawpt).getColumn();ctr2++) {
									x1-= DefaultRenderOptions.instance.pageWidth.value;
									x2-= DefaultRenderOptions.instance.pageWidth.value;
								}
							}
							x1 *= (float)Preferences.scaleRender.value;
							x2 *= (float)Preferences.scaleRender.value;
							x1+= width;
							x2+= width;
							if (x1 < width + seglen && x2 > width) {
								if (x1 < width) x1 = width;
								if (x2 > width + seglen) x2 = width + seglen;
								grok.setColor(PlatformFlags.darkTheme ? selectionFill : selectionShade);
								grok.fillRect((int)x1,4,Math.round(x2-x1),13);
							}
						}
					}
				}
				// draw crawling ants
				if (selection != null && Preferences.crawlingAnts.value) {
					// The pointer x is drawn as returned, with no offset for this panel's
					// position, unlike the vertical branch.
					final Point drawpt = ButtonBarFactory.getPointerPositionIn(selection);
					if (drawpt != null && view.canvasPanel().firstCanvas().hoverTarget() != null) {
						final int   x = (int)drawpt.getX();
						grok.setColor(PlatformFlags.darkTheme ? cursorColor : pointerRed);
						grok.drawLine(x,17,x,3);
					}
				}
			}
		} else {
			// Mirrors the horizontal branch with y and pageHeight, looping over the grid width.
			if (selection.items().isEmpty() == false && view.canvasPanel().getScrollPane().isShowing()) {
				final Point     posit = getLocationOnScreen();
				final int       labelx; // ticks per labelled unit
				float           valu = (DefaultRenderOptions.instance.pageHeight.value / 72.0f);
				if (Preferences.rulerMetric.value) {
					labelx = 10;
					valu *= 2.54f;
				} else
					labelx = 8;
				final float     divis = (valu * labelx);
				final int       seglen = (int)Math.round(DefaultRenderOptions.instance.pageHeight.value * Preferences.scaleRender.value);
				for (int ctrx=0; ctrx<((OleDocument)selection.getCurrentTab()).getGridWidth(); ctrx++) {
					// For this ruler the index goes in the first argument of canvasAt, whereas the
					// horizontal ruler passes it as the second.
					final JComponent drawpt = (ctrx == 0) ? view.canvasPanel().firstCanvas() : view.canvasPanel().firstCanvas().canvasAt(ctrx,0);
					final Point     coord2 = (drawpt != null) ? drawpt.getLocationOnScreen() : null;
					// The canvas's y inside this ruler, or 0 when no canvas or position is found.
					final int       height = (coord2 != null && posit != null) ? coord2.y - posit.y : 0;
					// draw white space
					grok.setPaint(new GradientPaint(10.0f, 0.0f, PlatformFlags.darkTheme ? darkFill : whiteFill, 20.0f, 0.0f, PlatformFlags.darkTheme ? Color.BLACK : Color.LIGHT_GRAY));
					grok.fillRect(3,height,14,seglen); // draw white space
					final int   margtop, margbott;
					if (Preferences.rulersShowMargins.value) {
						grok.setPaint(new GradientPaint(10.0f, 0.0f, PlatformFlags.darkTheme ? accentFill : highlightFill, 20.0f, 0.0f, PlatformFlags.darkTheme ? Color.BLACK : Color.LIGHT_GRAY));
						margtop = (int)Math.round(DefaultRenderOptions.instance.marginTop.value * Preferences.scaleRender.value);
						grok.fillRect(3,height,14,margtop);
						margbott = (int)Math.round(DefaultRenderOptions.instance.marginBottom.value * Preferences.scaleRender.value);
						grok.fillRect(3,height+seglen-margbott,14,margbott);
						grok.setColor(PlatformFlags.darkTheme ? accentFill : highlightFill);
						grok.drawRect(4,height+1,12,margtop-2);
						grok.drawRect(4,height+seglen-margbott+1,12,margbott-2);
					}
					// draw main rect border
					grok.setColor(PlatformFlags.darkTheme ? lightGray : grayLine);
					grok.drawRect(3,height,14,seglen); // draw main rect border
					float dviter = 0;
					int loci;
					for (int ctr=0;ctr<=divis;ctr++) {
						loci = Math.round(dviter);
						if (ctr % labelx == 0) {
							 grok.drawLine(17,height+loci,3,height+loci);
							if (ctr != 0) {
								final int   widlabel;
								final String label1;
								label1 = Integer.toString(ctr/labelx);
								// Two-digit labels start at x 5 and others at x 9, inside the 14
								// px strip; the baseline sits one pixel above the tick.
								widlabel = (label1.length() == 2) ? 5 : 9;
								grok.setColor(PlatformFlags.darkTheme ? textLight : blackText);
								grok.drawString(label1,widlabel,height+loci-1); // draw label
								grok.setColor(PlatformFlags.darkTheme ? lightGray : grayLine);
							}
						} else if (ctr % (labelx/2) == 0) // half increment
							grok.drawLine(17,height+loci,9,height+loci);
						else
							grok.drawLine(17,height+loci,labelx == 10 ? 15 : 12,height+loci);
						dviter += (float)seglen/divis;
					}
					// mark lasso extent
					if (selection != null && Preferences.rulersShowLassoBounds.value && view.lasso().isActive()) {
						// lasso start and end
						if (view.lasso().startPoint() != null && view.lasso().endPoint() != null) {
							float   y1 = view.lasso().startPoint().y,
									y2 = view.lasso().endPoint().y;
							if (drawpt instanceof DrawingCanvas) {
								// The page offset here uses getRow, so y is made relative to that
								// page.
								for (int ctr2=0;ctr2<((DrawingCanvas)drawpt).getRow();ctr2++) {
									y1-= DefaultRenderOptions.instance.pageHeight.value;
									y2-= DefaultRenderOptions.instance.pageHeight.value;
								}
							}
							y1 *= (float)Preferences.scaleRender.value;
							y2 *= (float)Preferences.scaleRender.value;
							y1+= height;
							y2+= height;
							if (y1 < height + seglen && y2 > height) {
								if (y1 < height) y1 = height;
								if (y2 > height + seglen) y2 = height + seglen;
								grok.setColor(PlatformFlags.darkTheme ? selectionFill : selectionShade);
								// The band spans x 4 to 17, matching the strip's interior.
								grok.fillRect(4,Math.round(y1),13,Math.round(y2-y1));
							}
						}
						// lasso bounds
						if (view.lasso().bounds() != null) {
							float   y1 = (float)view.lasso().bounds().getMinY(),
									y2 = (float)view.lasso().bounds().getMaxY();
							if (drawpt instanceof DrawingCanvas) {
								for (int ctr2=0;ctr2<((DrawingCanvas)drawpt).getRow();ctr2++) {
									y1-= DefaultRenderOptions.instance.pageHeight.value;
									y2-= DefaultRenderOptions.instance.pageHeight.value;
								}
							}
							y1 *= (float)Preferences.scaleRender.value;
							y2 *= (float)Preferences.scaleRender.value;
							y1+= height;
							y2+= height;
							if (y1 < height + seglen && y2 > height) {
								if (y1 < height) y1 = height;
								if (y2 > height + seglen) y2 = height + seglen;
								grok.setColor(PlatformFlags.darkTheme ? selectionFill : selectionShade);
								grok.fillRect(4,Math.round(y1),13,Math.round(y2-y1));
							}
						}
					}
				}
				// draw crawling ants
				if (selection != null && Preferences.crawlingAnts.value) {
					final Point drawpt = ButtonBarFactory.getPointerPositionIn(selection);
					if (drawpt != null && view.canvasPanel().firstCanvas().hoverTarget() != null) {
						// The pointer y is shifted by this panel's y position within its parent
						// before being drawn.
						final int   y = (int)drawpt.getY() - getLocation().y;
						grok.setColor(PlatformFlags.darkTheme ? cursorColor : pointerRed);
						grok.drawLine(17,y,3,y);
					}
				}
			}
		}
	}
	/**
	 * A small 8-point font keeps the labels within the 14 px strip.
	 */
	private static final Font rulerFont = new Font("Monospace",Font.PLAIN,8);
	/**
	 * Each light-theme colour has a dark-theme partner picked at paint time; the two selection
	 * colours are translucent, with alpha 64 and 128, so ticks show through.
	 */
	private static final Color whiteFill = Color.WHITE,
							   blackText = Color.BLACK,
							   grayLine = new Color(120,120,120),
							   selectionShade = new Color(136,81,16,64),
							   highlightFill = new Color(255,255,175),
							   pointerRed = new Color(193,0,0),
							   darkFill = new Color(80,80,80),
							   textLight = Color.WHITE,
							   lightGray = new Color(180,180,180),
							   selectionFill = new Color(136,81,16,128),
							   accentFill = new Color(139,128,0),
							   cursorColor = Color.RED;
	/**
	 * Stores the workspace, tab and orientation that paintComponent reads, and sets a preferred
	 * size of one page length by 20 pixels. The size is taken from pageWidth or pageHeight at
	 * construction and is not updated later.
	 */
	public RulerPanel(final Workspace view, final DocumentTab selection, final boolean horizontal) {
		super();
		this.view = view;
		this.selection = selection;
		this.horizontal = horizontal;
		if (horizontal)
			setPreferredSize(new Dimension(DefaultRenderOptions.instance.pageWidth.value,20));
		else
			setPreferredSize(new Dimension(20,DefaultRenderOptions.instance.pageHeight.value));
	}
}
