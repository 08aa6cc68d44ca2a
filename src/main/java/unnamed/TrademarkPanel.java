/*
 * Paints trademark marks over the About dialog after its children are drawn, so they appear on
 * top: a registered sign or "TM" beside the logo, depending on Registration.current, and a trade
 * mark sign near the shapes image.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Point;

import javax.swing.JPanel;

final class TrademarkPanel extends JPanel {
    private JPanel contentPanel;
    private AboutDialog aboutDialog;

    TrademarkPanel(AboutDialog aboutDialog, LayoutManager laymgr, JPanel basePanel) {
        super(laymgr);
        this.aboutDialog = aboutDialog;
        this.contentPanel = basePanel;
    }

    @Override
    public final void paint(Graphics g) {
        super.paint(g);
        g.setColor(PlatformFlags.darkTheme
                            ? Color.WHITE
                            : Color.BLACK);
        final Font TRADEMARK_FONT = new Font(Preferences.systemFont.value,
                Font.PLAIN, 8);
        g.setFont(TRADEMARK_FONT);
        Point amrImagePosition = aboutDialog.logoImage.getLocation();
        int registrationX = 290, registrationY = amrImagePosition.y + 10;
        g.drawString(Registration.current.isRegistered()
                        ? String.valueOf(UnicodeCharacter.REGISTERED_SIGN)
                        : "TM",
                registrationX, registrationY);
        // The shapes image sits inside the author row, so its location is relative to that row;
        // adding the row's location converts it to this panel's coordinates. For example, a row at
        // (20, 300) with the image at (60, 0) and width 100 gives (170, 305).
        Point contentPanelPosition = contentPanel.getLocation();
        Point shapesImagePosition = aboutDialog.shapesImage.getLocation();
        g.drawString(String.valueOf(UnicodeCharacter.TRADE_MARK_SIGN),
                contentPanelPosition.x + shapesImagePosition.x + aboutDialog.shapesImage.getWidth() - 10,
                contentPanelPosition.y + shapesImagePosition.y + 5);
    }
}
