/*
 * Paints a color wheel onto this label from the state of its ColorSwatchPanel. It draws, in order,
 * a grey outer rim, a cream and blue centre ring with two arrows, degree labels or tick marks
 * around the rim, then 7 rings of 24 colored cells, then the WARM, COLD, Saturation and Brightness
 * captions, and finally the optional outlines and hue marker. While painting it writes the panel's
 * cellSize and fills the panel's cache with the outline of each cell. Those two fields therefore
 * describe the most recent paint.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.text.AttributedString;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * {@code ColorWheel} draws the color wheel on the color chooser panel.
 */

final class ColorWheel extends JLabel {

	/**
	 * The panel whose state this wheel draws.
	 */

	private ColorSwatchPanel panel;

	/**
	 * The panel must not be null, because every paint reads from and writes to it.
	 */
	public ColorWheel (final ColorSwatchPanel d) {
		super();
		panel = d;
	}
	
	public final void paintComponent (final Graphics graphics) {
		super.paintComponent (graphics);
		final Graphics2D g2 = (Graphics2D)graphics;
		final ColorWheel me = this;
		
		// The cache is created on first paint with 24*7 = 168 slots, one per cell, and is refilled
		// by the ring loop below.
		if (me.panel.cache == null) me.panel.cache = new GeneralPath[24*7];
		
		g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint (RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		
		final HsbColor colors[][] = HsbColor.getLookupTable();
		int color_index = 0;
		// The width minus one keeps the outer circle from 0 to w inside the pixels. For a width of
		// 361, w = 360, r = 180, cellSize = 20 and r2 = 10.
		final double w = me.getWidth() - 1;
		final double r = w / 2.0;
		me.panel.cellSize = w / 18;
		final double r2 = me.panel.cellSize / 2;
		double x = me.panel.cellSize / 2.0;
		double y = me.panel.cellSize / 2.0;
		//grey ring around the outside of the wheel
		g2.setColor (new Color (228, 228, 228));
		// The inner circle runs counterclockwise and the outer one clockwise. Under GeneralPath's
		// default non-zero winding rule this leaves the inside hollow, so only a half-cell-wide
		// rim is filled.
		final Arc2D innerCircle = new Arc2D.Double (x, y, w - x - x, w - y - y,
				0, 360, Arc2D.OPEN);
		final Arc2D outerCircle = new Arc2D.Double (0, 0, w, w,
				360, -360, Arc2D.OPEN);
		GeneralPath wheel = new GeneralPath();
		wheel.append (innerCircle, true);
		wheel.append (outerCircle, true);
		wheel.closePath();
		g2.fill (wheel);
		g2.setColor (Color.black);
		g2.setStroke (new BasicStroke (0.3f));
		g2.draw (outerCircle);
		//cream half of the centre ring
		g2.setColor (new Color (255, 253, 220));
		// This fills the half annulus between radius cellSize/2 and cellSize from -30 to 150
		// degrees. The larger arc runs backwards so the two arcs close into one band. With
		// cellSize 20, the band lies between radius 10 and 20 around (180, 180).
		final Arc2D outerEllipse = new Arc2D.Double (r - me.panel.cellSize/2, r - me.panel.cellSize/2,
				me.panel.cellSize, me.panel.cellSize, -30, 180, Arc2D.OPEN);
		final Arc2D middleCircle = new Arc2D.Double (r - me.panel.cellSize, r - me.panel.cellSize,
				me.panel.cellSize * 2, me.panel.cellSize * 2, 150, -180, Arc2D.OPEN);
		wheel = new GeneralPath ();
		wheel.append (outerEllipse, true);
		wheel.append (middleCircle, true);
		wheel.closePath();
		g2.fill (wheel);
		//blue half of the centre ring
		g2.setColor (new Color (202, 230, 252));
		// This fills the other half, from 150 to 330 degrees, so the two colors meet along one
		// diameter.
		final Arc2D outerEllipse2 = new Arc2D.Double (r - me.panel.cellSize/2.0, r - me.panel.cellSize/2.0,
				me.panel.cellSize, me.panel.cellSize, 150, 180, Arc2D.OPEN);
		final Arc2D middleCircle2 = new Arc2D.Double (r - me.panel.cellSize, r - me.panel.cellSize,
				me.panel.cellSize * 2.0, me.panel.cellSize * 2.0, 330, -180, Arc2D.OPEN);
		wheel = new GeneralPath ();
		wheel.append (outerEllipse2, true);
		wheel.append (middleCircle2, true);
		wheel.closePath();
		g2.fill (wheel);
		g2.setColor (Color.black);
		// The transform is saved to restore later. The arrow frame is moved to the centre and
		// rotated 30 degrees clockwise on screen, so its x axis runs along the line between the
		// two halves.
		final AffineTransform transform = g2.getTransform();
		final AffineTransform graphicTransform = 
			(AffineTransform)transform.clone();
		graphicTransform.translate (r, r);
		graphicTransform.rotate (Math.PI / 6);
		g2.setTransform (graphicTransform);
		//first arrow around the centre
		GeneralPath tick = new GeneralPath();
		// Each arrow runs outward from radius cellSize/2 to 1.2 cellSize, then turns r2 sideways
		// and ends in a two-stroke head. With cellSize 20, that is from x = -10 to -24, up to y =
		// -10, with the head ending at -28 and -20.
		tick.moveTo ((float)(-me.panel.cellSize/2), 0);
		tick.lineTo ((float)(-me.panel.cellSize*1.2), 0);
		tick.lineTo ((float)(-me.panel.cellSize*1.2), (float)(-r2));
		tick.lineTo ((float)(-me.panel.cellSize*1.4), 
				(float)(-r2 + me.panel.cellSize*0.2));
		tick.moveTo ((float)(-me.panel.cellSize*1.2), (float)(-r2));
		tick.lineTo ((float)(-me.panel.cellSize), 
				(float)(-r2 + me.panel.cellSize * 0.2));
		g2.draw (tick);
		
		//second arrow around the centre
		tick = new GeneralPath();
		// This arrow mirrors the first one through the centre, so the two point in opposite
		// directions around the ring.
		tick.moveTo ((float)(me.panel.cellSize / 2), 0);
		tick.lineTo ((float)(me.panel.cellSize * 1.2), 0);
		tick.lineTo ((float)(me.panel.cellSize * 1.2), (float)(r2));
		tick.lineTo ((float)(me.panel.cellSize * 1.4), 
				(float)(r2 - me.panel.cellSize * 0.2));
		tick.moveTo ((float)(me.panel.cellSize * 1.2), (float)(r2));
		tick.lineTo ((float)(me.panel.cellSize), 
				(float)( r2 - me.panel.cellSize * 0.2));
		g2.draw (tick);
		//degree labels and tick marks around the rim
		double tx0 = r;
		double ty0 = r;
		double tx1 = tx0 - r2;
		final double tr0 = r - me.panel.cellSize / 2.3;
		final double tr4 = r + me.panel.cellSize / 2.7;
		g2.setColor (Color.black);
		// The 24 positions are 15 degrees apart. When w > 200, even positions get a label and odd
		// ones a tick; otherwise all 24 are ticks. The label is (i*15 + 90) % 360, so i = 18, at
		// angle 270 (top of screen), reads 0° and i = 0, at the right, reads 90°.
		for (int i = 0; i < 24; i++) {
			final double angle = i * (Math.PI / 12);
			final double tsin = Math.sin (angle);
			final double tcos = Math.cos (angle);
			tick = new GeneralPath();
			if ((w > 200) && (i % 2 == 0)) {
				final AttributedString label = 
					new AttributedString (
						(((i * 15) + 90) % 360) + Character.toString (UnicodeCharacter.DEGREE_SIGN.getCharacter())
				);
				label.addAttribute (TextAttribute.FAMILY, me.panel.fontFamily);
				label.addAttribute (TextAttribute.SIZE, (float)(r2));
				label.addAttribute (TextAttribute.FOREGROUND, Color.black);
				final AffineTransform graphicXform =
					(AffineTransform)transform.clone();
				// Each label starts from a clone of the saved transform rather than the arrow
				// frame. It is placed at radius tr0, nudged r2/5 to the right, and turned by angle
				// + 90 degrees so the text runs along the rim.
				graphicXform.translate (r + r2 / 5 + tr0 * tcos, r + tr0 * tsin);
				graphicXform.rotate (angle + Math.PI / 2.0);
				g2.setTransform (graphicXform);
				g2.drawString (label.getIterator(), 0f, 0f);
			} else {
				// The transform is reset because the arrow frame or the previous label's frame may
				// still be in effect.
				g2.setTransform (transform);
				tick.moveTo ((float)(tx0 + r * tcos), (float)(ty0 + r * tsin));
				tick.lineTo ((float)(tx0 + tx1 * tcos), (float)(ty0 + tx1 * tsin));
				g2.draw (tick);
			}
		}
		//The circle of cells
		for (int ring = 0; ring < 7; ring++) {
			//segmented arc
			int z = 7 - (ring + 1);
			x = (me.panel.cellSize / 2) + (z * me.panel.cellSize);
			final double ringSize = w - x - x;
			x += me.panel.cellSize;
			y = x;
			final double h = ringSize - me.panel.cellSize - me.panel.cellSize;
			for (int c = 0; c < 24; c++) {
				// The lookup entry is scaled by the panel's satScale and valScale. HsbColor's
				// setHsb clamps both results to the range 0 to 1.
				final HsbColor src = colors[c][ring];
				final HsbColor color = new HsbColor ((src.hue), 
						me.panel.satScale * src.saturation,
						me.panel.valScale * src.brightness);
				g2.setColor (new Color (color.getRed(), color.getGreen(), color.getBlue()));
				// Cell c starts at 82.5 - 15c degrees, so c = 0 spans 82.5 to 97.5, centred on the
				// top, and later cells step clockwise. The added 360 keeps the value non-negative:
				// c = 23 gives 97.5.
				final double a0 = (82.5 - (c * 15) + 360) % 360;
				// Even cells are narrowed and odd cells widened by the same per-ring offset on
				// each side. The arc at the smaller radius uses segmentOffsets[ring] and the
				// larger one uses [ring+1], so the array needs at least 8 entries.
				final double skew0 = (((c % 2) == 0) ? ColorSwatchPanel.segmentOffsets[ring] : -ColorSwatchPanel.segmentOffsets[ring]);
				final double skew1 = (((c % 2) == 0) ? ColorSwatchPanel.segmentOffsets[ring+1] : -ColorSwatchPanel.segmentOffsets[ring+1]);
				final Arc2D outerArc = 
					new Arc2D.Double (x, y, ringSize - me.panel.cellSize - me.panel.cellSize,
							h, a0 + skew0, 15.0 - (2 * skew0), Arc2D.OPEN);
				// The larger arc is traversed backwards from the far edge, so appending it after
				// the smaller arc closes a single band-shaped cell.
				final Arc2D innerArc =
					new Arc2D.Double (x - me.panel.cellSize, y - me.panel.cellSize, 
							ringSize, h + me.panel.cellSize + me.panel.cellSize,
							a0 + 15.0 - skew1, -15.0 + (2 * skew1), Arc2D.OPEN);
				final GeneralPath path = new GeneralPath();
				path.append (outerArc, true);
				path.append (innerArc, true);
				path.closePath();
				g2.fill (path);
				//keep the cell outline in the panel's cache
				me.panel.cache[color_index++] = path;
			}
		}//Draw Text Labels for Color Spectrum
		// Shape antialiasing is turned off and text antialiasing on, for the captions that follow.
		g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g2.setRenderingHint (RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);	
		// The captions use the same width threshold as the degree labels. WARM and COLD are drawn
		// at size cellSize/1.5, and Saturation and Brightness at cellSize/1.3.
		if (w > 200) {
			//WARM
			final double reference = -1.1021975511965978;
			final double t450 = Math.sin (reference);
			final double t451 = Math.cos (reference);
			final AttributedString warm =
				new AttributedString ("WARM");
			warm.addAttribute (TextAttribute.FAMILY, me.panel.fontFamily);
			warm.addAttribute (TextAttribute.SIZE, (float)(me.panel.cellSize / 1.5));
			warm.addAttribute (TextAttribute.FOREGROUND, new Color (92, 0, 0));
			final AffineTransform graphicXform = 
				(AffineTransform)transform.clone();
			// WARM is placed at radius tr4 along the reference angle, with the same r2/5 nudge
			// used for the degree labels.
			graphicXform.translate (r + r2 / 5 + tr4 * t451, r + tr4 * t450);
			graphicXform.rotate (0.5735987755982987);
			g2.setTransform (graphicXform);
			g2.drawString (warm.getIterator(), 0f, 0f);
			//COLD
			double a = 2.0943951023931953;
			final double t4a6 = Math.sin (a);
			final double t4a7 = Math.cos (a);
			final AttributedString cold = 
				new AttributedString ("COLD");
			cold.addAttribute (TextAttribute.FAMILY, me.panel.fontFamily);
			cold.addAttribute (TextAttribute.SIZE, (float)(me.panel.cellSize / 1.5));
			cold.addAttribute (TextAttribute.FOREGROUND, new Color (0, 0, 92));
			final
			AffineTransform graphicXform2 =
				(AffineTransform)transform.clone();
			graphicXform2.translate (r + r2 / 5 + tr4 * t4a7, r + tr4 * t4a6);
			graphicXform2.rotate (3.7151914291880916);
			g2.setTransform (graphicXform2);
			g2.drawString (cold.getIterator(), 0f, 0f);
			//Saturation
			a = Math.PI;
			final double t4a8 = Math.sin (a);
			final double t4a9 = Math.cos (a);
			final AttributedString saturation = 
				new AttributedString ("Saturation");
			saturation.addAttribute (TextAttribute.FAMILY, me.panel.fontFamily);
			saturation.addAttribute (TextAttribute.SIZE, (float)(me.panel.cellSize / 1.3));
			saturation.addAttribute (TextAttribute.FOREGROUND, 
					UIManager.getColor("Label.foreground"));
			final AffineTransform graphicXform3 =
				(AffineTransform)transform.clone();
			// Saturation is anchored at the bottom-right corner, r2 in from the right edge;
			// Brightness uses the same x, higher up.
			graphicXform3.translate (w - r2, w);
			graphicXform3.rotate (4.71238898038469);
			g2.setTransform (graphicXform3);
			g2.drawString (saturation.getIterator(), 0f, 0f);
			//Brightness
			final AttributedString brightness = 
				new AttributedString ("Brightness");
			brightness.addAttribute (TextAttribute.FAMILY, me.panel.fontFamily);
			brightness.addAttribute(TextAttribute.SIZE, (float)(me.panel.cellSize / 1.3));
			brightness.addAttribute (TextAttribute.FOREGROUND, 
			UIManager.getColor("Label.foreground"));
			final AffineTransform graphicXform4 =
				(AffineTransform)transform.clone();
			graphicXform4.translate (w - r2, me.panel.cellSize * 10 / 2.3);
			graphicXform4.rotate (4.71238898038469);
			g2.setTransform (graphicXform4);
			g2.drawString (brightness.getIterator(), 0f, 0f);
		}
		// The saved transform is restored so the outlines and marker use component coordinates.
		g2.setTransform (transform);
		// The outlines are drawn only when showLabels is set, and each is skipped when null.
		// Outline A uses a 1.5 stroke and outline B a 1 stroke.
		if (me.panel.showLabels) {
			g2.setRenderingHint (RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			if (me.panel.outlineA != null) {
				g2.setColor (me.panel.outlineAColor);
				g2.setStroke (new BasicStroke (1.5f));
				g2.draw (me.panel.outlineA);
			}
			if (me.panel.outlineB != null) {
				g2.setColor (me.panel.outlineBColor);
				g2.setStroke (new BasicStroke (1));
				g2.draw (me.panel.outlineB);
			}
		}
		if (panel.showMarker) {
			final int selected = panel.markerIndex;
			final int len = Math.min (1, 4);
			for (int segment = 0; segment < len; segment++) {
				// Subtracting 90 degrees puts hue 0 at the top, matching the 0° label: hue 0 gives
				// angle -90, so cos 0 and sin -1. Hue 90 lands at the right.
				final double a = (panel.hsbValues[segment].hue - 90) / 360F * 2.0 * Math.PI;
				final double cx = r + 1 + r * Math.cos (a);
				final double cy = r + 1 + r * Math.sin (a);
				graphics.setColor (Color.gray);
				// The 4x4 dot's top-left corner is at the rim point shifted by one pixel.
				graphics.fillOval ((int)Math.round (cx), (int)Math.round (cy), 4, 4);
				graphics.setColor (Color.darkGray);
				graphics.drawOval ((int)Math.round(cx), (int)Math.round(cy), 4, 4);
			}
		}
	}
}
