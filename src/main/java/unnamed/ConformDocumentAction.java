/*
 * Builds and shows a modal dialog where the user picks a chemical style sheet from the
 * DeviceCatalog store's list. The dialog does nothing until its Conform button is pressed. That
 * button's ConformListener reads the chosen box item and this action's workspace, applies the
 * style sheet and closes the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class ConformDocumentAction extends MenuAction
{
 /**
  * Package-visible because ConformListener reaches the workspace through this field.
  */
 final Workspace d;
 public ConformDocumentAction(Workspace d)
 {
  super(d,"Conform Document...");
  this.d=d;
 }
 @Override
 public final void execute()
 {
  ModalDialog dialog=new ModalDialog(d.getViewerContext().getFrame(), "Conform to Chemical Style Sheet");
  JComponent contents=dialog.getContentPanel();
  JPanel panel=new JPanel(new GridBagLayout());
  GridConstraints c=new GridConstraints();
  SeparatedComboBox box=new SeparatedComboBox();
  // The combo box is filled from the store before it is laid out, so the dialog opens with the
  // available style sheets already listed.
  DeviceCatalog.getStore().fillMenu(box,false);
  panel.setBorder(ButtonBarFactory.border);
  c.anchor=GridConstraints.LINE_END;
  panel.add(ButtonBarFactory.createLabel("Chemical Style Sheet", "h4"),c);
  // A fresh copy of the constraints is changed for the combo box, so the label keeps its LINE_END
  // anchor while the box is placed LINE_START.
  c=c.copy();
  c.anchor=GridConstraints.LINE_START;
  panel.add(box, c);
  contents.add(panel,BorderLayout.CENTER);
  JButton confirm=new JButton("Conform");
  // Making Conform the default button lets Enter in the dialog trigger the same listener as a
  // click.
  dialog.getRootPane().setDefaultButton(confirm);
  confirm.addActionListener(new ConformListener(this,box,dialog));
  contents.add(ButtonBarFactory.createBar(new Component[]{ButtonBarFactory.createButton(dialog, null, false),confirm}, null),BorderLayout.SOUTH);
  dialog.setVisible(true);
 }
 @Override
 public final KeyStroke getKeyStroke()
 {
  return null;
 }
 @Override
 public final String getIconName()
 {
  return null;
 }
 @Override
 public final void configure(JMenuItem i)
 {
 }
 @Override
 public final void configure(JMenuItem menuItem, int x)
 {
}
}
