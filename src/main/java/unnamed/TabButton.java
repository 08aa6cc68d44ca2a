/*
 * A small button showing a next or previous arrow that expands or collapses the owner's panel.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JButton;

public final class TabButton extends JButton {

    public TabButton(final MolGrabberFrame owner, final boolean tabNext) {
        final SvgIcon icon = new SvgIcon("materials/images/widgets/molgrabber/"
                + (tabNext ? "next" : "prev") + ".svg", 15, 15, IconStyle.NORMAL);
        final DisabledIcon disabledIcon = icon.getDisabled();
        this.setIcon(icon);
        this.setDisabledIcon(disabledIcon);
        this.addActionListener(new TabNavigationListener(owner, tabNext));
        this.putClientProperty("JButton.buttonType", "tab");
        // At 20 by 20 pixels, the button leaves a few pixels around the 15 pixel icon.
        this.setPreferredSize(new Dimension(20, 20));
    }
}
