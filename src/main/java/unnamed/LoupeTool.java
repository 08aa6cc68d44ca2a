package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;

/**
 * Provides a loupe that magnifies the area under the pointer and picks the
 * colour at its centre.
 */
public final class LoupeTool extends AbstractEditTool {

	/**
	 * Creates a new LoupeTool.
	 * 
	 * @param workspace
	 *            the workspace this tool operates on
	 */
	public LoupeTool( Workspace workspace ) {
		super( workspace );
	}

	/**
	 * Defines the size of the loupe
	 */
	private final int size = 49;

	/**
	 * Ellipse with which to clip the caught image portion
	 */
	private final Ellipse2D circle = new Ellipse2D.Float( 2, 2, size - 4, size - 4 );

	/**
	 * Image we are showing to the user
	 */
	private BufferedImage image;

	/**
	 * Location of the mouse pointer on screen
	 */
	private Point point;

	/**
	 * Set to false while we paint the image that shows up in the loupe to
	 * suppress the overlay.
	 */
	private boolean drawOverlay = true;

	/**
	 * Whether the renderer was attached when the tool was activated; it is
	 * detached while the loupe is in use.
	 */
	private boolean savedState = false;

	@Override
	protected final void doUpdate() {

		// detach the renderer while the loupe is active
		savedState = context.getRenderer().hasSelection();
		if( savedState ) {
			// The renderer is detached only when it was attached, and doRefresh restores it only
			// in that case.
			context.getRenderer().setSelection( null, null );
		}

		// set the cursor for this tool
		context.getCursorControl().setCursor( CursorManager2.blank );
	}

	@Override
	protected final void doRefresh() {
		point = null;

		// re-attach the renderer
		if( savedState ) {
			context.getRenderer().restorePreviousSelection();
		}

		// set the last colour we spotted
		QuickColorPanel quickColors = context.getSceneManager().getFormattingOptions().getPalette();
		// Pixel (25,25) is the centre of the 49-pixel loupe, under the crosshair ring.
		Color color = image == null ? null : new Color( image.getRGB( 25, 25 ) );
		// a loupe left before it was moved over the page has spotted nothing
		if( color != null ) {
			quickColors.addColor( color, true, true );
		}
		context.reset();
	}

	@Override
	protected final void doMouseDragged( MouseEvent e ) {
		BufferedImage shot = CompatibleImages.createImage( size, size );
		Graphics2D g = (Graphics2D) shot.getGraphics();

		// apply clip
		g.clip( circle );
		// Centring, scaling by 4 and then moving the pointer to the origin shows a 4x magnified
		// view centred on the pointer.
		g.translate( size / 2.0d, size / 2.0d );
		g.scale( 4.0d, 4.0d );
		g.translate( -e.getX(), -e.getY() );

		// The overlay is switched off while painting into the loupe so the loupe does not draw
		// itself recursively. It is switched back on right after.
		drawOverlay = false;
		context.getMenus().paint( g, null );
		drawOverlay = true;

		g.setTransform( new AffineTransform() );
		g.setClip( 0, 0, size, size );

		// draw crosshair
		g.setStroke( new BasicStroke( 3F, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_BEVEL ) );
		g.draw( circle );
		g.setColor( Color.WHITE );
		drawCrosshair( g );
		g.setStroke( new BasicStroke( 1F, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_BEVEL ) );
		g.setColor( Color.BLACK );
		drawCrosshair( g );
		g.setRenderingHint( RenderingHints.KEY_STROKE_CONTROL,
				RenderingHints.VALUE_STROKE_PURE );
		g.drawOval( 23, 23, 5, 5 );
		g.dispose();

		image = shot;
		point = e.getPoint();
		context.reset();
	}

	/**
	 * Draws a crosshair.
	 */
	private static void drawCrosshair( Graphics2D g ) {
		g.setRenderingHint( RenderingHints.KEY_STROKE_CONTROL,
				RenderingHints.VALUE_STROKE_NORMALIZE );
		// The segments stop 3 pixels short of the centre 25 on each side, leaving the ring at
		// 23..28 clear.
		g.drawLine( 3, 25, 21, 25 );
		g.drawLine( 25, 3, 25, 21 );
		g.drawLine( 46, 25, 28, 25 );
		g.drawLine( 25, 46, 25, 28 );
	}

	@Override
	protected final void doMouseMoved( MouseEvent e ) {

	}

	@Override
	protected final void doKeyPressed( KeyEvent e ) {

	}

	@Override
	public final void resetState() {

	}

	@Override
	protected final void doKeyReleased( KeyEvent e ) {

	}

	@Override
	protected final void doMouseReleased( MouseEvent e ) {

	}

	@Override
	protected final void doMouseClicked( MouseEvent e ) {
		// switch back to the previous tool
		context.getToolPanel().select( context.getToolPanel().getPreviousTool() );
	}

	@Override
	protected final void paintContent( Graphics2D g ) {
		if( drawOverlay && point != null ) {
			AffineTransform saved = g.getTransform();
			// Scaling by the inverse of the render scale draws the loupe at screen size whatever
			// the zoom. The image is offset by 25 pixels so that it is centred on the pointer.
			g.scale( 1d / Preferences.scaleRender.value,
					1d / Preferences.scaleRender.value );
			g.drawImage( image, point.x - 25, point.y - 25,
					context.getViewerContext().getComponent() );
			g.setTransform( saved );
		}
	}

}
