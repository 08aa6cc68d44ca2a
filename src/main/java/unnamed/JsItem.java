/*
 * A named, typed JavaScript value. It renders as an HTML declaration for display lists and as an
 * assignment statement for generated scripts, and JsFunction subclasses it. The optional flag is
 * only stored and read here.
 */
package unnamed;

public class JsItem {
    protected final String name;
    protected final String value;
    private ValueType type;
    protected boolean optional = false;

    public JsItem(String name, String value, ValueType type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        return new StringBuilder("<html>").append(toHtmlDeclaration()).append("</html>").toString();
    }

    /**
     * Builds the colored type followed by the italic name, with no html wrapper, so JsFunction can
     * embed it in a parameter list. For example, type Number and name "width" give the span
     * holding Number, then "<i>width</i>".
     */
    public final String toHtmlDeclaration() {
        return new StringBuilder("<span style=\"color:#860F5f;\">")
                .append(this.type)
                .append("</span> <i>")
                .append(this.name)
                .append("</i>")
                .toString();
    }

    public final void setOptional(boolean optional) {
        this.optional = optional;
    }

    public final boolean isOptional() {
        return this.optional;
    }

    /**
     * For example, name "width" and value "200" give "width = 200;". The value is inserted as
     * written, without quoting.
     */
    public String toScript() {
        return new StringBuilder(this.name).append(" = ").append(this.value).append(";").toString();
    }

    public final String getName() {
        return this.name;
    }
}
