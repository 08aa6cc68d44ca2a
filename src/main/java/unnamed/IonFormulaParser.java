package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public final class IonFormulaParser {

    /**
     * Defines the pattern for braces, which are used by the parser to delimit
     * charges.
     */
    public static final Pattern BRACE_PATTERN = Pattern.compile("\\{.*?\\}");
    /**
     * Contains a map from elements to their most common ionic charges.
     */
    private static Map IONIC_CHARGES = new HashMap();
    /**
     * Contains a map from formulas to their most common polyatomic charges.
     */
    private static Map POLYATOMIC_CHARGES = new HashMap();

    /**
     * Initializes static HashMaps with common ion formulas and charges.
     */
    static {
        IONIC_CHARGES.put(Element2.HYDROGEN, 1);
        IONIC_CHARGES.put(Element2.OXYGEN, -2);
        IONIC_CHARGES.put(Element2.FLUORINE, -1);

        IONIC_CHARGES.put(Element2.LITHIUM, 1);
        IONIC_CHARGES.put(Element2.SODIUM, 1);
        IONIC_CHARGES.put(Element2.POTASSIUM, 1);
        IONIC_CHARGES.put(Element2.RUBIDIUM, 1);
        IONIC_CHARGES.put(Element2.CESIUM, 1);

        IONIC_CHARGES.put(Element2.BERYLLIUM, 2);
        IONIC_CHARGES.put(Element2.MAGNESIUM, 2);
        IONIC_CHARGES.put(Element2.CALCIUM, 2);
        IONIC_CHARGES.put(Element2.STRONTIUM, 2);
        IONIC_CHARGES.put(Element2.BARIUM, 2);

        IONIC_CHARGES.put(Element2.ALUMINUM, 3);

        POLYATOMIC_CHARGES.put("NH4", 1);
        POLYATOMIC_CHARGES.put("NO2", -1);
        POLYATOMIC_CHARGES.put("NO3", -1);
        POLYATOMIC_CHARGES.put("SO3", -2);
        POLYATOMIC_CHARGES.put("SO4", -2);
        POLYATOMIC_CHARGES.put("S2O3", -2);
        POLYATOMIC_CHARGES.put("C2O4", -2);
        POLYATOMIC_CHARGES.put("OH", -1);
        POLYATOMIC_CHARGES.put("PO3", -3);
        POLYATOMIC_CHARGES.put("PO4", -3);
        POLYATOMIC_CHARGES.put("ClO4", -1);
        POLYATOMIC_CHARGES.put("ClO3", -1);
        POLYATOMIC_CHARGES.put("ClO2", -1);
        POLYATOMIC_CHARGES.put("ClO", -1);
        POLYATOMIC_CHARGES.put("BrO3", -1);
        POLYATOMIC_CHARGES.put("IO3", -1);
        POLYATOMIC_CHARGES.put("C2H3O2", -1); // Acetate
        POLYATOMIC_CHARGES.put("CO3", -2);
        POLYATOMIC_CHARGES.put("CrO4", -2);
        POLYATOMIC_CHARGES.put("Cr2O7", -2);
        POLYATOMIC_CHARGES.put("MnO4", -1);
        POLYATOMIC_CHARGES.put("O2", -2); // Peroxide
        POLYATOMIC_CHARGES.put("CN", -1); // "Cyanide"
        POLYATOMIC_CHARGES.put("OCN", -1); // "Cyanate"
        POLYATOMIC_CHARGES.put("SCN", -1); // "Thiocyanate"
    }

    /**
	 * Tries to determine the charges on each element in a given formula.
	 * In general, charge is inferred from common ionic and polyatomic charges.
	 * For specification of charges, put an integer or a Roman numeral in
	 * braces right after the element symbol, like Fe{II}.
     *
     * @param formula The ion formula, such as Na+, NH4NO3, Na2SO4 or Fe{II}Cl2
	 * @param molecule The compound to parse.
	 * @return A HashMap with charges as values for each individual element
     * in the formula.
     */
    public final HashMap parseFormula(String formula, Molecule molecule) {
        HashMap charges = new HashMap();

        int charge = 0;
        // A '+' wins; otherwise the last '-' is the charge unless a '}' follows, in which case it
        // belongs to a brace charge such as {-2}.
        int chargeSign = formula.indexOf('+');
        int braceIndex = -1;

        if (chargeSign == -1) {
            chargeSign = formula.lastIndexOf('-');
            braceIndex = formula.indexOf('}', chargeSign);

            if (braceIndex != -1) {
                chargeSign = -1;
            }
        }

        if (chargeSign != -1) {
            String chargeStr = formula.substring(chargeSign);
            // A bare sign means one unit; for example "Na+" gives +1.
            if (chargeStr.length() == 1) {
                chargeStr += "1";
            }
            charge = Integer.parseInt(chargeStr);
            formula = formula.substring(0, chargeSign);
        }

        ElementComposition ec = new ElementComposition(molecule);
        ArrayList elements = ec.getElements();
        int[] counts = ec.getCounts();

        if (elements.size() == 1) {
            charges.put((Element2) elements.get(0), charge);
        } else {
            for (Iterator iter = elements.iterator(); iter.hasNext();) {
                Element2 e = (Element2) iter.next();
                // Uses the first match of the symbol, so for example a "C" search can match within
                // "Cl".
                int p = formula.indexOf(e.getSymbol());

                if (formula.length() > p + e.getSymbol().length()
                        && formula.charAt(p + e.getSymbol().length()) == '{') {
                    String chargeText = formula.substring(p + e.getSymbol().length() + 1);
                    chargeText = chargeText.substring(0, chargeText.indexOf('}'));

                    if (chargeText.matches("^[-]{0,1}[0-9]+$")) {
                        charges.put(e, Integer.parseInt(chargeText)); // Integers, not Strings
                    } else {
                        charges.put(e, TextFormatter.fromRoman(chargeText));
                    }
                }
            }

            ArrayList unmarkedElements = new ArrayList();
            for (Iterator iter = elements.iterator(); iter.hasNext();) {
                Element2 e = (Element2) iter.next();

                if (!charges.containsKey(e)) {
                    if (IONIC_CHARGES.containsKey(e)) {
                        charges.put(e, (Integer) IONIC_CHARGES.get(e));
                    } else {
                        boolean found = false;
                        // For each polyatomic ion inside the formula that holds the element,
                        // parses the ion alone and adds the ion's charge to that element's charge.
                        if (!POLYATOMIC_CHARGES.containsKey(formula)) {
                            for (Iterator i = POLYATOMIC_CHARGES.keySet().iterator(); i.hasNext();) {
                                String fml = (String) i.next();
                                if (fml.indexOf(e.getSymbol()) != -1) {
                                    if (formula.indexOf(fml) != -1) {
                                        new SmilesParser();
                                        Molecule sub = SmilesParser.parseSmiles(new DrawableAtom(fml));
                                        HashMap pfc = parseFormula(fml, sub);
                                        if (pfc.get(e) != null) {
                                            charges.put(e, ((Integer) pfc.get(e)).intValue() + ((Integer) POLYATOMIC_CHARGES.get(fml)).intValue());
                                            found = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (!found) {
                            unmarkedElements.add(e);
                        }
                    }
                }
            }

            // A single unknown element takes whatever balances the rest; for example in Na2SO4
            // with Na +1 and O -2, S gets (0 - (2 - 8))/1 = +6. Integer division rounds toward
            // zero.
            if (unmarkedElements.size() == 1) {
                int sum = 0;

                for (int i = 0; i < elements.size(); i++) {
                    Element2 e = (Element2) elements.get(i);

                    if (charges.containsKey(e)) {
                        sum += ((Integer) charges.get(e)).intValue() * counts[i];
                    }
                }

                Element2 e = (Element2) unmarkedElements.get(0);
                charges.put(e, (charge - sum) / counts[elements.indexOf(e)]);
            } else if (unmarkedElements.size() > 1) {
                for (Iterator i = unmarkedElements.iterator(); i.hasNext();) {
                    Element2 e = (Element2) i.next();
                    // More than one unknown cannot be solved, so those elements map to null.
                    charges.put(e, null); // Ambig.
                }
            }
        }

        // Carbon is always set to 4, whatever was worked out above.
        if (charges.containsKey(Element2.CARBON)) {
            charges.put(Element2.CARBON, 4);
        } // Just impose carbon valence

        return charges;
    }
}
