/*
 * Passes a list of arguments to another running instance: the sender joins them with newlines as
 * the element text, and the receiver splits that text back into an array and hands it to the
 * application to open as files.
 */
package unnamed;

import java.util.StringTokenizer;

import org.w3c.dom.Element;

public final class ForwardArgumentsMessage extends Message {
    
    /** The arguments to forward. */
    private String[] arguments;
    
    public ForwardArgumentsMessage(String[] arguments) {
        super("forward_arguments");
        this.arguments = arguments;
    }
    
    @Override
    protected final void writeContent(Element root) {
        final StringBuilder sb = new StringBuilder();
        for (String url : arguments) {
            if (sb.length() > 0) sb.append("\n");
            sb.append(url);
        }
        root.setTextContent(sb.toString());
    }
    
    @Override
    public final ProductInformation createResponse() {
        return null;
    }
    
    @Override
    public final void readContent(org.jdom2.Element elem) {
        // StringTokenizer drops empty tokens, so blank arguments are lost.
        final StringTokenizer st = new StringTokenizer(elem.getText(), "\n");
        arguments = new String[st.countTokens()];
        for (int i = 0; i < arguments.length; ++i) {
            arguments[i] = st.nextToken();
        }
        Application.instance.openFiles(arguments);
    }
    
}
