/*
 * Attaches per-element atomic data to the shared Element2 constants: an HTML electron
 * configuration, an array of electron counts per subshell, and an HTML ground-state term symbol.
 * Each HTML string is wrapped in a StringPairSetting together with the "text/html" type label and
 * a citation Reference, then handed to the matching setter on the element. The citation objects
 * are static fields filled by a static initializer, which Java runs during class initialization,
 * before initElements can execute, so every setting built there receives a populated
 * ionEnergySource. Within the shown code these element properties are assigned only by
 * initElements, so they stay unset on Element2 until it has been called.
 */
package unnamed;

import java.time.Month;

/**
 * Has no instance state and only static members; it works as a loader that writes into Element2's
 * constants through their setters rather than as a data type of its own.
 */
public final class ElementTables {
	
	/**
	 * Makes three independent passes over the elements in atomic-number order: configurations,
	 * then shell-count arrays, then term symbols. No pass reads what another writes, so the passes
	 * could be reordered, but an element left out of a pass gets no value for that property from
	 * here. Each call builds new StringPairSetting objects and new arrays and passes them to the
	 * setters, so calling it again hands every element fresh objects with the same contents.
	 */
	public static void initElements() {
		// Configuration strings are HTML markup: each subshell is the principal number, the
		// orbital letter in italics, and the electron count as a superscript, so
		// 1<i>s</i><sup>1</sup> renders as 1s with a raised 1. The second argument labels the
		// first as HTML text, and the third attaches the shared citation.
		Element2.HYDROGEN.setConfiguration(new StringPairSetting("1<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.HELIUM.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.LITHIUM.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.BERYLLIUM.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.BORON.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.CARBON.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.NITROGEN.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>3</sup>", "text/html", ionEnergySource));
		Element2.OXYGEN.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>4</sup>", "text/html", ionEnergySource));
		Element2.FLUORINE.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>5</sup>", "text/html", ionEnergySource));
		Element2.NEON.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>6</sup>", "text/html", ionEnergySource));
		// From sodium on, a bracketed noble-gas symbol stands for that gas's complete
		// configuration and only the electrons beyond it are written out; [Ne] here abbreviates
		// the 1s2 2s2 2p6 string given for neon just before, so sodium's total is 10 + 1 = 11.
		Element2.SODIUM.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.MAGNESIUM.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.ALUMINUM.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.SILICON.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.PHOSPHORUS.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>3</sup>", "text/html", ionEnergySource));
		Element2.SULFUR.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>4</sup>", "text/html", ionEnergySource));
		Element2.CHLORINE.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>5</sup>", "text/html", ionEnergySource));
		Element2.ARGON.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>6</sup>", "text/html", ionEnergySource));
		Element2.POTASSIUM.setConfiguration(new StringPairSetting("[Ar]4<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.CALCIUM.setConfiguration(new StringPairSetting("[Ar]4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// A subshell holding one electron has no superscript, so 3<i>d</i> means a single 3d
		// electron; scandium's shell-count array records that same electron as 1 in its 3d slot.
		Element2.SCANDIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.TITANIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>2</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.VANADIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>3</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// Chromium moves an electron from 4s into 3d, giving 3d5 4s1 instead of 3d4 4s2; its
		// shell-count array carries the same 5 and 1 split, so changing either table for this
		// element means changing the other to keep them in step.
		Element2.CHROMIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>5</sup>4<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.MANGANESE.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>5</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.IRON.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>6</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.COBALT.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>7</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.NICKEL.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>8</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// Copper has the same kind of shift as chromium, with a full 3d10 and a single 4s
		// electron; zinc next restores 4s2.
		Element2.COPPER.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.ZINC.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.GALLIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.GERMANIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.ARSENIC.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>3</sup>", "text/html", ionEnergySource));
		Element2.SELENIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>4</sup>", "text/html", ionEnergySource));
		Element2.BROMINE.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>5</sup>", "text/html", ionEnergySource));
		Element2.KRYPTON.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>6</sup>", "text/html", ionEnergySource));
		Element2.RUBIDIUM.setConfiguration(new StringPairSetting("[Kr]5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.STRONTIUM.setConfiguration(new StringPairSetting("[Kr]5<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// As with scandium, the lone 4d electron of yttrium is written without a superscript.
		Element2.YTTRIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i>5<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.ZIRCONIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>2</sup>5<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// Niobium, molybdenum, ruthenium and rhodium each put one electron in 5s and the rest in
		// 4d; technetium between them keeps 5s2, so the sequence does not follow a single filling
		// rule.
		Element2.NIOBIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>4</sup>5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.MOLYBDENUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>5</sup>5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.TECHNETIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>5</sup>5<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.RUTHENIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>7</sup>5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.RHODIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>8</sup>5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		// Palladium has no 5s term at all, with every outer electron in 4d10; its shell-count
		// array has 0 in the 5s slot to match.
		Element2.PALLADIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>", "text/html", ionEnergySource));
		Element2.SILVER.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.CADMIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.INDIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.TIN.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.ANTIMONY.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>3</sup>", "text/html", ionEnergySource));
		Element2.TELLURIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>4</sup>", "text/html", ionEnergySource));
		Element2.IODINE.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>5</sup>", "text/html", ionEnergySource));
		Element2.XENON.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>6</sup>", "text/html", ionEnergySource));
		Element2.CESIUM.setConfiguration(new StringPairSetting("[Xe]6<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.BARIUM.setConfiguration(new StringPairSetting("[Xe]6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// Lanthanum writes a lone 5d electron before 6s; the lanthanides that follow vary between
		// forms with and without a 5d term, so each string has to be read on its own rather than
		// inferred from its neighbours.
		Element2.LANTHANUM.setConfiguration(new StringPairSetting("[Xe]5<i>d</i>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.CERIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup></sup>5<i>d</i>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.PRASEODYMIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>3</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.NEODYMIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>4</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.PROMETHIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>5</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.SAMARIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>6</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.EUROPIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>7</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// Gadolinium keeps 4f at 7, the same as europium, and places its extra electron in 5d;
		// terbium next drops 5d and goes straight to 4f9.
		Element2.GADOLINIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>7</sup>5<i>d</i>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.TERBIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>9</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.DYSPROSIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>10</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.HOLMIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>11</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.ERBIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>12</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.THULIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>13</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.YTTERBIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.LUTETIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.HAFNIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>2</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.TANTALUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>3</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.TUNGSTEN.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>4</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.RHENIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>5</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.OSMIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>6</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.IRIDIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>7</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// Platinum and gold each hold a single 6s electron, platinum with 5d9 and gold with a full
		// 5d10; mercury then returns to 6s2.
		Element2.PLATINUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>9</sup>6<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.GOLD.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.MERCURY.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.THALLIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.LEAD.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.BISMUTH.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>3</sup>", "text/html", ionEnergySource));
		Element2.POLONIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>4</sup>", "text/html", ionEnergySource));
		Element2.ASTATINE.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>5</sup>", "text/html", ionEnergySource));
		Element2.RADON.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>6</sup>", "text/html", ionEnergySource));
		Element2.FRANCIUM.setConfiguration(new StringPairSetting("[Rn]7<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element2.RADIUM.setConfiguration(new StringPairSetting("[Rn]7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// Actinium opens the 7s-based rows with one 6d electron, written without a superscript
		// like the other single-electron subshells.
		Element2.ACTINIUM.setConfiguration(new StringPairSetting("[Rn]6<i>d</i>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.THORIUM.setConfiguration(new StringPairSetting("[Rn]6<i>d</i><sup>2</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// Protactinium, uranium and neptunium embed a parenthesized term label right after their
		// 5f part, using the same superscript and subscript markup as the term symbols;
		// (<sup>3</sup>H<sub>4</sub>) renders as a raised 3, the letter H and a lowered 4, and
		// describes the 5f electrons before the 6d and 7s ones are added.
		Element2.PROTACTINIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>2</sup>(<sup>3</sup>H<sub>4</sub>)6<i>d</i>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.URANIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>3</sup>(<sup>4</sup>I<sup>o</sup><sub>9/2</sub>)6<i>d</i>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.NEPTUNIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>4</sup>(<sup>5</sup>I<sub>4</sub>)6<i>d</i>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// Plutonium returns to the plain pattern, with no 6d term and no embedded label, so its 5f
		// count jumps from neptunium's 4 to 6.
		Element2.PLUTONIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>6</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.AMERICIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>7</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// Curium mirrors gadolinium one row down: a half-filled f subshell of 7 plus one d
		// electron.
		Element2.CURIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>7</sup>6<i>d</i>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.BERKELIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>9</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.CALIFORNIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>10</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.EINSTEINIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>11</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.FERMIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>12</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.MENDELEVIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>13</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.NOBELIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.LAWRENCIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>7<i>s</i><sup>2</sup>7<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		// From rutherfordium to hassium 5f stays at 14 and 7s at 2 while 6d rises from 2 to 6, one
		// electron per element.
		Element2.RUTHERFORDIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>6<i>d</i><sup>2</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.DUBNIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>6<i>d</i><sup>3</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.SEABORGIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>6<i>d</i><sup>4</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.BOHRIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>6<i>d</i><sup>5</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element2.HASSIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>6<i>d</i><sup>6</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// For meitnerium through oganesson the configuration is a StringPairSetting built from
		// three null arguments, so these elements get a setting object with no text, no type label
		// and no citation; their shell-count arrays, by contrast, are filled in the next pass.
		Element2.MEITNERIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element2.DARMSTADTIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element2.ROENTGENIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element2.COPERNICIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element2.NIHONIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element2.FLEROVIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element2.MOSCOVIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element2.LIVERMORIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element2.TENNESSINE.setConfiguration(new StringPairSetting(null, null, null));
		Element2.OGANESSON.setConfiguration(new StringPairSetting(null, null, null));
		// Each array lists electron counts per subshell, ordered by principal number and then s,
		// p, d, f: positions 0 to 17 line up with 1s, 2s, 2p, 3s, 3p, 3d, 4s, 4p, 4d, 4f, 5s, 5p,
		// 5d, 5f, 6s, 6p, 6d, 7s, as comparing each array with the configuration string for the
		// same element confirms. The entries add up to the element's electron count, so hydrogen's
		// single 1 totals 1.
		Element2.HYDROGEN.setShellCounts(new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.HELIUM.setShellCounts(new int[]{2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.LITHIUM.setShellCounts(new int[]{2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.BERYLLIUM.setShellCounts(new int[]{2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.BORON.setShellCounts(new int[]{2, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.CARBON.setShellCounts(new int[]{2, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.NITROGEN.setShellCounts(new int[]{2, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.OXYGEN.setShellCounts(new int[]{2, 2, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.FLUORINE.setShellCounts(new int[]{2, 2, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.NEON.setShellCounts(new int[]{2, 2, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		// Sodium shows the mapping: neon's 2, 2, 6 followed by 1 at position 3, the 3s slot,
		// matching [Ne]3s1; the total is 2+2+6+1 = 11.
		Element2.SODIUM.setShellCounts(new int[]{2, 2, 6, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.MAGNESIUM.setShellCounts(new int[]{2, 2, 6, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.ALUMINUM.setShellCounts(new int[]{2, 2, 6, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.SILICON.setShellCounts(new int[]{2, 2, 6, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.PHOSPHORUS.setShellCounts(new int[]{2, 2, 6, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.SULFUR.setShellCounts(new int[]{2, 2, 6, 2, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.CHLORINE.setShellCounts(new int[]{2, 2, 6, 2, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.ARGON.setShellCounts(new int[]{2, 2, 6, 2, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		// Because the order is by shell and not by filling order, potassium leaves position 5 (3d)
		// at 0 and puts its 4s electron at position 6; scandium then fills position 5 while
		// position 6 stays at 2.
		Element2.POTASSIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.CALCIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.SCANDIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.TITANIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.VANADIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 3, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		// Chromium's 5 at position 5 and 1 at position 6 copy its 3d5 4s1 string; the total is
		// still 2+2+6+2+6+5+1 = 24.
		Element2.CHROMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 5, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.MANGANESE.setShellCounts(new int[]{2, 2, 6, 2, 6, 5, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		// Iron worked through: 2+2+6+2+6+6+2 = 26, with the 6 in the 3d slot matching 3d6 in its
		// configuration string.
		Element2.IRON.setShellCounts(new int[]{2, 2, 6, 2, 6, 6, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.COBALT.setShellCounts(new int[]{2, 2, 6, 2, 6, 7, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.NICKEL.setShellCounts(new int[]{2, 2, 6, 2, 6, 8, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.COPPER.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.ZINC.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.GALLIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.GERMANIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.ARSENIC.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.SELENIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.BROMINE.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.KRYPTON.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		// Rubidium skips positions 8 (4d) and 9 (4f) to put its 5s electron at position 10; the 4f
		// slot stays 0 until cerium.
		Element2.RUBIDIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		Element2.STRONTIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0});
		Element2.YTTRIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 1, 0, 2, 0, 0, 0, 0, 0, 0, 0});
		Element2.ZIRCONIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 2, 0, 2, 0, 0, 0, 0, 0, 0, 0});
		Element2.NIOBIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 4, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		Element2.MOLYBDENUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 5, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		Element2.TECHNETIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 5, 0, 2, 0, 0, 0, 0, 0, 0, 0});
		Element2.RUTHENIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 7, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		Element2.RHODIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 8, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		// Palladium's 0 at position 10 is the empty 5s slot matching its [Kr]4d10 string; silver
		// puts 1 back there.
		Element2.PALLADIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element2.SILVER.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		Element2.CADMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 0, 0, 0, 0, 0, 0, 0});
		Element2.INDIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 1, 0, 0, 0, 0, 0, 0});
		Element2.TIN.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 2, 0, 0, 0, 0, 0, 0});
		Element2.ANTIMONY.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 3, 0, 0, 0, 0, 0, 0});
		Element2.TELLURIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 4, 0, 0, 0, 0, 0, 0});
		Element2.IODINE.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 5, 0, 0, 0, 0, 0, 0});
		Element2.XENON.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 6, 0, 0, 0, 0, 0, 0});
		// Cesium leaves positions 12 (5d) and 13 (5f) empty and uses position 14 for 6s, giving 54
		// + 1 = 55.
		Element2.CESIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 6, 0, 0, 1, 0, 0, 0});
		Element2.BARIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 6, 0, 0, 2, 0, 0, 0});
		Element2.LANTHANUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 6, 1, 0, 2, 0, 0, 0});
		// Cerium is the first array with a nonzero 4f slot, 1 at position 9, alongside 1 in 5d at
		// position 12; the entries sum to 58.
		Element2.CERIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 1, 2, 6, 1, 0, 2, 0, 0, 0});
		Element2.PRASEODYMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 3, 2, 6, 0, 0, 2, 0, 0, 0});
		Element2.NEODYMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 4, 2, 6, 0, 0, 2, 0, 0, 0});
		Element2.PROMETHIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 5, 2, 6, 0, 0, 2, 0, 0, 0});
		Element2.SAMARIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 6, 2, 6, 0, 0, 2, 0, 0, 0});
		Element2.EUROPIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 7, 2, 6, 0, 0, 2, 0, 0, 0});
		// Gadolinium's 7 in 4f and 1 in 5d match its string; terbium next shows 9 in 4f and 0 in
		// 5d.
		Element2.GADOLINIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 7, 2, 6, 1, 0, 2, 0, 0, 0});
		Element2.TERBIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 9, 2, 6, 0, 0, 2, 0, 0, 0});
		Element2.DYSPROSIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 10, 2, 6, 0, 0, 2, 0, 0, 0});
		Element2.HOLMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 11, 2, 6, 0, 0, 2, 0, 0, 0});
		Element2.ERBIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 12, 2, 6, 0, 0, 2, 0, 0, 0});
		Element2.THULIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 13, 2, 6, 0, 0, 2, 0, 0, 0});
		Element2.YTTERBIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 0, 0, 2, 0, 0, 0});
		Element2.LUTETIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 1, 0, 2, 0, 0, 0});
		Element2.HAFNIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 2, 0, 2, 0, 0, 0});
		Element2.TANTALUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 3, 0, 2, 0, 0, 0});
		Element2.TUNGSTEN.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 4, 0, 2, 0, 0, 0});
		Element2.RHENIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 5, 0, 2, 0, 0, 0});
		Element2.OSMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 6, 0, 2, 0, 0, 0});
		Element2.IRIDIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 7, 0, 2, 0, 0, 0});
		// Platinum's 9 at position 12 (5d) and 1 at position 14 (6s) match 5d9 6s1 and still total
		// 78.
		Element2.PLATINUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 9, 0, 1, 0, 0, 0});
		Element2.GOLD.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 1, 0, 0, 0});
		Element2.MERCURY.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 0, 0, 0});
		Element2.THALLIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 1, 0, 0});
		Element2.LEAD.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 2, 0, 0});
		Element2.BISMUTH.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 3, 0, 0});
		Element2.POLONIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 4, 0, 0});
		Element2.ASTATINE.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 5, 0, 0});
		Element2.RADON.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 6, 0, 0});
		// Francium uses the last position of the 18-entry layout, 17 for 7s, leaving 5f at 13 and
		// 6d at 16 empty.
		Element2.FRANCIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 6, 0, 1});
		Element2.RADIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 6, 0, 2});
		Element2.ACTINIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 6, 1, 2});
		Element2.THORIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 6, 2, 2});
		// Protactinium has 2 in the 5f slot and 1 in the 6d slot, the same split as the 5f2 6d 7s2
		// in its string; the parenthesized label inside that string has no counterpart in the
		// array.
		Element2.PROTACTINIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 2, 2, 6, 1, 2});
		Element2.URANIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 3, 2, 6, 1, 2});
		Element2.NEPTUNIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 4, 2, 6, 1, 2});
		// Plutonium's 6d slot drops back to 0 while 5f jumps to 6, matching its configuration
		// string.
		Element2.PLUTONIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 6, 2, 6, 0, 2});
		Element2.AMERICIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 7, 2, 6, 0, 2});
		Element2.CURIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 7, 2, 6, 1, 2});
		Element2.BERKELIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 9, 2, 6, 0, 2});
		Element2.CALIFORNIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 10, 2, 6, 0, 2});
		Element2.EINSTEINIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 11, 2, 6, 0, 2});
		Element2.FERMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 12, 2, 6, 0, 2});
		Element2.MENDELEVIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 13, 2, 6, 0, 2});
		Element2.NOBELIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 0, 2});
		Element2.LAWRENCIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 1, 2});
		Element2.RUTHERFORDIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 2, 2});
		Element2.DUBNIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 3, 2});
		Element2.SEABORGIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 4, 2});
		Element2.BOHRIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 5, 2});
		Element2.HASSIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 6, 2});
		// Meitnerium and the later elements get full arrays even though their configuration and
		// term settings hold no text, so these counts are the only per-subshell data this method
		// gives them.
		Element2.MEITNERIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 7, 2});
		// Darmstadtium and roentgenium hold a single 7s electron with 9 and then 10 in 6d;
		// copernicium returns to 7s2.
		Element2.DARMSTADTIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 9, 1});
		Element2.ROENTGENIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 1});
		Element2.COPERNICIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2});
		// Nihonium adds a nineteenth entry, position 18, for 7p, so arrays from here on are one
		// longer than every earlier one and a fixed length of 18 does not hold for all elements;
		// oganesson's 19 entries sum to 118.
		Element2.NIHONIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 1});
		Element2.FLEROVIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 2});
		Element2.MOSCOVIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 3});
		Element2.LIVERMORIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 4});
		Element2.TENNESSINE.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 5});
		Element2.OGANESSON.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 6});
		// Term symbols are HTML as well: a superscript spin multiplicity, a letter for total
		// orbital angular momentum, an optional superscript o for odd parity, and a subscript
		// total J. Hydrogen's renders as a raised 2, the letter S and a lowered 1/2.
		Element2.HYDROGEN.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.HELIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.LITHIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.BERYLLIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		// Boron carries the first odd-parity mark; the superscript o sits between the letter and
		// the J subscript.
		Element2.BORON.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.CARBON.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>0</sub>", "text/html", ionEnergySource));
		Element2.NITROGEN.setTermSymbol(new StringPairSetting("<sup>4</sup>S<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.OXYGEN.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>2</sub>", "text/html", ionEnergySource));
		Element2.FLUORINE.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.NEON.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		// Sodium through argon repeat the eight strings used for lithium through neon in the same
		// order, and the matching s- and p-block elements of later periods repeat them again.
		Element2.SODIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.MAGNESIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.ALUMINUM.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.SILICON.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>0</sub>", "text/html", ionEnergySource));
		Element2.PHOSPHORUS.setTermSymbol(new StringPairSetting("<sup>4</sup>S<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.SULFUR.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>2</sub>", "text/html", ionEnergySource));
		Element2.CHLORINE.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.ARGON.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.POTASSIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.CALCIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		// Scandium's doublet D comes from its single d electron; the transition metals after it
		// get individual strings that follow their d and s counts.
		Element2.SCANDIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>D<sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.TITANIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>2</sub>", "text/html", ionEnergySource));
		Element2.VANADIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>3/2</sub>", "text/html", ionEnergySource));
		// Chromium's multiplicity of 7 follows from six unpaired electrons, five in 3d and one in
		// 4s: spin 3, and 2×3+1 = 7.
		Element2.CHROMIUM.setTermSymbol(new StringPairSetting("<sup>7</sup>S<sub>3</sub>", "text/html", ionEnergySource));
		// Manganese has five unpaired 3d electrons with 4s paired, so spin is 5/2 and multiplicity
		// 2×5/2+1 = 6.
		Element2.MANGANESE.setTermSymbol(new StringPairSetting("<sup>6</sup>S<sub>5/2</sub>", "text/html", ionEnergySource));
		Element2.IRON.setTermSymbol(new StringPairSetting("<sup>5</sup>D<sub>4</sub>", "text/html", ionEnergySource));
		Element2.COBALT.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>9/2</sub>", "text/html", ionEnergySource));
		Element2.NICKEL.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>4</sub>", "text/html", ionEnergySource));
		Element2.COPPER.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.ZINC.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.GALLIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.GERMANIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>0</sub>", "text/html", ionEnergySource));
		Element2.ARSENIC.setTermSymbol(new StringPairSetting("<sup>4</sup>S<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.SELENIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>2</sub>", "text/html", ionEnergySource));
		Element2.BROMINE.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.KRYPTON.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.RUBIDIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.STRONTIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.YTTRIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>D<sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.ZIRCONIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>2</sub>", "text/html", ionEnergySource));
		// Niobium's sextet fits 4d4 5s1: four unpaired d electrons plus one s electron give spin
		// 5/2 and multiplicity 6.
		Element2.NIOBIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>D<sub>1/2</sub>", "text/html", ionEnergySource));
		// Molybdenum reuses chromium's string because both have a half-filled d subshell plus one
		// s electron.
		Element2.MOLYBDENUM.setTermSymbol(new StringPairSetting("<sup>7</sup>S<sub>3</sub>", "text/html", ionEnergySource));
		Element2.TECHNETIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>S<sub>5/2</sub>", "text/html", ionEnergySource));
		Element2.RUTHENIUM.setTermSymbol(new StringPairSetting("<sup>5</sup>F<sub>5</sub>", "text/html", ionEnergySource));
		Element2.RHODIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>9/2</sub>", "text/html", ionEnergySource));
		Element2.PALLADIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.SILVER.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.CADMIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.INDIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.TIN.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>0</sub>", "text/html", ionEnergySource));
		Element2.ANTIMONY.setTermSymbol(new StringPairSetting("<sup>4</sup>S<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.TELLURIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>2</sub>", "text/html", ionEnergySource));
		Element2.IODINE.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.XENON.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.CESIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.BARIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.LANTHANUM.setTermSymbol(new StringPairSetting("<sup>2</sup>D<sub>3/2</sub>", "text/html", ionEnergySource));
		// Cerium opens the lanthanide strings, where letters past F (G, H, I) appear because
		// several f electrons add up to larger orbital angular momentum.
		Element2.CERIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>G<sup>o</sup><sub>4</sub>", "text/html", ionEnergySource));
		Element2.PRASEODYMIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>I<sup>o</sup><sub>9/2</sub>", "text/html", ionEnergySource));
		Element2.NEODYMIUM.setTermSymbol(new StringPairSetting("<sup>5</sup>I<sub>4</sub>", "text/html", ionEnergySource));
		Element2.PROMETHIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>H<sup>o</sup><sub>5/2</sub>", "text/html", ionEnergySource));
		Element2.SAMARIUM.setTermSymbol(new StringPairSetting("<sup>7</sup>F<sub>0</sub>", "text/html", ionEnergySource));
		// Europium's half-filled 4f7 gives seven unpaired electrons, spin 7/2 and multiplicity 8,
		// written with the odd-parity mark.
		Element2.EUROPIUM.setTermSymbol(new StringPairSetting("<sup>8</sup>S<sup>o</sup><sub>7/2</sub>", "text/html", ionEnergySource));
		Element2.GADOLINIUM.setTermSymbol(new StringPairSetting("<sup>9</sup>D<sup>o</sup><sub>2</sub>", "text/html", ionEnergySource));
		Element2.TERBIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>H<sup>o</sup><sub>15/2</sub>", "text/html", ionEnergySource));
		Element2.DYSPROSIUM.setTermSymbol(new StringPairSetting("<sup>5</sup>I<sub>8</sub>", "text/html", ionEnergySource));
		Element2.HOLMIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>I<sup>o</sup><sub>15/2</sub>", "text/html", ionEnergySource));
		Element2.ERBIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>H<sub>6</sub>", "text/html", ionEnergySource));
		Element2.THULIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>F<sup>o</sup><sub>7/2</sub>", "text/html", ionEnergySource));
		Element2.YTTERBIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.LUTETIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>D<sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.HAFNIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>2</sub>", "text/html", ionEnergySource));
		Element2.TANTALUM.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.TUNGSTEN.setTermSymbol(new StringPairSetting("<sup>5</sup>D<sub>0</sub>", "text/html", ionEnergySource));
		Element2.RHENIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>S<sub>5/2</sub>", "text/html", ionEnergySource));
		Element2.OSMIUM.setTermSymbol(new StringPairSetting("<sup>5</sup>D<sub>4</sub>", "text/html", ionEnergySource));
		Element2.IRIDIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>9/2</sub>", "text/html", ionEnergySource));
		// Platinum's triplet fits 5d9 6s1: one unpaired d electron plus one s electron give spin 1
		// and multiplicity 3.
		Element2.PLATINUM.setTermSymbol(new StringPairSetting("<sup>3</sup>D<sub>3</sub>", "text/html", ionEnergySource));
		Element2.GOLD.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.MERCURY.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.THALLIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.LEAD.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>0</sub>", "text/html", ionEnergySource));
		Element2.BISMUTH.setTermSymbol(new StringPairSetting("<sup>4</sup>S<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.POLONIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>2</sub>", "text/html", ionEnergySource));
		Element2.ASTATINE.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.RADON.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.FRANCIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.RADIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element2.ACTINIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>D<sub>3/2</sub>", "text/html", ionEnergySource));
		Element2.THORIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>2</sub>", "text/html", ionEnergySource));
		// Protactinium, uranium and neptunium use a different notation: a parenthesized pair of
		// angular momenta followed by the total J as a subscript, with fractions drawn as separate
		// superscript and subscript numerals. Uranium's pair, 9/2 and 3/2, also carries the o
		// parity mark.
		Element2.PROTACTINIUM.setTermSymbol(new StringPairSetting("(4,<sup>3</sup>/<sub>2</sub>)<sub>11/2</sub>", "text/html", ionEnergySource));
		Element2.URANIUM.setTermSymbol(new StringPairSetting("(<sup>9</sup>/<sub>2</sub>,<sup>3</sup>/<sub>2</sub>)<sup>o</sup><sub>6</sub>", "text/html", ionEnergySource));
		Element2.NEPTUNIUM.setTermSymbol(new StringPairSetting("(4,<sup>3</sup>/<sub>2</sub>)<sub>11/2</sub>", "text/html", ionEnergySource));
		// Plutonium and the later actinides return to the multiplicity-letter form and mirror the
		// lanthanides one row up: plutonium matches samarium, americium matches europium, curium
		// matches gadolinium, and so on through nobelium and ytterbium.
		Element2.PLUTONIUM.setTermSymbol(new StringPairSetting("<sup>7</sup>F<sub>0</sub>", "text/html", ionEnergySource));
		Element2.AMERICIUM.setTermSymbol(new StringPairSetting("<sup>8</sup>S<sup>o</sup><sub>7/2</sub>", "text/html", ionEnergySource));
		Element2.CURIUM.setTermSymbol(new StringPairSetting("<sup>9</sup>D<sup>o</sup><sub>2</sub>", "text/html", ionEnergySource));
		Element2.BERKELIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>H<sup>o</sup><sub>15/2</sub>", "text/html", ionEnergySource));
		Element2.CALIFORNIUM.setTermSymbol(new StringPairSetting("<sup>5</sup>I<sub>8</sub>", "text/html", ionEnergySource));
		Element2.EINSTEINIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>I<sup>o</sup><sub>15/2</sub>", "text/html", ionEnergySource));
		Element2.FERMIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>H<sub>6</sub>", "text/html", ionEnergySource));
		Element2.MENDELEVIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>F<sup>o</sup><sub>7/2</sub>", "text/html", ionEnergySource));
		Element2.NOBELIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		// Lawrencium's doublet P with odd parity matches the single 7p electron written in its
		// configuration string.
		Element2.LAWRENCIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element2.RUTHERFORDIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>2</sub>", "text/html", ionEnergySource));
		Element2.DUBNIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>3/2</sub>", "text/html", ionEnergySource));
		// Seaborgium, bohrium and hassium carry only a subscript J value, with no multiplicity or
		// letter, so they render as a bare lowered number or fraction.
		Element2.SEABORGIUM.setTermSymbol(new StringPairSetting("<sub>0</sub>", "text/html", ionEnergySource));
		Element2.BOHRIUM.setTermSymbol(new StringPairSetting("<sub>5/2</sub>", "text/html", ionEnergySource));
		Element2.HASSIUM.setTermSymbol(new StringPairSetting("<sub>4</sub>", "text/html", ionEnergySource));
		// Meitnerium through oganesson get term settings built from three nulls, the same way
		// their configurations were, so they have no text, type label or citation for this
		// property either.
		Element2.MEITNERIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element2.DARMSTADTIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element2.ROENTGENIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element2.COPERNICIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element2.NIHONIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element2.FLEROVIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element2.MOSCOVIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element2.LIVERMORIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element2.TENNESSINE.setTermSymbol(new StringPairSetting(null, null, null));
		Element2.OGANESSON.setTermSymbol(new StringPairSetting(null, null, null));
	}
	
	/**
	 * Shared citation objects; ionEnergySource is the reference attached to every configuration
	 * and term setting above that has text. Both fields are public and not final; reassigning one
	 * later does not affect settings already built, because each setting was passed the object the
	 * field held when it was constructed.
	 */
	public static Reference ionEnergySource, electronConfigSource;
	
	static {
		// The static initializer runs once when the class is initialized, which Java guarantees
		// before the first call to initElements completes its first statement, so ionEnergySource
		// is already set when the method reads it even though it is declared after the method.
		ionEnergySource = new Reference(ReferenceType.WEBSITE);
		// Authors are added one at a time in listing order; the Author constructor is called with
		// three name parts here and with two parts for some of the others.
		ionEnergySource.addAuthor(new Author("W", "C", "Martin"));
		ionEnergySource.addAuthor(new Author("A", "Musgrove"));
		ionEnergySource.addAuthor(new Author("S", "Kotochigova"));
		ionEnergySource.addAuthor(new Author("J", "E", "Sansonetti"));
		ionEnergySource.setTitle("Ground Levels and Ionization Energies for the Neutral Atoms");
		// The web location of the source goes in through setDoi, the only locator setter called on
		// either reference.
		ionEnergySource.setDoi("http://physics.nist.gov/PhysRefData/IonEnergy/ionEnergy.html");
		// The access number, month constant and year go in after the title; electronConfigSource
		// receives the same three values below.
		ionEnergySource.setAccessNumber(1);
		ionEnergySource.setIdentifier(Month.JUNE);
		ionEnergySource.setYear(2016);
		// Built the same way as ionEnergySource but with no authors, only a title, a location, an
		// access number, a month and a year.
		electronConfigSource = new Reference(ReferenceType.WEBSITE);
		electronConfigSource.setTitle("Electron & Shell Configuration: Quick Chemistry Facts");
		electronConfigSource.setDoi("http://www.chemistry.patent-invent.com/chemistry/electron_configuration.html");
		electronConfigSource.setAccessNumber(1);
		electronConfigSource.setIdentifier(Month.JUNE);
		electronConfigSource.setYear(2016);
	}
	
}
