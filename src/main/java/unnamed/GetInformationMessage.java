package unnamed;

import org.w3c.dom.Element;

/**
 * Framework message requesting the product information of the receiving program.
 */
public final class GetInformationMessage extends Message {
    
    /**
     * Creates a request for product information.
     */
    public GetInformationMessage() {
        // The reply is built by the receiver in createResponse; this request itself carries no
        // content.
        super("get_information");
    }

    @Override
    protected final void writeContent(Element root) {
        // do not write any extraneous content for this message.   
    }
    
    @Override
    public final ProductInformation createResponse() {
        // The reply's product and version are taken from the receiving program when it is written.
        return new ProductInformation();
    }
    
    @Override
    public final void readContent(org.jdom2.Element elem) {
        // do not read any extraneous content for this message.
    }
    
}
