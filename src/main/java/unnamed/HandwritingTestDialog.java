/*
 * Builds a modal dialog that tests handwriting recognition against the training set. On
 * construction it loads the main training set and either lists characters that have no samples, or
 * scores a jittered copy of each character's strokes against all characters and reports those that
 * come too close. A drawing canvas calls configure after each stroke. configure scores the drawing
 * with the chosen matcher and character set, fills a table with a bar and a distance per
 * candidate, and shows the closest character in large type. A text-string section passes its label
 * and checkbox to an ElementInfoView.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public final class HandwritingTestDialog extends ModalDialog {
    private final JLabel analysisLabel;
    /**
     * Shape-context matcher, used alone for "Shape Context" and as the weight in the compounded
     * score.
     */
    private final Indexer shapeMatcher;
    /**
     * Polygon matcher, whose result list matchScores reweights and returns.
     */
    private final TurningFunctionMetric polygonMatcher;
    private final JCheckBox matchStrokeCount;
    private final JComboBox matcherBox;
    private final JComboBox charsetBox;
    final AnalysisCanvas drawCanvas;
    final JLabel resultLabel;
    final JScrollPane resultScroll;

    public HandwritingTestDialog(TrainingDialog owner, ProgramImpl context) {
        super(owner, "Handwriting Test");
        this.analysisLabel = new JLabel();
        this.shapeMatcher = new Indexer();
        this.polygonMatcher = new TurningFunctionMetric();
        this.matchStrokeCount = new JCheckBox("Match Stroke Count");
        this.matcherBox = new JComboBox(new String[]{"Compounded", "Polygon", "Shape Context"});
        this.charsetBox = new JComboBox(new String[]{"All", "Uppercase", "Lowercase", "Numbers", "Symbols"});
        // The "..." placeholder also comes back whenever configure finds no closest character.
        this.resultLabel = new JLabel("<html><div style=\"font-size:50px;font-family:serif;\">" + "..." + "</div></html>");
        this.resultScroll = new JScrollPane();
        JPanel content = this.getContentPanel();
        FormPanel form = new FormPanel();

        form.addSection("Training Set Analysis");

        JLabel analysis = this.analysisLabel;
        GridConstraints constraints = form.getConstraints().copy();
        constraints.anchor = GridBagConstraints.LINE_START;
        form.add(analysis, constraints);
        StringBuilder message = new StringBuilder("<html><div style=\"width:500px;\">");

        // Maps each CharSymbol to its list of sample strokes; a character can be absent or present
        // with an empty list, and both count as missing below.
        HashMap chars = TrainingSetIo.loadTrainingSet("main");
        ArrayList missing = new ArrayList();

        // Every character the recognizer offers must appear in the loaded set.
        for (CharSymbol symbol : (Iterable<CharSymbol>) Indexer.operators.getAll()) {
            if (!chars.containsKey(symbol)) {
                missing.add(symbol);
            }
        }

        // Keys with no strokes are incomplete too; this cannot duplicate the first loop, which
        // only added keys absent from the map.
        for (Map.Entry entry : (Set<Map.Entry>) chars.entrySet()) {
            if (((ArrayList) entry.getValue()).isEmpty()) {
                missing.add((CharSymbol) entry.getKey());
            }
        }

        // An incomplete set skips the confusion test entirely and just names the missing
        // characters, separated by spaces.
        if (!missing.isEmpty()) {
            message.append("<span style=\"color:red;\">✗</span> Training set is incomplete. Please complete the training set before continuing. The following characters are not yet completed: ");

            boolean needsSeparator = false;
            for (CharSymbol ch : (ArrayList<CharSymbol>) missing) {
                if (needsSeparator) {
                    message.append(' ');
                }
                message.append(ch.getCharacter());
                needsSeparator = true;
            }
        } else {
            // Only a complete set reaches this check, which collects each character together with
            // the characters it is easily confused with.
            ArrayList result = new ArrayList();
            Random random = new Random();

            for (Map.Entry entry : (Set<Map.Entry>) chars.entrySet()) {
                ArrayList jittered = new ArrayList(((ArrayList) entry.getValue()).size());

                // Each point is shifted by a random 0 to 3 units right and down, so every
                // character is scored on strokes slightly unlike its stored samples. The offsets
                // go to new point objects, so the loaded samples keep their coordinates.
                for (FreehandPath stroke : (ArrayList<FreehandPath>) entry.getValue()) {
                    FreehandPath strokeCopy = new FreehandPath();

                    for (MarkedPoint2f point : stroke.getPoints()) {
                        MarkedPoint2f pointCopy = new MarkedPoint2f(point);
                        pointCopy.x += random.nextFloat() * 3.0f;
                        pointCopy.y += random.nextFloat() * 3.0f;
                        strokeCopy.getPoints().add(pointCopy);
                    }

                    jittered.add(strokeCopy);
                }

                // Compounded scores, where lower means closer, as configure also treats the
                // minimum as the best match.
                ArrayList scores = this.matchScores(jittered, null);
                // The threshold is 10% above the character's own score: an own score of 2.0 gives
                // 2.2. Keys are matched by identity, and if the character is absent the threshold
                // stays 0, so only scores of 0 or less qualify.
                float threshold = 0.0F;

                for (Triple score : (ArrayList<Triple>) scores) {
                    if (score.getFirst() == entry.getKey()) {
                        threshold = (Float) score.getSecond() * 1.1F;
                    }
                }

                ArrayList confusable = new ArrayList();

                for (Triple pair : (ArrayList<Triple>) scores) {
                    // Any other character scoring within the threshold is confusable, unless the
                    // two form a lowercase/uppercase pair in either order, such as o and O.
                    if (pair.getFirst() != entry.getKey() && (Float) pair.getSecond() <= threshold && !isCaseMatch(((CharSymbol) entry.getKey()).getCharacter(), ((CharSymbol) pair.getFirst()).getCharacter()) && !isCaseMatch(((CharSymbol) pair.getFirst()).getCharacter(), ((CharSymbol) entry.getKey()).getCharacter())) {
                        confusable.add((CharSymbol) pair.getFirst());
                    }
                }

                // Characters with no close rival are left out of the report.
                if (!confusable.isEmpty()) {
                    result.add(new Pair((CharSymbol) entry.getKey(), confusable));
                }
            }

            if (!result.isEmpty()) {
                // Each conflict is printed on its own line as the character, an arrow and its
                // rivals in brackets, with commas between them.
                message.append("<span style=\"color:orange;\">✗</span> Certain characters cannot be differentiated well. Try to change the following characters:<br><br>");

                boolean needsBreak = false;
                for (Pair conflict : (ArrayList<Pair>) result) {
                    if (needsBreak) {
                        message.append("<br>");
                    }
                    message.append(((CharSymbol) conflict.getFirst()).getCharacter());
                    message.append(" → [");
                    boolean needsComma = false;

                    for (CharSymbol ch : (ArrayList<CharSymbol>) conflict.getSecond()) {
                        if (needsComma) {
                            message.append(',');
                        }

                        message.append(ch.getCharacter());
                        needsComma = true;
                    }

                    message.append(']');
                    needsBreak = true;
                }

                message.append("<br><br>").append("For instance, try to draw the characters in a different way. If zero (0) and the letter O are too close, put a horizontal hatch through the zero.");
            } else {
                message.append("<span style=\"color:green;\">✓</span> Training set is complete and satisfactorily differentiates between all possible characters.");
            }
        }

        // Closes the wrapper opened at the start, for all three outcomes.
        message.append("</div></html>");
        this.analysisLabel.setText(message.toString());
        form.addSection("Individual Characters");
        this.resultLabel.setBorder(new EmptyBorder(0, 20, 35, 0));
        this.resultScroll.setPreferredSize(new Dimension(400, 200));
        // With no CharacterPanel, a finished stroke on this canvas skips the border update and
        // only triggers configure.
        this.drawCanvas = new AnalysisCanvas(this, (CharacterPanel) null);
        this.drawCanvas.setPreferredSize(new Dimension(80, 80));
        JPanel analysisPanel = new JPanel(new GridBagLayout());
        constraints = new GridConstraints();
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.anchor = GridBagConstraints.LINE_START;
        analysisPanel.add(new JLabel("Draw a character in the box. Analysis will be shown in this section."), constraints);
        // Stroke-count matching starts switched on, so the first analysis narrows the candidates
        // by stroke count.
        this.matchStrokeCount.setSelected(true);
        this.matchStrokeCount.addActionListener(new PanelRefreshListener(this));
        this.matcherBox.addActionListener(new ToolbarRefreshListener(this));
        this.charsetBox.addActionListener(new DialogRefreshListener(this));
        GridConstraints checkboxConstraints = constraints.copy();
        checkboxConstraints.anchor = GridBagConstraints.LINE_START;
        checkboxConstraints.gridwidth = 2;
        analysisPanel.add(this.matchStrokeCount, checkboxConstraints);
        JPanel matcherGroup = new JPanel();

        // The matcher choice is shown only when the select tool is enabled; otherwise the box
        // keeps its first item, Compounded, and configure always uses matchScores.
        if (context.getSelectTool().isEnabled()) {
            matcherGroup.add(new JLabel("Matcher:"));
            matcherGroup.add(this.matcherBox);
        }

        matcherGroup.add(new JLabel("Character set:"));
        matcherGroup.add(this.charsetBox);
        GridConstraints matcherConstraints = constraints.copyAligned();
        matcherConstraints.gridwidth = GridBagConstraints.REMAINDER;
        matcherConstraints.anchor = GridBagConstraints.LINE_END;
        analysisPanel.add(matcherGroup, matcherConstraints);

        JPanel canvasGroup = new JPanel(new ButtonRowLayout());

        canvasGroup.add(this.drawCanvas);

        JButton reset;

        (reset = new JButton("Clear")).addActionListener(new CanvasResetListener(this));
        canvasGroup.add(reset);
        GridConstraints canvasConstraints = constraints.copy();
        canvasConstraints.anchor = GridBagConstraints.CENTER;
        analysisPanel.add(canvasGroup, canvasConstraints);


        JPanel textPanel = new JPanel(new GridLayout(1, 1));

        textPanel.setPreferredSize(new Dimension(100, 200));
        textPanel.add(this.resultLabel);
        GridConstraints textConstraints = constraints.copyAligned();
        textConstraints.anchor = GridBagConstraints.CENTER;
        analysisPanel.add(textPanel, textConstraints);
        GridConstraints scrollConstraints = constraints.copyAligned();
        scrollConstraints.anchor = GridBagConstraints.LINE_END;
        scrollConstraints.gridheight = GridBagConstraints.REMAINDER;
        analysisPanel.add(this.resultScroll, scrollConstraints);

        form.addFullRow(analysisPanel);

        form.addSection("Text String");

        JCheckBox chemicalCheckbox = new JCheckBox("Interpret Chemically");

        JLabel textLabel = new JLabel("Write a text string and the interpretation will be displayed here:");

        GridConstraints textLabelConstraints = form.getConstraints().copy();
        textLabelConstraints.anchor = GridBagConstraints.LINE_START;
        form.add(textLabel, textLabelConstraints);

        JLabel stringLabel;

        (stringLabel = new JLabel("[Empty]")).setBorder(new EmptyBorder(10, 0, 10, 0));

        GridConstraints stringConstraints = form.getConstraints().copy();
        stringConstraints.anchor = GridBagConstraints.LINE_START;
        form.add(stringLabel, stringConstraints);

        ElementInfoView infoView;

        (infoView = new ElementInfoView(this, null, stringLabel, chemicalCheckbox)).setPreferredSize(new Dimension(600, 80));

        form.addFullRow(infoView);

        JButton clear;

        (clear = new JButton("Clear")).addActionListener(new ClearActionListener(infoView, stringLabel));

        GridConstraints clearConstraints = form.getConstraints().copy();
        clearConstraints.anchor = GridBagConstraints.LINE_START;
        form.add(clear, clearConstraints);

        chemicalCheckbox.addActionListener(new ResetListener(infoView));
        GridConstraints chemicalConstraints = form.getConstraints().copyAligned();
        chemicalConstraints.anchor = GridBagConstraints.LINE_END;
        form.add(chemicalCheckbox, chemicalConstraints);

        JButton close;

        (close = new JButton("Close")).addActionListener(new CloseListener(this));

        // Pressing Enter triggers Close.
        this.getRootPane().setDefaultButton(close);
        content.add(form, "Center");

        content.add(ButtonBarFactory.createButtonBar(new Component[]{close}, null), "South");
    }

    /**
     * True only when the first argument is lowercase and the second is its uppercase form:
     * ('a','A') is true but ('A','a') is false, which is why the caller tests both orders.
     */
    private static boolean isCaseMatch(char lower, char upper) {
        if (Character.isLowerCase(lower) && Character.toUpperCase(lower) == upper) {
            return true;
        }

        return false;
    }

    private static String wrapHtml(String msg) {
        return "<html><div style=\"font-size:50px;font-family:serif;\">" + msg + "</div></html>";
    }

    /**
     * Recomputes the individual-character analysis for the current drawing, reading the matcher,
     * character set and stroke-count controls afresh on every call.
     */
    final void configure() {
        // Null selects the compounded score from matchScores.
        DistanceMatcher matcher = null;

        switch ((String) this.matcherBox.getSelectedItem()) {
            case "Compounded":
                break;
            case "Polygon":
                matcher = this.polygonMatcher;
                break;
            case "Shape Context":
                matcher = this.shapeMatcher;
                break;
            default:
                break;
        }

        // Defaults to every character, as for "All".
        GroupedList chars = Indexer.operators.getAll();
        switch ((String) this.charsetBox.getSelectedItem()) {
            case "All":
                break;
            case "Uppercase":
                chars = Indexer.operators.getUpper();
                break;
            case "Lowercase":
                chars = Indexer.operators.getLower();
                break;
            case "Numbers":
                chars = Indexer.operators.getDigits();
                break;
            case "Symbols":
                chars = Indexer.operators.getSeed();
                break;
            default:
                break;
        }

        ArrayList group = chars;
        // With stroke-count matching on, candidates narrow to the group at the index equal to the
        // number of drawn strokes: 2 strokes pick getGroups().get(2). If there are no more groups
        // than strokes, the whole set is used.
        if (this.matchStrokeCount.isSelected() && chars.getGroups().size() > this.drawCanvas.getStrokes().size()) {
            group = chars.getGroups().get(this.drawCanvas.getStrokes().size());
        }

        ArrayList model = matcher == null ? this.matchScores(this.drawCanvas.getStrokes(), group) : matcher.match(this.drawCanvas.getStrokes(), group);
        String[] names = new String[]{"Character", "Bar", "Match Quality"};
        // One row per candidate, holding its name, a bar icon and its distance.
        Object[][] data = new Object[group.size()][names.length];
        int idx = 0;
        float minDist = Float.POSITIVE_INFINITY;
        Triple best = null;
        float maxDist = 0.0F;
        float[] distances = new float[group.size()];
        for (Triple triple : (ArrayList<Triple>) model) {
            data[idx][0] = ((CharSymbol) triple.getFirst()).asString();

            float dist;
            // Negative distances are clamped to 0 before they affect the range or the best pick.
            if ((dist = (Float) triple.getSecond()) < 0.0F) {
                dist = 0.0F;
            }

            distances[idx] = dist;
            // The strict comparison keeps the earliest of equally close candidates as the best.
            if (dist < minDist) {
                minDist = dist;
                best = triple;
            }

            minDist = Math.min(dist, minDist);
            // Infinite distances are kept out of the maximum so they don't stretch the bar scale.
            if (dist != Float.POSITIVE_INFINITY) {
                maxDist = Math.max(dist, maxDist);
            }

            data[idx][2] = dist;
            ++idx;
        }

        float range = maxDist - minDist;

        // a bar image per row, scaled between the best and worst distance
        for (int i = 0; i < distances.length; i++) {
            Object[] rw = data[i];
            // The fraction is 0 for the best distance and 1 for the worst finite one: with min 2,
            // max 6 and distance 4 it is 0.5, giving a 75-pixel bar. If all distances are equal,
            // the range is 0, the fraction is NaN, and Math.round gives 0, so only the 1-pixel
            // minimum is drawn.
            float fraction = (distances[i] - minDist) / range;
            BufferedImage image;
            Graphics g;
            (g = (image = CompatibleImages.createImage(150, 20)).getGraphics()).setColor(Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(Color.BLUE);
            g.fillRect(0, 0, Math.max(1, Math.round((float) image.getWidth() * fraction)), image.getHeight());
            g.dispose();
            rw[1] = new ImageIcon(image);
        }

        ResultsTableModel results = new ResultsTableModel(this, data, names);
        AutoWidthTable table;
        (table = new AutoWidthTable(results)).setRowSelectionAllowed(false);
        // Sorts the rows on the distance column, index 2.
        table.getRowSorter().toggleSortOrder(2);
        table.getColumnModel().getColumn(0).setMaxWidth(80);
        table.getColumnModel().getColumn(1).setMinWidth(160);
        table.getColumnModel().getColumn(1).setMaxWidth(160);
        table.getColumnModel().getColumn(2).setMinWidth(130);
        this.resultScroll.setViewportView(table);
        // best stays null when no distance compared below infinity, for instance when the model is
        // empty.
        if (best == null) {
            this.resultLabel.setText("<html><div style=\"font-size:50px;font-family:serif;\">" + "..." + "</div></html>");
        } else {
            this.resultLabel.setText("<html><div style=\"font-size:50px;font-family:serif;\">" + ((CharSymbol) best.getFirst()).asString() + "</div></html>");

        }
    }

    // polygon score weighted by the fourth power of the shape context score
    private ArrayList matchScores(ArrayList paths, ArrayList chars) {
        // Results are paired by index, so both matchers must return their triples in the same
        // character order; the polygon triples are modified in place and returned.
        ArrayList polyResult = polygonMatcher.match(paths, chars);
        ArrayList scResult = shapeMatcher.match((Object) paths, chars);

        for (int i = 0; i < polyResult.size(); ++i) {
            // For example, a shape-context score of 0.5 gives a weight of 0.25, whose square is
            // 0.0625, so a polygon score of 4 becomes 0.25.
            float weight = (Float) ((Triple) scResult.get(i)).getSecond() * (Float) ((Triple) scResult.get(i)).getSecond();
            Triple score = (Triple) polyResult.get(i);
            score.setSecond(Float.valueOf(((Float) score.getSecond()).floatValue() * weight * weight));
        }

        return polyResult;

    }
}
