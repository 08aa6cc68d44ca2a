package unnamed;

public final class BondToolPanel extends ToolDropdownButton
	{

	private final BondTypeTool singleBond;

	public BondToolPanel(Workspace workspace)
		{
		super(workspace, "Bond Tool", workspace.getSceneManager().getButtonGroup());
		// Twenty-four bond tools in a 4x6 grid; array order is the display order.
		final var subTools = new AbstractToggleIconButton[24];
		subTools[0] = new BondTypeTool(workspace, null, BondType2.ZERO);
		subTools[1] = new BondTypeTool(workspace, null, BondType2.HALF_SINGLE);
		subTools[2] = new BondTypeTool(workspace, null, BondType2.ZIGZAG);
		subTools[3] = new BondTypeTool(workspace, null, BondType2.WAVY);
		// Single bond is kept in a field so it can be the default tool and be returned by
		// getSingleBond.
		subTools[4] = this.singleBond = new BondTypeTool(workspace, null, BondType2.SINGLE);
		subTools[5] = new BondTypeTool(workspace, null, BondType2.BOLD_DASHED);
		subTools[6] = new BondTypeTool(workspace, null, BondType2.BOLD_SINGLE);
		subTools[7] = new BondTypeTool(workspace, null, BondType2.BOLD_HOLLOW);
		subTools[8] = new BondTypeTool(workspace, null, BondType2.RESONANCE);
		subTools[9] = new BondTypeTool(workspace, null, BondType2.RECESSED);
		subTools[10] = new BondTypeTool(workspace, null, BondType2.PROTRUDING);
		subTools[11] = new BondTypeTool(workspace, null, BondType2.AMBIGUOUS_STEREO);
		subTools[12] = new BondTypeTool(workspace, null, BondType2.DOUBLE);
		subTools[13] = new BondTypeTool(workspace, null, BondType2.DOUBLE_RESONANCE);
		subTools[14] = new BondTypeTool(workspace, null, BondType2.BOLD_AND_THIN_DOUBLE);
		subTools[15] = new BondTypeTool(workspace, null, BondType2.AMBIGUOUS_DOUBLE);
		subTools[16] = new BondTypeTool(workspace, null, BondType2.TRIPLE);
		subTools[17] = new BondTypeTool(workspace, null, BondType2.QUADRUPLE);
		subTools[18] = new BondTypeTool(workspace, null, BondType2.QUINTUPLE);
		subTools[19] = new BondTypeTool(workspace, null, BondType2.SEXTUPLE);
		subTools[20] = new BondTypeTool(workspace, null, BondType2.TWO_ELECTRON);
		subTools[21] = new BondTypeTool(workspace, null, BondType2.DATIVE);
		subTools[22] = new BondTypeTool(workspace, null, BondType2.STEREO_ZIGZAG);
		subTools[23] = new BondTypeTool(workspace, null, BondType2.STEREO_WAVY);
		layoutOptions(4, 6, this.singleBond, subTools);
		}

	/**
	 * Returns the single-bond tool so callers can select the default bond type.
	 */
	public final AbstractToggleIconButton getSingleBond()
		{
		return this.singleBond;
		}
	}
