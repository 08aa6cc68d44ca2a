/*
 * Builds the program's cursor set and applies cursors to the frame's component and to every
 * drawing canvas of a workspace. buildCursors fills shared static fields and a name-indexed list.
 * Each custom cursor comes from a 32-pixel image plus a high-resolution one, adjusted for
 * rotation, left-handed mirroring, inverted colors, shadow and display scale. Tools switch cursors
 * through setCursor2, lock in the preferred drawing cursor through applyLockedCursor, and reapply
 * the current one through restoreCursor, which finds the cursor again by name in the list.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.image.BaseMultiResolutionImage;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageIO;

import gui.twod.DrawingCanvas;

public final class CursorManager2 {
	/**
	 * Shared by all instances and refilled by each buildCursors. restoreCursor and
	 * applyLockedCursor search it by cursor name, so a cursor missing from it cannot be restored.
	 */
	private static ArrayList cursorList = new ArrayList();
	public static Cursor defaultCursor, crosshair, text, wait, openHand, openHand3D, closedHand, closedHand3D, pointingHand, lasso, rotate, resize, eraser, pencil, largeCircle, mediumCircle, blank;
	public static Cursor tableRowAdjust, tableColumnAdjust, tableRowSelect, tableColumnSelect;
	/**
	 * Blur that casts the drop shadow used on Mac when the shadow preference is on.
	 */
	private static final BlurFilter shadowEffect = new BlurFilter(1, 0.4F, Color.BLACK);
	
	private final AppFrame owner;
	/**
	 * Set only at the end of applyLockedCursor and cleared by every setCursor2, so it is true only
	 * while the locked drawing cursor is showing.
	 */
	private boolean blankActive;
	
	/**
	 * Cursors are built right away, so the static fields are filled once the constructor returns.
	 */
	public CursorManager2(Workspace frame) {
		this.owner = frame;
		if(Application.instance != null) {
			Application.instance.getLoader().setStatus("Building Cursors", false);
		}
		buildCursors();
	}
	
	/**
	 * Clears the lock flag first, which is why applyLockedCursor sets it after calling this. When
	 * the component already has this exact cursor object, nothing is changed, canvases included.
	 */
	public final void setCursor2(Cursor in) {
		blankActive = false;
		
		if(owner.getWindow().getComponent().getCursor() != in) {
			owner.getWindow().getComponent().setCursor(in);
			// Only a workspace owner has sketch panels; null canvases in its list are skipped.
			if(owner instanceof Workspace) {
				Iterator iterator = ((Workspace)owner).getViewerContext().getSketchPanel().getPanels().iterator();
				while(iterator.hasNext()) {
					DrawingCanvas canvas = (DrawingCanvas)iterator.next();
					if(canvas != null) {
						canvas.setCursor(in);
					}
				}
			}
		}
	}
	
	public final void restoreCursor() {
		// While locked, the locked cursor is applied again, which also sets the flag again after
		// setCursor2 cleared it.
		if(blankActive) {
			setCursor2(blank);
			applyLockedCursor();
		}
		else {
			// Otherwise the cursor is matched by name, not by identity. A cursor not in the list,
			// such as a label cursor or the blank one, is left as it is.
			Cursor active = owner.getWindow().getComponent().getCursor();
			Cursor match = null;
			Iterator iterator = cursorList.iterator();
			while(iterator.hasNext()) {
				Cursor current = (Cursor)iterator.next();
				if(current.getName().equals(active.getName())) {
					match = current;
					break;
				}
			}
			if(match != null) {
				// Switching to the blank cursor first makes the next call see a different object,
				// so the match is always applied again.
				setCursor2(blank);
				setCursor2(match);
			}
		}
	}
	
    /**
     * Refills the list in a fixed order: the platform's predefined cursors first, then the loaded
     * images. The small circle and unavailable cursors get no field, so only a name lookup reaches
     * them. The blank cursor is kept out of the list.
     */
    public final void buildCursors() {
        cursorList.clear();
        
        cursorList.add((defaultCursor = Cursor.getDefaultCursor()));
        
        cursorList.add((crosshair = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR)));
        cursorList.add((text = Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR)));
        cursorList.add((wait = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)));
        
    	cursorList.add((openHand = loadCursor("handOpen", 11, 15, "Open Hand", 0.0)));
    	cursorList.add((openHand3D = loadCursor("handOpen3D", 14, 9, "Open Hand 3D", 0.0)));
    	cursorList.add((closedHand = loadCursor("handClose", 11, 15, "Closed Hand", 0.0)));
    	cursorList.add((closedHand3D = loadCursor("handClose3D", 14, 9, "Closed Hand 3D", 0.0)));
    	cursorList.add((lasso = loadCursor("lasso", 5, 17, "Lasso", 0.0)));
    	cursorList.add((pointingHand = loadCursor("handPoint", 8, 1, "Pointing Hand", 0.0)));
    	cursorList.add((rotate = loadCursor("rotate", 11, 11, "Rotate", 0.0)));
    	cursorList.add((resize = loadCursor("resize", 11, 10, "Resize", 0.0)));
    	// The same image as column adjust, turned a quarter turn about its hotspot; row select
    	// below uses a negative quarter turn of its column image.
    	cursorList.add((tableRowAdjust = loadCursor("table_adjust", 12, 10, "Table Row Adjust", 0.5 * Math.PI)));
    	cursorList.add((tableColumnAdjust = loadCursor("table_adjust", 12, 10, "Table Column Adjust", 0.0)));
    	cursorList.add((tableRowSelect = loadCursor("table_select", 18, 13, "Table Row Select", 0.0)));
    	cursorList.add((tableColumnSelect = loadCursor("table_select", 18, 13, "Table Column Select", -0.5 * Math.PI)));
    	cursorList.add((eraser = loadCursor("eraser", 3, 18, "Eraser", 0.0)));
    	cursorList.add((pencil = loadCursor("pencil", 3, 19, "Pencil", 0.0)));
    	cursorList.add((largeCircle = loadCursor("circleLarge", 12, 10, "Large Circle", 0.0)));
    	cursorList.add((mediumCircle = loadCursor("circleMedium", 12, 10, "Medium Circle", 0.0)));
    	cursorList.add((loadCursor("circleSmall", 12, 10, "Small Circle", 0.0)));        
    	cursorList.add((loadCursor("unavailable", 12, 10, "Unavailable", 0.0)));
        
        // A 16×16 translucent image with its hotspot at the corner, which shows no visible
        // pointer.
        blank = Toolkit.getDefaultToolkit().createCustomCursor(CompatibleImages.createTranslucentImage(16, 16), new Point(0, 0), "Blank");
    }
    
    /**
     * Reads images from /materials/cursors/<in>/, using 32 plus a suffix of _w or _b (on Mac) for
     * the normal size, and 64 on Mac or 48 elsewhere for the high-resolution size. The steps run
     * in this order: rotate, mirror, invert, then pick the platform image. Any failure to read or
     * build the cursor is rethrown unchecked.
     */
    private Cursor loadCursor(String in, int hotspotX, int hotspotY, String name, double radians) {
    	try {
	    	Image cursor = null;
	    	Class cl = getClass();
	        String slash = "/";
	        String suffix = "_w";
	        if(PlatformFlags.isMac) {
	        	suffix = "_b";
	        }
	        
	        String src = slash + "materials" + slash + "cursors" + slash + in + slash;
	        BufferedImage img = ImageIO.read(cl.getResource(src + "32" + suffix + ".png"));
	        BufferedImage hiresImg = ImageIO.read(cl.getResource(src + ((PlatformFlags.isMac)?"64":"48") + suffix + ".png"));
	        // When the platform's best cursor size exceeds 48, the 64-pixel _b image is used
	        // instead and its colors are inverted.
	        if(!PlatformFlags.isMac && Toolkit.getDefaultToolkit().getBestCursorSize(48, 48).width > 48) {
	        	hiresImg = ImageIO.read(cl.getResource(src + "64_b.png"));
	        	invertColors(hiresImg);
	        }
	        Point hotspot = new Point(hotspotX, hotspotY);
	        // Rotation turns the images about the unscaled hotspot, which itself stays unchanged.
	        if(radians != 0) {
		        img = rotateImage(img, hotspot, radians);
		        hiresImg = rotateImage(hiresImg, hotspot, radians);
	        }
	        if(Preferences.applicationCursorsLeftHanded.value) {
	        	img = ImageUtils.mirrorImage(img);
	        	hiresImg = ImageUtils.mirrorImage(hiresImg);
	        	//mirror the hotspot horizontally
	        	hotspot.x = 32 - hotspot.x + 2;
			}
	        if(Preferences.applicationCursorsInvertColors.value) {
	        	invertColors(img);
	        	invertColors(hiresImg);
	        }
	        
	        // On Mac, both sizes go into a multi-resolution image and the hotspot stays in
	        // 32-pixel units.
	        if(PlatformFlags.isMac) {
	        	if(Preferences.applicationCursorsShadow.value) {
	        		img = toCompatible(img);
	        		hiresImg = toCompatible(hiresImg);
	        	}
	        	BaseMultiResolutionImage mri = new BaseMultiResolutionImage(new Image[] {img, hiresImg});
	        	cursor = mri;
	        }
	        else if(PlatformFlags.scale > 1.0) {
	        	// The hotspot is scaled to the high-resolution image. At scale 1.5, (11, 15)
	        	// becomes (17, 23), or (15, 23) with the hotspot shift.
	        	hotspot.x = (int)Math.round(hotspot.x * PlatformFlags.scale);
	        	hotspot.y = (int)Math.round(hotspot.y * PlatformFlags.scale);
	        	if(PlatformFlags.shiftHotspot) {
	        		hotspot.x -= 2;
	        	}
	        	cursor = hiresImg;
	        }
	        else {
	        	cursor = img;
	        }
	        
	        Cursor cursorToUse = Toolkit.getDefaultToolkit().createCustomCursor(cursor, hotspot, name);

	        return cursorToUse;
    	}
    	catch(Throwable error) {
    		throw sneakyThrow(error);
		}
    }

	/**
	 * Uses the listed cursor whose name equals the drawing-type preference, and crosshair when
	 * none matches. The flag is set only after setCursor2, because setCursor2 clears it.
	 */
	public final void applyLockedCursor() {
		Cursor set = crosshair;
		
		Iterator iterator = cursorList.iterator();
		while(iterator.hasNext()) {
			Cursor current = (Cursor)iterator.next();
			if(current.getName().equals(Preferences.applicationCursorsDrawingType.value)) {
				set = current;
				break;
			}
		}
		
		setCursor2(set);
		blankActive = true;
	}

	/**
	 * The font shrinks as the label gets longer: up to 2 characters use 14, 3 use 12, 4 use 10,
	 * and 5 or more use 8. Both image sizes are drawn from the same font. The resulting cursor,
	 * named Label, is not in the list, so restoreCursor leaves it alone.
	 */
	public final void setLabelCursor(String label) {
		int size = 14;
		if(label.length() == 3) {
			size = 12;
		}
		else if(label.length() == 4) {
			size = 10;
		}
		else if(label.length() >= 5) {
			size = 8;
		}
		Font font = new Font(Preferences.systemFont.value, Font.PLAIN, size);
		BufferedImage normal = renderLabel(label, 32, font, 1.0);
		BufferedImage hires = renderLabel(label, (int)Math.round(32 * PlatformFlags.scale), font, PlatformFlags.scale);
		BaseMultiResolutionImage cursor = new BaseMultiResolutionImage(new Image[] {normal, hires});
		Point hotspot = new Point(1, 19);
		// Scaled as in loadCursor: at scale 2 the hotspot (1, 19) becomes (2, 38), or (0, 38) with
		// the shift.
		if(!PlatformFlags.isMac && PlatformFlags.scale > 1.0) {
			hotspot.x = (int)Math.round(hotspot.x * PlatformFlags.scale);
    		hotspot.y = (int)Math.round(hotspot.y * PlatformFlags.scale);
    		if(PlatformFlags.shiftHotspot) {
    			hotspot.x -= 2;
    		}
		}
		setCursor2(Toolkit.getDefaultToolkit().createCustomCursor(cursor, hotspot, "Label"));
	}
	
	/**
	 * Scaling by zoom lets every coordinate below stay in 32-pixel units at any image size.
	 */
	private static BufferedImage renderLabel(String label, int widthAndHeight, Font font, double zoom) {
		BufferedImage bi = CompatibleImages.createTranslucentImage(widthAndHeight, widthAndHeight);
		Graphics2D g = (Graphics2D)bi.getGraphics();
		if(zoom != 1) {
			g.scale(zoom, zoom);
		}
		// On Mac, the glyph outlines and the corner mark are drawn in white with thicker strokes,
		// then the text goes on top in black.
		if(PlatformFlags.isMac) {
			//white outline behind the text
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(Color.WHITE);
			g.setStroke(new BasicStroke(2f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
			g.translate(3, 17);
			FontRenderContext fontRenderContext = new FontRenderContext(font.getTransform(), true, true);
			GlyphVector glyphVector = font.createGlyphVector(fontRenderContext, label);
			int glyphCount = glyphVector.getNumGlyphs();
			for(int a = 0; a < glyphCount; a++) {
				Shape glyph = glyphVector.getGlyphOutline(a);
				g.draw(glyph);
			}
			g.translate(-3, -17);
			g.setStroke(new BasicStroke(3));
			g.drawLine(1, 17, 1, 19);
			g.drawLine(1, 19, 3, 19);
			g.setColor(Color.BLACK);
		}
		else {
			boolean isWorkspace = AppInfo.config instanceof AppConfig;
			Color bright = (isWorkspace)?DefaultRenderOptions.instance.colorBackground.value:RenderSettings.DEFAULT.colorBackground.value;
			// Elsewhere the text color contrasts with the drawing background: a background of (30,
			// 30, 30) averages 30, below 127, so the text is white.
			int average = (bright.getRed() + bright.getGreen() + bright.getBlue()) / 3;
			g.setColor((average < 127)?Color.WHITE:Color.BLACK);
		}
		g.setFont(font);
		g.drawString(label, 3, 17);
		g.setStroke(new BasicStroke(1));
		// The small corner mark drawn under the text ends at the hotspot point (1, 19).
		g.drawLine(1, 17, 1, 19);
		g.drawLine(1, 19, 3, 19);
		g.dispose();
		return bi;
	}
	
	/**
	 * The blurred copy from shadowEffect serves as the base, and the original is drawn over it at
	 * the origin.
	 */
	private static BufferedImage toCompatible(BufferedImage image) {
		BufferedImage compatible = shadowEffect.apply(image);

		Graphics g = compatible.getGraphics();
		g.drawImage(image, 0, 0, null);
        g.dispose();
        
		return compatible;
	}
	
	/**
	 * Works one row at a time, skips fully transparent pixels and keeps each pixel's alpha. For
	 * example, (255, 255, 255) at alpha 200 becomes (0, 0, 0) at alpha 200.
	 */
	private static void invertColors(BufferedImage in) {		
		for(int y = 0; y < in.getHeight(); y++) {
			int[] rgb = in.getRGB(0, y, in.getWidth(), 1, null, 0, in.getWidth() * 4);
			for(int x = 0; x < rgb.length; x++) {
				int alpha = rgb[x] >>> 24;
				if(alpha != 0) {
					// Color(int) ignores the alpha byte; alpha is passed back in separately below.
					Color current = new Color(rgb[x]);
					rgb[x] = new Color(255 - current.getRed(), 255 - current.getGreen(), 255 - current.getBlue(), alpha).getRGB();
				}
			}
			in.setRGB(0, y, in.getWidth(), 1, rgb, 0, in.getWidth() * 4);
		}
	}
	
	/**
	 * Returns a new image of the same size in which each visible pixel is moved by its distance
	 * and angle about the anchor. Pixels that land outside the bounds are dropped, and unfilled
	 * pixels stay transparent.
	 */
	private static BufferedImage rotateImage(BufferedImage image, Point anchor, double radians) {
		BufferedImage buffer = CompatibleImages.createTranslucentImage(image.getWidth(), image.getHeight());
		// The anchor is given in 32-pixel units, so a 64-pixel image doubles it: (12, 10) becomes
		// (24, 20).
		float increase = image.getWidth() / 32f;
		int x1 = Math.round(anchor.x * increase);
		int y1 = Math.round(anchor.y * increase);
		if(PlatformFlags.shiftHotspot && increase != 1) {
			x1 -= 2;
		}
		
		//rotate each visible pixel around the anchor
		for(int y = 0; y < image.getHeight(); y++) {
			for(int x = 0; x < image.getWidth(); x++) {				
				int rgb = image.getRGB(x, y);
				if(rgb >>> 24 > 0) {
					double distance = GeomUtils.distance2((float)x1, (float)y1, (float)x, (float)y);
					double angle = GeomUtils.angleOf(x1, y1, x, y, radians, false);
					int newX = (int)Math.floor((x1 + 0.5F) + Math.cos(angle) * distance);
					int newY = (int)Math.floor((y1 + 0.5F) - Math.sin(angle) * distance);
					if(GeomUtils.isBetween(newX, 0, buffer.getWidth() - 1) && GeomUtils.isBetween(newY, 0, buffer.getHeight() - 1)) {
						buffer.setRGB(newX, newY, rgb);
					}
				}
			}
		}
		
		return buffer;
	}

	/**
	 * A move action returns the move-drop cursor whatever positive is; any action other than the
	 * four handled here returns null.
	 */
	public static Cursor getDragCursor(boolean positive, int in) {
		switch(in) {
		case DnDConstants.ACTION_LINK:
			if(positive) {
				return DragSource.DefaultLinkDrop;
			}
			return DragSource.DefaultLinkNoDrop;

		case DnDConstants.ACTION_MOVE:
			return DragSource.DefaultMoveDrop;
			
		case DnDConstants.ACTION_COPY:
			if(positive) {
				return DragSource.DefaultCopyDrop;
			}
			return DragSource.DefaultCopyNoDrop;
			
		case DnDConstants.ACTION_NONE:
			return Cursor.getDefaultCursor();
		}
		return null;
	}

	//rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// As in AppFrame, the erased cast rethrows any Throwable without wrapping it.
		throw (T)thrown;
	}

	/** The names the tools call the cursor setters by: setCursor2, applyLockedCursor, restoreCursor. */
	public final void setCursor(Cursor in) {
		setCursor2(in);
	}

	public final void applyToolCursor() {
		applyLockedCursor();
	}

	public final void restore() {
		restoreCursor();
	}
}
