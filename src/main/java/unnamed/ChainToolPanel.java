/*
 * Builds the chain dropdown with one CarbonChainTool per chain mode, CARBON, FISCHER and RANDOM,
 * laid out 3 by 1 with the CARBON tool as the default.
 */
package unnamed;

public final class ChainToolPanel extends ToolDropdownButton
	{
	public ChainToolPanel(Workspace workspace)
		{
		super(workspace, "Chain Tool", workspace.getSceneManager().getButtonGroup());
		AbstractToggleIconButton[] subTools = new AbstractToggleIconButton[3];
		CarbonChainTool defaultChainTool = new CarbonChainTool(workspace, null, ChainMode.CARBON);
		subTools[0] = defaultChainTool;
		subTools[1] = new CarbonChainTool(workspace, null, ChainMode.FISCHER);
		subTools[2] = new CarbonChainTool(workspace, null, ChainMode.RANDOM);
		layoutOptions(3, 1, defaultChainTool, subTools);
		}

	}
