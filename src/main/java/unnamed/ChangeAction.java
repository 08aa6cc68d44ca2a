package unnamed;

import java.util.ArrayList;

/**
 * Reversible action.
 */
public abstract class ChangeAction
{
    protected final Workspace arrowTarget;
    protected final AppContext appContext;
    protected final ProgramImpl programImpl;
    /** The workspace target again, under the name most subclasses read it by. */
    protected final Workspace workspace;
    /** The workspace under the name the edits read it by; null where the frame is of another kind. */
    protected final Workspace editor;
    private String description;
    
    /**
     * Construct a new reversible editor action that can be performed and reverted.
     * 
     * @param program the program space to be modified by the action
     * 
     * @see #apply
     * @see #revert
     */
    public ChangeAction(AppFrame program)
    {
        // Exactly one target field is set, according to the runtime type; any other type leaves
        // all three null.
        if (program instanceof Workspace)
        {
            arrowTarget = (Workspace) program;
            appContext = null;
            programImpl = null;
        }
        else if (program instanceof AppContext)
        {
            arrowTarget = null;
            appContext = (AppContext) program;
            programImpl = null;
        }
        else if (program instanceof ProgramImpl)
        {
            arrowTarget = null;
            appContext = null;
            programImpl = (ProgramImpl) program;
        }
        else
        {
            arrowTarget = null;
            appContext = null;
            programImpl = null;
        }
        workspace = editor = arrowTarget;
    }
    
    /** Perform the editor action. */
    public abstract void apply();
    
    /** Reverse the editor action. */
    public abstract void revert();
    
    /** Build a summary of the editor action. */
    public abstract String describe();
    
    /** Set a descriptive label for the action. */
    public final void setDescription(String description)
    {
        this.description = description;
    }
    
    @Override
    public final String toString()
    {
        // An explicit description takes precedence over describe().
        if (description == null)
        {
            return describe();
        }
        return description;
    }
    
    /**
     * Returns a string summarizing the affected model objects provided as formal
     * arguments.
     * 
     * @return the summary
     */
    public static String summarize(ArrayList atoms, ArrayList bonds, ArrayList slots, ArrayList comps, ArrayList attributes)
    {
        StringBuilder affectedElements = new StringBuilder();
        String seperator = "";
        String suffix;
        
        /* Summarize the molecules, atoms, bonds, shapes and attributes affected. */
        if (comps != null && !comps.isEmpty())
        {
            suffix = "";
            if (comps.size() > 1)
            {
                suffix = "s";
            }
            affectedElements.append(seperator).append(comps.size()).append(" molecule").append(suffix);
            seperator = ", ";
        }
        if (atoms != null && !atoms.isEmpty())
        {
            suffix = "";
            if (atoms.size() > 1)
            {
                suffix = "s";
            }
            affectedElements.append(seperator).append(atoms.size()).append(" atom").append(suffix);
            seperator = ", ";
        }
        if (bonds != null && !bonds.isEmpty())
        {
            suffix = "";
            if (bonds.size() > 1)
            {
                suffix = "s";
            }
            affectedElements.append(seperator).append(bonds.size()).append(" bond").append(suffix);
            seperator = ", ";
        }
        if (slots != null && !slots.isEmpty())
        {
            suffix = "";
            if (slots.size() > 1)
            {
                suffix = "s";
            }
            affectedElements.append(seperator).append(slots.size()).append(" shape").append(suffix);
            seperator = ", ";
        }
        if (attributes != null && !attributes.isEmpty())
        {
            suffix = "";
            if (attributes.size() > 1)
            {
                suffix = "s";
            }
            affectedElements.append(seperator).append(attributes.size()).append(" attribute").append(suffix);
        }
        
        if (affectedElements.length() == 0)
        {
            affectedElements.append("nothing");
        }
        return affectedElements.toString();
    }

    /** Carries the change out (the same as apply). */
    public final void execute()
    {
        apply();
    }

    /** Takes the change back (the same as revert). */
    public final void undo()
    {
        revert();
    }
}
