package unnamed;
import java.awt.*;
import org.junit.jupiter.api.Test;
class DiagTmpTest {
	static void walk(Container c, String ind) {
		for (Component ch : c.getComponents()) {
			System.out.println(ind + ch.getClass().getName() + (ch.getParent() != c ? "   <<<< PARENT=" + (ch.getParent()==null?null:ch.getParent().getClass().getName()) : "") + " disp=" + ch.isDisplayable());
			if (ch instanceof Container) walk((Container) ch, ind + "  ");
		}
	}
	@Test
	void diag() throws Exception {
		try { MainWindowFixture.open(); } catch (Exception e) { e.printStackTrace(); }
		EventQueue.invokeAndWait(() -> {
			Workspace app = Workspace.getInstance5();
			Container dv = app.getViewerContext().getDocumentView();
			System.out.println("DV " + dv.getClass().getName() + " parent=" + dv.getParent());
			walk(dv, "  ");
		});
	}
}
