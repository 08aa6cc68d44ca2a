package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Creates atom chains starting at the selected atom. Chains can be drawn as
 * plain carbon chains, Fischer projections or random zig-zag chains.
 * 
 * Without ALT or SHIFT the angle of new chains is snapped to 7.5 degree
 * increments; with SHIFT the chain is restricted to horizontal or vertical.
 */
public final class ChainTool extends AbstractEditTool {

	/**
	 * Creates a new ChainTool.
	 * 
	 * @param workspace
	 *            the workspace this tool operates on
	 */
	public ChainTool( Workspace workspace ) {
		super( workspace );
	}

	/**
	 * Defines the rendering mode to use when creating new chains.
	 */
	private ChainMode mode = ChainMode.CARBON;

	/**
	 * Set to true while the user holds the slash key.
	 */
	private boolean constrainAngle = false;

	/**
	 * Points of the chain built in random mode. The first entry is the position
	 * of the starting atom.
	 */
	private ArrayList points;

	@Override
	protected final void doUpdate() {
		context.getCursorControl().applyToolCursor();
	}

	@Override
	protected final void doRefresh() {
		points = null;
	}

	@Override
	protected final void doKeyPressed( KeyEvent e ) {
		if( e.getKeyCode() == KeyEvent.VK_SLASH ) {
			// The slash key is marked consumed so it is not handled elsewhere while it constrains
			// the angle.
			consumed = true;
			constrainAngle = true;
		}

		// if we are currently drawing then simulate a mouse move event
		if( context.getDocument().getSelection().primary != null ) {
			// Holding or releasing a modifier changes the snapping, so the preview is recomputed
			// at the current pointer position without waiting for mouse movement.
			Point p = getPointerLocation();
			doMouseDragged( new MouseEvent( e.getComponent(), MouseEvent.MOUSE_MOVED, e.getWhen(),
					e.getModifiersEx(), p.x, p.y, 1, false ) );
			context.reset();
		}
	}

	@Override
	public final void resetState() {

		// stop drawing; the next chain starts from what the next press picks
		points = null;
		context.getDocument().getSelection().dragList = null;
		context.getDocument().getSelection().setPrimary(null);

		// clear a pending edit state
		resetEditState();
	}

	@Override
	protected final void doKeyReleased( KeyEvent e ) {
		if( e.getKeyCode() == KeyEvent.VK_SLASH ) {
			constrainAngle = false;
		}

		// if we are currently drawing then simulate a mouse move event
		if( context.getDocument().getSelection().primary != null ) {
			Point p = getPointerLocation();
			doMouseDragged( new MouseEvent( e.getComponent(), MouseEvent.MOUSE_MOVED, e.getWhen(),
					e.getModifiersEx(), p.x, p.y, 1, false ) );
			context.reset();
		}
	}

	@Override
	protected final void doMouseReleased( MouseEvent e ) {
		doMouseDragged( e );
	}

	/**
	 * Returns the end point of the chain for the given mouse event, snapped
	 * relative to the starting atom.
	 * 
	 * @param e
	 *            MouseEvent object
	 */
	private Point2f snapPoint( MouseEvent e ) {
		Point2f point = new Point2f( snapToGrid( e.getX() ), snapToGrid( e.getY() ) );

		// neither ALT nor SHIFT -> snap the angle to increments of 7.5 degrees
		if( !e.isAltDown() && !e.isShiftDown() ) {
			DrawableAtom first = (DrawableAtom) context.getDocument().getSelection().primary;
			Point2f start = first.getPosition2f();
			float distance = start.distance( point );

			double a = GeomUtils.bearing( start, point, 0, false );
			if( mode == ChainMode.FISCHER ) {
				// In Fischer mode the angle is offset by half a step before truncating, so chains
				// snap to the half-step angles in between.
				a += 0.06544984694978735;
			}

			// Truncating the bearing to a multiple of 7.5 degrees in radians snaps the direction
			// downward to the nearest step, while keeping the pointer's distance from the start
			// atom.
			a -= a
					% 0.1308996938995747;
			point.set( start.x + ( distance * (float) Math.cos( a ) ), start.y - ( distance * (float) Math.sin( a ) ) );
		} else if( e.isShiftDown() ) {
			// SHIFT -> restrict to horizontal or vertical
			DrawableAtom first = (DrawableAtom) context.getDocument().getSelection().primary;
			Point2f start = first.getPosition2f();
			float deltaX = point.x - start.x;
			float deltaY = point.y - start.y;
			if( Math.abs( deltaX ) > Math.abs( deltaY ) ) {
				point.set( start.x + deltaX, start.y );
			} else {
				point.set( start.x, start.y + deltaY );
			}
		}
		return point;
	}

	@Override
	protected final void doMouseDragged( MouseEvent e ) {

		// if primary is not set we are not currently drawing and thus we
		// should behave just as if we would before pressing the create
		// chain button
		if( context.getDocument().getSelection().primary == null ) {

			context.getMouseHandler().updateSelection( snapToGrid( e.getX() ), snapToGrid( e.getY() ), true, false,
					false, false );
		} else {

			Point2f point;

			// process drag location for random chain mode?
			if( mode == ChainMode.RANDOM ) {
				if( points == null ) {
					DrawableAtom first = (DrawableAtom) context.getDocument().getSelection().primary;

					points = new ArrayList();
					points.add( first.getPosition2f() );
				}

				// process drag location
				point = new Point2f( snapToGrid( e.getX() ), snapToGrid( e.getY() ) );

				// This check cannot be true here, because points was just initialised above.
				if( points == null ) {
					return;
				}

				Point2f lastPoint = (Point2f) points.get( points.size() - 1 );
				// A new atom is added only once the pointer is more than a bond length away from
				// the last point. Fast moves therefore add at most one atom per event.
				if( lastPoint.distance( point ) > DefaultRenderOptions.instance.bondsLength.value ) {

					// after the first bond only allow turns of 120 degrees relative
					// to the previous bond; otherwise try six directions
					double angles[];
					// After the first bond the only choices are turns of 120 degrees from the
					// reversed previous bond, which produces a zig-zag. The first bond may take
					// any of six directions spaced 60 degrees apart, starting at 30 degrees.
					if( points.size() > 1 ) {
						double a = GeomUtils.bearing( lastPoint, (Point2f) points.get( points.size() - 2 ),
								0, false );
						angles = new double[] {
								a + 2.0943951023931953,
								a - 2.0943951023931953 };
					} else {
						angles = new double[] {
								0.5235987755982988,
								1.5707963267948966,
								2.6179938779914944,
								3.665191429188092,
								4.71238898038469,
								5.759586531581287 };
					}

					double candidateDistance = Double.POSITIVE_INFINITY;
					Point2f candidatePoint = null;
					for( double element : angles ) {
						Point2f p = new Point2f( lastPoint.x + ( (float) Math.cos( element ) * DefaultRenderOptions.instance.bondsLength.value ),
								lastPoint.y - ( (float) Math.sin( element ) * DefaultRenderOptions.instance.bondsLength.value ) );
						double d = p.distance( point );
						// The candidate nearest the pointer is chosen. Every candidate lies
						// exactly one bond length from the last point.
						if( d < candidateDistance ) {
							candidatePoint = p;
							candidateDistance = d;
						}
					}
					points.add( candidatePoint );
				}
			} else {
				point = snapPoint( e );
			}

			// update the chain preview
			context.getDocument().getPointerTool().track( point.x, point.y, points,
					e.isShiftDown() );
		}
		context.reset();
	}

	@Override
	protected final void doMouseMoved( MouseEvent e ) {

		// if primary is not set we are not currently drawing and thus we
		// should behave just as if we would before pressing the create
		// chain button
		if( context.getDocument().getSelection().primary == null ) {

			// nothing picked at the pointer location?
			ChainDrawingHelper pointerTool = context.getDocument().getPointerTool();
			if( pointerTool.pick( snapToGrid( e.getX() ), snapToGrid( e.getY() ) ) == false ) {

				// perform default drag action
				doMouseDragged( e );

				// When no starting atom is required, the pending pick is committed and the move is
				// repeated so that the chain starts from the newly created atom.
				if( Preferences.drawingRequireStartingAtom.value == false ) {
					context.getUndoStackManager().markPending( true );

					// and just do it again
					doMouseMoved( e );
				}
			}

			// update the chain preview
			context.getDocument().getPointerTool().track( snapToGrid( e.getX() ), snapToGrid( e.getY() ),
					points, e.isShiftDown() );

		} else if( context.getDocument().getSelection().primary != null ) {

			// create a new chain
			ChainAddition action = new ChainAddition( context, (DrawableAtom) context.getDocument()
					.getSelection().primary, snapPoint( e ), points, e.isShiftDown() );

			ChangeAction changeAction = action;
			// Empty chains are neither applied nor pushed, but the drawing state is reset either
			// way.
			if( !action.isEmpty() ) {
				action.apply();

				context.getUndoStackManager().push( changeAction, true );
				context.resetTool();
			}
			resetState();
			context.reset();
		}
	}

	@Override
	protected final void doMouseClicked( MouseEvent e ) {

		if( context.getDocument().getSelection().primary != null ) {
			doMouseMoved( e );
		}

		doMouseDragged( e );
	}

	/**
	 * Returns the rendering mode for the next chain to add.
	 * 
	 * @return The rendering mode of the chain
	 */
	public final ChainMode getMode() {
		return mode;
	}

	/**
	 * Alters the rendering mode for the next chain to add.
	 * 
	 * @param mode
	 *            the chain mode
	 */
	public final void setMode( ChainMode mode ) {
		this.mode = mode;
	}

	/**
	 * Resolves the point at the given index. Entries are points, atoms or
	 * indices of other entries in the list.
	 */
	private Point2f resolvePoint( ArrayList list, int index ) {
		Object obj = list.get( index );
		// Integer entries refer to other entries in the list and are followed until a point or an
		// atom is reached. A cycle of indices would loop forever.
		while( ( obj instanceof DrawableAtom ) == false ) {
			if( ( obj instanceof Integer ) == false ) {
				return (Point2f) obj;
			}
			int id = (Integer) obj;
			obj = list.get( id );
		}
		return ( (DrawableAtom) obj ).getPosition2f();
	}

	@Override
	protected final void paintContent( Graphics2D g ) {
		if( context.getDocument().getSelection().dragList != null
				&& context.getDocument().getSelection().dragList.isEmpty() == false ) {

			// render chain preview
			ArrayList list = context.getDocument().getSelection().dragList;
			int nAtoms = 0;

			if( list.size() > 1 ) {
				ChainTool chainTool = context.getToolPanel().getChainTool();
				if( chainTool.mode == ChainMode.FISCHER ) {
					// A Fischer list holds the start, then groups of three entries per carbon, so
					// the count is size / 3 + 1. For example, seven entries give 3.
					nAtoms = ( list.size() / 3 ) + 1;

					// draw the basic structure
					Point2f start = resolvePoint( list, 0 );
					Point2f end = resolvePoint( list, 1 );
					g.draw( new Line2D.Float( start.x, start.y, end.x, end.y ) );

					// The loop reads up to index i + 3, so it stops before a group that would
					// read beyond the list end.
					for( int i = 1; i + 3 < list.size(); i += 3 ) {

						Point2f carbon = resolvePoint( list, i );
						Point2f side1 = resolvePoint( list, i + 1 );
						Point2f side2 = resolvePoint( list, i + 2 );
						Point2f side3 = resolvePoint( list, i + 3 );

						g.draw( new Line2D.Float( carbon.x, carbon.y, side1.x,
								side1.y ) );
						g.draw( new Line2D.Float( carbon.x, carbon.y, side2.x,
								side2.y ) );
						g.draw( new Line2D.Float( carbon.x, carbon.y, side3.x,
								side3.y ) );
					}

				} else {

					nAtoms = list.size() - 1;
					for( int i = 1; i < list.size(); i++ ) {
						Point2f start = resolvePoint( list, i - 1 );
						Point2f end = resolvePoint( list, i );
						g.draw( new Line2D.Float( start.x, start.y, end.x, end.y ) );
					}
				}
			}

			// render atom count
			g.setColor( Color.BLACK );
			g.setFont( Preferences.createFont( 11F ) );
			Point2f lastPoint = resolvePoint( list, list.size() - 1 );
			g.drawString( Integer.toString( nAtoms ), lastPoint.x + 10, lastPoint.y - 10 );
		}
	}

	public final boolean isConstrained() {
		return constrainAngle;
	}

}
