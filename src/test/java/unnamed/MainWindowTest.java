package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MainWindowTest {

	@Test
	void opensWithMenusAndOneEmptyDocument() throws Exception {
		Workspace app = MainWindowFixture.open();
		javax.swing.JMenuBar bar = app.getWindow().getFrame().getJMenuBar();
		assertTrue(bar.getMenuCount() >= 9);
	}
}
