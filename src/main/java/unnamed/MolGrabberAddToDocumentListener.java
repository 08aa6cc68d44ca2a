/*
 * Forwards a click on the frame's Add to Document button to addToDocument; the event itself is
 * ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MolGrabberAddToDocumentListener implements ActionListener {

private MolGrabberFrame owner;

MolGrabberAddToDocumentListener(MolGrabberFrame owner) {
	this.owner = owner;
	}

@Override
public final void actionPerformed(ActionEvent event) {
	owner.addToDocument();
	}
}
