/*
 * Holds three independent lists, created empty and never replaced; callers fill them through the
 * getters, which return the live lists rather than copies.
 */
package unnamed;

import java.util.ArrayList;

public final class TripleList
{
    private final ArrayList first;
    private final ArrayList second;
    private final ArrayList third;
    
    public TripleList() {
        this.first = new ArrayList();
        this.second = new ArrayList();
        this.third = new ArrayList();
    }
    
    public final ArrayList getFirst() {
        return this.first;
    }
    
    public final ArrayList getSecond() {
        return this.second;
    }
    
    public final ArrayList getThird() {
        return this.third;
    }
}
