package unnamed;

import java.awt.Component;
import java.util.ArrayDeque;
import java.util.Queue;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * BasePanel.java: This is the superclass for panels that forward setting changes to their target.
 * 
 */
public abstract class BasePanel extends JPanel
{
    /**
     * Shared by every panel: while true, key listeners skip pushing field values to the settings.
     */
    public static boolean updating = false;
    protected AppFrame target;
    private WidgetDialog canvas;

    /**This is the constructor of the objects of this class.
     */
    public BasePanel()
    {
        super();
    }

    /**This is the constructor of the objects of this class.
     * @param target This is the frame that receives the setting changes.
     */
    public BasePanel(final AppFrame target)
    {
        super();
        this.target = target;
    }

    /**This is the constructor of the objects of this class.
     * @param myParent This is the dialog whose data panel is repainted after changes.
     */
    public BasePanel(final WidgetDialog myParent)
    {
        super();
        this.canvas = myParent;
    }
    /**This method refreshes the GUI of the panel from the current state.
     */
    public abstract void update();
    
    /**This method applies the necessary changes after the user intervenes.
     * @param changed This is the setting object that has been modified by the user.
     */
    protected final void applyChange(final Setting changed)
    {
        // With no frame only the dialog is repainted; with neither, nothing happens.
        if(this.target != null)
        {
            this.target.applyModel(changed);
            // A workspace resets its tool before the frame resets.
            if(this.target instanceof Workspace)
            {
                final Workspace ws;
                (ws = (Workspace)(this.target)).resetTool();
            }
            this.target.reset();
        }
        if(this.canvas != null)
        {
            this.canvas.getDataPanel().repaint();
        }
    }

    @Override
    public void setEnabled(final boolean enabled)
    {
        // JPanel.setEnabled does not reach children, so the whole tree is walked breadth first.
        super.setEnabled(enabled);
        final Queue<Component> q = new ArrayDeque<Component>();
        for(final Component child : this.getComponents())
        {
            q.offer(child);
        }
        while(!q.isEmpty())
        {
            Component current = null;
            // Only Swing components are changed and descended into; plain AWT children and their
            // subtrees are skipped.
            if((current = q.poll()) instanceof JComponent)
            {
                final JComponent jcur = (JComponent)current;
                jcur.setEnabled(enabled);

                // add the grandchildren.
                for(final Component grandchild : jcur.getComponents())
                {
                    q.offer(grandchild);
                }
            }
        }
    }
}
