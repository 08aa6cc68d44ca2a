/*
 * A non-modal dialog for picking any single UTF-16 code unit in two steps. A left-column toggle
 * picks highRow and a top-row toggle picks highColumn; together they form the high byte. A 16 by
 * 16 grid of character buttons then covers every low byte. The toggle listeners write these fields
 * and call updateCells, which retexts every button. CellHoverListener writes lowRow and lowColumn,
 * and CharPreviewPanel reads all four fields to print the code point. The int fields start at 0
 * and the digit 0 toggles start selected, so the first view shows chars 0x00 to 0xff.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.UnsupportedEncodingException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public final class UnicodeSelectionDialog extends ModalDialog {
    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
    /**
     * Indexed as [low byte row][low byte column]; updateCells reads every entry, so all 256 must
     * be filled by the constructor first.
     */
    private static final JButton[][] BUTTONS = new JButton[16][16];
    private final Workspace workspace;
    private final CharacterDisplay display;
    public int lowRow;
    public int lowColumn;
    public int highColumn;
    public int highRow;

    public UnicodeSelectionDialog(Workspace workspace, CharacterDisplay display) {
        super(workspace.getViewerContext().getFrame(), "Unicode Character Selection");
        this.workspace = workspace;
        this.display = display;
        setModal(false);
        // An 18 by 18 grid: row and column 0 hold the digit toggles, row and column 1 are blank
        // spacers, and rows and columns 2 to 17 hold the 256 cells.
        CharPreviewPanel panel = new CharPreviewPanel(this, new GridLayout(18, 18), display);
        panel.setBackground(Color.WHITE);
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        ButtonGroup leftGroup = new ButtonGroup();
        ButtonGroup topGroup = new ButtonGroup();
        for (int row = 0; row < 18; row++) {
            for (int column = 0; column < 18; column++) {
                int low;
                // Row 0 and column 0 hold the toggles except at the corner; cell (0,1) and cell
                // (1,0) get blank labels to keep the spacer lines aligned.
                if (row == 0 || column == 0) {
                    if (row == 0 && column == 0) {
                        panel.add(new JLabel());
                    } else if (row == 0 && column > 1) {
                        JToggleButton button;
                        (button = new JToggleButton(HEX_DIGITS[column - 2])).setPreferredSize(new Dimension(30, 30));
                        topGroup.add(button);
                        button.addActionListener(new TopRowListener(this, column));
                        panel.add(button);
                        // Digit 0 starts selected in each group to match highColumn and highRow,
                        // which start at 0.
                        if (column == 2) {
                            button.setSelected(true);
                        }
                    } else if (column == 0 && row > 1) {
                        JToggleButton button;
                        (button = new JToggleButton(HEX_DIGITS[row - 2])).setPreferredSize(new Dimension(30, 30));
                        leftGroup.add(button);
                        button.addActionListener(new LeftColumnListener(this, row));
                        panel.add(button);
                        if (row == 2) {
                            button.setSelected(true);
                        }
                    } else {
                        panel.add(new JLabel());
                    }
                } else if (row == 1 || column == 1) {
                    panel.add(new JLabel());
                } else {
                    low = row - 2;
                    int rowIndex2 = column - 2;
                    // The starting text is char (row << 4) + column, so grid cell row 4, column 1
                    // starts as 0x41 before any toggle is pressed.
                    BUTTONS[low][rowIndex2] = new CharacterButton(workspace, display,
                            Character.toString((char) ((low << 4) + rowIndex2)),
                            null,
                            12,
                            this);
                    panel.add(BUTTONS[row - 2][column - 2]);
                    BUTTONS[low][rowIndex2].addMouseListener(new CellHoverListener(this, low, rowIndex2));
                }
            }
        }
        JComponent content = getContentPanel();
        content.add(panel, BorderLayout.CENTER);
        // A button bar with a single Close button sits below the grid.
        content.add(
                ButtonBarFactory.createButtonBar(new JButton[]{ButtonBarFactory.createButton(this, "Close", true)}, null),
                BorderLayout.SOUTH);
    }

    /**
     * Reads highRow and highColumn as the high byte and retexts all 256 buttons; the toggle
     * listeners set one nibble before calling this.
     */
    final void updateCells() {
        try {
            for (int row = 0; row < 16; row++) {
                for (int column = 0; column < 16; column++) {
                    // Selected high byte followed by the cell's low byte, read as one UTF-16 code unit
                    String text = new String(
                            new byte[]{(byte) ((highRow << 4) + highColumn), (byte) ((row << 4) + column)},
                            "UTF-16");
                    ((CharacterButton) BUTTONS[row][column]).setCharacter(text);
                }
            }
        } catch (UnsupportedEncodingException error) {
            // UTF-16 is a charset every Java platform must support, so this branch is not expected
            // to run.
            error.printStackTrace();
        }
        // Repaints the whole content panel, so the grid and the preview both show the new
        // characters.
        getContentPanel().repaint();
    }
}
