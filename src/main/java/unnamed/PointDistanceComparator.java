package unnamed;

import java.util.Comparator;

import javax.vecmath.Point3f;

/**
 * Orders shapes by their distance from origin, nearest first.
 */
final class PointDistanceComparator implements Comparator {
  private Point3f origin;
  PointDistanceComparator(Point3f origin) {this.origin = origin;}
  @Override
  public int compare(Object o, Object ooo) {
      SymbolShape s = (SymbolShape) o;
      SymbolShape ss = (SymbolShape) ooo;
      if (origin.distance(s.getPos()) < origin.distance(ss.getPos())) {return -1;}
      // Equal distances return 0, so tied shapes compare as equal and the ordering stays
      // symmetric for ties.
      return origin.distance(s.getPos()) > origin.distance(ss.getPos()) ? 1 : 0;
  }//compare
}//PointDistanceComparator
