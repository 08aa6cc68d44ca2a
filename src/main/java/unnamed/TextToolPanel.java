package unnamed;

import javax.swing.ButtonGroup;

/**
 * A panel with controls for the text tools.
 */
public final class TextToolPanel extends ToolDropdownButton
{
    /**
     * Creates the text tool panel.
     */
    public TextToolPanel(Workspace workspace, ButtonGroup tools)
    {
        super(workspace, "Text Tools", workspace.getSceneManager().getToolGroup());

        TextTool textTool = new TextTool(workspace, tools);
        // Two columns, one row; the text tool is the default option.
        layoutOptions(
            2,
            1,
            textTool,
            new AbstractToggleIconButton[] {
                textTool,
                new QueryTool(workspace, tools) });
    }
}
