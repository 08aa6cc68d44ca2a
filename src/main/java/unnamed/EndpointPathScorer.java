/*
 * Scores candidate chains by where up to two given endpoint atoms fall in them, and keeps the
 * lowest-comparing score. AtomChain2.buildFragments builds one per compound from the atoms of the
 * bonds before and after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class EndpointPathScorer extends ResultFilter {
    private final ArrayList endpoints;

    /**
     * Null endpoints are dropped, so a compound at the end of a chain gets a one-locant score; the
     * order A then B fixes the order of the locants.
     */
    public EndpointPathScorer(Atom endpointA, Atom endpointB) {
        endpoints = new ArrayList();
        if(endpointA != null) {
            endpoints.add(endpointA);
        }

        if(endpointB != null) {
            endpoints.add(endpointB);
        }

    }

    @Override
    protected Object pick(Object[] scores) {
        PathList best = null;
        Object[] arr$ = scores;
        int len$ = scores.length;

        for(int i$ = 0; i$ < len$; ++i$) {
            Object score = arr$[i$];
            PathList bi = (PathList)score;
            if(best == null || bi.compare(best) < 0) {
                best = bi;
            }
        }

        return best;
    }

    @Override
    protected Object score(AtomChain branch) {
        PathList bonds = new PathList();
        Iterator i$ = endpoints.iterator();

        while(i$.hasNext()) {
            Atom endpoint = (Atom)i$.next();
            bonds.add(branch.locantOf((Object)endpoint));
        }

        return bonds;
    }
}
