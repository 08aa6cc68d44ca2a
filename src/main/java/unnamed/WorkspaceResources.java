package unnamed;

import java.util.LinkedHashSet;

/**
 * What a workspace collects while it is edited: the non-carbon atom labels typed so far, in the
 * order first used, so that they can be offered again.
 */
public final class WorkspaceResources
{
    /**
     * Insertion order is first use, and a repeated label is dropped; callers add to the returned
     * set itself.
     */
    private final LinkedHashSet<String> elementRegistry = new LinkedHashSet<String>();

    /** The labels typed so far; adding one that is already there changes nothing. */
    public final LinkedHashSet<String> getElementRegistry()
    {
        return elementRegistry;
    }
}
