package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Drops onto the main window (job 9): the window's drop target pastes what is dropped. */
class DropOntoWindowTest {

	/** What a drag from another program carries: one value per flavor. */
	static Transferable carrying(Map<DataFlavor, Object> data) {
		// A flavor missing from the map throws UnsupportedFlavorException, so a reader that asks
		// for a flavor the drag does not offer fails as it would with a real drag.
		return new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return data.keySet().toArray(new DataFlavor[0]);
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return data.containsKey(flavor);
			}

			public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
				if (!data.containsKey(flavor)) {
					throw new UnsupportedFlavorException(flavor);
				}
				return data.get(flavor);
			}
		};
	}

	/** Drops onto the window as AWT delivers a drop; true when the drop was accepted. */
	static boolean drop(Workspace app, Transferable t) throws Exception {
		// A one-element array because the lambda may only capture effectively final locals;
		// acceptDrop sets it inside the EDT task and it is read after onEdt returns.
		boolean[] accepted = new boolean[1];
		MainWindowFixture.onEdt(() -> {
			DropTarget target = app.getWindow().getFrame().getDropTarget();
			// Overriding the transferable and the accept calls lets the drop run without a drag
			// session; rejectDrop does nothing, so a refused drop leaves accepted false.
			target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(300, 300), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
				public Transferable getTransferable() {
					return t;
				}

				public void acceptDrop(int action) {
					accepted[0] = true;
				}

				public void rejectDrop() {
				}

				public void dropComplete(boolean success) {
				}
			});
		});
		return accepted[0];
	}

	@Test
	void droppedMolFileOpensAndDroppedSmilesBecomesAMolecule() throws Exception {
		Workspace app = MainWindowFixture.open();
		Path mol = Files.writeString(Files.createTempDirectory("drop").resolve("dropped.mol"), BridgeTest.ETHANOL);
		// a file manager offers the file as a list and as its file:// address
		assertTrue(drop(app, carrying(Map.of(DataFlavor.javaFileListFlavor, java.util.List.of(mol.toFile()),
				DataFlavor.stringFlavor, "file://" + mol + "\r\n"))));
		assertEquals("dropped.mol", app.getWindow().getToolbar().getCurrentTab().getTitle());
		assertEquals(3, app.getDocument().getAtoms().size());

		// A fresh document, so the count after the next drop holds only benzene: 6 atoms in 1
		// molecule.
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().newDocument(null, false));
		// The SMILES flavor is offered as a stream of UTF-8 bytes, not as a String.
		assertTrue(drop(app, carrying(Map.of(ClipboardFlavors.SMILES, new ByteArrayInputStream("c1ccccc1".getBytes(StandardCharsets.UTF_8))))));
		assertEquals(6, app.getDocument().getAtoms().size());
		assertEquals(1, app.getDocument().getMolecules().size());

		// nothing the window reads: the drop is refused and the document stays
		assertTrue(!drop(app, carrying(Map.of(new DataFlavor("application/x-unknown", "unknown"), new byte[0]))));
		// Still the 6 atoms of benzene.
		assertEquals(6, app.getDocument().getAtoms().size());
	}
}
