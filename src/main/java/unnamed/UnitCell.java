/*
 * Plain holder for cell edge lengths, angles and space group, filled by CIF tags.
 */
package unnamed;

/** Encapsulates unit cell parameters. */
public final class UnitCell
{
   protected float cellA;
   protected float cellB;
   protected float cellC;
   protected float angleAlpha;
   protected float angleBeta;
   protected float angleGamma;
   protected String spaceGroup;
}
