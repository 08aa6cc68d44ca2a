/*
 * Builds the attributes dropdown from 14 sub-tools: increase and decrease charge, eight
 * AttributeTools given the numbers 6, 7, 1, 0, 2, 3, 4 and 5, and four IncrementalTools given '1',
 * 'I', 'a' and lowercase Greek alpha. The increase-charge tool is the default, and 2 by 7 matches
 * the 14 slots.
 */
package unnamed;

public final class AttributesPanel extends ToolDropdownButton
	{
	public AttributesPanel(Workspace workspace)
		{
		super(workspace, "Attributes", workspace.getSceneManager().getButtonGroup());
		final var subTools = new AbstractToggleIconButton[14];
		var increaseChargeTool = new ChargeTool(workspace, null, true);
		subTools[0] = increaseChargeTool;
		subTools[1] = new ChargeTool(workspace, null, false);
		subTools[2] = new AttributeTool(workspace, null, 6);
		subTools[3] = new AttributeTool(workspace, null, 7);
		subTools[4] = new AttributeTool(workspace, null, 1);
		subTools[5] = new AttributeTool(workspace, null, 0);
		subTools[6] = new AttributeTool(workspace, null, 2);
		subTools[7] = new AttributeTool(workspace, null, 3);
		subTools[8] = new AttributeTool(workspace, null, 4);
		subTools[9] = new AttributeTool(workspace, null, 5);
		subTools[10] = new IncrementalTool(workspace, null, '1');
		subTools[11] = new IncrementalTool(workspace, null, 'I');
		subTools[12] = new IncrementalTool(workspace, null, 'a');
		subTools[13] = new IncrementalTool(workspace, null, GreekLetter.ALPHA.getLowerChar());
		layoutOptions(2, 7, increaseChargeTool, subTools);
		}
	}
