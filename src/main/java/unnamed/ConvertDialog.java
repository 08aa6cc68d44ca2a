package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import gui.twod.DocumentTab;

/**
 * A dialog used to convert files between different formats.
 */
public final class ConvertDialog extends ModalDialog
{
  // the host providing the content to be converted
  private final Workspace host;
  
  // the options available for the user to select
  private final JTextField inputPathField, outputPathField;
  private final JComboBox inputFormatBox;
  final JComboBox outputFormatBox, outputOptionBox;
  private final JEditorPane resultPane;
  
  /**
   * Create the convert dialog with all the information the user
   * should need to convert their files.
   * 
   * @param host the host providing program information
   */
  public ConvertDialog(final Workspace host)
  {
    super(host.getViewerContext().getFrame(), "Convert");
    
    this.host = host;
    inputPathField = new JTextField(15);
    outputPathField = new JTextField(15);
    
    // configure main dialog content and layout
    final JComponent contentPanel = getContentPanel();
    final JPanel mainPanel = new JPanel(new GridBagLayout());
    mainPanel.setBorder(ButtonBarFactory.BORDER);
    final GridConstraints constraints = new GridConstraints();
    
    // create the convert dialog
    inputPathField.setEnabled(false);

    // configure input panel for conversion source
    final ArrayList<String> fileFormats = new ArrayList<String>(FileFormat.getAll().length);
    // Each format contributes its descriptor name, and the list is later sorted
    // case-insensitively, so the display order does not follow the order of FileFormat.getAll().
    for (FileFormat fileFormat : FileFormat.getAll())
    {
      fileFormats.add(fileFormat.getDescriptor().getName());
    }
    Collections.sort(fileFormats, String.CASE_INSENSITIVE_ORDER);
    // "Unknown" is inserted after sorting so it always stays at index 0 and is the default
    // selection when no extension matches.
    fileFormats.add(0, "Unknown");
    inputFormatBox = new JComboBox(fileFormats.toArray(new String[fileFormats.size()]));
    inputFormatBox.setSelectedIndex(0);
    inputFormatBox.setPreferredSize(new Dimension(200, inputFormatBox.getPreferredSize().height));
    final JButton inputButton = new JButton("Choose Input");
    inputButton.addActionListener(new ChooseInputListener(this));
    
    // configure shared output panel options
    outputOptionBox = new JComboBox();
    final ArrayList<String> outputFormats = new ArrayList<String>(FileFormat.getAll().length);
    for (FileFormat fileFormat : FileFormat.getAll())
    {
      outputFormats.add(fileFormat.getDescriptor().getName());
      // Only the first format's extensions are preloaded here; the listener registered below
      // replaces them whenever the output format selection changes.
      if (outputOptionBox.getItemCount() == 0)
      {
        for (String ext : fileFormat.getDescriptor().getExtensions())
        {
          outputOptionBox.addItem(ext);
        }
      }
    }
    
    // configure output panel for conversion target
    Collections.sort(outputFormats, String.CASE_INSENSITIVE_ORDER);
    outputFormatBox = new JComboBox(outputFormats.toArray(new String[outputFormats.size()]));
    // The listener is added before setSelectedIndex(0) so that the initial selection fires it and
    // fills the extension box for the first sorted format.
    outputFormatBox.addActionListener(new OutputFormatListener(this));
    outputFormatBox.setSelectedIndex(0);
    outputFormatBox.setPreferredSize(new Dimension(200, outputFormatBox.getPreferredSize().height));
    // Selecting index 0 throws if the format chosen above has no extensions, because the box would
    // then be empty.
    outputOptionBox.setSelectedIndex(0);
    final JButton outputButton = new JButton("Choose Output");
    outputButton.addActionListener(new ChooseOutputListener(this));
    
    // add the input and output panels to the main panel
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new HeaderPanel("Input"), constraints);
    final GridConstraints inputPathConstraints = constraints.nextCol();
    inputPathConstraints.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(inputPathField, inputPathConstraints);
    final GridConstraints inputButtonConstraints = constraints.nextRow();
    inputButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(inputButton, inputButtonConstraints);
    final GridConstraints inputFormatConstraints = constraints.nextCol();
    inputFormatConstraints.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(inputFormatBox, inputFormatConstraints);

    final GridConstraints outputHeaderConstraints = constraints.nextCol();
    outputHeaderConstraints.gridwidth = GridBagConstraints.REMAINDER;
    outputHeaderConstraints.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new HeaderPanel("Output"), outputHeaderConstraints);
    final GridConstraints outputPathConstraints = constraints.nextCol();
    outputPathConstraints.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(outputPathField, outputPathConstraints);
    final GridConstraints outputButtonConstraints = constraints.nextRow();
    outputButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(outputButton, outputButtonConstraints);
    final GridConstraints outputFormatConstraints = constraints.nextCol();
    outputFormatConstraints.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(outputFormatBox, outputFormatConstraints);
    final GridConstraints outputOptionConstraints = constraints.nextRow();
    outputOptionConstraints.anchor = GridBagConstraints.LINE_START;
    mainPanel.add(outputOptionBox, outputOptionConstraints);
    
    // add the output panel to the dialog
    final GridConstraints resultHeaderConstraints = constraints.nextCol();
    resultHeaderConstraints.gridwidth = GridBagConstraints.REMAINDER;
    resultHeaderConstraints.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new HeaderPanel("Results"), resultHeaderConstraints);
    resultPane = new JEditorPane();
    resultPane.setEditorKit(new ImageViewEditorKit());
    resultPane.setFocusable(false);
    resultPane.setEditable(false);
    final SmoothScrollPane resultScrollPane = new SmoothScrollPane(resultPane, true);
    resultScrollPane.setPreferredSize(new Dimension(resultScrollPane.getPreferredSize().width, 200));
    final GridConstraints resultConstraints = constraints.nextCol();
    resultConstraints.gridwidth = GridBagConstraints.REMAINDER;
    resultConstraints.fill = GridBagConstraints.BOTH;
    mainPanel.add(resultScrollPane, resultConstraints);
    
    // add main panel to the dialog
    contentPanel.add(mainPanel, BorderLayout.CENTER);
    
    // configure button bar options
    final JButton convertButton = new JButton("Convert");
    // The default button is set again after the listener is attached; the second call has the same
    // effect as this one.
    getRootPane().setDefaultButton(convertButton);
    convertButton.addActionListener(new ConvertListener(this));
    getRootPane().setDefaultButton(convertButton);

    // add button bar to the dialog
    contentPanel.add(ButtonBarFactory.create(new Component[] {convertButton},
        new Component[] {ButtonBarFactory.createButton(this, "Close", false)}), BorderLayout.SOUTH);
    
    // display the dialog to the user
    setVisible(true);
  }
  
  /**
   * Allows the user to choose the output file location for this conversion.
   */
  final void configure()
  {
    // clear pending changes
    host.clearTransientState();
    // display the save dialog
    final int result = ActionType.GENERIC.getChooser().showSaveDialog(this);
    
    if (result == JFileChooser.APPROVE_OPTION)
    {
      // Transient state is cleared both before and after the chooser, so nothing the chooser left
      // behind survives into the dialog.
      host.clearTransientState();
      
      final Path selectedPath = ActionType.GENERIC.getChooser().getSelectedPath();
      // A null path leaves the output field unchanged even though the user approved the chooser.
      if (selectedPath != null)
      {
        outputPathField.setText(selectedPath.toAbsolutePath().toString());
      }
    }
  }
  
  /**
   * Allows the user to choose a file for conversion. If an input file is
   * selected, the default output path is the input path without its
   * extension.
   */
  final void openInput()
  {
    // clear changes from previous states
    host.clearTransientState();
    // display the File Open dialog
    final int decision = ActionType.OPEN.getChooser().showOpenDialog(this);
    
    // load the file if the user selected a file
    if (decision == JFileChooser.APPROVE_OPTION)
    {
      host.clearTransientState();
      
      final Path selectedPath = ActionType.OPEN.getChooser().getSelectedPath();
      if (selectedPath != null)
      {
        // retrieve selected file properties
        final String inputPath = selectedPath.toAbsolutePath().toString();
        final String inputFile = selectedPath.getFileName().toString();
        
        host.clearTransientState();
        // The save chooser is pointed at the input path with its extension removed, so a later
        // output choice starts from the input's location.
        ActionType.GENERIC.getChooser().setInitialPath(Paths.get(FileUtils.stripExtension(inputPath)));
        
        // configure the input and output panel
        inputPathField.setText(inputPath);
        // The default output is the input path without its extension; convert() appends the chosen
        // output extension, so "a.mol" becomes "a" and then "a.sdf", for example.
        outputPathField.setText(FileUtils.stripExtension(inputPath));
        
        // infer the file type from the extension
        final String extension = FileUtils.getExtension(inputFile);
        int formatIndex = 0;
        final FileFormat format = FileFormat.fromExtension(extension);
        
        // The entry named as the format that lists the extension is selected; when nothing
        // matches, index 0, "Unknown", stays selected.
        for (int index = 0; index < inputFormatBox.getItemCount(); index++)
        {
          if (format != null && format.getDescriptor().getName().equals(inputFormatBox.getItemAt(index)))
          {
            formatIndex = index;
          }
        }
        
        // select the default input format
        inputFormatBox.setSelectedIndex(formatIndex);
      }
    }
  }
  
  /**
   * If valid input and output parameters are detected, the user is allowed to
   * convert between the specified formats if they acknowledge the dialog.
   */
  final void convert()
  {
    // conversion requires an unrestricted license
    if (!LicenseType.current().isUnrestricted())
    {
      final MessageDialog dialog = new MessageDialog(MessageType.WARNING,
          new TrialRestrictionDialog(), host.getViewerContext().getFrame(), null);
      dialog.configure();
      
      return;
    }
    convertSelection();
  }
  
  /**
   * Converts the selected input file to the selected output format, once the licence allows it.
   */
  final void convertSelection()
  {
    // enforce file selection
    if (inputPathField.getText() == null || inputPathField.getText().length() == 0)
    {
      final MessageDialog warning = new MessageDialog(MessageType.WARNING,
          new InvalidInputDialog("Please select an input file."), host.getViewerContext().getFrame(), null);
      warning.configure();
      
      return;
    }
    else if (outputPathField.getText() == null || outputPathField.getText().length() == 0)
    {
      final MessageDialog warning = new MessageDialog(MessageType.WARNING,
          new InvalidInputDialog("Please select an output file."), host.getViewerContext().getFrame(), null);
      warning.configure();
      
      return;
    }
    final Path inputPath = Paths.get(inputPathField.getText());
    
    // enforce that the input is not an open document
    for (EditorTab activeFile : (ArrayList<EditorTab>)host.getViewerContext().getDocumentManager().getTabs())
    {
      // Open tabs are compared with the absolute input path as a string, so a tab whose path is
      // spelled differently is not detected.
      if (activeFile.getFilePath() != null && activeFile.getFilePath().equals(inputPath.toAbsolutePath().toString()))
      {
        final MessageDialog warning = new MessageDialog(MessageType.WARNING,
            new InvalidInputDialog("The file you are converting is opened. Please save and close the file first."),
            host.getViewerContext().getFrame(), null);
        warning.configure();

        return;
      }
    }
    
    // enforce that the input document must exist
    if (!Files.exists(inputPath))
    {
      final MessageDialog warning = new MessageDialog(MessageType.WARNING,
          new InvalidInputDialog(inputPath.getFileName() + " does not exist. Please reselect the file you want converted."),
          host.getViewerContext().getFrame(), null);
      warning.configure();
      
      return;
    }
    // prompt for overwrite
    Path outputPath = Paths.get(FileUtils.withExtension(outputPathField.getText(),(String)outputOptionBox.getSelectedItem(), null));
    if (Files.exists(outputPath))
    {
      final MessageDialog warning = new MessageDialog(MessageType.QUESTION_YES_NO,
          new DialogMessage("Warning",  outputPath.getFileName() + " already exists, would you like to overwrite it?"),
              host.getViewerContext().getFrame(), null);
          warning.configure();
          
      // Only an explicit NO cancels; any other result code goes on to overwrite.
      if (warning.getResultCode() == DialogOption.NO)
      {
        return;
      }
    }
    
    // display a wait cursor
    final Cursor cursor = host.getViewerContext().getFrame().getCursor();
    this.setCursor(CursorManager2.wait);
    
    // perform conversion with error trapping
    try
    {
      final StringBuilder resultBuilder = new StringBuilder("<h2>Conversion Successful</h2>");
      FileFormat inputDescriptor = null;
      FileFormat outputDescriptor = null;
      
      // parse user input
      for (FileFormat descriptor : FileFormat.getAll())
      {
        if (descriptor.getDescriptor().getName().equals(inputFormatBox.getSelectedItem()))
        {
          inputDescriptor = descriptor;
        }
        if (descriptor.getDescriptor().getName().equals(outputFormatBox.getSelectedItem()))
        {
          outputDescriptor = descriptor;
        }
        
        // The loop may stop early once both formats are known, or once the output is known and the
        // input is "Unknown"; in that case the input stays null and the check below reports
        // failure.
        if ((inputDescriptor != null || ((String)inputFormatBox.getSelectedItem()).contains("Unknown")) &&
            outputDescriptor != null)
        {
          break;
        }
      }
      if (inputDescriptor == null || outputDescriptor == null)
      {
        resultPane.setText(HtmlUtils.wrapPage("<h1>Conversion Failed</h1>Unknown format, please select a format for the input file."));
        this.setCursor(cursor);
        return;
      }
      
      resultBuilder.append("Converted <i>" + inputDescriptor + "</i> to <i>" + outputDescriptor + "</i><br><br>");
      
      // capture the current style sheet
      final String oldStyle = StyleIo.buildStylesXml(DefaultRenderOptions.instance, null, null);
      
      // load the input document
      final BaseDocument inputDoc = inputDescriptor.createDocument();

      try (
        final InputSource input = new InputSource(inputPath);
      )
      {
        inputDoc.read(input);
      }
      
      // apply the input document to the host
      inputDoc.applyTo(host);

      // generate the output document
      final BaseDocument outputDoc = outputDescriptor.createDocument();
      
      try (
        final BufferedOutputStream output = new BufferedOutputStream(Files.newOutputStream(outputPath));
      )
      {
        // Exporters receive the raw byte stream; all other formats write text through a writer,
        // and closing that writer also closes the output stream.
        if (outputDoc instanceof Exporter)
        {
          // export the document
          final Exporter exporter = (Exporter)outputDoc;
          final String fileName = outputPath.getFileName().toString();
          final ArrayList pages = inputDoc.getPages();
          final ArrayList arrows = inputDoc.getArrows();
          final ExportOptions settings = inputDoc.getSettings();
          // the style sheet is queried but not passed to the exporter
          inputDoc.getSheet();
          exporter.export(output, fileName, pages, arrows, settings);
        }
        else
        {
          // write the document
          final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output));
          
          try (
            final BufferedWriter outputWriter = writer;
          )
          {
            outputDoc.write(outputWriter, outputPath.getFileName().toString(), inputDoc.getPages(),
                inputDoc.getArrows(), inputDoc.getSettings(), inputDoc.getPage());
          }
        }
      }
      
      // read the new document to the model
      try (
        final InputSource outputInput = new InputSource(outputPath);
      )
      {
        // The written file is read back and applied, so the statistics below describe what was
        // actually saved.
        outputDoc.read(outputInput);
      }
      outputDoc.applyTo(host);
      
      // create the conversion report
      final String newStyle = StyleIo.buildStylesXml(DefaultRenderOptions.instance, null, null);
      
      resultBuilder.append("<h3>Conversion Statistics</h3><ul>");
      resultBuilder.append("<li>Atoms: <b>" + outputDoc.getMolecules().size() + "</b></li>");
      resultBuilder.append("<li>Bonds: <b>" + outputDoc.getBonds().size() + "</b></li>");
      // The labels do not match the getters: atoms come from getMolecules and molecules from
      // getPages; keep this mapping consistent with the report wording.
      resultBuilder.append("<li>Molecules: <b>" + outputDoc.getPages().size() + "</b></li>");
      resultBuilder.append("<li>Shapes: <b>" + outputDoc.getArrows().size() + "</b></li>");
      resultBuilder.append("<li>Annotations: <b>" + (outputDoc.getSettings().isEmpty() ? "NO" : "YES") + "</b></li>");
      // YES means applying the output changed the global style sheet compared with the snapshot
      // taken earlier.
      resultBuilder.append("<li>Style Sheet: <b>" + (newStyle.equals(oldStyle) ? "NO" : "YES") + "</b></li>");
      resultBuilder.append("</ul>");
      resultBuilder.append("Location of output file: <font style=\"BACKGROUND-COLOR: #DDDDDD\">" + outputPath.toAbsolutePath() + "</font>");
      
      // restore initial state
      StyleIo.loadStyles(DefaultRenderOptions.instance, oldStyle);
      host.getDocumentIO().clear();
      
      // display conversion results to user
      resultPane.setText(HtmlUtils.wrapWithFontSize(resultBuilder.toString(), 8));

      new TextAreaRefresher(resultPane).start();
    }
    catch (FileNotFoundException e)
    {
      // A missing file is only printed, and no failure text is shown in the result pane.
      e.printStackTrace();
    }
    catch (Exception e)
    {
      // Any other exception shows a failure message and an error dialog, but the steps already
      // applied to the host are not undone.
      resultPane.setText(HtmlUtils.wrapPage("<h1>Conversion Failed</h1>File could not be read. Verify that the file type " +
          "corresponds to the input file correctly. If this is correct, this file may be malformatted."));
      final MessageDialog warning = new MessageDialog(MessageType.ERROR,
          new LoadFailure(), host.getViewerContext().getFrame(), null);
      warning.configure();
      
      e.printStackTrace();
    }
    
    // clean up
    this.setCursor(cursor);
  }
}
