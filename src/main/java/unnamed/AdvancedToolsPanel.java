/*
 * A final toolbar panel that adds nothing to FixedToolBar's behaviour.
 */
package unnamed;

public final class AdvancedToolsPanel extends FixedToolBar {}
