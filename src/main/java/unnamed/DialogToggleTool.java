package unnamed;

import java.awt.Graphics2D;

import javax.swing.KeyStroke;

/**
 * A toggle button in the widgets dropdown that shows or hides one sidebar widget; the widget keeps
 * the button's selection in step with its visibility.
 */
public final class DialogToggleTool extends AbstractToggleIconButton
{
    private final WidgetDialog widget;

    public DialogToggleTool(final AppFrame owner, final WidgetDialog widget)
    {
        super(owner, null);
        this.widget = widget;
        // Registering the button with the widget is what lets the widget keep the selection in
        // step with its visibility.
        widget.setToggleButton(this);
        setup();
    }

    @Override
    public final String getIconName()
    {
        return widget.getResourcePath();
    }

    @Override
    public final void paintIcon(final Graphics2D g2)
    {
        // the widget's icon file stands for the button, so nothing is painted here
    }

    @Override
    public final void perform()
    {
        if (widget.isShowing())
            widget.hideWidget();
        else
        {
            // as the Window menu's item (WidgetAction): the widget opens on the current state
            widget.showWidget();
            // The sidebar is refreshed only when the widget is shown; hiding needs no refresh
            // here.
            mediator.getSidebar().update();
        }
    }

    @Override
    public final String getTooltip()
    {
        return widget.getTitle();
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        // No shortcut: the button is reached only from the widgets dropdown.
        return null;
    }
}
