/*
 * Relays each action event to the editor's updateState, so the style and position controls follow
 * the lock toggle.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LockActionListener implements ActionListener
{
    private TextStyleEditor editor;

    LockActionListener(TextStyleEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        editor.updateState();
    }
}
