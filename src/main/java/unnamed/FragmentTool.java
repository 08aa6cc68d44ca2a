package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;

import javax.vecmath.Point3f;

/**
 * Combines two chosen objects into a new shape according to the current
 * repeat type.
 */
public final class FragmentTool extends AbstractEditTool {

	/**
	 * Creates a new FragmentTool.
	 * 
	 * @param workspace
	 *            the workspace this tool operates on
	 */
	public FragmentTool( Workspace workspace ) {
		super( workspace );
	}

	/**
	 * Defines the repeat unit to use for this fragment tool.
	 */
	private RepeatType repeatUnit = RepeatType.REPEAT_UNIT;

	/**
	 * Defines the first object chosen by the user.
	 */
	private DrawableObject firstShape;

	@Override
	protected final void doUpdate() {
		context.getCursorControl().applyToolCursor();
	}

	@Override
	protected final void doRefresh() {

		// cancel automatic shape definition
		firstShape = null;

		// reset selection
		resetSelection();
	}

	@Override
	protected final void doMouseDragged( MouseEvent e ) {

		// The type filter applies only while choosing the first object. It is added for a single
		// selection pass and cleared right after so other selections are unaffected.
		if( firstShape == null && repeatUnit.usesTypeFilter() ) {

			// restrict the selection to the repeat unit's class
			context.getMouseHandler().getAllowedTypes().add( repeatUnit.getUnitClass() );
			context.getMouseHandler().updateSelection( snapToGrid( e.getX() ), snapToGrid( e.getY() ),
					repeatUnit.selectsAtoms(), false, repeatUnit.selectsShapes(), true );
			context.getMouseHandler().getAllowedTypes().clear();
		} else {
			context.getMouseHandler().updateSelection( snapToGrid( e.getX() ), snapToGrid( e.getY() ),
					repeatUnit.selectsAtoms(), false, repeatUnit.selectsShapes(), false );
		}
	}

	@Override
	protected final void doMouseMoved( MouseEvent e ) {
		boolean defaultDrag = true;

		if( context.getDocument().getSelection().secondary == null ) {

			// no drawable object selected reset state to none
			firstShape = null;
		} else {
			DrawableObject shape = (DrawableObject) context.getDocument().getSelection().secondary;

			// did the user choose the first object?
			if( firstShape == null ) {
				// The class is compared exactly, so subclasses of the unit class are taken as a
				// first object rather than handled directly.
				if( shape.getClass() == repeatUnit.getUnitClass() ) {
					// let the repeat type handle this object directly
					repeatUnit.applyTo( context, shape );
					defaultDrag = false;
				} else {
					firstShape = shape;
				}
			} else if( shape != firstShape ) {
				SelectableShape resultObject = repeatUnit.combine( firstShape, shape );

				SetTextAndStyleCommand createAction = new SetTextAndStyleCommand( context,
						resultObject );
				createAction.apply();

				// add shape to document
				context.getUndoStackManager().push( createAction, true );
				// The tool is reset before firstShape is cleared and before the repeat type's
				// finish step runs.
				context.resetTool();

				// reset for next object
				firstShape = null;

				repeatUnit.finish( context, resultObject );
				// Some repeat types end the gesture here. Others fall through to a default drag so
				// the next object can be selected at once.
				if( repeatUnit.endsAfterCombine() ) {
					defaultDrag = false;
				}
			}
		}
		if( defaultDrag ) {
			doMouseDragged( e );
		}
	}

	@Override
	protected final void doKeyPressed( KeyEvent e ) {
		if( e.getKeyCode() == KeyEvent.VK_ESCAPE ) {

			// forget the first chosen object
			firstShape = null;
			context.reset();
		}
	}

	@Override
	public final void resetState() {
		firstShape = null;
	}

	@Override
	protected final void doKeyReleased( KeyEvent e ) {
	}

	@Override
	protected final void doMouseReleased( MouseEvent e ) {
		doMouseDragged( e );
	}

	@Override
	protected final void doMouseClicked( MouseEvent e ) {
		// Clicks act only once a first object is chosen; the first choice itself comes from
		// doMouseMoved.
		if( firstShape != null ) {
			doMouseMoved( e );
		}
	}

	@Override
	protected final void paintContent( Graphics2D g ) {

		// draw a line from the first object to the pointer or hovered object
		if( firstShape != null ) {
			Point3f startAt = firstShape.getPosition();
			Point3f endAt;
			if( context.getDocument().getSelection().secondary == null ) {
				// Without a hovered object, the line ends at the pointer snapped to the grid.
				Point p = getPointerLocation();
				endAt = new Point3f( snapToGrid( p.x ), snapToGrid( p.y ), 0 );
			} else {
				DrawableObject shape = (DrawableObject) context.getDocument().getSelection().secondary;
				endAt = shape.getPosition();
			}

			g.draw( new Line2D.Float( startAt.x, startAt.y, endAt.x, endAt.y ) );
		}
	}

	/**
	 * Sets the repeat type to use when snapping objects into existing shapes.
	 * 
	 * @param newRepeatUnit
	 *            the repeat type
	 */
	public final void setRepeatUnit( RepeatType newRepeatUnit ) {
		repeatUnit = newRepeatUnit;
	}
}
