/*
 * Base for toolbar buttons that each edit one kind of query, sharing one static dialog and one
 * static query group across all instances. perform fills the dialog with the description, the
 * subclass panel from createPanel and the Set/Remove/NOT/Cancel bar, then shows it above the
 * button. The Set and Remove listeners change the group, keyed by getQueryClass, and toggle
 * highlighted. Value-based subclasses use buildValuePanel and applyInput, which share valueField,
 * so buildValuePanel must run before applyInput.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public abstract class QueryOption extends AbstractIconButton {
    /**
     * Created by the first option constructed and reused by all later ones; the dialog's own query
     * field keeps that first option.
     */
    public static QueryOptionsDialog queryDialog;
    /**
     * Holds the chosen queries; the Set listener keeps at most one per exact class by removing the
     * old entry before adding.
     */
    public static final QueryGroup queries = new QueryGroup();
    private static final Font labelFont = Preferences.createFont(Font.BOLD, 10);
    private static final Color labelColor = new Color(42, 23, 255);
    private final String symbol;
    private final JLabel descriptionLabel;
    private final JButton setButton = new JButton("Set");
    private final JButton removeButton = new JButton("Remove");
    private final JButton cancelButton = new JButton("Cancel");
    private final JCheckBox notCheckBox = new JCheckBox("NOT");
    private final JPanel buttonPanel;
    /**
     * Set true by the Set listener and false by the Remove listener; paintComponent shades the
     * button while it is true.
     */
    boolean highlighted;
    /**
     * Always the same object as this; the listeners and the dialog painting read it.
     */
    final QueryOption self;
    private JTextField valueField;
    private JPanel valuePanel;
    /** The workspace the option edits the query of; the listeners reach it through the option. */
    final Workspace workspace;

    public QueryOption(Workspace workspace, String symbol, String desc) {
        super(workspace);
        this.workspace = workspace;
        Component[] leftComponents = {removeButton, setButton};
        Component[] rightComponents = {notCheckBox, cancelButton};
        Color mainColor = Color.RED;
        buttonPanel = ButtonBarFactory.createButtonBar(leftComponents, rightComponents);
        this.self = this;
        this.symbol = symbol;
        setActionEnabled(false);

        // The 400-wide HTML table makes the label wrap, and any HTML in desc is rendered.
        descriptionLabel = new JLabel("<html><table width=" + 400 + "><td>" + desc + "</td></table></html>");

        if (queryDialog == null) {
            queryDialog = new QueryOptionsDialog(this, workspace.getWindow().getFrame(), "Query Options");
            queryDialog.setUndecorated(true);
            queryDialog.setAlwaysOnTop(true);
        }

        setButton.addActionListener(new SetQueryListener(this));
        removeButton.addActionListener(new RemoveQueryListener(this));
        cancelButton.addActionListener(new CancelQueryListener());
    }

    protected final void paintLabel(Graphics2D g) {
        g.setFont(labelFont);
        Dimension dim = Helpers.dimensionHelper.getTextSize(g, symbol, labelFont);
        // Centers the symbol on x = 10 at baseline 8, so a 6-pixel-wide symbol starts at x = 7.
        // The symbol uses g's current color; the color set afterwards applies only to what the
        // subclass draws next.
        g.drawString(symbol, (int) Math.round(10 - dim.getWidth() / 2), 8);
        g.setStroke(new BasicStroke(1));
        g.setColor(labelColor);
    }

    @Override
    public final void perform() {
        JDialog dialog = queryDialog;
        QueryOption query = this;
        // A new content panel is built on each call, while descriptionLabel, the subclass panel
        // and buttonPanel are reused components moved into it.
        JPanel mainPanel = new QueryDialogPanel(query);
        mainPanel.setLayout(new BorderLayout());

        mainPanel.add(query.descriptionLabel, BorderLayout.NORTH);
        mainPanel.add(query.createPanel(), BorderLayout.CENTER);
        mainPanel.add(query.buttonPanel, BorderLayout.SOUTH);

        dialog.setContentPane(mainPanel);
        SwingUtilities.updateComponentTreeUI(queryDialog);
        queryDialog.pack();

        query = this;
        // Reads the screen location only when the button is displayable; otherwise the dialog
        // keeps its last position. The dialog is centered on the button with its bottom one pixel
        // above it: a button at x 100 and 20 wide with a 300-wide dialog gives x = -40.
        if (isDisplayable()) {
            Point p = query.getLocationOnScreen();

            queryDialog.setLocation(p.x + query.getWidth() / 2 - queryDialog.getWidth() / 2, p.y - queryDialog.getHeight() - 1);
        }

        Query existingQuery = null;
        // Matches the exact class, so an instance of a subclass of the query class is not found.
        for (Object object : queries) {
            if (object.getClass() == getQueryClass()) {
                existingQuery = (Query) object;
                break;
            }
        }

        // Element-type and bond-order options never offer Remove, even when a query is stored.
        removeButton.setEnabled(existingQuery != null && !(this instanceof ElementTypeOption) && !(this instanceof BondOrderOption));
        notCheckBox.setSelected(existingQuery != null && existingQuery.isNegated());

        queryDialog.repaint();
        queryDialog.setVisible(true);
    }

    public abstract Class getQueryClass();

    protected abstract Query createQuery();

    public final Query buildQuery() {
        Query q = createQuery();
                
        // A null from createQuery means the input was rejected and is passed straight through;
        // here negation is only ever set, never cleared.
        if (q != null && notCheckBox.isSelected()) {
            q.setNegated(true);
        }
        return q;
    }

    public abstract JPanel createPanel();

    protected final JPanel buildValuePanel() {
        // Built once and reused; valueField exists only after the first call.
        if (valuePanel == null) {
            valuePanel = new JPanel(new GridBagLayout());

            GridConstraints c = new GridConstraints();
            c.gridwidth = GridBagConstraints.REMAINDER;
            valuePanel.add(new JLabel("<html><table width=300><tr><td>Enter a value or range for this query attribute. " +
                                      "For instance:" +
                                      "<br><br><center><strong>2</strong> or <strong>1-3</strong> or <strong>-1,1</strong> or <strong>1,3-4" +
                                      "</strong></center></td></tr></table></html>"), c);
            GridConstraints labelConstraints = c.forLabel();
            labelConstraints.anchor = GridBagConstraints.LINE_END;
            valuePanel.add(new JLabel(symbol + "="), labelConstraints);
            GridConstraints fieldConstraints = c.nextCell();
            fieldConstraints.anchor = GridBagConstraints.LINE_START;
            valuePanel.add(valueField = new JTextField(20), fieldConstraints);
        }

        Query existingQuery = null;
        Class queryClass = getQueryClass();

        for (Object object : queries) {
            if (object.getClass() == queryClass) {
                existingQuery = (Query) object;
                break;
            }
        }

        // Each call resets the field to the stored query's ranges, or to empty when none is
        // stored.
        if (existingQuery == null) {
            valueField.setText("");
        } else {
            valueField.setText(existingQuery.formatRanges());
        }
        return valuePanel;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (highlighted) {
            Graphics2D g2d = (Graphics2D)g; 
            g2d.setStroke(new BasicStroke(1));
            g.setColor(new Color(100, 100, 100, 50));
            // Fill and border are inset one pixel, and the fill is gray at alpha 50.
            g.fillRect(1, 1, getWidth() - 2, getHeight() - 2);
            g.setColor(new Color(180, 180, 180));
            g.drawRect(1, 1, getWidth() - 2, getHeight() - 2);
        }
    }

    public final void setHighlighted(boolean b) {
        highlighted = b;
    }

    /*
     * Applies the user input to the given query.
     */
    protected final boolean applyInput(Query q) {
        // Blank input warns and returns false without calling parseRanges. Any exception from
        // parseRanges also warns and returns false, so callers only check the boolean.
        String s = valueField.getText().trim();
        MessageDialog dialog;
        if (s.length() == 0) {
            dialog = new MessageDialog(MessageType.WARNING,
                                            new DialogMessage("Query Warning",
                                                              "Please input a value for this query attribute variable."),
                                            workspace.getView().getFrame(), null);    
            dialog.configure();
            return false;
        }

        try {
            q.parseRanges(s);
            return true;
        } catch (Exception e) {
            dialog = new MessageDialog(MessageType.WARNING,
                                            new DialogMessage("Query Warning",
                                                              "Unable to parse this input range. Please correct the values and try again."),
                                            workspace.getView().getFrame(), null);    
            dialog.configure();
        }
        return false;
    }
}
