/*
 * Fills a Macrostructures dropdown with three builder tools: sequence, nanotube and prismane. The
 * sequence tool takes slot 0 and is also passed on its own to layoutOptions.
 */
package unnamed;

public final class MacrostructuresTool extends ToolDropdownButton {
	public MacrostructuresTool(Workspace wkspce) {
		super(wkspce, "Macrostructures", wkspce.getSceneManager().getToolGroup());
		final AbstractToggleIconButton[] tools = new AbstractToggleIconButton[3];
		final SequenceTool sequence = new SequenceTool(wkspce, null, SequenceMode.DEFAULT);
		tools[0] = sequence;
		tools[1] = new NanotubeBuilderTool(wkspce, null);
		tools[2] = new PrismaneBuilderTool(wkspce, null);
		layoutOptions(3, 1, sequence, tools);
	}
}
