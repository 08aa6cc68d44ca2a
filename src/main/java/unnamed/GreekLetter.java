/*
 * Holds one entry per Greek letter: its Unicode capital and small characters, a flag marking the
 * 24 standard letters, the Latin keys that stand for it, and HTML entity strings. toHtml scans
 * text against these entries to swap Greek characters for named entities. charMap, built once when
 * the class loads, maps each Latin key to its Greek character. A space in a character column marks
 * a missing form or key, and null marks a missing entity.
 */
package unnamed;

import java.util.HashMap;

public enum GreekLetter
{
   /**
    * The arguments, in order: display name, capital, small, standard flag, Latin key for the
    * capital, Latin key for the small, then the named and decimal entities for the capital, then
    * the same for the small.
    */
   ALPHA("Alpha", '\u0391', '\u03B1', true, 'A', 'a', "&Alpha;", "&#913;", "&alpha;", "&#945;"),
   BETA("Beta", '\u0392', '\u03B2', true, 'B', 'b', "&Beta;", "&#914;", "&beta;", "&#946;"),
   GAMMA("Gamma", '\u0393', '\u03B3', true, 'G', 'g', "&Gamma;", "&#915;", "&gamma;",
      "&#947;"),
   DELTA("Delta", '\u0394', '\u03B4', true, 'D', 'd', "&Delta;", "&#916;", "&delta;",
      "&#948;"),
   EPSILON("Epsilon", '\u0395', '\u03B5', true, 'E', 'e', "&Epsilon;", "&#917;", "&epsilon;",
      "&#949;"),
   ZETA("Zeta", '\u0396', '\u03B6', true, 'Z', 'z', "&Zeta;", "&#918;", "&zeta;",
      "&#950;"),
   /**
    * A key is not always the letter's initial: eta uses H/h, theta Q/q, psi Y/y and omega W/w.
    */
   ETA("Eta", '\u0397', '\u03B7', true, 'H', 'h', "&Eta;", "&#919;", "&eta;", "&#951;"),
   THETA("Theta", '\u0398', '\u03B8', true, 'Q', 'q', "&Theta;", "&#920;", "&theta;",
      "&#952;"),
   IOTA("Iota", '\u0399', '\u03B9', true, 'I', 'i', "&Iota;", "&#921;", "&iota;", "&#953;"),
   KAPPA("Kappa", '\u039A', '\u03BA', true, 'K', 'k', "&Kappa;", "&#922;", "&kappa;",
      "&#954;"),
   LAMDA("Lamda", '\u039B', '\u03BB', true, 'L', 'l', "&Lambda;", "&#923;", "&lambda;",
      "&#955;"),
   MU("Mu", '\u039C', '\u03BC', true, 'M', 'm', "&Mu;", "&#924;", "&mu;", "&#956;"),
   NU("Nu", '\u039D', '\u03BD', true, 'N', 'n', "&Nu;", "&#925;", "&nu;", "&#957;"),
   XI("Xi", '\u039E', '\u03BE', true, 'X', 'x', "&Xi;", "&#926;", "&xi;", "&#958;"),
   OMICRON("Omicron", '\u039F', '\u03BF', true, 'O', 'o', "&Omicron;", "&#927;",
      "&omicron;", "&#959;"),
   PI("Pi", '\u03A0', '\u03C0', true, 'P', 'p', "&Pi;", "&#928;", "&pi;", "&#960;"),
   RHO("Rho", '\u03A1', '\u03C1', true, 'R', 'r', "&Rho;", "&#929;", "&rho;", "&#961;"),
   SIGMA("Sigma", '\u03A3', '\u03C3', true, 'S', 's', "&Sigma;", "&#931;", "&sigma;",
      "&#963;"),
   TAU("Tau", '\u03A4', '\u03C4', true, 'T', 't', "&Tau;", "&#932;", "&tau;", "&#964;"),
   UPSILON("Upsilon", '\u03A5', '\u03C5', true, 'U', 'u', "&Upsilon;", "&#933;", "&upsilon;",
      "&#965;"),
   /**
    * Phi's keys differ by case, F for the capital but j for the small. f goes to closed phi
    * further down.
    */
   PHI("Phi", '\u03A6', '\u03C6', true, 'F', 'j', "&Phi;", "&#934;", "&phi;", "&#966;"),
   CHI("Chi", '\u03A7', '\u03C7', true, 'C', 'c', "&Chi;", "&#935;", "&chi;", "&#967;"),
   PSI("Psi", '\u03A8', '\u03C8', true, 'Y', 'y', "&Psi;", "&#936;", "&psi;", "&#968;"),
   OMEGA("Omega", '\u03A9', '\u03C9', true, 'W', 'w', "&Omega;", "&#937;", "&omega;",
      "&#969;"),
   /**
    * From here on the standard flag is false, and most of these letters have no keys or entities.
    */
   DIGAMMA("Digamma", '\u03DC', '\u03DD', false, ' ', ' ', null, null, null,
      null),
   QOPPA("Qoppa", '\u03D8', '\u03D9', false, ' ', ' ', null, null, null, null),
   QOPPA_ALT("Alternate Qoppa", '\u03DE', '\u03DF', false, ' ', ' ', null, null,
      null, null),
   SAMPI("Sampi", '\u03E0', '\u03E1', false, ' ', ' ', null, null, null, null),
   SAN("San", '\u03FA', '\u03FB', false, ' ', ' ', null, null, null, null),
   SHO("Sho", '\u03F7', '\u03F8', false, ' ', ' ', null, null, null, null),
   SIGMA_LUNATE("Lunate Sigma", '\u03F9', '\u03F2', false, ' ', ' ', null, null, null,
      null),
   STIGMA("Stigma", '\u03DA', '\u03DB', false, ' ', ' ', null, null, null, null),
   /**
    * From here to YOT only a small form exists, so the capital column holds a space.
    */
   BETA_CURLED("Curled Beta", ' ', '\u03D0', false, ' ', ' ', null, null, null, null),
   EPSILON_LUNATE("Lunate Epsilon", ' ', '\u03F5', false, ' ', ' ', null, null, null,
      null),
   KAI("Kai", ' ', '\u03D7', false, ' ', ' ', null, null, null, null),
   KAPPA_SCRIPT("Script Kappa", ' ', '\u03F0', false, ' ', ' ', null, null, null, null),
   /**
    * Closed phi and omega-shaped pi are the only non-standard letters with a key, f and v, so
    * charMap sends those keys to these small forms.
    */
   PHI_CLOSED("Closed Phi", ' ', '\u03D5', false, ' ', 'f', null, null, null, null),
   PI_OMEGA_SHAPED("Omega-Shaped Pi", ' ', '\u03D6', false, ' ', 'v', null, null, "&piv;",
      "&#982;"),
   RHO_RIGHT_CURL("Rho with Right Curl", ' ', '\u03F1', false, ' ', ' ', null,
      null, null, null),
   RHO_STROKE("Rho with Stroke", ' ', '\u03FC', false, ' ', ' ', null, null, null, null),
   THETA_SCRIPT("Script Theta", ' ', '\u03D1', false, ' ', ' ', null, null, "&thetasym;",
      "&#977;"),
   SIGMA_FINAL("Final Sigma", ' ', '\u03C2', false, ' ', ' ', null, null, "&sigmaf;",
      "&#962;"),
   YOT("Yot", ' ', '\u03F3', false, ' ', ' ', null, null, null, null),
   /**
    * These last two have only a capital form, and the small column holds a space.
    */
   THETA_ALT("Alternate Theta", '\u03F4', ' ', false, ' ', ' ', null, null, null, null),
   UPSILON_CURLED("Curled Upsilon", '\u03D2', ' ', false, ' ', ' ', "&upsih;", "&#978;",
      null, null);

   /**
    * Returns a fresh array on each call, so a caller may change it without affecting the enum.
    */
   public static GreekLetter[] copyOfValues()
   {
      return values().clone();
   }

   private GreekLetter(final String name, final char upperChar, final char lowerChar,
                       final boolean basic, final char upperAscii, final char lowerAscii,
                       final String upperEntity, final String upperDecimal,
                       final String lowerEntity, final String lowerDecimal)
   {
      this.name = name;
      this.upperChar = upperChar;
      this.lowerChar = lowerChar;
      this.basic = basic;
      this.upperAscii = upperAscii;
      this.lowerAscii = lowerAscii;
      this.upperEntity = upperEntity;
      this.upperDecimal = upperDecimal;
      this.lowerEntity = lowerEntity;
      this.lowerDecimal = lowerDecimal;
   }

   public final String   getName()
   {
      return this.name;
   }

   public final char     getUpperChar()
   {
      return this.upperChar;
   }

   public final char     getLowerChar()
   {
      return this.lowerChar;
   }

   public final boolean  isBasic()
   {
      return this.basic;
   }

   public final String   getUpperEntity()
   {
      return this.upperEntity;
   }

   public final String   getLowerEntity()
   {
      return this.lowerEntity;
   }

   public static String toHtml(final String text)
   {
      final StringBuilder b = new StringBuilder();
      int found;
      for (int i = 0; i < text.length(); i++)
      {
         final char c = text.charAt(i);
         found = 0;
         // Spaces fill the table's empty columns, so they are copied without a table scan.
         if (c != ' ')
         {
            // Letters are scanned in declaration order and the first match wins, testing a
            // letter's capital before its small form. Small alpha gives "&alpha;", final sigma
            // gives "&sigmaf;", and a digamma character stays as it is.
            for (final GreekLetter letter : GreekLetter.copyOfValues())
            {
               if (letter.upperChar == c)
               {
                  // Letters without an entity keep their character
                  b.append(letter.upperEntity != null ? letter.upperEntity : String.valueOf(c));
                  found = 1;
                  break;
               }
               else if (letter.lowerChar == c)
               {
                  b.append(letter.lowerEntity != null ? letter.lowerEntity : String.valueOf(c));
                  found = 1;
                  break;
               }
            }
         }
         // found stays 0 for characters not in the table, which are copied unchanged: Latin "A"
         // followed by small alpha becomes "A&alpha;".
         if (found == 0) b.append(c);
      }
      return b.toString();
   }

   private final String   name;
   private final String   upperEntity;
   private final String   upperDecimal;
   private final String   lowerEntity;
   private final String   lowerDecimal;
   private final char     upperChar;
   private final char     lowerChar;
   private final char     upperAscii;
   private final char     lowerAscii;
   private final boolean  basic;

   /**
    * Raw map from a Character key to a Character value: charMap.get('q') gives small theta. The
    * enum constants are created before this field and the block below run, so the loop sees every
    * letter.
    */
   public static final HashMap charMap = new HashMap(GreekLetter.copyOfValues().length);
   static
   {
      for (GreekLetter letter : GreekLetter.copyOfValues())
      {
         // A space key means there is no key, and it is skipped. No key repeats, so the map ends
         // with 50 entries: the 24 standard pairs plus f and v.
         if (letter.upperAscii != ' ') charMap.put(letter.upperAscii, letter.upperChar);
         if (letter.lowerAscii != ' ') charMap.put(letter.lowerAscii, letter.lowerChar);
      }
   }
}
