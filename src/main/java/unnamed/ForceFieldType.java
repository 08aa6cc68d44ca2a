package unnamed;

/**
 * The 2D layouts the Clean menus offer for the selected molecules: the Clark layout (ring
 * systems, chains and groups placed along their bonds) and the simulation-based force-field
 * layout (OptimizedLayout).
 */
public enum ForceFieldType
{
    CLARK("Clean 2D (Clark)"),
    /**
     * The name is the text the Clean menus show.
     */
    FRACZEK("Clean 2D (Force Field Simulation)");

    private final String name;

    ForceFieldType(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return this.name;
    }

    /** A new layout object of this type. */
    public final TemplateLayout getLayout()
    {
        // Every call builds a new layout, so no layout state carries over between runs.
        if (this == CLARK)
        {
            return new ClarkLayout();
        }
        return new OptimizedLayout();
    }
}
