/*
 * Builds the brackets dropdown from four BracketTool kinds, 0 to 3, each created once with false
 * and once with true and a float value (3, 1, 2.2, 1.5, with kind 0 getting 5 in the true set),
 * plus a repeat-unit tool in the last of 12 slots; the first square-bracket tool is the default.
 */
package unnamed;

public final class BracketsPanel extends ToolDropdownButton
	{
	public BracketsPanel(Workspace workspace)
		{
		super(workspace, "Brackets", workspace.getSceneManager().getButtonGroup());
		AbstractToggleIconButton[] subTools = new AbstractToggleIconButton[12];
		BracketTool squareBrackets = new BracketTool(workspace, null, 0, 3f, false);
		subTools[0] = squareBrackets;
		subTools[1] = new BracketTool(workspace, null, 1, 1f, false);
		subTools[2] = new BracketTool(workspace, null, 2, 2.2f, false);
		subTools[3] = new BracketTool(workspace, null, 3, 1.5f, false);
		subTools[4] = new BracketTool(workspace, null, 0, 5f, true);
		subTools[5] = new BracketTool(workspace, null, 1, 1f, true);
		subTools[6] = new BracketTool(workspace, null, 2, 2.2f, true);
		subTools[7] = new BracketTool(workspace, null, 3, 1.5f, true);
		subTools[11] = new RepeatUnitTool(workspace, null);
		layoutOptions(4, 3, squareBrackets, subTools);
		}
	}
