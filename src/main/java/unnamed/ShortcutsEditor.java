/*
 * Shows a non-modal dialog that lists either the entries of menuItems or those of tools with their
 * current alternate shortcuts, and lets the user retype, clear or reset them. The constructor
 * stores each holder's current stroke in rows, builds the layout and calls configure. configure
 * rebuilds the grid and displayedRows for the scope chosen in scopeCombo. Once selectedRow is set,
 * editSelectedRow lays shortcutField over that row's shortcut cell. selectRow then commits the
 * typed stroke: it checks reserved and duplicate strokes and records Triples on undoStack. Closing
 * the window runs revertChanges, which writes the stored strokes back.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Stack;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

public final class ShortcutsEditor extends ModalDialog {
  static final Color backgroundColor = new Color(240, 240, 240);
  static final Color textColor = new Color(16, 16, 16);
  
  /**
   * Holds the strokes that menu items may not take. Only the static block fills it, and only on
   * macOS, so on other platforms it stays empty and selectRow's reserved check never matches.
   */
  public static final ArrayList reservedKeyStrokes = new ArrayList();
  private final AppFrame owner;
  public static final ArrayList menuItems = new ArrayList();
  public static final ArrayList tools = new ArrayList();
  /**
   * Holds Pairs of (holder, stroke from getAltKeyStroke) taken in the constructor. The list is
   * static, so every editor instance shares it, and each constructor call appends to it.
   */
  private static ArrayList rows = new ArrayList();
  public static boolean dirty = false;
  
  /**
   * Each entry is a Triple of (holder, stroke before, stroke after). selectRow pushes one per
   * committed change, plus one more for any conflicting holder it clears.
   */
  final Stack undoStack = new Stack();
  final Stack redoStack = new Stack();
  final ShortcutField shortcutField = new ShortcutField();
  final JButton acceptButton = new JButton("Accept");
  final JButton undoButton = new JButton("Undo");
  final JButton redoButton = new JButton("Redo");
  private final JButton useDefaultButton = new JButton("Use Default");
  private final JButton deleteButton = new JButton("Delete Shortcut");
  private final JButton summarizeButton = new JButton("Summarize");
  final JComboBox scopeCombo = new JComboBox(new String[] {"Application Menus", "Tools"});
  /**
   * Holds one Pair per grid row, in row order, so an index here is also the gridy that
   * editSelectedRow uses. The first element is the KeyStrokeHolder, or null for a menu group
   * header; the second is the JLabel showing its shortcut.
   */
  final ArrayList<Pair> displayedRows = new ArrayList<>();
  private ShortcutGrid gridPanel;
  private ColumnHeaderPanel toolbar;
  private WrappingLabel descriptionLabel;
  /**
   * Index into displayedRows of the row being edited, or -1 when none. editSelectedRow needs a
   * valid index because it calls get with it.
   */
  int selectedRow = -1;

  // shortcuts that macOS reserves for itself and that menu items may not use
  static {
    if (PlatformFlags.MAC) {
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_H, MenuAction.menuMask));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_H, MenuAction.menuMask + InputEvent.ALT_DOWN_MASK));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_Q, MenuAction.menuMask));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_Q, MenuAction.menuMask + InputEvent.SHIFT_DOWN_MASK));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_Q, MenuAction.menuMask + InputEvent.SHIFT_DOWN_MASK + InputEvent.ALT_DOWN_MASK));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, MenuAction.menuMask));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, MenuAction.menuMask + InputEvent.ALT_DOWN_MASK));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, MenuAction.menuMask));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, MenuAction.menuMask + InputEvent.SHIFT_DOWN_MASK));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(96, MenuAction.menuMask + InputEvent.SHIFT_DOWN_MASK));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_3, MenuAction.menuMask + InputEvent.SHIFT_DOWN_MASK));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_4, MenuAction.menuMask + InputEvent.SHIFT_DOWN_MASK));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_COMMA, MenuAction.menuMask));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_SLASH, MenuAction.menuMask + InputEvent.SHIFT_DOWN_MASK));
      reservedKeyStrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_D, MenuAction.menuMask + InputEvent.ALT_DOWN_MASK));
    }
  }

  public ShortcutsEditor(AppFrame owner) {
    super(owner.getWindow().getFrame(), "Shortcuts Editor");
    this.owner = owner;
    boolean verbose = AppFrame.verbose;
    ShortcutsEditor editor = this;
    GridConstraints constraints = new GridConstraints();
    editor.setResizable(true);
    editor.setModal(false);
    // Switching between Application Menus and Tools rebuilds the grid through configure, which
    // first drops any edit in progress.
    editor.scopeCombo.addActionListener(new RefreshListener(editor));
    JPanel descriptionPanel;
    (descriptionPanel = new JPanel(new GridBagLayout())).setBorder(new EmptyBorder(0, 10, 0, 0));
    editor.descriptionLabel = new WrappingLabel("");
    WrappingLabel description = editor.descriptionLabel;
    constraints.anchor = GridBagConstraints.LINE_START;
    descriptionPanel.add(description, constraints);
    JPanel listPanel = new JPanel(new BorderLayout());
    constraints.reset();
    GridBagLayout gridLayout = new GridBagLayout();
    // The grid, its mouse listener and the column header panel built below all receive this one
    // GridBagLayout instance.
    editor.gridPanel = new ShortcutGrid(editor, gridLayout, gridLayout);
    editor.gridPanel.addMouseListener(new LayoutRowClickListener(editor, gridLayout));

    // remember the current shortcuts so they can be restored when the dialog is closed
    Pair row;
    // Each Pair keeps the holder with the stroke it has right now; revertChanges later compares
    // the holder's stroke against this stored one.
    for(int i = 0; i < menuItems.size(); ++i) {
      MenuAction item = (MenuAction)menuItems.get(i);
      row = new Pair(item, item.getAltKeyStroke());
      rows.add(row);
    }

    for(int i = 0; i < tools.size(); ++i) {
      AbstractToggleIconButton tool = (AbstractToggleIconButton)tools.get(i);
      row = new Pair(tool, tool.getAltKeyStroke());
      rows.add(row);
    }

    SmoothScrollPane scrollPane;
    (scrollPane = new SmoothScrollPane(editor.gridPanel)).setPreferredSize(new Dimension(610, 400));
    editor.toolbar = new ColumnHeaderPanel(editor, gridLayout);
    editor.toolbar.setBorder(new MatteBorder(0, 0, 1, 0, Color.GRAY));
    editor.toolbar.setPreferredSize(new Dimension(1, 28));
    // configure must run after gridPanel and toolbar are assigned, because it clears and
    // revalidates the grid and repaints the toolbar.
    editor.configure();
    listPanel.add(editor.toolbar, "North");
    listPanel.add(scrollPane, "Center");
    listPanel.setBorder(new CompoundBorder(new EmptyBorder(5, 5, 5, 0), new LineBorder(Color.GRAY, 1)));
    JPanel headerPanel;
    (headerPanel = new JPanel(new GridBagLayout())).setBorder(new EmptyBorder(5, 5, 0, 5));
    JPanel scopePanel;
    (scopePanel = new JPanel(new FlowLayout(FlowLayout.LEFT))).add(new JLabel("Shortcuts for:"));
    scopePanel.add(editor.scopeCombo);
    constraints.reset();
    constraints.anchor = GridBagConstraints.LAST_LINE_START;
    headerPanel.add(scopePanel, constraints);
    StringBuilder builder;
    (builder = new StringBuilder()).append("<html>You can define the shortcuts used in ");
    builder.append(AppInfo.info.getName());
    builder.append(" here.<ul><li>");
    builder.append(PlatformFlags.MAC ? "⌥ - option/alt" : "Alt - Alt");
    builder.append("</li><li>");
    builder.append(PlatformFlags.MAC ? "⇧ - shift" : "Shift - Shift");
    builder.append("</li><li>");
    builder.append(PlatformFlags.MAC ? "⌘" : "Ctrl");
    builder.append(" - OS meta key</li></ul></html>");
    JLabel legendLabel = new JLabel(builder.toString());
    headerPanel.add(legendLabel);
    editor.acceptButton.addActionListener(new AcceptShortcutListener(editor));
    // The row-editing buttons start disabled. editSelectedRow enables Accept and Delete Shortcut
    // for an editable row, and Use Default only when the default differs. selectRow disables them
    // again when editing ends.
    editor.acceptButton.setEnabled(false);
    editor.undoButton.addActionListener(new UndoShortcutListener(editor));
    editor.undoButton.setEnabled(false);
    editor.redoButton.addActionListener(new RedoShortcutListener(editor));
    editor.redoButton.setEnabled(false);
    editor.useDefaultButton.setEnabled(false);
    editor.useDefaultButton.addActionListener(new AssignShortcutListener(editor));
    editor.deleteButton.addActionListener(new ClearShortcutListener(editor));
    editor.deleteButton.setEnabled(false);
    editor.summarizeButton.addActionListener(new ShortcutSummaryAction());
    JPanel sideButtons;
    (sideButtons = new JPanel(new ButtonRowLayout(0, 3))).add(editor.acceptButton);
    sideButtons.add(editor.useDefaultButton);
    sideButtons.add(editor.deleteButton);
    sideButtons.add(new JLabel(" "));
    sideButtons.add(editor.undoButton);
    sideButtons.add(editor.redoButton);
    sideButtons.add(new JLabel(" "));
    sideButtons.add(editor.summarizeButton);
    JPanel centerPanel;
    (centerPanel = new JPanel(new BorderLayout())).add(listPanel, "Center");
    centerPanel.add(sideButtons, "East");
    centerPanel.add(descriptionPanel, "South");
    JComponent contentPanel;
    (contentPanel = editor.getContentPanel()).add(headerPanel, "North");
    contentPanel.add(centerPanel, "Center");
    JButton cancelButton;
    (cancelButton = new JButton("Cancel")).addActionListener(new DialogResetListener(editor));
    JButton restoreDefaultsButton;
    (restoreDefaultsButton = new JButton("Restore Defaults")).addActionListener(new ResetShortcutsListener(editor));
    JButton okButton;
    (okButton = new JButton("Accept")).addActionListener(new AcceptChangesListener(editor));
    editor.getRootPane().setDefaultButton(okButton);
    contentPanel.add(ButtonBarFactory.create(new Component[]{restoreDefaultsButton, okButton}, new Component[]{cancelButton}), "South");
  }

  /**
   * Rebuilds the grid and displayedRows from scratch for the scope selected in scopeCombo. It is
   * called from the constructor and, through RefreshListener, on every scope change.
   */
  final void configure() {
    // An active edit is discarded first. selectRow(true) restores the row's label and sets
    // selectedRow to -1, so its commit step is skipped. It then only removes shortcutField and
    // disables the row buttons before the grid is cleared.
    if (this.selectedRow != -1) {
      this.selectRow(true);
    }

    // Clearing both together keeps displayedRows aligned with the grid rows added below.
    this.gridPanel.removeAll();
    this.displayedRows.clear();
    GridConstraints constraints;
    (constraints = new GridConstraints()).setPadding(5, 10);
    if ("Application Menus".equals(this.scopeCombo.getSelectedItem())) {
      MenuGroup currentGroup = null;

      for(int i = 0; i < menuItems.size(); ++i) {
        MenuAction item;
        // A header row is added whenever an item's group differs from the previous item's.
        // menuItems therefore needs each group's items adjacent; a group whose items are split
        // apart would get a second header.
        if ((item = (MenuAction)menuItems.get(i)).getGroup() != currentGroup) {
          // The first header goes on the starting row; each later header first advances a row past
          // the previous item.
          if (i != 0) {
            constraints.nextRow();
          }

          // group header row without a shortcut
          JLabel groupLabel = new JLabel(item.getGroup().getText());
          constraints.anchor = GridBagConstraints.LINE_START;
          constraints.weighty = 0.0F;
          constraints.weightx = 1.0F;
          this.gridPanel.add(groupLabel, constraints);
          JLabel emptyLabel = new JLabel("");
          GridConstraints groupColumn = constraints.nextColumn();
          groupColumn.weightx = 0.0F;
          this.gridPanel.add(emptyLabel, groupColumn);
          currentGroup = item.getGroup();
          // The null holder marks this row as a header, which editSelectedRow and selectRow treat
          // as not editable. The row still needs an entry so that indexes keep matching grid rows.
          this.displayedRows.add(new Pair((KeyStrokeHolder)null, emptyLabel));
        }

        Insets savedInsets = constraints.insets;
        // The left inset grows 20 pixels per nesting level. menuDepth gives 1 for an item with no
        // parent, so that item is indented 40 and its child 60.
        constraints.insets = new Insets(1, 20 + menuDepth(item) * 20, 1, 1);
        // A trailing > marks an item that has children, that is, a submenu.
        String text = item.getItems()[0].getText() + (item.getChildren() != null && !item.getChildren().isEmpty() ? ">" : "");
        JLabel nameLabel = new JLabel(text);
        GridConstraints nameColumn;
        (nameColumn = constraints.nextRow()).anchor = GridBagConstraints.LINE_START;
        nameColumn.weighty = 0.0F;
        nameColumn.weightx = 1.0F;
        this.gridPanel.add(nameLabel, nameColumn);
        // Restores the saved insets so the shortcut column is not indented with the name.
        constraints.insets = savedInsets;
        KeyStroke stroke = item.getAltKeyStroke();
        JLabel shortcutLabel = new JLabel(ShortcutField.getKeyStrokeText(stroke));
        GridConstraints shortcutColumn;
        (shortcutColumn = constraints.nextColumn()).anchor = GridBagConstraints.LINE_START;
        shortcutColumn.weightx = 0.0F;
        this.gridPanel.add(shortcutLabel, shortcutColumn);
        this.displayedRows.add(new Pair(item, shortcutLabel));
      }

      this.descriptionLabel.setText("<html>You can change the keyboard shortcuts (also called mnemonics) used to execute menu item actions.<br><br>Select a menu item to change and press a <em>letter</em>/<em>number</em>/<em>arrow</em>/<em>symbol</em> key to set the shortcut and then press the <em>shift</em> or <em>alt</em> keys to define the shortcut modifiers (the system meta key, <em>control</em> on <strong>Windows</strong>/<strong>Linux</strong> or <em>command</em> on <strong>macOS</strong>, is required for menu shortcuts).<br><br>Shortcuts can be set to any menu item including submenus, but cannot be set to top level menus. Operating systems may not display a visual definition of the shortcut on submenus.</html>");
      // The description says menu shortcuts require the meta key, so the field is switched to
      // control-down here; the tools branch switches it off.
      this.shortcutField.setControlDown(true);
    } else if ("Tools".equals(this.scopeCombo.getSelectedItem())) {
      for(int i = 0; i < tools.size(); ++i) {
        AbstractToggleIconButton tool = (AbstractToggleIconButton)tools.get(i);
        // Tools have no header rows, so each tool is exactly one row and its index i equals its
        // displayedRows index.
        if (i > 0) {
          constraints.nextRow();
        }

        Insets savedInsets = constraints.insets;
        constraints.insets = new Insets(0, 5, 0, 10);
        JLabel iconLabel = new JLabel(tool.getIcon());
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.weighty = 0.0F;
        constraints.weightx = 0.0F;
        this.gridPanel.add(iconLabel, constraints);
        constraints.insets = savedInsets;
        JLabel nameLabel = new JLabel(tool.getToolTipText());
        GridConstraints nameColumn;
        (nameColumn = constraints.nextColumn()).anchor = GridBagConstraints.LINE_START;
        nameColumn.weighty = 0.0F;
        nameColumn.weightx = 1.0F;
        this.gridPanel.add(nameLabel, nameColumn);
        // The label gets a fixed preferred width of 60 pixels with its own height, so the column's
        // width does not depend on the shortcut text, which editSelectedRow may blank.
        JLabel shortcutLabel;
        (shortcutLabel = new JLabel(ShortcutField.getKeyStrokeText(tool.getAltKeyStroke())))
          .setPreferredSize(new Dimension(60, shortcutLabel.getPreferredSize().height));
        Insets shortcutInsets = constraints.insets;
        constraints.insets = new Insets(1, 1, 1, 20);
        GridConstraints shortcutColumn;
        (shortcutColumn = constraints.nextColumn()).anchor = GridBagConstraints.LINE_START;
        shortcutColumn.weightx = 0.0F;
        this.gridPanel.add(shortcutLabel, shortcutColumn);
        constraints.insets = shortcutInsets;
        this.displayedRows.add(new Pair(tool, shortcutLabel));
      }

      this.descriptionLabel.setText("<html>You can change the keyboard shortcuts used to select tools.<br><br>These shortcuts will be activated when pressed and there is no hovered content. Keyboard actions regarding selected content will override these shortcuts.<br><br>Select a tool to change and press a <em>letter</em>/<em>number</em>/<em>arrow</em>/<em>symbol</em> key to set the shortcut and then press the <em>shift</em> or <em>alt</em> keys to define the shortcut modifiers (the system meta key, <em>control</em> on <strong>Windows</strong>/<strong>Linux</strong> or <em>command</em> on <strong>macOS</strong>, is not allowed for tools).</html>");
      this.shortcutField.setControlDown(false);
    }

    this.gridPanel.revalidate();
    this.toolbar.repaint();
  }

  // restores every shortcut that was changed since the dialog was opened, then closes it
  final void revertChanges() {
    // For each stored Pair, the stroke is written back only when it differs from the holder's
    // current one.
    for (Pair entry : (ArrayList<Pair>) rows) {
      Pair row;
      if ((row = entry).getFirst() != null) {
        KeyStrokeHolder holder = (KeyStrokeHolder)row.getFirst();
        // Three cases count as a difference: stored set but current null, stored null but current
        // set, or both set and unequal. When the stored stroke is set and the current one is null,
        // the first test succeeds, so equals is never called on null. Both null counts as equal.
        if (row.getSecond() != null && holder.getAltKeyStroke() == null || row.getSecond() == null && holder.getAltKeyStroke() != null
            || row.getSecond() != null && !holder.getAltKeyStroke().equals(row.getSecond())) {
          holder.setKeyStroke((KeyStroke)row.getSecond());
        }
      }
    }

    this.dispose();
  }

  /**
   * Places shortcutField over the shortcut cell of the selected row and sets the buttons for it.
   * For a header row it instead removes the field and disables the buttons.
   */
  final void editSelectedRow() {
    boolean editable = true;
    Pair row = this.displayedRows.get(this.selectedRow);
    GridConstraints constraints;
    (constraints = new GridConstraints()).gridy = this.selectedRow;
    if (row.getFirst() != null) {
      KeyStrokeHolder holder = (KeyStrokeHolder)row.getFirst();
      // Menu rows hold the name in column 0 and the shortcut in column 1. Tool rows hold icon,
      // name and shortcut, so their shortcut is in column 2.
      constraints.gridx = 1;
      if (row.getFirst() instanceof AbstractToggleIconButton) {
        ++constraints.gridx;
      }

      // The field starts from the current stroke. Use Default is enabled by a null-safe comparison
      // of getKeyStroke with getAltKeyStroke: a default of Ctrl+S with no current stroke enables
      // it, while both null disables it.
      this.shortcutField.setKeyStroke(holder.getAltKeyStroke());
      // only offer the default when the current shortcut differs from it
      this.useDefaultButton.setEnabled(holder.getKeyStroke() != null && holder.getAltKeyStroke() == null
          || holder.getKeyStroke() == null && holder.getAltKeyStroke() != null
          || holder.getKeyStroke() != null && !holder.getKeyStroke().equals(holder.getAltKeyStroke()));
    } else {
      editable = false;
      this.acceptButton.setEnabled(false);
      this.useDefaultButton.setEnabled(false);
      this.deleteButton.setEnabled(false);
    }

    // The label is blanked so only the field shows in the cell; selectRow puts the text back
    // whether the edit is committed or discarded. Z-order 0 paints the field above the label that
    // shares the cell.
    if (editable) {
      ((JLabel)this.displayedRows.get(this.selectedRow).getSecond()).setText("");
      constraints.fill = GridBagConstraints.BOTH;
      constraints.weightx = 0.0F;
      this.gridPanel.add(this.shortcutField, constraints);
      this.gridPanel.setComponentZOrder(this.shortcutField, 0);
      // Focus goes to the field so the next key press is typed into it.
      this.shortcutField.requestFocus();
      this.acceptButton.setEnabled(true);
      this.deleteButton.setEnabled(true);
    } else {
      this.gridPanel.remove(this.shortcutField);
    }

    this.gridPanel.revalidate();
    this.gridPanel.repaint();
  }

  /**
   * Counts the item plus each ancestor reached through getParent: an item with no parent gives 1,
   * and its child gives 2.
   */
  private static int menuDepth(MenuAction item) {
    int depth;
    for(depth = 1; item.getParent() != null; ++depth) {
      item = item.getParent();
    }

    return depth;
  }

  /**
   * Ends the current edit. With discardEdit true, the typed stroke is dropped and selectedRow
   * cleared, so nothing is committed. Otherwise the stroke in shortcutField is checked and stored
   * on the holder, with undo entries. Afterwards the method either closes the editor or, if the
   * go-to button set nextRow, opens that row for editing.
   */
  final void selectRow(boolean discardEdit) {
    if (discardEdit) {
      if (this.selectedRow != -1 && this.displayedRows.get(this.selectedRow).getFirst() != null) {
        Pair selected = this.displayedRows.get(this.selectedRow);
        JLabel label = (JLabel)selected.getSecond();
        // The label shows the holder's stored stroke again, replacing the blank text
        // editSelectedRow left.
        label.setText(ShortcutField.getKeyStrokeText(((KeyStrokeHolder)selected.getFirst()).getAltKeyStroke()));
      }

      this.selectedRow = -1;
    }

    // row to edit next; stays -1 unless a listener picks another row
    IntSetting nextRow = new IntSetting(-1, "", "");
    Pair row;
    KeyStrokeHolder holder;
    // With no selection or a header row, the commit is skipped and only the tidy-up below runs.
    if (this.selectedRow != -1 && (holder = (KeyStrokeHolder)(row = this.displayedRows.get(this.selectedRow)).getFirst()) != null) {
      KeyStroke stroke = this.shortcutField.getKeyStroke();
      // Only menu items are checked against reserved strokes. On a match the error is shown and
      // the method returns with the field still in place, so the user can type another stroke.
      if (holder instanceof MenuAction && reservedKeyStrokes.contains(stroke)) {
        new MessageDialog(MessageType.ERROR, new DialogMessage("macOS Shortcut Conflict", "The shortcut, " + ShortcutField.getKeyStrokeText(stroke) + ", is reserved by the macOS operating system. Please choose another."), this.owner.getWindow().getFrame(), (Component[])null).configure();
        return;
      }

      // A null stroke clears the shortcut and never conflicts.
      if (stroke != null) {
        Pair conflict = null;

        // The search covers displayedRows only, that is, the scope now shown. It skips the edited
        // row itself and header rows, and the first match wins.
        for (Pair other : this.displayedRows) {
          KeyStroke otherStroke;
          if (other != row && other.getFirst() != null && (otherStroke = ((KeyStrokeHolder)other.getFirst()).getAltKeyStroke()) != null
              && otherStroke.equals(stroke)) {
            conflict = other;
            break;
          }
        }

        if (conflict != null) {
          String conflictName = "";
          String conflictKind = "";
          if (conflict.getFirst() instanceof MenuAction) {
            conflictKind = "menu item";
            MenuAction conflictItem = (MenuAction)conflict.getFirst();
            // Builds the path by inserting each ancestor before the text so far, then the group.
            // For example, group File, parent Export and item PNG give File>Export>PNG.
            StringBuilder path = new StringBuilder(conflictItem.getItems()[0].getText());

            for(MenuAction parent = conflictItem.getParent(); parent != null; parent = parent.getParent()) {
              path.insert(0, parent.getItems()[0].getText() + ">");
            }

            path.insert(0, conflictItem.getGroup().getText() + ">");
            conflictName = path.toString();
          } else if (conflict.getFirst() instanceof AbstractToggleIconButton) {
            conflictKind = "tool";
            conflictName = ((AbstractToggleIconButton)conflict.getFirst()).getToolTipText();
          }

          JButton goToConflictButton = new JButton("Accept and Go To Conflict");
          goToConflictButton.addActionListener(new MenuIndexListener(this, nextRow, conflict));
          MessageDialog dialog;
          (dialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Shortcut Conflict", "The shortcut, " + ShortcutField.getKeyStrokeText(stroke) + ", conflicts with the " + conflictKind + " for:<br><br><center>" + conflictName + "</center><br>If you continue, this shortcut will be removed from the above menu item. Continue?"), this.owner.getWindow().getFrame(), new Component[]{goToConflictButton})).configure();
          // The change goes ahead on Yes, or when the go-to button has set nextRow, which counts
          // as acceptance. Any other answer returns with nothing changed and the editor still
          // open.
          if (dialog.getResultCode() != DialogOption.YES && nextRow.value == -1) {
            return;
          }

          // The conflicting holder is cleared first. Its undo entry, holding its old stroke (equal
          // to stroke) and null, lies beneath the new assignment's entry.
          this.undoStack.push(new Triple((KeyStrokeHolder)conflict.getFirst(), stroke, (KeyStroke)null));
          ((KeyStrokeHolder)conflict.getFirst()).setKeyStroke((KeyStroke)null);
          ((JLabel)conflict.getSecond()).setText("");
        }
      }

      // Records the holder's stroke before and after. A new change makes the redo history invalid,
      // so that history is cleared and Redo disabled.
      Triple change = new Triple(holder, holder.getAltKeyStroke(), stroke);
      this.undoStack.push(change);
      this.redoStack.clear();
      this.redoButton.setEnabled(false);
      this.undoButton.setEnabled(true);
      holder.setKeyStroke(stroke);
      JLabel label = (JLabel)row.getSecond();
      label.setText(ShortcutField.getKeyStrokeText(stroke));
    }

    // With no follow-up row, editing mode ends: the field is removed and the row buttons are
    // disabled.
    if (nextRow.value == -1) {
      this.selectedRow = -1;
      this.gridPanel.remove(this.shortcutField);
      this.gridPanel.revalidate();
      this.gridPanel.repaint();
      this.acceptButton.setEnabled(false);
      this.useDefaultButton.setEnabled(false);
      this.deleteButton.setEnabled(false);
      return;
    }

    // Moves editing to the row chosen by the listener, such as the conflicting one, and scrolls it
    // into view.
    this.selectedRow = nextRow.value;
    this.editSelectedRow();
    this.gridPanel.scrollRectToVisible(this.shortcutField.getBounds());
    this.gridPanel.scrollRectToVisible(this.shortcutField.getBounds());
  }

  @Override
  public final void windowClosing(WindowEvent event) {
    this.revertChanges();
  }
}
