/*
 * Single program workspace that owns the drawing model, view registry and tool objects, each built
 * with this instance, and exposes them through AppFrame's getters. reset repaints the views once a
 * drawing frame exists, and applyModel pushes a render setting onto each curve, text and image
 * item of the drawing, along with their labels and arrowheads. Several getters return fields under
 * other names, for example getUndoManager gives the scribble tool and getWindow the view registry.
 */
package unnamed;

import java.util.Iterator;

/**
 * A class for managing the primary workspace for the program.
 * @see {@code AppFrame}
 */

public final class ProgramImpl extends AppFrame implements DrawingWindow {
	/**
	 * Created when the class loads; the field initialisers below then run in order, each tool
	 * receiving this instance.
	 */
	private static final ProgramImpl INSTANCE = new ProgramImpl();

	private final ViewRegistry views = new ViewRegistry();
	private final DrawingModel drawing = new DrawingModel();

	private final ToolStateBase toolGroup = new ToolStateBase(this);
	private final ScribbleTool scribbleTool = new ScribbleTool(this);
	private final PointerTool pointerTool = new PointerTool(this);
	private final HighlightPainter highlightPainter = new HighlightPainter(this);
	private final SelectionManager selectionManager = new SelectionManager(this);
	private final ContextHolder contextHolder = new ContextHolder(this);
	private TextEditorView textEditor;
	private ShapeTool modeSwitcher;

	public static ProgramImpl getInstance3() {
		return INSTANCE;
	}

	@Override
	public final void reset() {
		// Repaints only once a drawing frame exists; the menu bar is checked on its own.
		if (this.views.getSidebar() != null) {
			this.views.getToolbar2().repaint();
			this.views.getGraphicsPanel().repaint();

			if (this.views.getMenuBar() != null)
				this.views.getMenuBar().repaint();
		}
	}

	public final void refreshTabs() {
		this.views.getGraphicsPanel();
		throw null;
	}

	@Override
	public final void applyModel(Setting setting) {
		// Settings not held by the default render options leave the drawing untouched.
		if (DefaultRenderOptions.instance.contains(setting)) {
			// Curves are read as DrawableAtom and their drawables as labels, so each must be of
			// those types.
			for (final Iterator iterator = this.drawing.getCurves().iterator(); iterator.hasNext();) {
				DrawableAtom atom = (DrawableAtom) iterator.next();
				setting.apply(atom);

				for (final Iterator it = atom.getDrawables().iterator(); it.hasNext();) {
					LabelAttribute annoShape = (LabelAttribute) it.next();
					setting.apply(annoShape);
				}
			}

			// Texts are read as DrawableBond, and each child as a label.
			for (final Iterator iterator = this.drawing.getTexts().iterator(); iterator.hasNext();) {
				DrawableBond shape = (DrawableBond) iterator.next();
				setting.apply(shape);

				for (final Iterator iter = shape.getChildren().iterator(); iter.hasNext();) {
					LabelAttribute compound = (LabelAttribute) iter.next();
					setting.apply(compound);
				}
			}

			for (Iterator iterator = this.drawing.getImages().iterator(); iterator.hasNext();) {
				final Item node = (Item) iterator.next();
				setting.apply(node);

				// Arrowheads get the setting too, each only when present.
				if (node instanceof ArrowEnds) {
					ArrowEnds styled = (ArrowEnds) node;

					if (styled.getStartArrow() != null)
						setting.apply(styled.getStartArrow());
					if (styled.getEndArrow() != null)
						setting.apply(styled.getEndArrow());
				}
			}
		}
	}

	@Override
	public final void configure() {}

	/**
	 * Returns the tool group, the same object getToolGroup gives.
	 */
	public final ToolStateBase getPointerTool() {
		return this.toolGroup;
	}

	public final TextEditorView getSelectTool() {
		return this.textEditor;
	}

	public final DrawingModel getDrawing() {
		return this.drawing;
	}

	@Override
	public final WidgetLayoutManager getSidebar() {
		return null;
	}

	public final ShapeTool getShapeTool() {
		return this.modeSwitcher;
	}

	public final ViewRegistry getViews() {
		return this.views;
	}

	@Override
	public final UndoManagerBase getUndoManager() {
		// The scribble tool serves as the undo manager.
		return this.scribbleTool;
	}

	public final SelectionManager getScribbleTool() {
		return this.selectionManager;
	}

	@Override
	public final WindowContext getWindow() {
		// The view registry doubles as the window context.
		return this.views;
	}

	@Override
	public final ToolDispatcher getToolHandler() {
		return this.modeSwitcher;
	}

	@Override
	public final ToggleTool getToggleTool() {
		return this.textEditor;
	}

	@Override
	public final ToolGroup getToolGroup() {
		return this.toolGroup;
	}

	/**
	 * What the program read from the drawing: its atoms, bonds, structures and drawn items, as
	 * getDrawing.
	 */
	public final DrawingModel getInterpretation() {
		// Same model object as getDrawing.
		return this.drawing;
	}
}
