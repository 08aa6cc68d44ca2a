/*
 * A JavaScript function entry. It renders either as an HTML signature for display or as script
 * text for code generation. When it is abstract, the script is an assignment of an empty function
 * whose parameter list uses the parameters' names. Otherwise the script is a call whose arguments
 * use the parameters' values.
 */
package unnamed;

public final class JsFunction extends JsItem {
    private JsItem[] params;
    /**
     * Chooses between the "name = function(...){}" form and the "name(...);" call form in
     * toScript, and adds the "abstract" marker in toString.
     */
    private boolean abstractFunction;

    public JsFunction(String name, boolean abstractFunction, JsItem... params) {
        super(name, "", ValueType.Function);
        this.abstractFunction = abstractFunction;
        this.params = params;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("<html>")
                .append(this.abstractFunction ? "<span style=\"color:#860F5f;\"><b>abstract</b></span> " : "")
                .append("<span style=\"color:#1D2378;\">function</span> <i>")
                .append(this.name)
                .append("</i>(");

        JsItem param;
        for (JsItem jsItem : this.params) {
            param = jsItem;
            builder.append(param.toHtmlDeclaration());
            // Parameters are compared by reference to the last array element, so a comma goes
            // after every parameter except the last. An empty array gives "()".
            if (param != this.params[this.params.length - 1]) {
                builder.append(", ");
            }
        }
        builder.append(")</html>");
        return builder.toString();
    }

    /**
     * Sets optional and returns this, so it can be chained during construction.
     */
    public final JsFunction markOptional() {
        this.optional = true;
        return this;
    }

    @Override
    public final String toScript() {
        StringBuilder builder = new StringBuilder(this.name);
        // For example, name "draw" with parameters whose values are "mol" and "2" gives "draw(mol,
        // 2);". When abstract, with parameter names "a" and "b", it gives "draw = function(a,
        // b){\n\n  };".
        if (this.abstractFunction) {
            builder.append(" = function(");
        } else {
            builder.append("(");
        }
        JsItem param;
        for (JsItem jsItem : this.params) {
            param = jsItem;
            builder.append(this.abstractFunction ? param.name : param.value);
            if (param != this.params[this.params.length - 1]) {
                builder.append(", ");
            }
        }
        if (this.abstractFunction)
            builder.append("){\n\n  };");
        else
            builder.append(");");
        return builder.toString();
    }
}
