/*
 * Shows a modeless tip explaining that some menu items stay greyed out until suitable content is
 * selected. The base dialog calls configure while it is being constructed, after it has stored the
 * owner, so the owner type already decides the wording and icons here. A Workspace gets document
 * wording and three selection icons. An AppContext gets scene wording and two icons. Any other
 * owner gets scene wording and no icon row.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public final class AboutContextMenusDialog extends GuideDialog {

	public AboutContextMenusDialog(AppFrame owner) {
		// Passing false makes the dialog modeless and labels its closing button Close. The bottom
		// checkbox is bound to the contextMenuTip setting.
		super(owner, "About Context Sensitive Menus", TipSettings.contextMenuTip, false);
	}

	/**
	 * No extra buttons are added, so the bar holds only the User Guide and Close buttons that the
	 * base dialog appends.
	 */
	@Override
	protected final void addButtons(ArrayList buttons) {
		// do nothing
	}

	@Override
	protected final void configure() {
		JPanel tempPanel = new JPanel(new GridBagLayout());
		tempPanel.setBorder(ButtonBarFactory.border);
		GridConstraints gc = new GridConstraints();
		// Any owner that is not a Workspace, including an AppContext, is called a scene, and this
		// word is reused in three sentences below.
		String referentString = owner instanceof Workspace ? "document" : "scene";
		StringBuilder html = new StringBuilder();
		html.append("<html><div style=\"width:370px;\"><p>Did you know that many of ");
		html.append(AppInfo.product.getName());
		html.append("'s menu items are context sensitive? Context sensitive menu items are greyed out and will only be enabled when you select the appropriate content for the function in the ");
		html.append(referentString);
		html.append(".</p>");
		html.append("<p style=\"margin-top:15px;\">For instance, to use the <strong>");
		// The example menu item and the task that follows it are picked by the same Workspace
		// test, so the two always describe the same workflow.
		html.append(owner instanceof Workspace ? "Structure to IUPAC Name" : "Build Surface");
		html.append("</strong> menu item, first select the molecule you would like to ");
		html.append(owner instanceof Workspace ? "generate a name" : "build a surface");
		html.append(" for in the ");
		html.append(referentString);
		html.append(".</p>");
		html.append("<p style=\"margin-top:15px;margin-bottom:15px;\">To select content in the ");
		html.append(referentString);
		html.append(", use a selection tool from the top toolbar. Their icons are shown here:</p></div></html>");
		JLabel method = new JLabel(html.toString());
		// The text label spans every column, so the icon row below can use its own column count.
		gc.fill = GridConstraints.HORIZONTAL;
		gc.gridwidth = GridConstraints.REMAINDER;
		tempPanel.add(method, gc);
		if(owner instanceof Workspace){
			SvgIcon lassoIcon = new SvgIcon("/materials/images/toolbars/lasso.svg", 20, 20, IconStyle.DEFAULT);
			SvgIcon lassoShapesIcon = new SvgIcon("/materials/images/toolbars/lasso_shapes.svg", 20, 20, IconStyle.DEFAULT);
			SvgIcon marqueeIcon = new SvgIcon("/materials/images/toolbars/marquee.svg", 20, 20, IconStyle.DEFAULT);
			// Empty labels with weightx 1 open and close the row and absorb the spare width, which
			// keeps the icons between them centred.
			gc.nextRow().weightx = 1;
			tempPanel.add(new JLabel(), gc);
			tempPanel.add(new JLabel(lassoIcon, SwingConstants.CENTER), gc.nextColumn());
			tempPanel.add(new JLabel(lassoShapesIcon, SwingConstants.CENTER), gc.nextColumn());
			tempPanel.add(new JLabel(marqueeIcon, SwingConstants.CENTER), gc.nextColumn());
			gc.nextColumn().weightx = 1;
			tempPanel.add(new JLabel(), gc);
			
		}else if(owner instanceof AppContext){
			SvgIcon selectIcon = new SvgIcon("/materials/images/toolbars/select.svg", 20, 20, IconStyle.DEFAULT);
			SvgIcon marqueeIcon = new SvgIcon("/materials/images/toolbars/marquee.svg", 20, 20, IconStyle.DEFAULT);
			gc.nextRow().weightx = 1;
			tempPanel.add(new JLabel(), gc);
			tempPanel.add(new JLabel(selectIcon, SwingConstants.CENTER), gc.nextColumn());
			tempPanel.add(new JLabel(marqueeIcon, SwingConstants.CENTER), gc.nextColumn());
			gc.nextColumn().weightx = 1;
			tempPanel.add(new JLabel(), gc);
		}
		this.getContentPanel().add(tempPanel, BorderLayout.CENTER);
	}

	@Override
	protected final String getCheckBoxLabel() {
		return "Always explain context sensitive menus";
	}

	@Override
	protected final Color getBackgroundColor() {
		return null;
	}

}
