/*
 * Builds a resizable training window with four sections (upper case, lower case, digits and
 * symbols) taken from Indexer.operators, each holding one CharacterPanel per symbol with its own
 * StrokeCanvas. Saved strokes from the "main" training set are loaded into the canvases at
 * construction. charButtons is the shared state: configure writes every panel's strokes back to
 * the set and rebuilds the index, and updateProgress counts how many panels have strokes. Test and
 * Accept both call configure before acting.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public final class TrainingDialog extends ModalDialog {
   private final FormPanel sectionPanel = new FormPanel();
   private final JLabel progressLabel = new JLabel();
   private final ArrayList charButtons = new ArrayList();

   public TrainingDialog(ProgramImpl program) {
      super(program.getViews().getCanvas(), "Training");
      this.setResizable(true);
      JPanel panel = this.getContentPanel();
      // One layout object, with 10-pixel gaps, is passed to all four section panels.
      WrapFlowLayout layout = new WrapFlowLayout(FlowLayout.LEFT, 10, 10);
      this.sectionPanel.addSection("Uppercase");
      JPanel upperPanel = new JPanel(layout);

      // Panels are added to charButtons in display order, which sets the order configure and
      // updateProgress walk.
      for(CharSymbol symbol : (Iterable<CharSymbol>) Indexer.operators.getUpper()) {
         CharacterPanel pan = new CharacterPanel(this, symbol);
         upperPanel.add(pan);
         this.charButtons.add(pan);
      }

      this.sectionPanel.addFullRow(upperPanel);
      this.sectionPanel.addSection("Lowercase");
      JPanel lowerPanel = new JPanel(layout);

      for(CharSymbol symbol : (Iterable<CharSymbol>) Indexer.operators.getLower()) {
         CharacterPanel pan = new CharacterPanel(this, symbol);
         lowerPanel.add(pan);
         this.charButtons.add(pan);
      }

      this.sectionPanel.addFullRow(lowerPanel);
      this.sectionPanel.addSection("Numbers");
      JPanel numberPanel = new JPanel(layout);

      for(CharSymbol symbol : (Iterable<CharSymbol>) Indexer.operators.getDigits()) {
         CharacterPanel pan = new CharacterPanel(this, symbol);
         numberPanel.add(pan);
         this.charButtons.add(pan);
      }

      this.sectionPanel.addFullRow(numberPanel);
      this.sectionPanel.addSection("Symbols");
      JPanel symbolPanel = new JPanel(layout);

      for(CharSymbol symbol : (Iterable<CharSymbol>) Indexer.operators.getSeed()) {
         CharacterPanel pan = new CharacterPanel(this, symbol);
         symbolPanel.add(pan);
         this.charButtons.add(pan);
      }

      this.sectionPanel.addFullRow(symbolPanel);
      JButton testButton = new JButton("Test");
      testButton.addActionListener(new TestButtonListener(this, program));
      JButton acceptButton = new JButton("Accept");
      acceptButton.addActionListener(new AcceptButtonListener(this, program));
      // Pressing Enter in the dialog triggers Accept.
      this.getRootPane().setDefaultButton(acceptButton);
      JScrollPane scrollPane;
      (scrollPane = new JScrollPane(this.sectionPanel)).setBorder(new EmptyBorder(0, 0, 0, 0));
      scrollPane.setPreferredSize(new Dimension(700, 500));
      panel.add(scrollPane, "Center");
      // The map is keyed by character and holds each character's saved strokes.
      HashMap map = TrainingSetIo.loadTrainingSet("main");

      // Fill each character's canvas with its previously saved strokes
      for(CharacterPanel key : (ArrayList<CharacterPanel>) this.charButtons) {
         StrokeCanvas canvas = key.getCanvas();
         if (map.containsKey(key.getCharacter())) {
            // Characters missing from the saved set keep an empty canvas and count as untrained.
            canvas.getStrokes().addAll((Collection)map.get(key.getCharacter()));
         }

         key.updateBorder(false);
      }

      this.updateProgress();
      panel.add(ButtonBarFactory.create(new Component[]{testButton, acceptButton}, new Component[]{this.progressLabel}), "South");
   }

   /**
    * Collects each panel's stroke list under its character, saves the map as the "main" set and
    * rebuilds the index. If two panels share a character, the later one overwrites the earlier.
    */
   protected final void configure() {
      HashMap map = new HashMap();

      for(CharacterPanel pan : (ArrayList<CharacterPanel>) this.charButtons) {
         map.put(pan.getCharacter(), pan.getCanvas().getStrokes());
      }

      TrainingSetIo.saveTrainingSet("main", map);
      Indexer.buildIndex((String)null);
   }

   /**
    * Counts panels with and without strokes and shows trained over total.
    */
   public final void updateProgress() {
      Object stack = new ArrayDeque();
      ((ArrayDeque)stack).offer(this.sectionPanel);
      // counts[0]: characters without strokes, counts[1]: trained characters
      int[] counts = new int[]{0, 0};

      for(CharacterPanel charButton : (ArrayList<CharacterPanel>) this.charButtons) {
         StrokeCanvas canvas = charButton.getCanvas();
         if (canvas.getStrokes().isEmpty()) {
            ++counts[0];
         } else {
            ++counts[1];
         }
      }

      // Example: 40 panels, 12 of them with strokes, show "Progress: 12/40".
      this.progressLabel.setText("<html><strong>Progress</strong>: " + counts[1] + "/" + (counts[0] + counts[1]) + "</html>");
   }
}
