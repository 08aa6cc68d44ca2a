package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.Collections;

import javax.measure.unit.NonSI;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import gui.twod.DefaultCanvasHolder;

/**
 * Dialog that shows a message with an icon, optional input fields, an
 * optional details area and a button bar.
 */
public final class MessageDialog extends ModalDialog {

    /**
     * All five icons are shared instances created once, at 50 by 50, so every dialog of a type
     * shows the same icon component.
     */
    public static final MessageIcon ERROR_ICON = new MessageIcon("/materials/images/messages/error.svg", unnamed.IconStyle.DEFAULT, 50, 50);
    public static final MessageIcon MESSAGE_ICON = new MessageIcon("/materials/images/messages/message.svg", unnamed.IconStyle.DEFAULT, 50, 50);
    public static final MessageIcon WARNING_ICON = new MessageIcon("/materials/images/messages/warning.svg", unnamed.IconStyle.DEFAULT, 50, 50);
    public static final MessageIcon QUESTION_ICON = new MessageIcon("/materials/images/messages/question.svg", unnamed.IconStyle.DEFAULT, 50, 50);
    public static final MessageIcon CONFIRM_ICON = new MessageIcon("/materials/images/messages/confirm.svg", unnamed.IconStyle.DEFAULT, 50, 50);

    /**
     * The user message including text and title.
     */
    private final DialogMessage content;

    /**
     * Custom components for the button bar, or null to show the standard
     * buttons.
     */
    private final Component[] components;

    /**
     * The components displayed in the button bar on the bottom of the dialog.
     */
    private final ArrayList buttons = new ArrayList();
    /**
     * Secondary components such as the Details label and Cancel, passed to the button bar
     * separately from the main buttons.
     */
    private final ArrayList secondaryButtons = new ArrayList();

    /**
     * The internal return value of a MessageDialog.
     */
    int resultCode = DialogOption.NONE;

    /**
     * Internal value that holds the value the user entered in a string input
     * dialog.
     */
    String answer = "";

    /**
     * The MessageType of this dialog which is indicated by an icon.
     */
    private final MessageType messageType;

    /**
     * The message icon.
     */
    private MessageIcon icon;

    /**
     * Stays NaN until a listener stores a value, so NaN here means no number was accepted.
     */
    double inputValue = Double.NaN;

    /**
     * Whether the dialog is shown application modal.
     */
    private boolean modal = true;

    /**
     * The initial creator of a new MessageDialog determines:
     * <ol>
     * <li>the type of dialog and its default icon (messageType)</li>
     * <li>which dialog message is shown (content)</li>
     * <li>dialog owner: which window is the owner</li>
     * <li>dialog components: custom components for the button bar, or null
     * for the standard buttons</li>
     * </ol>
     *
     * @param messageType a MessageType
     * @param content a DialogMessage
     * @param owner a Window
     * @param components an array of Components
     */
    public MessageDialog(unnamed.MessageType messageType, DialogMessage content,
            java.awt.Window owner, java.awt.Component[] components) {
        super(owner, content.getTitle());
        this.messageType = messageType;
        // The default icon comes from the message type; setIcon may replace it before configure is
        // called.
        this.icon = this.messageType.getOptions();
        this.content = content;
        this.components = components;
        if (this.components != null) {
            // Custom components replace all standard extra buttons; the type-based buttons added
            // later in configure are still appended after them.
            Collections.addAll(buttons, this.components);
        } else if (this.content instanceof ConnectionFailureDialog
                && this.getOwner() instanceof DefaultCanvasHolder) {
            // The result of this call is not used; only its side effect is relied on before the
            // preferences button is built.
            Workspace.getInstance5();
            buttons.add(ButtonBarFactory.createActionButton("Online Preferences", "online"));
        } else if (this.content instanceof ExitMode) {
            JButton exit = new JButton("Exit " + unnamed.AppInfo.current.getName());
            exit.addActionListener(new unnamed.ExitListener(this));
            buttons.add(exit);
        }

        // Null entries, for example from a custom array or a factory, are dropped; i is stepped
        // back so the element shifted into slot i is not skipped.
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i) == null) {
                buttons.remove(i);
                i--;
            }
        }
        //Enable buttons for close responsibility
        Object current;
        // Only buttons present at construction get the closing listener; buttons added in
        // configure bring their own listeners.
        for (int i = 0; i < buttons.size(); i++) {
            current = buttons.get(i);
            if (current instanceof JButton) {
                ((JButton) current).addActionListener(new unnamed.MessageDialogCloseListener(this));
            }
        }
    }

    /**
     * Set a new dialog icon.
     */
    public final void setIcon(MessageIcon icon) {
        this.icon = icon;
    }

    /**
     * Builds the dialog content, packs the dialog and shows it.
     */
    /**
     * Shows the dialog; the same as configure.
     */
    public final void display() {
        configure();
    }

    public final void configure() {
        // Read once so the flag stays fixed for the whole build.
        final boolean verbose = AppFrame.verbose;
        /**
         * Part 1: Upper panel: Icon and bold message
         */
        JPanel messagePanel = new JPanel(new java.awt.GridBagLayout());
        messagePanel.setBorder(unnamed.ButtonBarFactory.PADDING);
        GridConstraints messageGBC = new GridConstraints();
        if (messageType == unnamed.MessageType.QUESTION_STRING_INPUT
                || messageType == unnamed.MessageType.QUESTION_INTEGER_INPUT
                || messageType == unnamed.MessageType.ANSWER_TEXT_AREA
                || messageType == unnamed.MessageType.QUESTION_DIMENSION_INPUT) {
            // Input types place extra rows under the message, so the icon spans three rows to stay
            // beside all of them.
            messageGBC.gridheight = 3;
        }
        messageGBC.weightx = 0;
        messagePanel.add(icon, messageGBC);
        //Build message part:
        final String mainMessage = content.getMessage();
        /**
         * Part of the message panel
         */
        JEditorPane messageArea = new JEditorPane();
        messageArea.setBackground(null);
        messageArea.setOpaque(false);

        messageArea.setEditorKit(new javax.swing.text.html.HTMLEditorKit());
        messageArea.addHyperlinkListener(new unnamed.HyperlinkDispatcher());

        /**
         * The message is shown as bold HTML text
         */
        messageArea.setText(unnamed.HtmlUtils.wrapWithFontSize("<b>" + mainMessage + "</b>", 11));
        messageArea.setBorder(new EmptyBorder(15, 10, 10, 10));
        messageArea.setEditable(false);
        messageArea.setFocusable(false);
        // Long messages are wrapped at a width of 350 pixels
        double preferredPaneWidth;
        StringBuilder htmlBD = new StringBuilder();
        // A message wider than 350 pixels when laid out unwrapped is put in a div of 350 pixels so
        // the HTML renderer wraps it.
        if ((preferredPaneWidth = messageArea.getPreferredSize().getWidth()) > 350) {
            htmlBD.append("<div style=\"width:350px;\">");
        }
        htmlBD.append("<b>");
        htmlBD.append(mainMessage);
        htmlBD.append("</b>");
        if (preferredPaneWidth > 350) {
            htmlBD.append("</div>");
        }
        messageArea.setText(unnamed.HtmlUtils.wrapWithFontSize(htmlBD.toString(), 11));
        final JEditorPane mainMessageLabel = messageArea;
        // Width after wrapping, used to size the details and answer scroll panes so they line up
        // with the message.
        final int maximumWidth = messageArea.getPreferredSize().width;
        GridConstraints messageTextGBC = messageGBC.nextColumn();
        messageTextGBC.weighty = 0;
        messageTextGBC.fill = GridBagConstraints.HORIZONTAL;
        messageTextGBC.gridwidth = GridBagConstraints.REMAINDER;
        messagePanel.add(mainMessageLabel, messageTextGBC);
        switch (messageType) {
            default:
                break;
            case QUESTION_STRING_INPUT:
                /**
                 * String input field
                 */
                final ClearableTextField parameterTextField = new unnamed.ClearableTextField(20);
                GridConstraints stringGBC = messageGBC.nextRow().nextColumn();
                stringGBC.fill = GridBagConstraints.HORIZONTAL;
                stringGBC.gridwidth = GridBagConstraints.REMAINDER;
                messagePanel.add(parameterTextField, stringGBC);
                JButton yesButton = new JButton("Accept");
                // Enter triggers Accept, because it is made the root pane default button.
                this.getRootPane().setDefaultButton(yesButton);
                yesButton.addActionListener(
                        new unnamed.InputConfirmListener(this, parameterTextField));
                buttons.add(yesButton);
                break;

            case QUESTION_INTEGER_INPUT:
                /**
                 * Integer input field
                 */
                final IntegerTextField pixelTextField = new IntegerTextField(20);
                GridConstraints integerGBC = messageGBC.nextRow().nextColumn();
                integerGBC.fill = GridBagConstraints.HORIZONTAL;
                integerGBC.gridwidth = GridBagConstraints.REMAINDER;
                messagePanel.add(pixelTextField, integerGBC);
                JButton yesButton2 = new JButton("Accept");
                this.getRootPane().setDefaultButton(yesButton2);
                yesButton2.addActionListener(
                        new unnamed.IntegerInputConfirmListener(this, pixelTextField));
                buttons.add(yesButton2);
                break;

            case ANSWER_TEXT_AREA:
                /**
                 * Read-only text area with the message details
                 */
                final WrappingTextArea infoField = new WrappingTextArea(content.getDetails());
                infoField.setEditable(false);
                if (!unnamed.LicenseType.current().isUnrestricted()) {
                    infoField.setEnabled(false);
                }

                /**
                 * Scroll pane around the text area.
                 */
                final SmoothScrollPane areaScrollPane = new SmoothScrollPane(infoField, true);
                // Height 50 keeps the answer area to a few lines; its width matches the message
                // text.
                areaScrollPane.setPreferredSize(new java.awt.Dimension(maximumWidth, 50));
                GridConstraints areaGBC = messageGBC.nextRow().nextColumn();
                areaGBC.fill = GridBagConstraints.HORIZONTAL;
                areaGBC.gridwidth = GridBagConstraints.REMAINDER;
                areaGBC.gridheight = GridBagConstraints.REMAINDER;
                messagePanel.add(areaScrollPane, areaGBC);
                break;

                /**
                 * Length input with a unit selection
                 */
            case QUESTION_DIMENSION_INPUT:
                // Create and populate the combo box
                ArrayList dimensions = new ArrayList(4);
                dimensions.add(javax.measure.unit.SI.CENTI(javax.measure.unit.SI.METER));
                dimensions.add(NonSI.INCH);
                dimensions.add(javax.measure.unit.SI.MILLI(javax.measure.unit.SI.METER));
                dimensions.add(NonSI.PIXEL);
                ArrayList systemStandard = new ArrayList(1);
                systemStandard.add(NonSI.PIXEL);

                final JComboBox unitsComboBox = new JComboBox(dimensions.toArray());
                // Pixel is preselected and is also the single system standard unit given to the
                // converter listener.
                unitsComboBox.setSelectedItem(NonSI.PIXEL);

                final unnamed.NumericTextField valueTextField = new unnamed.NumericTextField(5);
                // The field starts at zero, formatted with the shared number formatter.
                valueTextField.setText(unnamed.Helpers.numberFormatter.format(0.0));

                unitsComboBox.addActionListener(new unnamed.UnitConverterListener(systemStandard, unitsComboBox, valueTextField));
                /**
                 * The main text field next to a combo box:
                 */
                GridConstraints valueGBC = messageGBC.nextRow().nextColumn();
                valueGBC.anchor = GridBagConstraints.LINE_END;
                messagePanel.add(valueTextField, valueGBC);

                /**
                 * The combo box:
                 */
                GridConstraints unitGBC = messageGBC.nextColumn();
                unitGBC.anchor = GridBagConstraints.LINE_START;
                messagePanel.add(unitsComboBox, unitGBC);

                JButton yesButton4 = new JButton("Accept");
                this.getRootPane().setDefaultButton(yesButton4);
                yesButton4.addActionListener(
                        new unnamed.PixelUnitListener(this, unitsComboBox, valueTextField));
                buttons.add(yesButton4);
                break;
        }

        /**
         * Part 2: Message panel with center alignment
         */
        this.add(messagePanel, java.awt.BorderLayout.CENTER);

        /**
         * Part 3: Details text area
         */
        if (content.getDetails() != null
                && content.getDetails().length() != 0
                && (messageType != unnamed.MessageType.ANSWER_TEXT_AREA)) {
            GridConstraints detailGBC = messageGBC.nextRow();
            detailGBC.gridwidth = GridBagConstraints.REMAINDER;
            detailGBC.fill = GridBagConstraints.BOTH;

            JEditorPane detailArea = new JEditorPane();
            detailArea.setBackground(java.awt.Color.WHITE);

            detailArea.setEditorKit(new javax.swing.text.html.HTMLEditorKit());
            detailArea.addHyperlinkListener(new unnamed.HyperlinkDispatcher());
            detailArea.setText(unnamed.HtmlUtils.wrapPage(content.getDetails()));

            detailArea.setBorder(unnamed.ButtonBarFactory.PADDING);
            detailArea.setEditable(false);
            final SmoothScrollPane detailScrollPane = new SmoothScrollPane(detailArea, true);
            // At least 350 pixels wide, or 80 wider than the message, whichever is larger.
            detailScrollPane.setPreferredSize(new java.awt.Dimension(Math.max(maximumWidth + 80, 350), 200));
            /**
             * The small label that toggles the details text field:
             */
            ClickableLabel details = new unnamed.ClickableLabel(this, "Details", messagePanel, messageGBC, detailScrollPane);
            secondaryButtons.add(details);
        }

        /**
         * Part 4: Build button panel for user interface
         */
        switch (messageType) {
            case WARNING: //Close button bar
            case ERROR:
            case CONFIRM:
            case ANSWER_TEXT_AREA:
                buttons.add(unnamed.ButtonBarFactory.createCloseButton(this, "Close", true));
                break;

            case MESSAGE:
                buttons.add(unnamed.ButtonBarFactory.createCloseButton(this, "Ignore", true));
                break;

            case QUESTION_YES_NO:
                JButton no = new JButton("No");
                no.addActionListener(new unnamed.NoChoiceListener(this));
                buttons.add(no);
                JButton accept = new JButton("Yes");
                accept.addActionListener(new unnamed.YesChoiceListener(this));
                buttons.add(accept);
                // Yes is the default button, so Enter answers yes.
                this.getRootPane().setDefaultButton(accept);
                JButton cancel = new JButton("Cancel");
                cancel.addActionListener(
                        new unnamed.ChoiceListener(this));
                secondaryButtons.add(cancel);
                break;

            default:
                break;
        }
        // An empty secondary list is passed as null, not as an empty array.
        JPanel buttonBar = unnamed.ButtonBarFactory.createButtonBar(
                (Component[]) buttons.toArray(new Component[buttons.size()]),
                (secondaryButtons.isEmpty())
                        ? null
                        : (Component[]) secondaryButtons.toArray(new Component[secondaryButtons.size()]));
        this.add(buttonBar, java.awt.BorderLayout.SOUTH);

        /**
         * Part 5: Modality, size and visibility
         */
        if (modal) {
            this.setModalityType(java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        }
        // Packed first so the natural width is known before the minimum is applied.
        this.pack();
        // Dialogs narrower than 350 pixels are widened to 350, unless a Details label comes first,
        // since its pane changes the size when toggled.
        if (this.getWidth() < 350) {
            if (secondaryButtons.isEmpty()
                    || !(secondaryButtons.get(0) instanceof ClickableLabel)) {
                this.setPreferredSize(
                        new java.awt.Dimension(350, this.getHeight()));
                this.pack();
            }
        }
        // For a modal dialog this call blocks until it closes, so the result fields are read after
        // configure returns.
        this.setVisible(true);
    }

    public final double getInputValue() {
        return inputValue;
    }

    /**
     * Get the current String input value.
     */
    public final String getAnswer() {
        return answer;
    }

    /**
     * Get the parsed user choice for non-String dialogs.
     */
    public final int getResultCode() {
        return resultCode;
    }

    @Override
    public final void setModal(boolean modal) {
        // Only stored; modality is applied when configure runs, so calling this after configure
        // has no effect.
        this.modal = modal;
    }

    /**
     * A dialog over the window that holds the given component (e.g. a document view).
     */
    public MessageDialog(unnamed.MessageType messageType, DialogMessage content,
            java.awt.Component owner, java.awt.Component[] components) {
        this(messageType, content, owner == null || owner instanceof java.awt.Window ? (java.awt.Window) owner
                : javax.swing.SwingUtilities.getWindowAncestor(owner), components);
    }
}
