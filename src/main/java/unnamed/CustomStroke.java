/*
 * Marker interface that adds no members to java.awt.Stroke.
 */
package unnamed;

import java.awt.Stroke;

public interface CustomStroke
extends Stroke {
}
