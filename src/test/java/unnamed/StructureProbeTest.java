package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

class StructureProbeTest {
	static Workspace app;

	static void dump(Container menu, String indent) {
		for (Component c : menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents()) {
			if (c instanceof JMenuItem) {
				System.out.println("MENU " + indent + ((JMenuItem) c).getText() + " [" + c.getClass().getSimpleName() + "]");
				if (c instanceof JMenu) {
					((JMenu) c).doClick(0);
					dump((Container) c, indent + "  ");
				}
			}
		}
	}

	static void click(String... path) throws Exception {
		MainWindowFixture.onEdt(() -> {
			Container menu = app.getWindow().getFrame().getJMenuBar();
			JMenuItem item = null;
			for (String text : path) {
				item = null;
				for (Component c : menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents())
					if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()))
						item = (JMenuItem) c;
				if (item == null) throw new AssertionError(text);
				if (item instanceof JMenu) ((JMenu) item).doClick(0);
				menu = item;
			}
			item.doClick(0);
		});
	}

	static void paste(String smiles) throws Exception {
		click("Edit", "Clear");
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(smiles), null);
		click("Edit", "Paste Text As Chemical", "SMILES");
		click("Edit", "All");
	}

	static void state(String what) throws Exception {
		MainWindowFixture.onEdt(() -> {});
		StringBuilder sb = new StringBuilder();
		for (Object a : app.getDocument().getAtoms()) {
			Atom3 at = (Atom3) a;
			sb.append(at.getSymbol());
			if (at.getCharge() != 0) sb.append("q").append(at.getCharge());
			if (at.getLonePairCount() != 0) sb.append("lp").append(at.getLonePairCount());
			for (Object t : at.getTags()) sb.append("{").append(t.getClass().getSimpleName()).append("}");
			for (Object d : at.getDrawables()) sb.append("<").append(d.getClass().getSimpleName()).append(d instanceof LabelAttribute ? ":" + ((LabelAttribute) d).getText() : "").append(">");
			if (System.getProperty("pos") != null) sb.append("@").append(at.getPosition().x).append(",").append(at.getPosition().y);
			sb.append(' ');
		}
		float len = 0; int n = 0;
		for (Object o : app.getDocument().getBonds()) {
			DrawableBond b = (DrawableBond) o;
			sb.append(b.getOrder());
			for (Object d : b.getChildren()) sb.append("<").append(d instanceof LabelAttribute ? ((LabelAttribute) d).getText() : d.getClass().getSimpleName()).append(">");
			for (Object t : b.getTags()) sb.append("{").append(t.getClass().getSimpleName()).append("}");
			sb.append(',');
			len += b.getLength2D(); n++;
		}
		sb.append(" meanLen=").append(n == 0 ? 0 : len / n).append(" mols=").append(app.getDocument().getMolecules().size());
		sb.append(" items=");
		for (Object i : app.getDocument().getItems()) sb.append(i.getClass().getSimpleName()).append(i instanceof DrawableLabel ? "(" + ((DrawableLabel) i).getText() + ")" : "").append(' ');
		if (!app.getRedoStack().getStack().isEmpty()) sb.append(" undo=").append(((ChangeAction) app.getRedoStack().getStack().peek()).describe());
		System.out.println("STATE " + what + ": atoms=" + app.getDocument().getAtoms().size() + " bonds=" + app.getDocument().getBonds().size() + " " + sb + " dialogs=" + MainWindowFixture.dialogs);
		MainWindowFixture.dialogs.clear();
	}

	static void run(String smiles, String... path) {
		try {
			paste(smiles);
			click(path);
			state(String.join(">", path) + " on " + smiles);
		} catch (Throwable t) {
			System.out.println("FAIL " + String.join(">", path) + ": " + t);
			t.printStackTrace(System.out);
		}
	}

	@Test
	void probe() throws Exception {
		app = MainWindowFixture.open();
		MainWindowFixture.onEdt(() -> {
			JMenu s = app.getWindow().getFrame().getJMenuBar().getMenu(3);
			s.doClick(0);
			dump(s, "");
			s.setPopupMenuVisible(false);
			JMenu v = app.getWindow().getFrame().getJMenuBar().getMenu(2);
			v.doClick(0);
			dump(v, "");
			v.setPopupMenuVisible(false);
		});
		for (String line : System.getProperty("probe", "").split(";")) {
			if (line.isEmpty()) continue;
			String[] parts = line.split("\\|");
			String[] path = java.util.Arrays.copyOfRange(parts, 1, parts.length);
			run(parts[0], path);
		}
	}
}
