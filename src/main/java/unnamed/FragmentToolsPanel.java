/*
 * Builds a left-aligned toolbar of structure actions. All eight action fields are created first;
 * the compact layout then adds only add-hydrogens, optimize and clean-reactions and returns, while
 * the full layout adds those, conform, a fragmentation dropdown, attach-label, highlighter, a
 * separator and three lookup actions. Because the fields are built in both cases, each getter
 * returns an action even when the compact toolbar never shows it.
 */
package unnamed;

import java.awt.FlowLayout;

public final class FragmentToolsPanel extends FixedToolBar
	{
	private final OptimizeStructuresAction optimizeStructuresAction;
	private final CleanReactionsAction cleanReactionsAction;
	private final ConformSelectionAction conformSelectionAction;
	private final AttachLabelAction attachLabelAction;
	private final HighlighterAction highlighterAction;
	private final SciFinderAction sciFinderAction;
	private final GooglePatentsAction googlePatentsAction;
	private final PubChemAction pubChemAction;

	public FragmentToolsPanel(Workspace workspace)
		{
		super(FlowLayout.LEFT);
		var group = workspace.getSceneManager().getButtonGroup();

		this.optimizeStructuresAction = new OptimizeStructuresAction(workspace);
		this.cleanReactionsAction = new CleanReactionsAction(workspace);
		this.conformSelectionAction = new ConformSelectionAction(workspace);
		this.attachLabelAction = new AttachLabelAction(workspace);
		this.highlighterAction = new HighlighterAction(workspace);
		this.sciFinderAction = new SciFinderAction(workspace);
		this.googlePatentsAction = new GooglePatentsAction(workspace);
		this.pubChemAction = new PubChemAction(workspace);

		if (workspace.isCompactLayout())
			{
			this.add(new AddHydrogensAction(workspace));
			this.add(this.optimizeStructuresAction);
			this.add(this.cleanReactionsAction);
			return;
			}
		// Created fresh here and in the compact branch, so add-hydrogens has no field or getter.
		this.add(new AddHydrogensAction(workspace));
		this.add(this.optimizeStructuresAction);
		this.add(this.cleanReactionsAction);
		this.add(this.conformSelectionAction);
		// The mass-fragmentation action is passed twice, once before the mode actions and once as
		// the first of them, and the 3 by 1 count matches those three modes.
		var massFragmentationTool = new FragmentAction(workspace, group, FragmentationMode.MASS_FRAGMENTATION);
		this.add(new DropdownToggleButton(workspace, "Fragmentation Tools", 3, 1, group, massFragmentationTool, massFragmentationTool,
				new FragmentAction(workspace, group, FragmentationMode.SYNTHESIS), new FragmentAction(workspace, group, FragmentationMode.RETROSYNTHESIS)));
		this.add(this.attachLabelAction);
		this.add(this.highlighterAction);
		// The separator sets the editing actions apart from the three lookup actions that follow.
		this.addSeparator();

		this.add(this.sciFinderAction);
		this.add(this.googlePatentsAction);
		this.add(this.pubChemAction);
		}

	public final AbstractIconButton getSelectTool()
		{
		return this.optimizeStructuresAction;
		}

	public final AbstractIconButton getEraseTool()
		{
		return this.cleanReactionsAction;
		}

	public final AbstractIconButton getRotateTool()
		{
		return this.conformSelectionAction;
		}

	public final AbstractIconButton getMoveTool()
		{
		return this.attachLabelAction;
		}

	public final AbstractIconButton getLassoTool()
		{
		return this.highlighterAction;
		}

	public final AbstractIconButton getUndoTool()
		{
		return this.sciFinderAction;
		}

	public final AbstractIconButton getRedoTool()
		{
		return this.googlePatentsAction;
		}

	public final AbstractIconButton getClearTool()
		{
		return this.pubChemAction;
		}
	}
