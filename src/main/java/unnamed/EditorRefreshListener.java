/*
 * Resets the rendering page's editor each time a rendering option fires. The listener reads
 * page.editor at that moment, not when it is constructed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorRefreshListener implements ActionListener{

	private RenderingPage page;

	EditorRefreshListener(final RenderingPage page){
		this.page = page;
	}

	@Override
	public final void actionPerformed(final ActionEvent e){
		this.page.editor.reset();
	}

}
