package unnamed;

import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import gui.twod.OleDocument;

class ExploreFormatsTest {
	static String describe(Workspace app) {
		StringBuilder sb = new StringBuilder();
		for (Object o : app.getDocument().getMolecules()) {
			Molecule4 m = (Molecule4) o;
			sb.append("[").append(m.getAtoms().size()).append("a ").append(m.getBonds().size()).append("b ");
			try { sb.append(new MolecularFormula().compute(m)); } catch (Throwable t) { sb.append(t); }
			for (Atom2 a : m.getAtoms()) if (a.getCharge()!=0) sb.append(" q").append(a.getCharge());
			sb.append("]");
		}
		try { Path t = Paths.get("/tmp/fmt/describe.smi"); app.getViewerContext().getActions().getFileMenu().getSaveAsAction().export(FileFormat.SMILES, t); sb.append(" ").append(Files.readString(t).trim()); } catch (Throwable t) { sb.append(" ").append(t); }
		sb.append(" tab=").append(app.getViewerContext().getTabbedPanel().getCurrentTab().getTitle());
		return sb.toString();
	}
	static void log(String s) { try { Files.writeString(Paths.get("/tmp/fmt/log.txt"), s.substring(0, Math.min(400, s.length())) + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND); } catch (Exception e) {} }
	@Test
	void explore() throws Exception {
		Workspace app = MainWindowFixture.open();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> { for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) { StringBuilder b = new StringBuilder(e.getKey().getName()); for (StackTraceElement el : e.getValue()) b.append("\n  ").append(el); if (b.indexOf("exit") >= 0) try { Files.writeString(Paths.get("/tmp/fmt/exit.txt"), b.toString()); } catch (Exception x) {} } }));
		Path dir = Files.createDirectories(Paths.get("/tmp/fmt"));
		Path smi = Files.writeString(dir.resolve("in.smi"), "CCO.C[C@@H](C(=O)[O-])[NH3+]\n");
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getOpenFileAction().open(smi, false, true));
		EditorTab[] src = new EditorTab[1];
		MainWindowFixture.onEdt(() -> src[0] = app.getViewerContext().getTabbedPanel().getCurrentTab());
		log("LOADED " + describe(app) + " dialogs=" + MainWindowFixture.dialogs);
		for (FileFormat f : FileFormat.values()) {
			log("START " + f);
			String ext = f.getDescriptor().getKey();
			Path out = dir.resolve("out_" + f.name() + "." + ext);
			StringBuilder r = new StringBuilder(f.name() + ": ");
			try {
				MainWindowFixture.dialogs.clear();
				MainWindowFixture.onEdt(() -> {
					app.getViewerContext().getTabbedPanel().selectTab(src[0]);
					app.getViewerContext().getActions().getFileMenu().getSaveAsAction().export(f, out);
				});
				r.append("saved ").append(Files.exists(out) ? Files.size(out) : -1).append(" ").append(MainWindowFixture.dialogs);
				MainWindowFixture.dialogs.clear();
				MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getOpenFileAction().open(out, false, true));
				r.append(" read ").append(describe(app)).append(" ").append(MainWindowFixture.dialogs);
			} catch (Throwable t) { r.append(" EXC ").append(t); }
			log("RESULT " + r);
		}
	}
}
