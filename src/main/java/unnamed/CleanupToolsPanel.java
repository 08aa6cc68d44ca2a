/*
 * Builds a left-aligned toolbar of editing buttons in four runs split by separators: the lasso,
 * shapes-lasso, marquee and 3D-rotate toggles, then cut, copy and paste, then erase and clear,
 * then undo and redo. The toggles and erase share the scene's button group. Fields keep the
 * buttons other code fetches through getters, and getSelectButton maps the select tool's current
 * mode back to its toggle.
 */
package unnamed;

import java.awt.FlowLayout;

public final class CleanupToolsPanel extends FixedToolBar
	{
	private final CopyButton copyButton;
	private final CutButton cutButton;
	private final PasteButton pasteButton;
	private final UndoButton undoButton;
	private final RedoButton redoButton;
	private final LassoAction firstStyleTool;
	private final LassoShapesAction secondStyleTool;
	private final MarqueeAction thirdStyleTool;

	public CleanupToolsPanel(Workspace workspace)
		{
		super(FlowLayout.LEFT);
		// Stored for getSelectButton, which reads the select tool's mode on each call.
		this.workspace = workspace;
		var group = workspace.getSceneManager().getButtonGroup();
		this.add(this.firstStyleTool = new LassoAction(workspace, group));
		this.add(this.secondStyleTool = new LassoShapesAction(workspace, group));
		this.add(this.thirdStyleTool = new MarqueeAction(workspace, group));
		this.add(new RotateIn3DAction(workspace, group));
		this.addSeparator();
		this.add(this.cutButton = new CutButton(workspace));
		this.add(this.copyButton = new CopyButton(workspace));
		this.add(this.pasteButton = new PasteButton(workspace));
		this.addSeparator();
		this.add(new EraseAction(workspace, group));
		this.add(new ClearDocumentAction(workspace));
		this.addSeparator();
		this.add(this.undoButton = new UndoButton(workspace));
		this.add(this.redoButton = new RedoButton(workspace));
		}

	public final AbstractIconButton getPointTool()
		{
		return this.copyButton;
		}

	public final AbstractIconButton getLineTool()
		{
		return this.cutButton;
		}

	public final AbstractIconButton getShapeTool()
		{
		return this.pasteButton;
		}

	public final AbstractToggleIconButton getFirstStyleTool()
		{
		return this.firstStyleTool;
		}

	public final AbstractToggleIconButton getThirdStyleTool()
		{
		return this.thirdStyleTool;
		}

	public final AbstractIconButton getCopyTool()
		{
		return this.redoButton;
		}

	public final AbstractIconButton getCutTool()
		{
		return this.undoButton;
		}

	public final AbstractToggleIconButton getSecondStyleTool()
		{
		return this.secondStyleTool;
		}
	
	private final Workspace workspace;

	/** The button of the select tool's current mode (lasso, shapes or marquee). */
	public final AbstractToggleIconButton getSelectButton()
		{
		// Only SHAPES and RECT_MARQUEE pick other toggles; any other mode falls back to the lasso
		// toggle. The tool panel and its select tool must exist.
		SelectionMode mode = this.workspace.getToolPanel().getSelectTool().getMode();
		if (mode == SelectionMode.SHAPES)
			return this.secondStyleTool;
		if (mode == SelectionMode.RECT_MARQUEE)
			return this.thirdStyleTool;
		return this.firstStyleTool;
		}
	}
