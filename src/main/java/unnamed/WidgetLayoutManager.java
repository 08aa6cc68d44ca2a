package unnamed;

import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * Keeps the widget windows of a frame: every widget, and the ones that are to be shown.
 */
public abstract class WidgetLayoutManager {

	protected final ArrayList<WidgetDialog> widgets = new ArrayList<WidgetDialog>();
	protected final ArrayList<WidgetDialog> visibleWidgets = new ArrayList<WidgetDialog>();

	public WidgetLayoutManager() {
	}

	/**
	 * owner is the frame the widgets belong to; each widget keeps its own reference to it.
	 */
	public WidgetLayoutManager(AppFrame owner) {
	}

	public final void addWidget(WidgetDialog widget) {
		this.widgets.add(widget);
	}

	/**
	 * This returns the live list, not a copy, so a caller that adds or removes widgets changes
	 * this manager's state.
	 */
	public final ArrayList<WidgetDialog> getWidgets() {
		return this.widgets;
	}

	/**
	 * This is also the live list. A change made here takes effect at the next relayout.
	 */
	public final ArrayList<WidgetDialog> getVisibleWidgets() {
		return this.visibleWidgets;
	}

	/**
	 * Chooses the widgets a fresh workspace shows; none unless a subclass picks some.
	 */
	public void prepareWidgets() {
	}

	/**
	 * Brings the shown widgets up to date with the document.
	 */
	public void layoutWidgets() {
		for (WidgetDialog widget : this.widgets) {
			// Hidden widgets are skipped, so their contents stay stale until they are shown and
			// refreshed again.
			if (widget.isVisible())
				widget.refresh();
		}
	}

	/**
	 * Shows the widgets listed as visible and hides the others.
	 */
	public final void relayout() {
		for (WidgetDialog widget : this.widgets) {
			if (this.visibleWidgets.contains(widget)) {
				if (!widget.isVisible())
					widget.showWidget();
			} else if (widget.isVisible()) {
				widget.hideWidget();
			}
		}
	}

	/**
	 * Shows the listed widgets and refreshes their contents, e.g. once the main window is up.
	 */
	public final void refresh() {
		// relayout must run first, because layoutWidgets refreshes only visible widgets. Reversed,
		// newly shown widgets would be missed.
		this.relayout();
		this.layoutWidgets();
	}

	/**
	 * Takes the list of visible widgets from the widgets that are showing now and brings them up
	 * to date, as when a widget has just been opened.
	 */
	public final void update() {
		this.visibleWidgets.clear();
		for (WidgetDialog widget : this.widgets) {
			if (widget.isVisible())
				this.visibleWidgets.add(widget);
		}
		this.layoutWidgets();
	}

	/**
	 * Shows the widgets (the default choice when none is listed) or hides them all.
	 */
	public final void setExpanded(boolean expanded) {
		if (expanded) {
			// Collapsing clears the list, so expanding after a collapse always falls back to the
			// prepareWidgets default.
			if (this.visibleWidgets.isEmpty())
				this.prepareWidgets();
			// The default choice may hold widgets that were never created.
			this.visibleWidgets.remove(null);
		} else {
			this.visibleWidgets.clear();
		}
		this.relayout();
	}

	/**
	 * Collects the shown widgets into a column near the top right corner of their screen.
	 */
	public final void arrange() {
		// The column starts 100 px below the top of the first shown widget's screen. On a screen
		// at x 0, y 0 and 1920 wide, a 300-px-wide widget goes to x 1520, y 100, and the next one
		// sits 10 px below it.
		int y = -1;
		for (WidgetDialog widget : this.widgets) {
			if (!widget.isVisible())
				continue;
			Rectangle bounds = widget.getGraphicsConfiguration().getBounds();
			if (y < 0)
				y = bounds.y + 100;
			widget.setLocation(bounds.x + bounds.width - 100 - widget.getWidth(), y);
			y += widget.getHeight() + 10;
		}
	}
}
