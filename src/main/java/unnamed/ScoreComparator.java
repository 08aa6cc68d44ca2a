/*
 * Orders MoleculeCluster objects by ascending minX using Float.compare; any other type raises
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {

   @Override
   public final int compare(Object first, Object second) {
      MoleculeCluster firstCluster;
      MoleculeCluster secondCluster;
      return Float.compare((firstCluster = (MoleculeCluster)first).minX(), (secondCluster = (MoleculeCluster)second).minX());
   }
}
