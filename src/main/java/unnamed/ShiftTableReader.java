package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads an NMR shift table resource. Each table starts with a line
 * "table;TYPE;base value;name" (TYPE is a NmrAtomType label) and holds the entries on the
 * lines after it, "entry;name;increment;required keys;excluded keys", the keys separated by
 * commas. A key reads as the bond distance from the predicted atom, the path marks ('|' per
 * aromatic bond, and the annotations the calculators add), the neighbour's type label and its
 * element in parentheses, e.g. "1alkane(C)". Lines starting with '#' and blank lines are skipped.
 */
final class ShiftTableReader {

    /**
     * One table as read: its type, base value, name and entries (ShiftContribution).
     */
    static final class Table {
        final NmrAtomType type;
        final float value;
        final String name;
        final ArrayList entries = new ArrayList();

        Table(NmrAtomType type, float value, String name) {
            this.type = type;
            this.value = value;
            this.name = name;
        }
    }

    private ShiftTableReader() {
    }

    /**
     * The tables of a resource; none when the resource is missing.
     */
    static ArrayList<Table> read(String resource, String category) {
        final ArrayList<Table> tables = new ArrayList<>();
        // Closing the resource stream at the end of this block also ends the reader built on it.
        try (InputStream in = ShiftTableReader.class.getResourceAsStream(resource)) {
            if (in == null) {
                return tables;
            }
            final BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            Table current = null;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // The -1 limit keeps trailing empty cells, so "entry;x;1;;" still splits into five
                // cells.
                final String[] cells = line.split(";", -1);
                // A table line with fewer than four cells is not matched here and fails as
                // unreadable below.
                if (cells[0].equals("table") && cells.length >= 4) {
                    final NmrAtomType type = NmrAtomType.byLabel(cells[1].trim());
                    if (type == null) {
                        // An unknown type fails the whole read rather than dropping one table.
                        throw new IllegalArgumentException("Unknown atom type in " + resource + ": " + line);
                    }
                    // A malformed base value throws NumberFormatException, which is not caught
                    // here.
                    current = new Table(type, Float.parseFloat(cells[2].trim()), cells[3].trim());
                    tables.add(current);
                } else if (cells[0].equals("entry") && cells.length >= 3 && current != null) {
                    // Missing key cells count as no keys. Entries before the first table line fall
                    // through to the error below.
                    current.entries.add(new ShiftContribution(category, cells[1].trim(), Float.parseFloat(cells[2].trim()),
                            keys(cells.length > 3 ? cells[3] : ""), keys(cells.length > 4 ? cells[4] : "")));
                } else {
                    throw new IllegalArgumentException("Unreadable line in " + resource + ": " + line);
                }
            }
        } catch (IOException e) {
            // A read error is only printed; the tables read so far are still returned.
            e.printStackTrace();
        }
        return tables;
    }

    private static String[] keys(String cell) {
        final ArrayList<String> keys = new ArrayList<>();
        // Blank keys are dropped, so " a, ,b" gives [a, b] and an empty cell gives an empty array.
        for (String key : cell.split(",")) {
            if (!key.trim().isEmpty()) {
                keys.add(key.trim());
            }
        }
        return keys.toArray(new String[0]);
    }
}
