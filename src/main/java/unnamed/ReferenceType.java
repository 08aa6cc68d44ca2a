package unnamed;

import java.util.ArrayList;

/**
 * Kinds of bibliographic reference. Each kind writes a reference in its own citation style
 * (after the ACS style guide); Reference.toString adds the final period.
 */
public enum ReferenceType {
    JOURNAL_ARTICLE {
        void format(StringBuilder out, Reference r) {
            names(out, r.authors);
            sentence(out, r.title);
            part(out, r.venue, " ");
            // A year of 0 or less is left out. Volume, issue and pages are left out when negative,
            // so 0 is printed.
            if (r.year > 0) out.append(' ').append(r.year);
            if (r.volume >= 0) out.append(", ").append(r.volume);
            if (r.issue >= 0) out.append(" (").append(r.issue).append(')');
            pages(out, r);
        }
    },
    CONFERENCE_PROCEEDING {
        void format(StringBuilder out, Reference r) {
            names(out, r.authors);
            sentence(out, r.title);
            if (r.venue != null) out.append("In ").append(r.venue);
            part(out, r.place, ", ");
            if (r.year > 0) out.append(", ").append(r.year);
            pages(out, r);
        }
    },
    BOOK {
        void format(StringBuilder out, Reference r) {
            names(out, r.authors);
            book(out, r);
        }
    },
    /**
     * This formats the same as BOOK; the book helper prints the editors itself.
     */
    BOOK_WITH_EDITORS {
        void format(StringBuilder out, Reference r) {
            names(out, r.authors);
            book(out, r);
        }
    },
    /**
     * Only the book part is written, with no author names.
     */
    HANDBOOK {
        void format(StringBuilder out, Reference r) {
            book(out, r);
        }
    },
    THESIS {
        void format(StringBuilder out, Reference r) {
            names(out, r.authors);
            sentence(out, r.title);
            // the degree is kept in the url field, the university in the venue
            if (r.url != null) out.append(r.url).append(" Thesis");
            part(out, r.venue, ", ");
            date(out, r);
        }
    },
    PATENT {
        void format(StringBuilder out, Reference r) {
            names(out, r.authors);
            sentence(out, r.title);
            // the patent number is kept in the url field
            if (r.url != null) out.append("Patent ").append(r.url);
            date(out, r);
        }
    },
    WEBSITE {
        void format(StringBuilder out, Reference r) {
            names(out, r.authors);
            sentence(out, r.title);
            // The url is preferred; the doi is used only when the url is null.
            String address = r.url != null ? r.url : r.doi;
            if (address != null) out.append(address).append(' ');
            if (r.year > 0) {
                out.append("(accessed");
                if (r.identifier != null) {
                    String month = r.identifier.name();
                    out.append(' ').append(month.charAt(0)).append(month.substring(1).toLowerCase());
                }
                if (r.accessNumber > 0) out.append(' ').append(r.accessNumber);
                // A comma comes before the year only when a month or day was written. Month names
                // are title-cased from the enum name, so MARCH becomes "March".
                out.append(r.identifier != null || r.accessNumber > 0 ? ", " : " ").append(r.year).append(')');
            }
        }
    };

    /**
     * Implementations leave off the final period.
     */
    abstract void format(StringBuilder out, Reference r);

    /** "A; B; C. " for a list of people. */
    private static void names(StringBuilder out, ArrayList people) {
        for (int i = 0; i < people.size(); i++) {
            out.append(i == 0 ? "" : "; ").append(people.get(i));
        }
        // If the last name already ends in a period, as an initial does, only a space is added, so
        // the output never ends in "..".
        if (!people.isEmpty()) out.append(out.charAt(out.length() - 1) == '.' ? " " : ". ");
    }

    private static void sentence(StringBuilder out, String text) {
        if (text != null) out.append(text).append(text.endsWith(".") || text.endsWith("?") ? " " : ". ");
    }

    private static void part(StringBuilder out, String text, String separator) {
        // The separator is dropped at the start or after a trailing space, which names and
        // sentence leave. A venue straight after a title therefore gets no comma.
        if (text != null) out.append(out.length() == 0 || out.charAt(out.length() - 1) == ' ' ? "" : separator).append(text);
    }

    private static void pages(StringBuilder out, Reference r) {
        if (r.startPage >= 0) {
            out.append(", ").append(r.startPage);
            // An end page is printed only together with a start page.
            if (r.endPage >= 0) out.append('-').append(r.endPage);
        }
    }

    private static void date(StringBuilder out, Reference r) {
        if (r.year > 0) out.append(", ").append(r.year);
    }

    /** Title, subtitle, edition; editors; publisher: place, year. */
    private static void book(StringBuilder out, Reference r) {
        if (r.title != null) {
            out.append(r.title);
            if (r.subtitle != null) out.append(": ").append(r.subtitle);
            if (r.series != null) out.append("; ").append(r.series);
            if (r.edition > 0) out.append(", ").append(ordinal(r.edition)).append(" ed.");
            if (r.note != null) out.append(", ").append(r.note);
            out.append("; ");
        }
        if (!r.editors.isEmpty()) {
            for (int i = 0; i < r.editors.size(); i++) out.append(i == 0 ? "" : "; ").append(r.editors.get(i));
            out.append(r.editors.size() == 1 ? ", Ed.; " : ", Eds.; ");
        }
        if (r.venue != null) out.append(r.venue);
        if (r.place != null) out.append(": ").append(r.place);
        if (r.year > 0) out.append(", ").append(r.year);
        if (r.volume >= 0) out.append("; Vol. ").append(r.volume);
        pages(out, r);
    }

    private static String ordinal(int n) {
        // A tens digit of 1 always gives "th": 11, 12 and 13 become 11th, 12th and 13th, while 1,
        // 22 and 103 become 1st, 22nd and 103rd.
        String suffix = n % 100 / 10 == 1 ? "th" : n % 10 == 1 ? "st" : n % 10 == 2 ? "nd" : n % 10 == 3 ? "rd" : "th";
        return n + suffix;
    }
}
