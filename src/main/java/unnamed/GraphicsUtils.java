/*
 * Static Java2D helpers for colour arithmetic, arrow and checker shapes, shadow and glow effects,
 * and rendering hints. The effects fill transformed copies of an Area and restore the Graphics2D
 * colour (and composite, for the offset shadow) before returning. drawLayered applies the hints
 * chosen in Preferences, then paints back items, sorted molecules and front items in that order.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.vecmath.Point2f;

public final class GraphicsUtils {
	/**
	 * Only the upper bound is clamped, so a negative value that takes a channel below 0 makes the
	 * Color constructor throw IllegalArgumentException.
	 */
	public static Color brighten(Color c, int value) {
		return new Color(Math.min((c.getRed() + value), 255), Math.min((c.getGreen() + value), 255), Math.min((c.getBlue() + value), 255));
	}
	
	public static Color translucent(Color x, @SuppressWarnings("unused") int a) {
		return new Color(x.getRed(), x.getGreen(), x.getBlue(), 128);
	}
	
	/**
	 * Fades from 150 lighter per channel at (x, y) to 150 darker at (x + w, y + h), clamped to
	 * 0..255; (100, 100, 100) runs from (250, 250, 250) to black.
	 */
	public static GradientPaint createGradientPaint(Color c, int x, int y, int w, int h) {
		return new GradientPaint(x, y, new Color(Math.min(c.getRed() + 150, 255), Math.min(c.getGreen() + 150, 255), Math.min(c.getBlue() + 150, 255)), x + w, y + h, new Color(Math.max(c.getRed() - 150, 0), Math.max(c.getGreen() - 150, 0), Math.max(c.getBlue() - 150, 0)));
	}
	
	/**
	 * Dark means relative luminance at most 0.179: channels are scaled to 0..1, linearised
	 * (divided by 12.92 below 0.03928, else the 2.4 power curve) and weighted
	 * 0.2126/0.7152/0.0722. Grey 128 linearises to about 0.216, so it is not dark.
	 */
	public static boolean isDarkColor(Color c, boolean x) {
		float[] rgb = new float[]{c.getRed(), c.getGreen(), c.getBlue()};
		int i;
		
		for (i = 0; i < rgb.length; i++) {
			rgb[i] /= 0xFF;
			
			if (rgb[i] < 0.03928) rgb[i] /= 12.92F;
			else rgb[i] = (float)Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
		}
		
		if (0.2126F * rgb[0] + 0.7152F * rgb[1] + 0.0722F * rgb[2] > 0.179) return false;
		
		return true;
	}
	
	/**
	 * The arrow's point sits on nucleotide5End, and nucleotide3End only sets the direction. Barbs
	 * lie arrowSize away at angle plus and minus half of arrowAngle, with y subtracted because
	 * Java2D's y axis points down. A notch adds a vertex 0.8 * arrowSize along the axis.
	 */
	public static GeneralPath createArrowPath(Point2f nucleotide3End, Point2f nucleotide5End, double a, float arrowSize, float arrowAngle, int b, boolean notchedArrow) {
		GeneralPath path;
		double angle;
		Point2f currentPoint;
		float x1, y1, x2, y2;
		float arrowEndX, arrowEndY;
		
		path = new GeneralPath();
		
		angle = GeomUtils.bearing(nucleotide5End, nucleotide3End, 0, false);
		
		currentPoint = new Point2f(nucleotide5End);
		
		x1 = currentPoint.x + (float)Math.cos(angle + arrowAngle / 2) * arrowSize;
		y1 = currentPoint.y - (float)Math.sin(angle + arrowAngle / 2) * arrowSize;
		
		x2 = currentPoint.x + (float)Math.cos(angle - arrowAngle / 2) * arrowSize;
		y2 = currentPoint.y - (float)Math.sin(angle - arrowAngle / 2) * arrowSize;
		
		path.moveTo(currentPoint.x, currentPoint.y);
		path.lineTo(x1, y1);
		
		if (notchedArrow) {
			arrowEndX = currentPoint.x + ((float) Math.cos(angle)) * arrowSize * 0.8f;
			arrowEndY = currentPoint.y - ((float) Math.sin(angle)) * arrowSize * 0.8f;
			
			path.lineTo(arrowEndX, arrowEndY);
		}
		
		path.lineTo(x2, y2);
		path.closePath();
		
		return path;
	}
	
	/**
	 * The shape is moved x units in direction y (radians), and the original is subtracted, so only
	 * the protruding sliver is filled; x = 4, y = 0 shades a 4-unit strip on the right edge.
	 */
	public static void drawOffsetShadow(Graphics2D g, Shape shape, float x, float y, float intensity, Color c) {
		Area area, a2;
		Composite comp;
		Color oc;
		
		area = new Area(shape);
		a2 = area.createTransformedArea(AffineTransform.getTranslateInstance(x * Math.cos(y), -x * Math.sin(y)));
		a2.subtract(area);
		
		comp = g.getComposite();
		oc = g.getColor();
		
		g.setColor(c);
		// intensity is the SRC_OVER alpha and must lie in 0..1, or AlphaComposite.getInstance
		// throws.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, intensity));
		g.fill(a2);
		g.setColor(oc);
		g.setComposite(comp);
		
	}
	
	/**
	 * Copies are scaled about the coordinate origin, not the shape's centre, while alpha rises as
	 * they shrink: 4 iterations give scales 1, 0.75, 0.5, 0.25 and alphas 0, 63, 127, 191. Zero or
	 * negative iterations draw nothing.
	 */
	public static void drawConcentricGlow(Graphics2D g, Shape shape, Color color, int iterations) {
		int i;
		Color oc = g.getColor();
		float intensity;
		    		
		g.setColor(color);
		
		final int spread = iterations;
		
		Area area = new Area(shape);
		
		for (i = 0; i < spread; i++) {
			AffineTransform transform = new AffineTransform();
			transform.scale((float)(spread - i) / spread, (float)(spread - i) / spread);
			
			Area t = area.createTransformedArea(transform);
			
			intensity = (float)i / spread;
			
			g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), (int)(intensity * 255.0)));
			g.fill(t);
		}
		
		g.setColor(oc);
	}
	
	public static void drawSoftShadow(Graphics2D g, Shape shape, Color c) {
		Color oldColor;
		
		oldColor = g.getColor();
		
		g.setColor(c);

		Area area = new Area(shape);
		
		final int spread = 40;
				
		Rectangle2D r = ShapeBounds.computeBounds(shape, null, null);
		
		for (int i = 0; i < spread; i++) {
			// Scale falls from 1 at i = 0 to (40 - 32.5) / 40 = 0.1875 at i = 39, and the
			// surrounding translates keep the bounds' top-left corner fixed.
			final double scale = (spread - ((float)i / 1.2f) )/ spread;
			AffineTransform transform1 = new AffineTransform();
			transform1.translate(r.getMinX(), r.getMinY());
			transform1.scale(scale, scale);
			transform1.translate(-r.getMinX(), -r.getMinY());
			// shift each smaller copy towards the lower right
			transform1.translate((r.getWidth() /  scale / 4.5) * i / spread, (r.getHeight() /  scale / 4.5) * i / spread);
			
			// The shift is applied in scaled space, so dividing by scale makes the on-screen
			// offset width / 4.5 * i / 40.
			Area t = area.createTransformedArea(transform1);
			
			// Clipping later copies to the original keeps the shadow inside the outline.
			if (i  > 0) t.intersect(area);
						
			final float x = (float)i / spread;
			final float stepSize = 9;
			// round(255 * log10(9x + 1)) with x = i / 40 gives 0 at i = 0, 189 at i = 20 and 252
			// at i = 39, so inner copies approach white.
			final int brighten = (int)Math.round(255 * Math.log10((x * stepSize) + 1));
						
			g.setColor(brighten(c, brighten));
			g.fill(t);
		}
			
		g.setColor(oldColor);
	}
	
	public static void applyQualityHints(Graphics2D g) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );
		g.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
		g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
	}
	
	/**
	 * Other hints keep whatever the Graphics2D already held.
	 */
	public static void applyBasicHints(Graphics2D g) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE );
	}
	
	/**
	 * Applies all user-selected rendering hints to Graphics2D object
	 */
	public static void applyUserRenderingHints(Graphics2D g) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, Preferences.antiAliasing.value ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, Preferences.antiAliasing.value ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, Preferences.fractionalMetrics2.value ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF );
		g.setRenderingHint(RenderingHints.KEY_RENDERING, Preferences.renderingAlgorithm.value ? RenderingHints.VALUE_RENDER_QUALITY : RenderingHints.VALUE_RENDER_SPEED);
		g.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, Preferences.alphaInterpolationAlgorithm.value ? RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY : RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);
		g.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, Preferences.colorRenderingAlgorithm.value ? RenderingHints.VALUE_COLOR_RENDER_QUALITY : RenderingHints.VALUE_COLOR_RENDER_SPEED);
		g.setRenderingHint(RenderingHints.KEY_DITHERING, Preferences.dithering.value ? RenderingHints.VALUE_DITHER_ENABLE : RenderingHints.VALUE_DITHER_DISABLE);
		
		// Value 2 gives normalised strokes and any other value pure ones; value 1 also makes
		// drawLayered wrap the graphics.
		if (Preferences.strokeControl.value == 2) {
			g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
		}
		
		else {	
			g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		}
		
		// Values other than 0, 1 and 2 leave interpolation unchanged.
		switch (Preferences.imageScaleAlgorithm.value) {
			case 0:
				g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
				break;
			
			case 1:
				g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				break;
			
			case 2:
				g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
				break;
		}
	}
	
	/**
	 * Later layers cover earlier ones, and list elements of the wrong type fail with
	 * ClassCastException.
	 */
	public static void drawLayered(Graphics2D g, ArrayList molecules, ArrayList items) {
		Item item;
		DrawableMolecule molecule;
		ArrayList orderedMolecules;
		int i;
		
		if (Preferences.strokeControl.value == 1) {
			g = new GraphicsWrapper(g);
		}
		
		applyUserRenderingHints(g);
		
		for (i = 0; i < items.size(); i++) {
			item = (Item)items.get(i);
			
			if (!item.isPlaceInFront()) item.draw(g);
		}
		
		// The result of ListUtils.sorted must be an ArrayList for this cast to succeed.
		orderedMolecules = (ArrayList)ListUtils.sorted(molecules);
		
		for (i = 0; i < orderedMolecules.size(); i++) {
			molecule = (DrawableMolecule)orderedMolecules.get(i);
			molecule.draw(g);
		}
		
		// Hints are set again so that front items start from the user's choices, whatever the
		// molecules left set.
		applyUserRenderingHints(g);
		
		for (i = 0; i < items.size(); i++) {
			item = (Item)items.get(i);
			
			if (item.isPlaceInFront()) {
				item.draw(g);
			}
		}
	}
	
	/**
	 * x goes into the HTML unescaped, so any markup in it is interpreted. The transform is
	 * restored, but the colour is left black.
	 */
	public static void drawHtmlLabel(Graphics2D g, String x, float labelX, float labelY) {
		JLabel label;
		AffineTransform t;
		
		label = new JLabel("<html><font style=\"color:black;\">" + x + "</font></html>");
		label.setFont(g.getFont());
		
		t = g.getTransform();
		g.translate(labelX, labelY);
		
		FormFactory.prepareLabel(label);
		label.paint(g);
		
		g.setTransform(t);
		g.setColor(Color.BLACK);
	}
	
	/**
	 * A 1x1 image supplies a Graphics, so metrics come without any visible component.
	 */
	public static FontMetrics createFontMetrics(Font f) {
		BufferedImage image;
		Graphics hMetricsGfx;
		FontMetrics metrics;
		
		image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB_PRE);
		hMetricsGfx = image.getGraphics();
		metrics = hMetricsGfx.getFontMetrics(f);
		
		hMetricsGfx.dispose();
		
		return metrics;
	}
	
	/**
	 * The tile is 2 * checkerSize square, white with light-grey top-left and bottom-right
	 * quarters; size 8 gives 16x16. Size 0 or less makes BufferedImage throw.
	 */
	public static TexturePaint createCheckerPaint(int checkerSize) {
		BufferedImage image;
		Graphics2D g;
		
		image = new BufferedImage(checkerSize << 1, checkerSize << 1, BufferedImage.TYPE_INT_RGB);
		g = image.createGraphics();
		
		g.setColor(Color.white);
		g.fillRect(0, 0, checkerSize << 1, checkerSize << 1);
		g.setColor(Color.lightGray);
	    g.fillRect(0, 0, checkerSize, checkerSize);
	    g.fillRect(checkerSize, checkerSize, checkerSize, checkerSize);
	    
	    return new TexturePaint(image, new Rectangle(0, 0, image.getWidth(), image.getHeight()));
	}
	
}
