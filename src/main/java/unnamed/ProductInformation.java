package unnamed;

import org.w3c.dom.Element;

/**
 * Framework message for sharing basic information about the application.
 */
public final class ProductInformation extends Message {
    
    /** Product name information. */
    private String productName;
    
    /** Product version information. */
    private String versionName;
    
    /**
     * Creates a message carrying the product name and version.
     */
    public ProductInformation() {
        // Used as the reply to get_information and as the registry prototype.
        super("send_information");
    }

    @Override
    protected final void writeContent(Element root) {
        // write the name and version attributes in the root node
        root.setAttribute("product", AppInfo.current.getProductName());
        // Writes the sending program's information, not the fields; the fields are filled only by
        // readContent.
        root.setAttribute("version", AppInfo.current.getVersion());
    }
    
    @Override
    public final ProductInformation createResponse() {
        return null;
    }
    
    @Override
    public final void readContent(org.jdom2.Element elem) {
        // get the product name and version info from the content
        productName = elem.getAttributeValue("product");
        // A missing attribute leaves the field null.
        versionName = elem.getAttributeValue("version");
    }
    
    public final String getProduct() {
        return productName;
    }
    
}
