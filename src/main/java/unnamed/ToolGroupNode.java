package unnamed;

import java.util.Vector;

/**
 * The tree node which represents the selected component type.
 */
final class ToolGroupNode extends Vector {

    /**
     * The type of component this node represents.
     */
    private ComponentType tool;

    /**
     * The outer class.
     */
    private ToolSelectionListener owner;

    /**
     * Constructor
     */
    ToolGroupNode(final ToolSelectionListener owner, final ComponentType type) {
        super();
        this.owner = owner;
        tool = type;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        // The tree shows the node by this text.
        return tool.getLabel();
    }

}
