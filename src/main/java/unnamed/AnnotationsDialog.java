package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Allows the user to enter more detailed information about the chemical
 * drawing to maintain connection with the file for reference.
 */
public final class AnnotationsDialog extends ModalDialog
{
  /**
   * Construct a new annotations information dialog.
   * 
   * @param owner the program the dialog belongs to
   * @param annotation annotations of a tab
   */
  public AnnotationsDialog(final ProgramFrame owner, final EditorTab annotation)
  {
    super(owner, "Annotations: " + annotation.getFileName());
    
    // configure main dialog content and layout
    final JPanel contentPanel = getContentPanel();
    final FormPanel formPanel = new FormPanel();
    
    // general fields
    formPanel.addSection("General");

    // With no stored title, the file name without its extension is offered, so accepting unchanged
    // saves that as the title.
    final ClearableTextField titleField = new ClearableTextField(annotation.getChangeHistory().getTitle() != null ?
        annotation.getChangeHistory().getTitle() : FileUtils.stripExtension(annotation.getFileName()), 25);
    final ClearableTextField authorField = new ClearableTextField(annotation.getChangeHistory().getAuthor(), 25);
    final WrappingTextArea descriptionField = new WrappingTextArea(annotation.getChangeHistory().getDescription(), 3, 25);
    final WrappingTextArea keywordsField = new WrappingTextArea(annotation.getChangeHistory().getKeywords(), 3, 25);

    formPanel.addLabeledRow("Title", titleField);
    formPanel.addLabeledRow("Author", authorField);
    formPanel.addLabeledRow("Description", new SmoothScrollPane(descriptionField, true));
    formPanel.addLabeledRow("Keywords", new SmoothScrollPane(keywordsField, true));

    // comment fields
    final ArrayList tempList = new ArrayList(annotation.getChangeHistory().getEntries().size());
    // Copies are taken because the listeners change the live entries in place, and Cancel needs
    // the entries as they were before any edit.
    for (StringSetting tempHistory : (ArrayList<StringSetting>)annotation.getChangeHistory().getEntries())
    {
      tempList.add(tempHistory.duplicate());
    }
    
    // One-based: number n in the box refers to list element n - 1. Shared by every comment
    // listener and by Accept.
    final IntSetting entryIndex = new IntSetting(1, "", "");
    // While false, AnnotationSelectListener ignores box events, so New and Remove can change the
    // selection without it saving the comment text into the wrong entry.
    final BooleanSetting tag = new BooleanSetting(true, "", "");
    final WrappingTextArea commentField = new WrappingTextArea(5, 25);
    final JButton removeButton = new JButton("Remove");
    // Remove starts disabled because an empty list has nothing to remove.
    removeButton.setEnabled(false);

    // With no stored entries the box still offers 1; the entry behind it is only added when New or
    // Accept runs, since index 1 then exceeds the list size of 0.
    Integer[] entries = new Integer[1];
    entries[0] = 1;
    
    if (!annotation.getChangeHistory().getEntries().isEmpty())
    {
      entries = new Integer[annotation.getChangeHistory().getEntries().size()];
      for (int i = 0; i < annotation.getChangeHistory().getEntries().size(); i++)
      {
        // For example, three stored entries give the choices 1, 2 and 3, and the first entry's
        // text is shown.
        entries[i] = (i + 1);
      }
      commentField.setText(((StringSetting)annotation.getChangeHistory().getEntries().get(0)).value);
      removeButton.setEnabled(true);
    }
    
    final JComboBox entriesBox = new JComboBox(entries);
    entriesBox.addActionListener(new AnnotationSelectListener(tag, entryIndex, annotation, commentField, entriesBox));

    final JButton newButton = new JButton("New");
    newButton.addActionListener(new NewAnnotationListener(removeButton, entryIndex, annotation, commentField, tag, entriesBox));
    removeButton.addActionListener(new RemoveAnnotationListener(annotation, entriesBox, tag, entryIndex, commentField, removeButton));

    formPanel.addSection("Comments");
    
    final JPanel stretchPanel = new JPanel(new GridBagLayout());
    final GridConstraints constraints = new GridConstraints();
    constraints.anchor = GridBagConstraints.LINE_START;
    stretchPanel.add(entriesBox, constraints);
    final GridConstraints spacerConstraints = constraints.nextRow();
    // The empty label carries the vertical weight, so spare height goes to it rather than to the
    // box or buttons.
    spacerConstraints.weighty = 100.0F;
    stretchPanel.add(new JLabel(), spacerConstraints);
    final GridConstraints removeConstraints = constraints.nextRow();
    removeConstraints.weightx = 0.0;
    stretchPanel.add(removeButton, removeConstraints);
    final GridConstraints newConstraints = constraints.nextRow();
    newConstraints.weightx = 0.0;
    stretchPanel.add(newButton, newConstraints);
    
    formPanel.addFullRow(stretchPanel);
    formPanel.addFullRow(new SmoothScrollPane(commentField, true));
    
    // copyright fields
    final JComboBox statusField = new JComboBox(new String[] {"Unknown", "Copyrighted", "Public Domain"});
    
    // A stored status is reselected; otherwise the first choice, Unknown, is shown.
    if (annotation.getChangeHistory().getCopyrightStatus() != null)
    {
      statusField.setSelectedItem(annotation.getChangeHistory().getCopyrightStatus());
    }
    else
    {
      statusField.setSelectedIndex(0);
    }
    final ClearableTextField urlField = new ClearableTextField(annotation.getChangeHistory().getCopyrightUrl(), 25);
    final WrappingTextArea noticeField = new WrappingTextArea(annotation.getChangeHistory().getCopyrightNotice(), 5, 25);

    formPanel.addSection("Copyright");
    formPanel.addLabeledRow("Status", statusField);
    formPanel.addLabeledRow("Info URL", urlField);
    formPanel.addLabeledRow("Notice", new SmoothScrollPane(noticeField, true));
    
    final JButton acceptButton = new JButton("Accept");
    acceptButton.addActionListener(new AcceptAnnotationListener(this, entryIndex, annotation, commentField, titleField,
        authorField, descriptionField, keywordsField, statusField, urlField, noticeField));
    // Pressing Enter in the dialog triggers Accept.
    getRootPane().setDefaultButton(acceptButton);
    
    final JButton cancelButton = new JButton("Cancel");
    // Only the comment entries are restored; the other fields reach the history only through
    // Accept, so they need no snapshot.
    cancelButton.addActionListener(new CancelAnnotationListener(this, annotation, tempList));
    
    contentPanel.add(formPanel, BorderLayout.CENTER);
    contentPanel.add(ButtonBarFactory.create(new Component[] {acceptButton},
        new Component[] {cancelButton}), BorderLayout.SOUTH);
  }
}
