package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;

class MainWindowTest {

	@Test
	void opensWithItsMenusAndOneEmptyDocument() throws Exception {
		Workspace app = MainWindowFixture.open();
		List<String> menus = new ArrayList<>();
		MainWindowFixture.onEdt(() -> {
			JMenuBar bar = app.getWindow().getFrame().getJMenuBar();
			for (int i = 0; i < bar.getMenuCount(); i++) {
				bar.getMenu(i).doClick(0);
				bar.getMenu(i).setPopupMenuVisible(false);
				menus.add(bar.getMenu(i).getText());
			}
		});
		assertEquals(List.of("File", "Edit", "View", "Structure", "Reaction", "Spectrum", "Content", "Window", "Help"), menus.subList(0, 9));
		assertEquals(1, MainWindowFixture.tabsAtOpen);
		assertTrue(app.getWindow().getToolbar().getTabs().get(0).getTitle().startsWith("Untitled"));
		assertTrue(app.getWindow().getFrame().isShowing());
	}
}
