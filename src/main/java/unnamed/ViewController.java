/*
 * Tool dispatcher that overrides ToolDispatcher's refresh and update hooks.
 */
package unnamed;

public final class ViewController extends ToolDispatcher {

	@Override
	public final void refresh() {
		throw new NullPointerException();
	}

	@Override
	public final void update() {
		throw new NullPointerException();
	}
}
