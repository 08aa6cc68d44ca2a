/*
 * Builds the arrows dropdown: three combos (start head, shaft style, end head) whose items are
 * plain Integer indices into the heads and shafts lists, rendered through icon arrays built in the
 * same order, plus twelve arrow sub-tools laid out with the combos. A pick in any combo calls
 * applySelection, which, only while the shape tool is active, looks up the chosen Arrow objects
 * and the shaft's flags and pushes them through applySettings. reset pushes the same choice
 * without those checks, and configure pushes preset values instead, leaving the combos as they are
 * so reset can restore them.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.vecmath.Point2f;

public final class ArrowsPanel extends ToolDropdownButton
	{
	private final JComboBox startCombo;
	private final JComboBox endCombo;
	private final JComboBox styleCombo;
	/**
	 * Arrow heads by combo index, shared by the start and end combos; index 0 is null and stands
	 * for no head.
	 */
	private final ArrayList heads;
	private final ArrayList shafts;

	private final Workspace context;
	
	public ArrowsPanel(Workspace workspace)
		{
		super(workspace, "Arrows", workspace.getSceneManager().getButtonGroup());
		this.context = workspace;
		var iconPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		iconPanel.setOpaque(false);

		this.startCombo = new JComboBox<>();
		this.startCombo.setPreferredSize(new Dimension(60, 30));
		this.endCombo = new JComboBox<>();
		this.endCombo.setPreferredSize(new Dimension(60, 30));
		this.styleCombo = new JComboBox<>();
		this.styleCombo.setPreferredSize(new Dimension(80, 30));

		iconPanel.add(this.startCombo);
		iconPanel.add(this.styleCombo);
		iconPanel.add(this.endCombo);

		this.shafts = new ArrayList<>();

		ReactionArrow shaft;
		// Each sample runs from x = -4 to 36 at height 16, 4 pixels past both edges of the
		// 32-pixel icon, so the clipped line crosses the whole icon. Each starts from
		// resetDefaults and sets one flag, giving indices 0 plain, 1 hashed, 2 wavy, 3 double
		// line, 4 no-go cross, 5 no-go slash, 6 rearrangement.
		shaft = new ReactionArrow(new Point2f(0f - 4f, 0f + 16f), new Point2f(32f + 4f, 0f + 16f));
		shaft.resetDefaults();
		this.shafts.add(shaft);

		shaft = new ReactionArrow(new Point2f(0f - 4f, 0f + 16f), new Point2f(32f + 4f, 0f + 16f));
		shaft.resetDefaults();
		shaft.setHashed(true);
		this.shafts.add(shaft);

		shaft = new ReactionArrow(new Point2f(0f - 4f, 0f + 16f), new Point2f(32f + 4f, 0f + 16f));
		shaft.resetDefaults();
		shaft.setWavy(true);
		this.shafts.add(shaft);

		shaft = new ReactionArrow(new Point2f(0f - 4f, 0f + 16f), new Point2f(32f + 4f, 0f + 16f));
		shaft.resetDefaults();
		shaft.setDoubleLine(true);
		shaft.setDoubleLineSpacing(5f);
		this.shafts.add(shaft);

		shaft = new ReactionArrow(new Point2f(0f - 4f, 0f + 16f), new Point2f(32f + 4f, 0f + 16f));
		shaft.resetDefaults();
		shaft.setNoGoCross(true);
		this.shafts.add(shaft);

		shaft = new ReactionArrow(new Point2f(0f - 4f, 0f + 16f), new Point2f(32f + 4f, 0f + 16f));
		shaft.resetDefaults();
		shaft.setNoGoSlash(true);
		this.shafts.add(shaft);

		shaft = new ReactionArrow(new Point2f(0f - 4f, 0f + 16f), new Point2f(32f + 4f, 0f + 16f));
		shaft.resetDefaults();
		shaft.setRearrangement(true);
		this.shafts.add(shaft);

		// Icon i and combo item i both come from shaft i, so the style combo's selected index is
		// also the shafts index read by applySelection and reset.
		var shaftIcons = new AbstractIcon[this.shafts.size()];
		for (int i = 0; i < shaftIcons.length; i++)
			{
			var arrowShaft = (ReactionArrow) this.shafts.get(i);
			shaftIcons[i] = new ArrowShaftIcon(this, null, 32, 32, arrowShaft);
			this.styleCombo.addItem(i);
			}
		this.styleCombo.setRenderer(new ArrowIconRenderer(this, shaftIcons));

		this.heads = new ArrayList<>();

		Arrow head;
		head = null;
		// The null entry gives both head combos a no-head choice; its icons paint nothing.
		this.heads.add(head);

		// The 15 real heads come in three groups of five (full, HALF_TOP, HALF_BOTTOM), each
		// ordered default, not indented, not filled, neither filled nor indented, chevroned; so
		// index 1 is the default head and 6 and 11 start the half-head groups.
		head = new Arrow();
		head.resetDefaults();
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setIndented(false);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setFilled(false);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setFilled(false);
		head.setIndented(false);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setChevroned(true);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setHeadStyle(HeadStyle.HALF_TOP);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setHeadStyle(HeadStyle.HALF_TOP);
		head.setIndented(false);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setHeadStyle(HeadStyle.HALF_TOP);
		head.setFilled(false);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setHeadStyle(HeadStyle.HALF_TOP);
		head.setFilled(false);
		head.setIndented(false);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setHeadStyle(HeadStyle.HALF_TOP);
		head.setChevroned(true);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setHeadStyle(HeadStyle.HALF_BOTTOM);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setHeadStyle(HeadStyle.HALF_BOTTOM);
		head.setIndented(false);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setHeadStyle(HeadStyle.HALF_BOTTOM);
		head.setFilled(false);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setHeadStyle(HeadStyle.HALF_BOTTOM);
		head.setFilled(false);
		head.setIndented(false);
		this.heads.add(head);

		head = new Arrow();
		head.resetDefaults();
		head.setHeadStyle(HeadStyle.HALF_BOTTOM);
		head.setChevroned(true);
		this.heads.add(head);

		var headIcons = new AbstractIcon[this.heads.size()];
		var mirroredHeadIcons = new AbstractIcon[this.heads.size()];
		for (int i = 0; i < headIcons.length; i++)
			{
			var arrowHead = (Arrow) this.heads.get(i);
			// Size 21 is set on the shared Arrow objects before any icon paints, and these same
			// objects are later handed to the shape tool through applySettings.
			if (arrowHead != null)
				arrowHead.setSize(21f);
			headIcons[i] = new ArrowHeadIcon(this, null, 32, 32, arrowHead);
			// Each head gets a normal icon for the end combo and a mirrored one for the start
			// combo from the same Arrow, so start and end heads point in opposite directions.
			mirroredHeadIcons[i] = new MirroredArrowHeadIcon(this, null, 32, 32, arrowHead);
			this.endCombo.addItem(i);
			this.startCombo.addItem(i);
			}
		// The first addItem already selected index 0 in each combo, so the start shows no head,
		// the style is plain and, after this, the end is the default head.
		this.endCombo.setSelectedIndex(1);
		this.endCombo.setRenderer(new ArrowIconRenderer(this, headIcons));
		this.startCombo.setRenderer(new ArrowIconRenderer(this, mirroredHeadIcons));

		// arc arrow angles are in radians
		final var subTools = new AbstractToggleIconButton[12];
		var straightTool = new ArcArrowTool(workspace, null, 0f);
		subTools[0] = new AtomMappingTool(workspace, null);
		// These angles are 3π/2, π, 2π/3 and π/2; the angle-0 tool in slot 5 is the default passed
		// to layoutOptions.
		subTools[1] = new ArcArrowTool(workspace, null, 4.712389f);
		subTools[2] = new ArcArrowTool(workspace, null, 3.1415927f);
		subTools[3] = new ArcArrowTool(workspace, null, 2.0943952f);
		subTools[4] = new ArcArrowTool(workspace, null, 1.5707964f);
		subTools[5] = straightTool;
		subTools[6] = new RetrosyntheticArrowTool(workspace, null);
		subTools[7] = new BoldArrowTool(workspace, null);
		subTools[8] = new EquilibriumArrowTool(workspace, null);
		subTools[9] = new ElectronPusherTool(workspace, null, 1);
		subTools[10] = new ElectronPusherTool(workspace, null, 2);
		subTools[11] = new ElectronPusherTool(workspace, null, -1);

		// Listeners are attached only after all items and the initial selection are set, so
		// building the combos never pushes settings to the shape tool.
		this.startCombo.addActionListener(new ArrowsHeadListener(this));
		this.endCombo.addActionListener(new ArrowsTailListener(this));
		this.styleCombo.addActionListener(new ArrowsStyleListener(this));

		// Only the two head combos shrink here; the style combo keeps 80 by 30.
		if (PlatformFlags.compact)
			{
			this.startCombo.setPreferredSize(new Dimension(50, 20));
			this.endCombo.setPreferredSize(new Dimension(50, 20));
			}
		// 6 times 2 matches the 12 sub-tool slots; iconPanel, holding the three combos, is passed
		// along.
		layoutOptions(6, 2, straightTool, subTools, iconPanel);
		}

	/**
	 * Pushes a full arrow setting to the shape tool one setter at a time, with no null checks, so
	 * the workspace must already have a tool panel and shape tool. applySelection and reset pass a
	 * null head when combo index 0 is chosen.
	 */
	public final void applySettings(Arrow startHead, Arrow endHead, boolean dashed, boolean wavy, boolean noGoCross, boolean noGoSlash, boolean rearrangement, boolean doubleLine)
		{
		this.context.getToolPanel().getShapeTool().setStartArrow(startHead);
		this.context.getToolPanel().getShapeTool().setEndArrow(endHead);
		this.context.getToolPanel().getShapeTool().setDashed(dashed);
		this.context.getToolPanel().getShapeTool().setWavy(wavy);
		this.context.getToolPanel().getShapeTool().setNoGoCross(noGoCross);
		this.context.getToolPanel().getShapeTool().setNoGoSlash(noGoSlash);
		this.context.getToolPanel().getShapeTool().setRearrangement(rearrangement);
		this.context.getToolPanel().getShapeTool().setDoubleLine(doubleLine);
		}

	public final void applySelection()
		{
		// Settings are pushed only when each link from workspace to shape tool exists and the tool
		// is active; otherwise the choice stays in the combos until reset.
		if (this.context != null)
			if (this.context.getToolPanel() != null)
				if (this.context.getToolPanel().getShapeTool() != null)
					if (this.context.getToolPanel().getShapeTool().isActive())
						{
						// Selected indices map straight into shafts and heads because each combo's
						// items are 0 to size - 1 in list order.
						var shaft = (ReactionArrow) this.shafts.get(this.styleCombo.getSelectedIndex());
						applySettings((Arrow) this.heads.get(this.startCombo.getSelectedIndex()),
								(Arrow) this.heads.get(this.endCombo.getSelectedIndex()), shaft.isDashed(), shaft.isWavy(), shaft.isNoGoCross(),
								shaft.isNoGoSlash(), shaft.isRearrangement(), shaft.isDoubleLine());
						}
		}
	

	/**
	 * Gives the arrow tool the heads and shaft flags of a preset tool (bold, equilibrium, ...);
	 * the panel's own choices are left as they are.
	 */
	public final void configure(Arrow startHead, Arrow endHead, boolean dashed, boolean wavy, boolean noGoCross, boolean noGoSlash, boolean rearrangement, boolean doubleLine)
		{
		applySettings(startHead, endHead, dashed, wavy, noGoCross, noGoSlash, rearrangement, doubleLine);
		}

	/**
	 * Gives the arrow tool the heads and shaft chosen in this panel again, after a preset or a
	 * tool reset changed them; unlike applySelection it does so whether or not the tool is
	 * active yet.
	 */
	public final void reset()
		{
		// Same lookup as applySelection but without its checks, so the tool panel and shape tool
		// must already exist.
		var shaft = (ReactionArrow) this.shafts.get(this.styleCombo.getSelectedIndex());
		applySettings((Arrow) this.heads.get(this.startCombo.getSelectedIndex()),
				(Arrow) this.heads.get(this.endCombo.getSelectedIndex()), shaft.isDashed(), shaft.isWavy(), shaft.isNoGoCross(),
				shaft.isNoGoSlash(), shaft.isRearrangement(), shaft.isDoubleLine());
		}
}
