package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Iterator;

import javax.vecmath.Point2f;

/**
 * Allows the user to draw bezier curves by placing a series of anchor and
 * control points.
 */
public final class BezierTool extends AbstractEditTool {

	/**
	 * Creates a new BezierTool.
	 * 
	 * @param workspace
	 *            the workspace this tool operates on
	 */
	public BezierTool( Workspace workspace ) {
		super( workspace );
	}

	/**
	 * The bézier shape (if any) we are creating or editing
	 */
	private BezierCurve bezierShape;

	/**
	 * Set when the mouse is moved over a control or anchor point
	 */
	private MarkedPoint2f selectedPoint;

	/**
	 * CreateAction (if any) for this bezier shape. This field is usually set
	 * when a bezier shape is created and is reset when the shape is closed.
	 */
	private SetTextAndStyleCommand createAction;

	/**
	 * Created by doMouseReleased when a selected point is moved
	 */
	private BezierCoordinateEdit dragAction;

	/**
	 * Set to true when an existing shape under the mouse is picked up for
	 * editing. This flag is then used in doMouseReleased and doMouseClicked to
	 * determine what action should be performed.
	 */
	private boolean dragging;

	@Override
	protected final void doUpdate() {
		context.getCursorControl().applyToolCursor();
	}

	@Override
	public final void doRefresh() {
		if( bezierShape != null ) {
			finishShape();
		}
		context.reset();
	}

	@Override
	protected final void doMouseReleased( MouseEvent e ) {

		if( dragging ) {
			return;
		}

		// were we working on an existing shape?
		if( selectedPoint != null && bezierShape != null ) {

			// create a new edit action?
			if( dragAction == null ) {
				// One edit is created per drag and reused for every release until doMouseClicked
				// commits it, so a whole drag undoes as a single step.
				dragAction = new BezierCoordinateEdit( context, bezierShape );
			}
			// Points are stored in triples of control, anchor, control, so index % 3 == 1 marks an
			// anchor. For example, with six points the anchors sit at indices 1 and 4.
			int index = bezierShape.getPoints().indexOf( selectedPoint );
			if( index % 3 == 1 ) {

				// move the anchor point together with its two control points
				float offsetX = snapToGrid( e.getX() ) - selectedPoint.x;
				float offsetY = snapToGrid( e.getY() ) - selectedPoint.y;

				selectedPoint.x += offsetX;
				selectedPoint.y += offsetY;

				// The neighbours index - 1 and index + 1 always exist for an anchor because each
				// anchor is added together with its two control points.
				Point2f p = (Point2f) bezierShape.getPoints().get( index - 1 );
				p.x += offsetX;
				p.y += offsetY;
				p = (Point2f) bezierShape.getPoints().get( index + 1 );
				p.x += offsetX;
				p.y += offsetY;

			} else {

				// drag a control point
				selectedPoint.set( snapToGrid( e.getX() ), snapToGrid( e.getY() ) );

				// The control point at index % 3 == 0 has its anchor at index + 1 and the mirrored
				// control point at index + 2.
				int oppositeIndex;
				int motherIndex;

				// if index % 3 == 2 then the anchor is at index - 1 and the opposite
				// control point at index - 2
				if( index % 3 == 2 ) {
					oppositeIndex = index - 2;
					motherIndex = index - 1;
				} else {
					oppositeIndex = index + 2;
					motherIndex = index + 1;
				}

				boolean preserveHandle = ( e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK ) != 0;
				boolean preserveHandleAngle = ( e.getModifiersEx() & InputEvent.ALT_DOWN_MASK ) != 0;

				// now move the opposite point
				if( ( preserveHandle == false || preserveHandleAngle == false )
						&& GeomUtils.isBetween( oppositeIndex, 0, bezierShape.getPoints().size() - 1 ) ) {
					MarkedPoint2f mother = (MarkedPoint2f) bezierShape.getPoints().get( motherIndex );

					float deltaX = selectedPoint.x - mother.x;
					float deltaY = selectedPoint.y - mother.y;

					// With no modifier the opposite handle is the dragged one mirrored through the
					// anchor. For example, anchor (10,10) and dragged handle (14,13) give an
					// opposite handle at (6,7).
					float nx = mother.x - deltaX;
					float ny = mother.y - deltaY;

					MarkedPoint2f opposite = (MarkedPoint2f) bezierShape.getPoints().get( oppositeIndex );

					if( preserveHandle || preserveHandleAngle ) {

						float magnitude = 0;
						double angle = 0.0;
						// SHIFT keeps the opposite handle's length but points it directly away
						// from the dragged handle, since the extra PI turns the angle by half a
						// circle.
						if( preserveHandle ) {
							magnitude = opposite.distance( mother );
							angle = GeomUtils.angleOf( mother.x, mother.y, selectedPoint.x,
									selectedPoint.y, Math.PI, false );
						} else {
							if( preserveHandleAngle ) {
								// ALT keeps the opposite handle's direction but gives it the
								// dragged handle's length.
								magnitude = selectedPoint.distance( mother );
								angle = GeomUtils.angleOf( mother.x, mother.y, opposite.x, opposite.y,
										0, false );
							}
						}
						nx = mother.x + ( magnitude * (float) Math.cos( angle ) );
						// The sine term is subtracted because screen y grows downward.
						ny = mother.y - ( magnitude * (float) Math.sin( angle ) );
					}

					opposite.set( nx, ny );
				}
			}

			context.reset();
			return;
		} else if( bezierShape != null ) {
			float x = snapToGrid( e.getX() );
			float y = snapToGrid( e.getY() );

			// adjust last control and anchor points
			MarkedPoint2f p = (MarkedPoint2f) bezierShape.getPoints().get(
					bezierShape.getPoints().size() - 2 );

			( (MarkedPoint2f) bezierShape.getPoints().get( bezierShape.getPoints().size() - 3 ) )
					.set( ( p.x * 2 ) - x, ( p.y * 2 ) - y );

			p = (MarkedPoint2f) bezierShape.getPoints().get( bezierShape.getPoints().size() - 1 );
			p.set( x, y );
			context.reset();
		}
	}

	@Override
	protected final void doMouseDragged( MouseEvent e ) {
		// This is cleared on every call, so a point stays selected only while the pointer is
		// within 3 pixels of it. When several points lie that close, the last one in list order
		// wins.
		selectedPoint = null;

		Point2f point = new Point2f( snapToGrid( e.getX() ), snapToGrid( e.getY() ) );

		// if we are editing a shape test if we collide with a control/anchor point
		// first
		if( bezierShape != null ) {
			MarkedPoint2f p;
			for( Iterator iter = bezierShape.getPoints().iterator(); iter.hasNext(); ) {
				p = (MarkedPoint2f) iter.next();
				// Every mark is cleared here and only the chosen point is re-marked below, so at
				// most one point shows as marked.
				p.setMarked( false );
				if( point.distance( p ) < 3.0F ) {
					selectedPoint = p;
				}
			}
		}

		// check for collisions with drawable objects?
		if( selectedPoint == null ) {
			for( Iterator iter = context.getDocument().getItems().iterator(); iter.hasNext(); ) {
				Item drawable = (Item) iter.next();
				if( drawable.getKind() == GraphicType.BEZIER ) {
					BezierCurve bezierCurve = (BezierCurve) drawable;
					bezierCurve.setHandlePosition( null );

					// skip the shape that is currently being edited
					if( bezierCurve == bezierShape ) {
						continue;
					}

					// does the mouse intersect the shape?
					BasicStroke stroke = new BasicStroke( (float) ( Preferences.drawingHoverDistance.value << 1 )
							/ (float) Preferences.scaleRender.value );
					Shape shape = stroke.createStrokedShape( bezierCurve.getShape() );
					if( shape.contains( new Point2D.Float( point.x, point.y ) ) ) {
						bezierCurve.setHandlePosition( HandlePosition.OVER );
					}
				}
			}
		} else {
			selectedPoint.setMarked( true );
		}
		context.reset();
	}

	@Override
	protected final void doMouseMoved( MouseEvent e ) {

		// if we should not start creating a new shape then skip to repaint
		if( selectedPoint == null ) {

			// need to start a new shape or edit existing one?
			BezierCurve shapeToEdit = null;
			for( Iterator iter = context.getDocument().getItems().iterator(); iter.hasNext(); ) {
				Item drawable = (Item) iter.next();
				if( drawable.getKind() == GraphicType.BEZIER
						&& ( (BezierCurve) drawable ).getHandlePosition() == HandlePosition.OVER ) {
					shapeToEdit = (BezierCurve) drawable;
					break;
				}
			}

			// start new shape?
			if( shapeToEdit == null ) {
				if( bezierShape == null ) {
					bezierShape = new BezierCurve();
					bezierShape.setShowControlLines( true );
					createAction = new SetTextAndStyleCommand( context, bezierShape );
					createAction.apply();
				}

				BezierIntersectEdit action = new BezierIntersectEdit( context, bezierShape );
				// Each new anchor adds three coincident points (control, anchor, control), which
				// keeps the list length a multiple of three.
				for( int i = 0; i < 3; i++ ) {
					bezierShape.getPoints().add(
							new MarkedPoint2f( snapToGrid( e.getX() ), snapToGrid( e.getY() ) ) );
				}
				action.captureNewState();

				// The first triple alone is not pushed. Undo starts with the second anchor, which
				// is bundled once with the creation so a single undo removes the new shape.
				if( bezierShape.getPoints().size() > 3 ) {
					ChangeAction changeAction = action;

					// combine selection with this change action
					if( createAction != null ) {
						CompoundAction compoundAction = new CompoundAction( context,
								"Created bezier shape" );
						compoundAction.getActions().add( createAction );
						compoundAction.getActions().add( action );
						changeAction = compoundAction;
						createAction = null;
					}
					context.getUndoStackManager().push( changeAction, true );
				}
			} else {

				// turn off hovering effect that was set earlier
				shapeToEdit.setHandlePosition( null );

				// finish current shape (if any)
				finishShape();

				// start editing another shape instead
				shapeToEdit.setShowControlLines( true );
				bezierShape = shapeToEdit;

				// enable dragging mode
				dragging = true;
			}
		}
		context.reset();
	}

	@Override
	protected final void doMouseClicked( MouseEvent e ) {

		// commit the coordinate edit unless an existing shape was just picked up
		if( !dragging ) {
			if( dragAction != null ) {
				dragAction.captureEditedCoords();
				context.getUndoStackManager().push( dragAction, true );
			}
		}

		// reset flag
		dragging = false;
		dragAction = null;
	}

	@Override
	protected final void doMousePressed( MouseEvent e ) {

		// no shape in progress?
		if( bezierShape == null ) {
			openSelectedEditor();
		} else {

			// close current shape
			finishShape();
			context.reset();
		}
	}

	@Override
	protected final void doKeyPressed( KeyEvent e ) {
		if( e.getKeyCode() == KeyEvent.VK_ESCAPE && bezierShape != null ) {
			finishShape();
			context.reset();
		}

		// did the user press the delete key? selectedPoint is set to a valid point
		// in doMouseDragged
		if( ( e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE )
				&& selectedPoint != null && bezierShape != null ) {

			// we will only remove anchor points
			int index = bezierShape.getPoints().indexOf( selectedPoint );
			// Only anchors can be deleted; clicks on control points are ignored.
			if( index % 3 != 1 ) {
				return;
			}

			BezierIntersectEdit action = new BezierIntersectEdit( context, bezierShape );

			// remove the anchor point and its two control points
			( bezierShape.getPoints() ).remove( index );
			( bezierShape.getPoints() ).remove( index );
			( bezierShape.getPoints() ).remove( index - 1 );

			selectedPoint.setMarked( false );
			action.captureNewState();
			context.getUndoStackManager().push( action, true );
			context.reset();
		}
	}

	@Override
	public final void resetState() {
		// A shape with at most one triple has no segment, so it is finished, which discards it.
		if( bezierShape != null && bezierShape.getPoints().size() <= 3 ) {
			finishShape();
		}
	}

	@Override
	protected final void doKeyReleased( KeyEvent e ) {

	}

	/**
	 * Opens the format dialog of the bezier curve under the pointer, if there is one.
	 */
	private void openSelectedEditor() {
		for( Iterator iter = context.getDocument().getItems().iterator(); iter.hasNext(); ) {
			Item drawable = (Item) iter.next();
			if( drawable.getKind() == GraphicType.BEZIER
					&& ( (BezierCurve) drawable ).getHandlePosition() == HandlePosition.OVER ) {
				new PropertySheet( context, drawable, null ).showStyleDialog();
				return;
			}
		}
	}

	/**
	 * Ends the bezier shape currently being edited.
	 */
	private void finishShape() {
		if( bezierShape != null ) {

			bezierShape.setShowControlLines( false );
			MarkedPoint2f p;
			for( Iterator iter = bezierShape.getPoints().iterator(); iter.hasNext(); ) {
				p = (MarkedPoint2f) iter.next();
				p.setMarked( false );
			}

			// remove empty curves
			if( bezierShape.getPoints().size() <= 3 ) {
				if( createAction != null ) {
					createAction.revert();
				} else {
					ShapeReplaceEdit removeAction = new ShapeReplaceEdit( context, bezierShape );
					removeAction.apply();
					if( context.getUndoStackManager().getStack().peek() instanceof BezierIntersectEdit ) {
						CompoundAction compoundAction = new CompoundAction( context,
								"Removed bezier shape" );
						compoundAction.getActions().add(
								(ChangeAction) context.getUndoStackManager().getStack().pop() );
						compoundAction.getActions().add( removeAction );
						context.getUndoStackManager().push( compoundAction, true );
					}
				}
			}
		}
		// This is cleared even when no shape was active, so callers can always start fresh
		// afterwards.
		bezierShape = null;
	}

	@Override
	protected final void paintContent( Graphics2D g ) {

	}

}
