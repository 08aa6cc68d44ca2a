package unnamed;

import java.util.Vector;

/**
 * A tree node which represents a child component type.
 */
final class ToolNode extends Vector {

    /**
     * The tool which this node represents.
     */
    private ComponentType tool;

    /**
     * The listener which created this node.
     */
    private ToolSelectionListener owner;

    /**
     * Constructor
     */
    ToolNode(final ToolSelectionListener owner, final ComponentType type) {
        super();
        this.owner = owner;
        tool = type;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        // The tree uses the label as the row text for this child type.
        return tool.getLabel();
    }

}
