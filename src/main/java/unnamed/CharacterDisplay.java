/*
 * Builds the Symbols dialog: six symbol panels in a scrolling tab pane, each given this dialog,
 * above a button that opens the Unicode selection dialog. CharacterButton.perform hands symbols to
 * selectSymbol, which routes a symbol to the text state, to a label of the active reaction arrow,
 * or to the atom tool. setDisplayedText stores a preview string that paint draws as a boxed
 * overlay on the tabs.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;

public final class CharacterDisplay extends WidgetDialog {
    /**
     * Added only to buttonGroup and never to the layout; selectSymbol selects it after the text
     * state or an arrow label takes a symbol.
     */
    private final JToggleButton toggleButton2;
    private final ButtonGroup buttonGroup;
    private final AbbreviationRefresher abbreviationsPanel;
    private final JTabbedPane tabbedPane;
    /**
     * Text of the floating preview drawn by paint; null means no preview is drawn.
     */
    private String previewText;

    /**
     * Created by SymbolDialogOpener on the first button click and reused after that.
     */
    UnicodeSelectionDialog charSelectionDialog;

    public CharacterDisplay(Workspace workspace) {
        super(workspace, 280, 220, "Symbols", "symbols");

        this.toggleButton2 = new JToggleButton();
        this.buttonGroup = new ButtonGroup();
        this.tabbedPane = new JTabbedPane();

        this.buttonGroup.add(toggleButton2);

        JPanel panel;
        GridConstraints layout;

        panel = new JPanel(new GridBagLayout());
        layout = new GridConstraints();

        // The six tabs scroll instead of wrapping.
        this.tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        this.abbreviationsPanel = new AbbreviationRefresher(this);

        // Captions and contentPanels are parallel arrays: caption i labels panel i, so both must
        // keep the same length and order.
        String[] captions = new String[]{
                "Abbreviations",
                "Arrows",
                "Greek",
                "Letterlike Symbols",
                "Mathematical",
                "Punctuation"
        };

        JComponent[] contentPanels = new JComponent[]{
                this.abbreviationsPanel,
                new ArrowSymbolPanel(workspace, this),
                new LetterPanel(workspace, this),
                new LetterlikeSymbolTemplate(workspace, this),
                new MathSymbolPanel(workspace, this),
                new PunctuationPanel(workspace, this),
        };


        for (int i = 0; i < captions.length; i++) {
            this.tabbedPane.addTab(captions[i], contentPanels[i]);
        }

        // The tabs fill their cell and take all extra height; the button row below has its weights
        // cleared and stays centred.
        layout.fill = GridBagConstraints.BOTH;
        layout.weighty = 1.0F;
        panel.add(this.tabbedPane, layout);

        JButton button = new JButton("Unicode Character Selection");
        button.addActionListener(new SymbolDialogOpener(this, workspace));
        GridConstraints buttonConstraints;
        (buttonConstraints = layout.nextRow().clearWeights()).anchor = GridBagConstraints.CENTER;
        panel.add(button, buttonConstraints);

        GridConstraints panelConstraints;
        (panelConstraints = layout.reset()).fill = GridBagConstraints.BOTH;
        contentPanel.add(panel, panelConstraints);
    }

    @Override
    public final void buildContents() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final ClipboardTransfer createModel() {
        return null;
    }

    public final void selectSymbol(String symbol, JToggleButton toggleButton, boolean activeEditor) {
        // Three outcomes, tried in order: if the text state accepts the symbol, only the hidden
        // toggle is selected here; otherwise an active arrow gets the symbol typed into one of its
        // label panes; otherwise, and only when activeEditor is true, it becomes the atom tool's
        // element.
        if (widgetMediator.getTextState().accepts(symbol)) {
            this.toggleButton2.setSelected(true);
        } else if (widgetMediator.getTextState().getActiveArrow() != null) {
            ReactionArrow label;
            TextStyleManager editor;
            // An arrow with index 1 gets the symbol in its first (top) text pane. Any other index uses
            // the second (bottom) pane, as TextStyleManager picks them.
            if ((label = widgetMediator.getTextState().getActiveArrow()).getIndex() == 1) {
                editor = label.getFirstLabelStyleManager();
            } else {
                editor = label.getSecondLabelStyleManager();
            }

            editor.insertText(symbol);
            this.toggleButton2.setSelected(true);
        } else {
            if (activeEditor) {
                // The atom tool takes the symbol as its element, becomes the current tool, and the
                // scene manager returns to its default selection.
                widgetMediator.getToolPanel().getAtomTool().setElement(symbol);
                widgetMediator.getToolPanel().setTool(widgetMediator.getToolPanel().getAtomTool());
                widgetMediator.getSceneManager().selectDefault();
            }
        }
    }

    @Override
    public final void paint(Graphics graphics) {
        super.paint(graphics);
        // The preview is drawn after the normal painting, so it appears over the top-left corner
        // of the tabs.
        if (this.previewText != null) {
            Font unicodeFont = Preferences.createFont(25.0F);
            Font f;
            if (unicodeFont.canDisplay(this.previewText.charAt(0))) {
                f = unicodeFont;
            } else {
                f = new Font(Preferences.unicodeFont.value, Font.PLAIN, 25);
            }
            graphics.setFont(f);
            Dimension wh = Helpers.dimensionHelper.measure((Graphics2D) graphics, this.previewText, f);
            Graphics2D g2 = (Graphics2D) graphics;
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            // Subtracting the dialog's screen position from the tabs' gives the tabs' position
            // inside the dialog; both must be showing, as getLocationOnScreen requires. For
            // example, tabs at 300,200 and the dialog at 290,170 give 10,30.
            Point pos = this.tabbedPane.getLocationOnScreen();
            Point offset = getLocationOnScreen();
            pos.x -= offset.x;
            pos.y -= offset.y;
            Stroke s = g2.getStroke();
            g2.setStroke(new BasicStroke(2.0F));
            g2.setColor(Color.BLACK);
            // The box starts 5 pixels inside that corner and is 10 wider and 12 taller than the
            // text; for 40 by 30 text at 10,30 it spans 15,35 to 65,77, and the baseline starts at
            // 20,70.
            g2.drawRect(pos.x + 5, pos.y + 5, wh.width + 10, wh.height + 12);
            g2.setColor(Color.WHITE);
            g2.fillRect(pos.x + 5, pos.y + 5, wh.width + 10, wh.height + 12);
            g2.setColor(Color.BLACK);
            g2.drawString(this.previewText, pos.x + 10, pos.y + 10 + wh.height);
            g2.setStroke(s);
        }
    }

    public final String getText() {
        return this.previewText;
    }

    /**
     * Only stores the text; the overlay changes on the next paint, not here.
     */
    public final void setDisplayedText(String previewText1) {
        this.previewText = previewText1;
    }

    public final AbbreviationRefresher getAbbreviationsPanel() {
        return this.abbreviationsPanel;
    }
}
