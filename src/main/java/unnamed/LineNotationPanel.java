/*
 * Pad that converts between a drawn structure and one-line text notations in the format chosen in
 * the combo. parseText reads typed text into nodes, edges, labels and annotations. buildContents
 * copies the workspace's atoms and bonds and writes them out as text through writeContent. The
 * lists are shared with the canvas, which paints them at the scale set by layoutItems, and with
 * the listeners that pick a start atom, copy or add the content. expand attaches the canvas panel;
 * collapse clears every list and detaches it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.Rectangle2D;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.MatteBorder;

public final class LineNotationPanel extends WidgetDialog implements ComponentListener
{
   /**
    * Raw lists shared with the canvas and the listeners; nodes are DrawableAtom, labels are DrawableMolecule
    * fragments and annotations are Item.
    */
   final ArrayList nodes = new ArrayList();
   final ArrayList edges = new ArrayList();
   final ArrayList labels = new ArrayList(), annotations = new ArrayList();

   // +++++CONSTANTS+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   final LineNotationTextArea textArea;

   // Buttons
   private final SimpleIconButton readButton, addButton, copyButton;

   final SimpleToggleButton startPointToggle;

   // Result display
   private final ValidationResultList undoManager = new ValidationResultList();

   // Layout panels
   private final JPanel toolbarPanel, canvasPanel;
   final JComboBox formatCombo;

   // +++++PROPERTIES+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   double scale;
   /**
    * Atom ringed on the canvas; set to the first node after each parse or build, and to the picked
    * atom by the start point click.
    */
   DrawableAtom selectedNode = null;

   // Transient
   private String lastText = null;

   // +++++CONSTRUCTOR+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   public LineNotationPanel(final Workspace app)
   {
      super(app, 280, 100, "Line Notation Pad", "line_notation_pad");

      expandedHeight = 300;

      // Add self as listener for tracking self size
      addComponentListener(this);

      GridConstraints gc;

      toolbarPanel = new JPanel(new GridBagLayout());
      toolbarPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
      gc = new GridConstraints();

      // Buttons
      addButton = ButtonBarFactory.createButton(app, true, "Add to Document", "toolbars/insert", new
         AddToDocumentListener(this), true);
      readButton = ButtonBarFactory.createButton(app, false, "Read Content", "toolbars/read", new ReadContentListener
         (this), false);
      copyButton = ButtonBarFactory.createButton(app, false, "Copy to System Clipboard as Text", "toolbars/copy", new
         CopyToClipboardListener2(this, app), true);
      startPointToggle = ButtonBarFactory.createRadioButton(app, false, "Choose Start Point", "toolbars/start_flag",
         null, true, false, null);

      // Build top
      final FixedToolBar tb;

      (tb = new FixedToolBar(0)).add(readButton);
      tb.add(addButton);
      tb.add(startPointToggle);
      tb.add(copyButton);
      tb.add(createClearButton());
      // The toolbar is placed with the dialog's shared constraints spanning the row, while the
      // other toolbar cells use the local gc.
      constraints.weightx = 0;
      constraints.weighty = 0;
      constraints.gridwidth = GridBagConstraints.REMAINDER;
      constraints.anchor = GridBagConstraints.LINE_START;
      toolbarPanel.add(tb, constraints);

      // Add combos
      formatCombo = new JComboBox(new FileFormat[]{FileFormat.ROSDAL, FileFormat.SMILES, FileFormat.INCHI,
            FileFormat.SLN});
      formatCombo.addActionListener(new FormatChangeListener(this));
      // Selecting SMILES after the listener is attached fires FormatChangeListener, which writes
      // only while the pad is expanded.
      formatCombo.setSelectedItem(FileFormat.SMILES);

      final JLabel formatLabel;
      final GridConstraints labelGc, comboGc, textGc, topGc, canvasGc, errorGc;

      formatLabel = ButtonBarFactory.createLabel("Format", "h4");
      (labelGc = gc.newCell()).weightx = 0;
      labelGc.weighty = 0;
      labelGc.anchor = GridBagConstraints.LINE_END;
      toolbarPanel.add(formatLabel, labelGc);

      (comboGc = gc.newRow()).weighty = 0;
      comboGc.fill = GridBagConstraints.BOTH;
      comboGc.anchor = GridBagConstraints.LINE_START;
      toolbarPanel.add(formatCombo, comboGc);

      // Add content field
      textArea = new LineNotationTextArea(this, false, "Line notation content");
      (textGc = gc.newCell()).gridwidth = GridBagConstraints.REMAINDER;
      textGc.weighty = 0;
      textGc.fill = GridBagConstraints.BOTH;
      toolbarPanel.add(textArea, textGc);

      // Add top panel
      (topGc = gc.extendSpan().newCell()).fill = GridBagConstraints.BOTH;
      topGc.weighty = 0;
      contentPanel.add(toolbarPanel, topGc);

      // Build canvas
      canvasPanel = new JPanel(new GridBagLayout());
      // The canvas is built here but appears only after expand adds canvasPanel to the content
      // panel.
      dataPanel = new LineNotationCanvas(this, this, true, true);
      dataPanel.addMouseListener(new CanvasMouseListener(this));
      dataPanel.addMouseMotionListener(new SelectionHoverListener(this));
      // A preferred height of 1 lets the 0.6 and 0.4 weights, rather than content size, split the
      // height between canvas and messages.
      dataPanel.setPreferredSize(new Dimension(width, 1));
      (canvasGc = gc.extendSpan()).fill = GridBagConstraints.BOTH;
      canvasGc.weighty = 0.6f;
      canvasPanel.add(dataPanel, canvasGc);

      // Add error panel
      final SmoothScrollPane eScroll;

      eScroll = new SmoothScrollPane(undoManager);
      eScroll.setBorder(new MatteBorder(1, 0, 0, 0, Color.LIGHT_GRAY));
      eScroll.setPreferredSize(new Dimension(width, 1));
      (errorGc = gc.newCell()).fill = GridBagConstraints.BOTH;
      errorGc.weighty = 0.4f;
      canvasPanel.add(eScroll, errorGc);
   }

   // +++++LAYOUT+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   public final boolean hasItems()
   {
      // Edges and labels are not counted, so only nodes or annotations make the pad show a drawing
      // and enable its buttons.
      if (nodes != null && !nodes.isEmpty() || annotations != null && !annotations.isEmpty())
      {
         return true;
      }
      return false;
   }

   /**
    * Fits the items to the canvas. Scale is 1 when the bounds fit, otherwise the smaller ratio of
    * panel size to bounds size, and is then shrunk by 0.92 for padding. Every node is moved so the
    * bounds' centre lands at the canvas centre. Example: bounds of 400 by 200 in a 300 by 300
    * canvas give min(1.5, 0.75) = 0.75, times 0.92 = 0.69, and xOffset = 300 / 0.69 / 2 - centerX,
    * about 217.4 - centerX.
    */
   private void layoutItems()
   {
      if ((nodes == null || nodes.size() == 0) && (annotations == null || annotations.size() == 0))
      {
         return;
      }

      // Normalize fragments
      for (final DrawableMolecule _f : (ArrayList<DrawableMolecule>)labels)
      {
         final DrawableMolecule f;

         (f = _f).refresh();
         new StructureSet(f.getAtoms(), f.getBonds()).getNormalizer().normalize();
      }

      // Collect bounds
      final Rectangle2D bounds;
      final float panelWidth, panelHeight;

      bounds = BoundsUtil.collectBounds(nodes, edges, annotations, true);
      panelWidth = this.dataPanel.getWidth();
      panelHeight = this.dataPanel.getHeight();

      // Scale
      scale = 1;
      if (bounds.getHeight() > panelHeight || bounds.getWidth() > panelWidth)
      {
         scale = Math.min(panelHeight / bounds.getHeight(), panelWidth / bounds.getWidth());
      }
      scale *= 0.92; // Padding

      // Find offset for center adjusted for scale
      final float xOffset, yOffset;

      // Offsets are in unscaled units because the canvas scales the graphics by scale before
      // painting.
      xOffset = (float) (panelWidth / scale / 2) - (float) bounds.getCenterX();
      yOffset = (float) (panelHeight / scale / 2) - (float) bounds.getCenterY();

      for (final DrawableAtom _an : (ArrayList<DrawableAtom>)nodes)
      {
         final Atom an;

         // Translate all nodes accupying previous dimensions to center
         _an.setPosition((an = _an).getLocation().x + xOffset, an.getLocation().y + yOffset);
      }

      // Update group positions
      for (final DrawableMolecule _f : (ArrayList<DrawableMolecule>)labels)
      {
         final DrawableMolecule f;

         (f = _f).refresh();
         new StructureSet(f.getAtoms(), f.getBonds()).getNormalizer().normalize();
      }

      // Do annotations as well
      for (final Item an : (ArrayList<Item>)annotations)
      {
         // Only Label annotations are translated; other annotation types keep their positions.
         if (an instanceof Label)
         {
            ((Label) an).translate(xOffset, yOffset, false);
         }
      }
   }

   // +++++COMPONENT LISTENER++++++++++++++++++++++++++++++++++++++++++++++++++++

   @Override
   public final void componentHidden(final ComponentEvent e)
   {
   }

   @Override
   public final void componentMoved(final ComponentEvent e)
   {
   }

   @Override
   public final void componentResized(final ComponentEvent e)
   {
      // Refits on every resize, since scale and offsets depend on the canvas size.
      layoutItems();
      dataPanel.repaint();
   }

   @Override
   public final void componentShown(final ComponentEvent e)
   {
   }

   // +++++BASE METHODS+++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   @Override
   public final void buildContents()
   {
      // Prepare data
      if (!widgetMediator.getRenderer().getAtoms().isEmpty())
      {
         // Clear
         nodes.clear();
         edges.clear();
         labels.clear();
         annotations.clear();

         // Use resolver to extract labels
         final FragmentCopier resolver;

         (resolver = new PushResolverImpl()).collect(widgetMediator.getRenderer().getAtoms(), widgetMediator
            .getRenderer().getBonds(), widgetMediator.getRenderer().getSelectedObjects());

         // Add resolver output
         nodes.addAll(resolver.getAtoms());
         edges.addAll(resolver.getBonds());
         // The copied structure is normalized before writeContent serializes it and layoutItems
         // measures it.
         new StructureSet(nodes, edges).getNormalizer().normalize();
         labels.addAll(resolver.getFragments());
         annotations.addAll(resolver.getResults());

         writeContent();
         // The first node is selected after writing, the same choice parseText makes.
         selectedNode = (DrawableAtom) nodes.get(0);

         // Layout document
         expand();
         layoutItems();
         addButton.setEnabled(hasItems());
         dataPanel.repaint();
      }
   }

   @Override
   public final void refresh()
   {
   }

   @Override
   public final ClipboardTransfer createModel()
   {
      return new ClipboardTransfer(widgetMediator, nodes, edges, annotations);
   }

   // +++++CONTROLLERS++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   protected final void parseText()
   {
      final String text;

      // Input sanity
      if ((text = textArea.getText()).equals(lastText))
      {
         return;
      }
      lastText = text;

      // Clear
      nodes.clear();
      edges.clear();
      labels.clear();
      annotations.clear();

      final BaseDocument doc;

      doc = ((FileFormat) formatCombo.getSelectedItem()).createDocument();

      // Read the text through an input source
      try ( final InputSource ins = new InputSource(text))
      {
         doc.read(ins);
         doc.applyTo((Workspace) null);
      }
      catch (final Exception e)
      {
         e.printStackTrace();
      }

      // Error check
      undoManager.populate((SmilesWriter) doc);

      // Parse document
      doc.collect(nodes, edges, labels, annotations, null);

      // Layout document
      expand();
      // With no nodes, selectedNode keeps its old value and no layout runs, while annotations
      // alone still count as items below.
      if (!nodes.isEmpty())
      {
         selectedNode = (DrawableAtom) nodes.get(0);
         layoutItems();
      }

      // Enable
      final boolean hasItems;

      hasItems = hasItems();
      addButton.setEnabled(hasItems);
      startPointToggle.setEnabled(hasItems);
      copyButton.setEnabled(hasItems);
      this.dataPanel.repaint();
   }

   final void writeContent()
   {
      final SmilesWriter smiles;

      (smiles = (SmilesWriter) ((FileFormat) formatCombo.getSelectedItem()).createDocument()).disableLowDegreeRoot
         (false);

      final StringWriter sw;

      sw = new StringWriter();
      try ( final BufferedWriter writer = new BufferedWriter(sw))
      {
         smiles.write(writer, "From Widget", nodes, edges, annotations, new ExportOptions(), null);
         undoManager.populate(smiles);
      }
      catch (final IOException | ParseException | InvalidInputException | FormatException e)
      {
         e.printStackTrace();
      }
      // The buffer is read after the try, whose close has flushed the BufferedWriter into sw;
      // after a failure the field gets whatever was written.
      textArea.setText(sw.toString());
   }

   // +++++ OVERRIDES ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

   @Override
   public final void expand()
   {
      // The expanded flag keeps canvasPanel from being added twice when parse or build run again.
      if (!expanded)
      {
         final GridConstraints gc, canvasGc;

         gc = new GridConstraints();
         (canvasGc = gc.newCell().newCell()).fill = GridBagConstraints.BOTH;
         contentPanel.add(canvasPanel, canvasGc);

         // Update via super call
         super.expand();
      }
   }

   @Override
   public final void collapse()
   {
      addButton.setEnabled(false);
      startPointToggle.setEnabled(false);
      copyButton.setEnabled(false);
      textArea.setText("");

      // Clear after disabling
      nodes.clear();
      edges.clear();
      labels.clear();
      annotations.clear();

      dataPanel.repaint();

      // Remove canvas panel
      contentPanel.remove(canvasPanel);

      // Shrink via super call
      super.collapse();
   }

   // +++++NOTATION METHODS++++++++++++++++++++++++++++++++++++++++++++++++++++

   public final void addToDocument()
   {
      if (hasItems())
      {
         // Only the fragment labels and annotations are passed to the paste handler; nodes and
         // edges are not passed directly.
         widgetMediator.getPasteHandler().addItems(labels, annotations);
      }
   }
} // End class
