/*
 * Holds the SVG presentation state of one element: an accumulated transform plus fill and stroke
 * settings kept as raw strings. readElement layers an element's attributes onto the current
 * values, then its style declarations, then appends its transform operations. copy duplicates the
 * state so that reading another element into the copy leaves the original untouched.
 */
package unnamed;

import java.awt.geom.AffineTransform;
import java.util.StringTokenizer;

import org.jdom2.Element;

public final class SvgStyle {
   /**
    * Starts as identity; each readElement call multiplies further operations onto it.
    */
   public AffineTransform transform = new AffineTransform();
   public String fill = null, stroke = null, strokeWidth = null, strokeLineCap = null, strokeLineJoin = null;

   public final SvgStyle copy() {
      SvgStyle entry;
      (entry = new SvgStyle()).transform = new AffineTransform(transform);
      entry.fill = fill;
      entry.stroke = stroke;
      entry.strokeWidth = strokeWidth;
      entry.strokeLineCap = strokeLineCap;
      entry.strokeLineJoin = strokeLineJoin;
      return entry;
   }

   @Override
   public final String toString() {
      StringBuilder stringbuilder;
      (stringbuilder = new StringBuilder()).append("Tx: ");
      stringbuilder.append(transform);
      stringbuilder.append('\n');
      stringbuilder.append("fill: ");
      stringbuilder.append(fill);
      stringbuilder.append('\n');
      stringbuilder.append("stroke: ");
      stringbuilder.append(stroke);
      stringbuilder.append('\n');
      stringbuilder.append("strokeWidth: ");
      stringbuilder.append(strokeWidth);
      stringbuilder.append('\n');
      stringbuilder.append("strokeLineCap: ");
      stringbuilder.append(strokeLineCap);
      stringbuilder.append('\n');
      stringbuilder.append("strokeLineJoin: ");
      stringbuilder.append(strokeLineJoin);
      stringbuilder.append('\n');
      return stringbuilder.toString();
   }

   /**
    * An absent attribute leaves the current value, so values inherited through copy persist. A
    * transform in the style attribute replaces the transform attribute rather than adding to it.
    */
   public final void readElement(Element element) {
      String style = element.getAttributeValue("style");
      String transformValue = element.getAttributeValue("transform");
      if (element.getAttribute("fill") != null) {
         this.fill = element.getAttributeValue("fill");
      }

      if (element.getAttribute("stroke") != null) {
         this.stroke = element.getAttributeValue("stroke");
      }

      if (element.getAttribute("stroke-width") != null) {
         this.strokeWidth = element.getAttributeValue("stroke-width");
      }

      if (element.getAttribute("stroke-linecap") != null) {
         this.strokeLineCap = element.getAttributeValue("stroke-linecap");
      }

      if (element.getAttribute("stroke-linejoin") != null) {
         this.strokeLineJoin = element.getAttributeValue("stroke-linejoin");
      }

      // Declarations in the style attribute override the plain attributes
      if (style != null) {
         // Each declaration must contain a name and a value; a declaration without a colon, or an
         // empty one such as a trailing ";", is skipped.
         StringTokenizer declarations = new StringTokenizer(style, ";");

         while(declarations.hasMoreTokens()) {
            StringTokenizer pair = new StringTokenizer(declarations.nextToken(), ":");
            if (pair.countTokens() < 2) {
               continue;
            }
            String name = pair.nextToken().trim();
            String value = pair.nextToken().trim();
            if ("fill".equals(name)) {
               this.fill = value;
            } else if ("stroke".equals(name)) {
               this.stroke = value;
            } else if ("stroke-width".equals(name)) {
               this.strokeWidth = value;
            } else if ("stroke-linecap".equals(name)) {
               this.strokeLineCap = value;
            } else if ("stroke-linejoin".equals(name)) {
               this.strokeLineJoin = value;
            } else if ("transform".equals(name)) {
               transformValue = value;
            } else if ("transform".equals(name)) {
               transformValue = value;
            }
         }
      }

      if (transformValue != null) {
         // Tokens alternate between an operation name and its argument list
         StringTokenizer operations = new StringTokenizer(transformValue.trim(), "()");
         String delimiters = " ,";

         while(operations.hasMoreTokens()) {
            String operation = operations.nextToken().trim();
            // The argument token is consumed before the switch, so an unknown operation such as
            // skewX is skipped along with its arguments; a missing or malformed number throws.
            String arguments = operations.nextToken();

            StringTokenizer args;
            switch (operation) {
               case "matrix":
                  args = new StringTokenizer(arguments, delimiters);
                  // AffineTransform's float constructor takes m00, m10, m01, m11, m02, m12, the
                  // same order as SVG's a to f. Each operation is post-multiplied, so with
                  // translate(10,20) then scale(2) the point (1,1) maps to (12,22).
                  this.transform.concatenate(
                     new AffineTransform(
                        Float.parseFloat(args.nextToken()), Float.parseFloat(args.nextToken()),
                        Float.parseFloat(args.nextToken()), Float.parseFloat(args.nextToken()),
                        Float.parseFloat(args.nextToken()), Float.parseFloat(args.nextToken())
                     )
                  );
                  break;
               case "translate":
                  args = new StringTokenizer(arguments, delimiters);
                  this.transform.translate(
                     Float.parseFloat(args.nextToken()),
                     args.hasMoreTokens() ? Float.parseFloat(args.nextToken()) : 0.0
                  );
                  break;
               case "rotate":
                  args = new StringTokenizer(arguments, delimiters);
                  // Three arguments rotate about the point (cx, cy); otherwise the rotation is
                  // about the current origin. Angles are in degrees.
                  if (args.countTokens() == 3) {
                     this.transform.rotate(
                        Math.toRadians(Float.parseFloat(args.nextToken())),
                        Float.parseFloat(args.nextToken()),
                        Float.parseFloat(args.nextToken())
                     );
                  } else {
                     this.transform.rotate(Math.toRadians(Float.parseFloat(args.nextToken())));
                  }
                  break;
               case "scale":
                  args = new StringTokenizer(arguments, delimiters);
                  float scaleX = Float.parseFloat(args.nextToken());
                  // A single scale argument scales both axes equally.
                  float scaleY = args.hasMoreTokens() ? Float.parseFloat(args.nextToken()) : scaleX;
                  this.transform.scale(scaleX, scaleY);
                  break;
               default:
                  break;
            }
         }
      }
   }
}
