/*
 * Builds the bond dropdown with 24 BondTypeTools, one per bond order, laid out 4 by 6 with the
 * single-bond tool as the default. That tool is also kept in a field so other code can reach it
 * through getSingleBond.
 */
package unnamed;

public final class BondToolPanel extends ToolDropdownButton
	{

	private final BondTypeTool singleBond;

	public BondToolPanel(Workspace workspace)
		{
		super(workspace, "Bond Tool", workspace.getSceneManager().getButtonGroup());
		final var subTools = new AbstractToggleIconButton[24];
		subTools[0] = new BondTypeTool(workspace, null, BondOrder.ZERO);
		subTools[1] = new BondTypeTool(workspace, null, BondOrder.HALF_SINGLE);
		subTools[2] = new BondTypeTool(workspace, null, BondOrder.ZIGZAG);
		subTools[3] = new BondTypeTool(workspace, null, BondOrder.WAVY);
		// Assigned inside the array store, so one instance is both slot 4 and the default passed
		// to layoutOptions.
		subTools[4] = this.singleBond = new BondTypeTool(workspace, null, BondOrder.SINGLE);
		subTools[5] = new BondTypeTool(workspace, null, BondOrder.BOLD_DASHED);
		subTools[6] = new BondTypeTool(workspace, null, BondOrder.BOLD_SINGLE);
		subTools[7] = new BondTypeTool(workspace, null, BondOrder.BOLD_HOLLOW);
		subTools[8] = new BondTypeTool(workspace, null, BondOrder.RESONANCE);
		subTools[9] = new BondTypeTool(workspace, null, BondOrder.RECESSED);
		subTools[10] = new BondTypeTool(workspace, null, BondOrder.PROTRUDING);
		subTools[11] = new BondTypeTool(workspace, null, BondOrder.AMBIGUOUS_STEREO);
		subTools[12] = new BondTypeTool(workspace, null, BondOrder.DOUBLE);
		subTools[13] = new BondTypeTool(workspace, null, BondOrder.DOUBLE_RESONANCE);
		subTools[14] = new BondTypeTool(workspace, null, BondOrder.BOLD_AND_THIN_DOUBLE);
		subTools[15] = new BondTypeTool(workspace, null, BondOrder.AMBIGUOUS_DOUBLE);
		subTools[16] = new BondTypeTool(workspace, null, BondOrder.TRIPLE);
		subTools[17] = new BondTypeTool(workspace, null, BondOrder.QUADRUPLE);
		subTools[18] = new BondTypeTool(workspace, null, BondOrder.QUINTUPLE);
		subTools[19] = new BondTypeTool(workspace, null, BondOrder.SEXTUPLE);
		subTools[20] = new BondTypeTool(workspace, null, BondOrder.TWO_ELECTRON);
		subTools[21] = new BondTypeTool(workspace, null, BondOrder.DATIVE);
		subTools[22] = new BondTypeTool(workspace, null, BondOrder.STEREO_ZIGZAG);
		subTools[23] = new BondTypeTool(workspace, null, BondOrder.STEREO_WAVY);
		layoutOptions(4, 6, this.singleBond, subTools);
		}

	/**
	 * Returns the same instance that sits in slot 4 and was passed to layoutOptions as the
	 * default.
	 */
	public final AbstractToggleIconButton getSingleBond()
		{
		return this.singleBond;
		}
	}
