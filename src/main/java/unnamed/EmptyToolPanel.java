/*
 * A final widgets panel that adds nothing to WidgetsPanel's behaviour.
 */
package unnamed;

public final class EmptyToolPanel extends WidgetsPanel {}
