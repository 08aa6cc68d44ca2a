/*
 * Dropdown tool button in the scene's tool group offering fourteen drawing tools: six saturated
 * rings of three to eight members, four unsaturated rings, two cyclohexane chair conformers and
 * two arbitrary ring types. The filled array and the default tool go to layoutOptions.
 */
package unnamed;

/**
 * A panel with the ring tool options.
 */
public final class RingToolPanel extends ToolDropdownButton
{
    /**
     * Creates ring options panel.
     */
    public RingToolPanel(Workspace workspace)
    {
        super(workspace, "Ring Tool", workspace.getSceneManager().getToolGroup());

        // The length must equal the fourteen slots filled below; an unfilled slot would stay null.
        AbstractToggleIconButton[] options = new AbstractToggleIconButton[14];

        RingTool tool = new RingTool(workspace,
            null, RingType.CYCLOPROPANE);
        options[0] = tool;
        options[1] = new RingTool(workspace,
            null, RingType.CYCLOBUTANE);
        options[2] = new RingTool(workspace,
            null, RingType.CYCLOPENTANE);
        // The chained assignment makes tool the cyclohexane entry passed to layoutOptions as the
        // default; its earlier cyclopropane value only fills slot 0.
        options[3] = tool = new RingTool(workspace,
            null, RingType.CYCLOHEXANE);
        options[4] = new RingTool(workspace,
            null, RingType.CYCLOHEPTANE);
        options[5] = new RingTool(workspace,
            null, RingType.CYCLOOCTANE);

        options[6] = new RingTool(workspace,
            null, RingType.CYCLOBUTADIENE);
        options[7] = new RingTool(workspace,
            null, RingType.CYCLOPENTADIENE);
        options[8] = new RingTool(workspace,
            null, RingType.BENZENE);
        options[9] = new RingTool(workspace,
            null, RingType.CYCLOHEPTATRIENE);

        // Both conformer entries share a group name and differ only in their HTML labels.
        options[10] = new NamedStructureTool(workspace,
            null, "Ring Conformers", "<html><b>6</b> Cyclohexane <i>Chair 1</i></html>", "<html>Cyclohexane Chair <i>1</i></html>");
        options[11] = new NamedStructureTool(workspace,
            null, "Ring Conformers", "<html><b>6</b> Cyclohexane <i>Chair 2</i></html>", "<html>Cyclohexane Chair <i>2</i></html>");

        options[12] = new RingTool(workspace,
            null, RingType.ARBITRARY);
        options[13] = new RingTool(workspace,
            null, RingType.ARBITRARY_CROWN);

        // cyclohexane is the default option
        layoutOptions(2, 7, tool, options);
    }
}
