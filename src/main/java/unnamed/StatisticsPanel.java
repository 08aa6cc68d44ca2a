/*
 * Shows document statistics: save state and file name, then either style sheet, page size and page
 * grid or scene size. Below come atom, bond, molecule and shape counts and details of one object
 * or the current selection. The constructor builds only the rows for whichever mediator is set,
 * and refreshStatistics fills them from that same mediator. refreshStatistics does nothing while
 * the dialog is hidden. It also caches the page size key, so the device lookup runs only when page
 * width or height changes.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import gui.twod.OleDocument;

public final class StatisticsPanel extends WidgetDialog {
    private final JTextField fileNameField;
    private final JTextField styleSheetField;
    private final JTextField objectField1;
    private final JTextField objectField2;
    private final JTextField objectField3;
    private final JLabel savedLabel;
    private final JLabel pageSizeLabel;
    private final JLabel pageGridLabel;
    private final JLabel atomCountLabel;
    private final JLabel bondCountLabel;
    private final JLabel moleculeCountLabel;
    private final JLabel shapeCountLabel;
    private final JLabel objectTypeLabel;
    private final JLabel sceneSizeLabel;
    /**
     * Page width and height joined with "+" at the last refresh; it starts null, so the first
     * refresh in widget mode always sets pageSizeLabel.
     */
    private String lastPageSizeKey;

    public StatisticsPanel(Workspace workspace) {
        super(workspace, 220, 230, "Statistics", "statistics");

        contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        // Headings span two grid columns, value labels sit in the next cell anchored right, and
        // full-width fields use REMAINDER with horizontal fill; rows advance through nextRow and
        // nextCell on the shared constraints.
        GridConstraints gc = constraints;
        gc.anchor = GridBagConstraints.LINE_START;
        gc.gridwidth = 2;
        contentPanel.add(ButtonBarFactory.createStyledLabel("File Name", "h4"), gc);

        (gc = constraints.nextCell()).anchor = GridBagConstraints.LINE_END;
        gc.gridwidth = 2;
        // The saved state sits at the right end of the file-name heading row and is rewritten on
        // every visible refresh.
        contentPanel.add(savedLabel = new JLabel("Saved? No"), gc);

        (gc = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.anchor = GridBagConstraints.LINE_START;
        contentPanel.add(fileNameField = createTextField(), gc);

        // This choice must match refreshStatistics. The widget branch there uses styleSheetField,
        // pageSizeLabel and pageGridLabel. The page branch uses sceneSizeLabel. Each is non-null
        // only when built here.
        if (widgetMediator != null) {
            (gc = constraints.nextRow()).anchor = GridBagConstraints.LINE_START;
            gc.gridwidth = 2;
            contentPanel.add(ButtonBarFactory.createStyledLabel("Style Sheet", "h4"), gc);

            (gc = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.anchor = GridBagConstraints.LINE_START;
            contentPanel.add(styleSheetField = createTextField(), gc);

            (gc = constraints.nextRow()).anchor = GridBagConstraints.LINE_START;
            gc.gridwidth = 2;
            contentPanel.add(ButtonBarFactory.createStyledLabel("Page Size", "h4"), gc);

            (gc = constraints.nextCell()).anchor = GridBagConstraints.LINE_END;
            gc.gridwidth = 2;
            contentPanel.add(pageSizeLabel = new JLabel(), gc);

            (gc = constraints.nextRow()).anchor = GridBagConstraints.LINE_START;
            gc.gridwidth = 2;
            contentPanel.add(ButtonBarFactory.createStyledLabel("# Pages", "h4"), gc);

            (gc = constraints.nextCell()).anchor = GridBagConstraints.LINE_END;
            gc.gridwidth = 2;
            contentPanel.add(pageGridLabel = new JLabel("1x1"), gc);
            // The field the page branch uses is set to null so every final field is assigned; in
            // this mode refreshStatistics never reads it.
            sceneSizeLabel = null;
        } else {
            (gc = constraints.nextRow()).anchor = GridBagConstraints.LINE_START;
            gc.gridwidth = 2;
            contentPanel.add(ButtonBarFactory.createStyledLabel("Scene Size", "h4"), gc);

            (gc = constraints.nextCell()).anchor = GridBagConstraints.LINE_END;
            gc.gridwidth = 2;
            // The initial text uses the same "Wpx|Hpx" form that refreshStatistics writes.
            contentPanel.add(sceneSizeLabel = new JLabel("0px|0px"), gc);
            styleSheetField = null;
            // Widget-only fields are null in this mode; refreshStatistics reaches them only when
            // widgetMediator is set, which then also held here.
            pageGridLabel = pageSizeLabel = null;
        }
        (gc = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;
        contentPanel.add(createSeparator(), gc);

        (gc = constraints.nextRow()).anchor = GridBagConstraints.CENTER;
        contentPanel.add(ButtonBarFactory.createStyledLabel("Atoms", "small"), gc);

        (gc = constraints.nextCell()).anchor = GridBagConstraints.CENTER;
        contentPanel.add(ButtonBarFactory.createStyledLabel("Bonds", "small"), gc);
        (gc = constraints.nextCell()).anchor = GridBagConstraints.CENTER;
        contentPanel.add(ButtonBarFactory.createStyledLabel("Molecules", "small"), gc);
        (gc = constraints.nextCell()).anchor = GridBagConstraints.CENTER;
        contentPanel.add(ButtonBarFactory.createStyledLabel("Shapes", "small"), gc);
        (gc = constraints.nextRow()).anchor = GridBagConstraints.CENTER;
        contentPanel.add(atomCountLabel = new JLabel("0"), gc);
        (gc = constraints.nextCell()).anchor = GridBagConstraints.CENTER;
        contentPanel.add(bondCountLabel = new JLabel("0"), gc);
        (gc = constraints.nextCell()).anchor = GridBagConstraints.CENTER;
        contentPanel.add(moleculeCountLabel = new JLabel("0"), gc);
        (gc = constraints.nextCell()).anchor = GridBagConstraints.CENTER;
        contentPanel.add(shapeCountLabel = new JLabel("0"), gc);
        (gc = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;
        contentPanel.add(createSeparator(), gc);
        (gc = constraints.nextRow()).anchor = GridBagConstraints.LINE_START;
        gc.gridwidth = 2;
        contentPanel.add(ButtonBarFactory.createStyledLabel("Object", "h4"), gc);

        (gc = constraints.nextCell()).anchor = GridBagConstraints.LAST_LINE_END;
        gc.gridwidth = 2;
        contentPanel.add(objectTypeLabel = new JLabel("None"), gc);

        (gc = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.anchor = GridBagConstraints.LINE_START;
        contentPanel.add(objectField1 = createTextField(), gc);

        (gc = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.anchor = GridBagConstraints.LINE_START;
        contentPanel.add(objectField2 = createTextField(), gc);

        (gc = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.anchor = GridBagConstraints.LINE_START;
        contentPanel.add(objectField3 = createTextField(), gc);
    }

    /**
     * Read-only, unfocusable and borderless, so the field reads as plain text that
     * refreshStatistics fills.
     */
    private static JTextField createTextField() {
        JTextField textField = new JTextField();
        textField.setEditable(false);
        textField.setFocusable(false);
        textField.setBorder(BorderFactory.createEmptyBorder());

        return textField;
    }

    /**
     * A minimum height of 2 pixels keeps the separator line from collapsing when GridBagLayout has
     * little space.
     */
    private static JSeparator createSeparator() {
        JSeparator separator = new JSeparator();
        separator.setMinimumSize(new Dimension(1, 2));

        return separator;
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

    /**
     * The saved label is always updated while visible; the rest depends on which mediator is set,
     * and if neither is set nothing else changes.
     */
    public final void refreshStatistics() {
        // the panel is only updated while it is visible
        if (isVisible()) {
            savedLabel.setText("Saved? " + (mediator.getWorkspace().getModel().getDocument().isSaved() ? "Yes" : "No"));

            if (widgetMediator != null) {
                // The current tab is cast to OleDocument, so in widget mode the tab panel must
                // hold OleDocument tabs.
                OleDocument ole = (OleDocument) widgetMediator.getViewerContext().getTabbedPanel().getCurrentTab();

                String name = ole.getTitle();
                // An index other than -1 marks an embedded object, shown as "OLE Object (3)" for
                // index 3 in place of the tab title.
                if (ole.getOleIndex() != -1) {
                    StringBuilder builder;
                    (builder = new StringBuilder("OLE Object (")).append(ole.getOleIndex());
                    builder.append(')');
                    name = builder.toString();
                }

                // Text is set only when it differs from what is shown, so an unchanged name causes
                // no update.
                if (!fileNameField.getText().equals(name)) {
                    fileNameField.setText(name);
                }

                // The comparison uses the raw subtitle, so a null or empty subtitle, which is
                // shown as "Custom", never matches and is written again on every refresh.
                if (!styleSheetField.getText().equals(ole.getSubtitle())) {
                    String sub = ole.getSubtitle();
                    styleSheetField.setText(sub != null && sub.length() != 0 ? sub : "Custom");
                }

                String key = DefaultRenderOptions.instance.pageWidth.value + "+" + DefaultRenderOptions.instance.pageHeight.value;
                if (!key.equals(lastPageSizeKey)) {
                    lastPageSizeKey = key;
                    DisplaySize size;
                    // With no matching device the size is shown in inches at 72 units per inch, so
                    // 612 by 792 reads as 8.5 and 11 inches in coordinateFormat; with a match, its
                    // category name and device name are shown.
                    if ((size = DeviceCatalog.findDevice(DefaultRenderOptions.instance.pageWidth.value, DefaultRenderOptions.instance.pageHeight.value)) == null) {
                        pageSizeLabel.setText("w: " + Helpers.numberFormatter.coordinateFormat.format(DefaultRenderOptions.instance
                                .pageWidth.value / 72.0F) + "in, h:" + Helpers.numberFormatter.coordinateFormat.format
                                (DefaultRenderOptions.instance.pageHeight.value / 72.0F) + "in");
                    } else {
                        pageSizeLabel.setText(size.getCategory().getName() + " " + size.getName());
                    }
                }

                // The page grid is rewritten on every refresh, for example "2x3" for a grid 2 wide
                // and 3 high.
                pageGridLabel.setText(ole.getGridWidth() + "x" + ole.getGridHeight());

                atomCountLabel.setText(Integer.toString(widgetMediator.getScene().getAtoms().size()));
                bondCountLabel.setText(Integer.toString(widgetMediator.getScene().getBonds().size()));
                moleculeCountLabel.setText(Integer.toString(widgetMediator.getScene().getMolecules().size()));
                // Shapes are counted from the scene's annotations.
                shapeCountLabel.setText(Integer.toString(widgetMediator.getScene().getAnnotations().size()));

                DrawingToolState state;
                DocumentModel sel;
                // The tool state's secondary object is checked first, but a selection alone also
                // enters this block. The instanceof tests run in order and the first match wins,
                // so a secondary object outranks the selection. If the object matches none of them
                // and nothing is selected, the object labels keep their previous text.
                if ((sel = (state = widgetMediator.getDocument().getToolState()).secondary) != null ||
                        widgetMediator.getSelection().hasSelection()) {
                    if (sel instanceof DrawableAtom) {
                        DrawableAtom a = (DrawableAtom) sel;
                        String title = "Atom";
                        // An atom with a valence count of 1 is titled with the lowercase Greek
                        // eta, a dash and its bonded-atom count, so 3 bonded atoms give eta-3
                        // attachment.
                        if (a.getValenceCount() == 1) {
                            title = GreekLetter.ETA.getLowerChar() + "-" + a.getBondedAtoms().size() + " attachment";
                        }
                        objectTypeLabel.setText(title);
                        // The number is the atom's index in the scene's atom list, so it starts at
                        // 0, and indexOf gives -1 if the list lacks the atom.
                        objectField1.setText("Number: " + Integer.toString(widgetMediator.getScene().getAtoms().indexOf(a)));
                        objectField2.setText("X,Y,Z: (" + Helpers.numberFormatter.coordinateFormat.format(a.getLocation().x) + "," + Helpers.numberFormatter.coordinateFormat.format(a.getLocation().y) + "," + Helpers.numberFormatter.coordinateFormat.format(a.getLocation().z) + ")");
                        objectField3.setText("Label: " + a.getLabel());
                    } else if (sel instanceof LabelAttribute) {
                        LabelAttribute charge = (LabelAttribute) sel;
                        String title = "Attribute";
                        // ChargeLabel is tested before SymbolShape; any other attribute keeps the
                        // title Attribute.
                        if (charge instanceof ChargeLabel) {
                            title = "Charge";
                        } else if (charge instanceof SymbolShape) {
                            title = "Symbol";
                        }
                        objectTypeLabel.setText(title);
                        // A leading "*ICL_" prefix of 5 characters is dropped, so "*ICL_x" shows
                        // as "x"; other names are shown whole.
                        objectField1.setText("Name: " + (charge.getAttributeName().startsWith("*ICL_") ?
                                charge.getAttributeName().substring(5) : charge.getAttributeName()));
                        objectField2.setText("X,Y,Z: (" + Helpers.numberFormatter.coordinateFormat.format(charge.getPos().x) + "," +
                                Helpers.numberFormatter.coordinateFormat.format(charge.getPos().y) + "," + Helpers.numberFormatter.coordinateFormat.format(charge.getPos().z) + ")");
                        objectField3.setText("Label: " + charge.getText());
                    } else if (sel instanceof DrawableBond) {
                        DrawableBond b = (DrawableBond) sel;

                        objectTypeLabel.setText("Bond");
                        objectField1.setText("Type: " + b.getOrder().getLabel());
                        // The angle is the bearing from the start point to the end point, rounded
                        // to whole degrees; the length below is the distance between those points
                        // in pixels.
                        objectField2.setText("Angle: " + Integer.toString((int) Math.round(GeomUtils.bearing(b.getStart().getPoint(),
                                b.getEnd().getPoint(), 0.0, true))) + UnicodeCharacter.DEGREE_SIGN);
                        objectField3.setText("Length: " + Helpers.numberFormatter.coordinateFormat.format(b.getStart().getPoint().distance(b.getEnd().getPoint())) + "px");
                    } else if (sel instanceof Item) {
                        Item sh = (Item) sel;
                        objectTypeLabel.setText("Shape");
                        objectField1.setText("Type: " + sh.getTypeName());
                        objectField2.setText("Coordinates:");
                        objectField3.setText("(" + Helpers.numberFormatter.coordinateFormat.format(sh.getStart().x) + "," +
                                Helpers.numberFormatter.coordinateFormat.format(sh.getStart().y) + ") (" +
                                Helpers.numberFormatter.coordinateFormat.format(sh.getEnd().x) + "," +
                                Helpers.numberFormatter.coordinateFormat.format(sh.getEnd().y) + ")");
                    } else if (widgetMediator.getSelection().hasSelection()) {
                        // Reached when no object type matched but a selection exists; the fields
                        // show counts of selected atoms, bonds and shapes.
                        objectTypeLabel.setText("Selection");
                        objectField1.setText("Atoms: " + Integer.toString(widgetMediator.getSelection().getSelectedAtoms().size()));
                        objectField2.setText("Bonds: " + Integer.toString(widgetMediator.getSelection().getSelectedBonds().size()));
                        objectField3.setText("Shapes: " + Integer.toString(widgetMediator.getSelection().getSelectedShapes().size()));
                    }
                } else {
                    // With neither an object nor a selection, the object section is cleared.
                    objectTypeLabel.setText("None");
                    objectField1.setText("");
                    objectField2.setText("");
                    objectField3.setText("");
                }
            } else if (pageMediator != null) {
                // In page mode the file name comes from the workspace document, and the text is
                // set only when it differs.
                if (!fileNameField.getText().equals(mediator.getWorkspace().getModel().getDocument().getFileName())) {
                    fileNameField.setText(mediator.getWorkspace().getModel().getDocument().getFileName());
                }

                StringBuilder builder;
                (builder = new StringBuilder()).append(pageMediator.getPage().getBounds().getWidth());
                // The scene size is rebuilt from the page bounds on every refresh.
                builder.append("px").append("|");
                builder.append(pageMediator.getPage().getBounds().getHeight());
                builder.append("px");
                sceneSizeLabel.setText(builder.toString());

                atomCountLabel.setText(Integer.toString(pageMediator.getPageContents().getAtoms().size()));
                bondCountLabel.setText(Integer.toString(pageMediator.getPageContents().getBonds().size()));
                moleculeCountLabel.setText(Integer.toString(pageMediator.getPageContents().getMolecules().size()));
                // Shapes are counted from the page's highlight list.
                shapeCountLabel.setText(Integer.toString(pageMediator.getPageContents().getHighlightList().size()));

                ComponentGroup obj;
                // Same order as the widget branch: the active tool's object is checked before the
                // selection, and the first matching type wins.
                if ((obj = pageMediator.getPageContents().getActiveTool().getActiveTool()) != null || pageMediator.getSelection().hasSelection()) {
                    if (obj instanceof AtomNode) {
                        AtomNode atom = (AtomNode) obj;

                        objectTypeLabel.setText("Atom");
                        objectField1.setText("Number: " + Integer.toString(pageMediator.getPageContents().getAtoms().indexOf(atom)));
                        objectField2.setText("X,Y,Z: (" + Helpers.numberFormatter.coordinateFormat.format(atom.getLocation().x) + "," + Helpers.numberFormatter.coordinateFormat.format(atom.getLocation().y) + "," + Helpers.numberFormatter.coordinateFormat.format(atom.getLocation().z) + ")");
                        objectField3.setText("Label: " + atom.getLabel());
                    } else if (obj instanceof BondRenderable) {
                        BondRenderable bond = (BondRenderable) obj;

                        objectTypeLabel.setText("Bond");
                        objectField1.setText("Type: " + bond.getOrder().getLabel());
                        // Bond length is the distance between the two atoms' locations, formatted
                        // with lengthFormat and shown with the angstrom sign.
                        objectField2.setText("Length: " + Helpers.numberFormatter.lengthFormat.format(bond.getFirstAtom().getLocation().distance(bond.getSecondAtom().getLocation())) + UnicodeCharacter.ANGSTROM_SIGN.getCharacter());
                        objectField3.setText("");
                    } else if (obj instanceof AbstractTool) {
                        AbstractTool shape = (AbstractTool) obj;
                        objectField1.setText("Type: " + shape.getTypeName());
                        objectField2.setText("");
                        objectField3.setText("");
                    } else if (pageMediator.getSelection().hasSelection()) {
                        objectTypeLabel.setText("Selection");
                        objectField1.setText("Atoms: " + Integer.toString(pageMediator.getSelection().getSelectedAtoms().size()));
                        objectField2.setText("Bonds: " + Integer.toString(pageMediator.getSelection().getSelectedBonds().size()));
                        // Selected shapes are counted from the selected highlights.
                        objectField3.setText("Shapes: " + Integer.toString(pageMediator.getSelection().getSelectedHighlights().size()));
                    }
                } else {
                    objectTypeLabel.setText("None");
                    objectField1.setText("");
                    objectField2.setText("");
                    objectField3.setText("");
                }
            }
        }
    }
}
