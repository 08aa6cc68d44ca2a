/*
 * Holds one report line and renders it as a self-contained HTML table with four cells, so that
 * each row can be displayed on its own.
 */
package unnamed;

/**
 * One row of an HTML report table: element, value, unit and notes.
 */
public final class ReportRow {

    RegistryKey element;

    String value;

    String unit;

    private final String notes;


    public ReportRow(RegistryKey element, String value, String unit, String notes) {
        this.element = element;
        this.value = value;
        this.unit = unit;
        this.notes = notes;
    }
    

    @Override
    public final String toString() {
        StringBuilder row = new StringBuilder();
        row.append("<html><table width=\"630px\">");
        row.append("<tr><td width=\"20%\">").append(element.getPath())
                .append("</td><td width=\"20%\"><center>").append(value)
                .append("</td><td width=\"20%\" ALIGN=RIGHT>").append(unit)
                .append("</td><td width=\"40%\" ALIGN=RIGHT>").append(notes);
        row.append("</td></tr></table></html>");
        return row.toString();
    }

}
