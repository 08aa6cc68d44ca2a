/*
 * Orders JDOM elements by tag kind. Chemical structures sort first, other tags come next, electron
 * flow follows them and polylines come last; tags of the same rank compare equal.
 */
package unnamed;

import java.util.Comparator;

import org.jdom2.Element;

final class ElementOrderComparator implements Comparator {

    private static int typeOrder(String type) {
        if (type.equals(XmlElementKind.CHEMICAL_STRUCTURE.getTag())) return -1;
        if (type.equals(XmlElementKind.ELECTRON_FLOW.getTag())) return 1;
        if (type.equals(XmlElementKind.POLYLINE.getTag())) return 5;
        return 0;
    }
    
    @Override
    public int compare(Object obj1, Object obj2) {
        // The casts are unchecked, so any argument that is not an Element throws
        // ClassCastException.
        Element e1 = (Element) obj1;
        Element e2 = (Element) obj2;

        int e1Order = typeOrder(e1.getName());
        int e2Order = typeOrder(e2.getName());

        // For example, a polyline (5) against a chemical structure (-1) gives a positive result.
        return Integer.valueOf(e1Order).compareTo(e2Order);
    }
    
}
