/*
 * Fills an orbital dropdown with curly-arrow tool variants placed in a fifty-slot grid. Each
 * orbital shape type gets its own block of five consecutive slots.
 */
package unnamed;

public final class OrbitalTool extends ToolDropdownButton {
  public OrbitalTool(Workspace wkspce) {
    super(wkspce, "Orbital Tool", wkspce.getSceneManager().getToolGroup());

    // 5 x 10 = 50 slots, matching the layoutOptions arguments. Blocks run S 0-4, P 5-9, D 10-14,
    // D_Z2 15-19, F 20-24, F_Z3 25-29, SP3 30-34, SP lobe 35-39, sigma 40-44 and pi 45-49.
    // Unassigned slots such as 3, 4, 8 and 9 stay null.
    final AbstractToggleIconButton[] tools = new AbstractToggleIconButton[50];
    // Within a shape type every boolean array has the same length: 1 for S, 2 for P, 4 for D, 3
    // for D_Z2, 6 for F, 4 for F_Z3, 2 for SP3, 1 for SP lobe and sigma, and 2 for pi. New
    // variants should keep that length.
    tools[0] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_S, false, new boolean[] { false });
    tools[1] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_S, true, new boolean[] { true });
    tools[2] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_S, false, new boolean[] { true });
    // This local shares the class's name. The later "new CurlyArrowTool(...)" expressions still
    // compile, because a class instance creation looks up a type name and not a variable.
    final CurlyArrowTool CurlyArrowTool = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_P, true, new boolean[] {
      true, false
    });
    tools[5] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_P, false, new boolean[] { false, false });
    // Placed in slot 6, after the slot 5 variant, even though it was created first. It is also the
    // tool passed separately to layoutOptions.
    tools[6] = CurlyArrowTool;
    tools[7] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_P, false, new boolean[] { true, false });
    tools[10] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_D, false, new boolean[] { false, false, false, false });
    tools[11] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_D, true, new boolean[] { false, false, true, true });
    tools[12] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_D, false, new boolean[] { false, false, true, true });
    // D_Z2 fills all five of its slots, 15 to 19, as SP3 does with 30 to 34. Every other type
    // fills only the first three slots of its block.
    tools[15] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_D_Z2, false, new boolean[] { false, false, false });
    tools[16] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_D_Z2, true, new boolean[] { true, false, true });
    tools[17] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_D_Z2, true, new boolean[] { false, true, false });
    tools[18] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_D_Z2, false, new boolean[] { true, false, true });
    tools[19] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_D_Z2, false, new boolean[] { false, true, false });
    tools[20] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_F, false, new boolean[] { false, false, false, false, false,
      false
    });
    tools[21] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_F, true, new boolean[] { false, false, false, true, true,
      true
    });
    tools[22] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_F, false, new boolean[] { false, false, false, true, true,
      true
    });
    tools[25] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_F_Z3, false, new boolean[] { false, false, false, false });
    tools[26] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_F_Z3, true, new boolean[] { false, true, true, false });
    tools[27] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.ATOMIC_F_Z3, false, new boolean[] { false, true, true, false });
    tools[30] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.HYBRID_SP3, false, new boolean[] { false, false });
    tools[31] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.HYBRID_SP3, true, new boolean[] { true, false });
    tools[32] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.HYBRID_SP3, true, new boolean[] { false, true });
    tools[33] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.HYBRID_SP3, false, new boolean[] { true, false });
    tools[34] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.HYBRID_SP3, false, new boolean[] { false, true });
    tools[35] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.HYBRID_SP_LOBE, false, new boolean[] { false });
    tools[36] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.HYBRID_SP_LOBE, true, new boolean[] { true });
    tools[37] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.HYBRID_SP_LOBE, false, new boolean[] { true });
    tools[40] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.BONDING_SIGMA, false, new boolean[] { false });
    tools[41] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.BONDING_SIGMA, true, new boolean[] { true });
    tools[42] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.BONDING_SIGMA, false, new boolean[] { true });
    tools[45] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.BONDING_PI, false, new boolean[] { false, false });
    tools[46] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.BONDING_PI, true, new boolean[] { true, false });
    tools[47] = new CurlyArrowTool(wkspce, null, OrbitalShapeType.BONDING_PI, false, new boolean[] { true, false });
    // The grid receives the sparse array as is, null slots included.
    layoutOptions(5, 10, CurlyArrowTool, tools);
  }
}
