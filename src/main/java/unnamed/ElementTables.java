package unnamed;

import java.time.Month;

public final class ElementTables {
	
	/**
	 * Fills configuration, shell counts and term symbol for every Element constant, in three
	 * passes that each cover the whole table in atomic-number order. ionEnergySource is set up in
	 * the static block below, and class initialisation runs that block before any static method
	 * can be called, so it is already non-null here even though it is declared further down. Each
	 * call replaces whatever that Element held before, so calling this again resets all three
	 * properties.
	 */
	public static void initElements() {
		// Configuration strings are HTML fragments that go with the "text/html" type. Orbital
		// letters are in <i> and electron counts are in <sup>. From sodium on, the string starts
		// with a bracketed noble-gas core, such as [Ne], and lists only the electrons outside it.
		Element.HYDROGEN.setConfiguration(new StringPairSetting("1<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.HELIUM.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.LITHIUM.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.BERYLLIUM.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.BORON.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.CARBON.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.NITROGEN.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>3</sup>", "text/html", ionEnergySource));
		Element.OXYGEN.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>4</sup>", "text/html", ionEnergySource));
		Element.FLUORINE.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>5</sup>", "text/html", ionEnergySource));
		Element.NEON.setConfiguration(new StringPairSetting("1<i>s</i><sup>2</sup>2<i>s</i><sup>2</sup>2<i>p</i><sup>6</sup>", "text/html", ionEnergySource));
		Element.SODIUM.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.MAGNESIUM.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.ALUMINUM.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.SILICON.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.PHOSPHORUS.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>3</sup>", "text/html", ionEnergySource));
		Element.SULFUR.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>4</sup>", "text/html", ionEnergySource));
		Element.CHLORINE.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>5</sup>", "text/html", ionEnergySource));
		Element.ARGON.setConfiguration(new StringPairSetting("[Ne]3<i>s</i><sup>2</sup>3<i>p</i><sup>6</sup>", "text/html", ionEnergySource));
		Element.POTASSIUM.setConfiguration(new StringPairSetting("[Ar]4<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.CALCIUM.setConfiguration(new StringPairSetting("[Ar]4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// A lone d electron is written without a <sup>1</sup>, here and for yttrium, lanthanum,
		// gadolinium, lutetium and the actinides. Code that reads these strings must treat a bare
		// orbital as holding one electron.
		Element.SCANDIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.TITANIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>2</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.VANADIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>3</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.CHROMIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>5</sup>4<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.MANGANESE.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>5</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.IRON.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>6</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.COBALT.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>7</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.NICKEL.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>8</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.COPPER.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.ZINC.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.GALLIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.GERMANIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.ARSENIC.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>3</sup>", "text/html", ionEnergySource));
		Element.SELENIUM.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>4</sup>", "text/html", ionEnergySource));
		Element.BROMINE.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>5</sup>", "text/html", ionEnergySource));
		Element.KRYPTON.setConfiguration(new StringPairSetting("[Ar]3<i>d</i><sup>10</sup>4<i>s</i><sup>2</sup>4<i>p</i><sup>6</sup>", "text/html", ionEnergySource));
		Element.RUBIDIUM.setConfiguration(new StringPairSetting("[Kr]5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.STRONTIUM.setConfiguration(new StringPairSetting("[Kr]5<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.YTTRIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i>5<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.ZIRCONIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>2</sup>5<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.NIOBIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>4</sup>5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.MOLYBDENUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>5</sup>5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.TECHNETIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>5</sup>5<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.RUTHENIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>7</sup>5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.RHODIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>8</sup>5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		// Palladium lists no 5s electrons at all, so the string ends after the 4d part. Its shell
		// count has 0 at the 5s slot to match.
		Element.PALLADIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>", "text/html", ionEnergySource));
		Element.SILVER.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.CADMIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.INDIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.TIN.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.ANTIMONY.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>3</sup>", "text/html", ionEnergySource));
		Element.TELLURIUM.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>4</sup>", "text/html", ionEnergySource));
		Element.IODINE.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>5</sup>", "text/html", ionEnergySource));
		Element.XENON.setConfiguration(new StringPairSetting("[Kr]4<i>d</i><sup>10</sup>5<i>s</i><sup>2</sup>5<i>p</i><sup>6</sup>", "text/html", ionEnergySource));
		Element.CESIUM.setConfiguration(new StringPairSetting("[Xe]6<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.BARIUM.setConfiguration(new StringPairSetting("[Xe]6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.LANTHANUM.setConfiguration(new StringPairSetting("[Xe]5<i>d</i>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.CERIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup></sup>5<i>d</i>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.PRASEODYMIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>3</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.NEODYMIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>4</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.PROMETHIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>5</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.SAMARIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>6</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.EUROPIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>7</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.GADOLINIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>7</sup>5<i>d</i>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.TERBIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>9</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.DYSPROSIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>10</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.HOLMIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>11</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.ERBIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>12</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.THULIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>13</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.YTTERBIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.LUTETIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.HAFNIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>2</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.TANTALUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>3</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.TUNGSTEN.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>4</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.RHENIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>5</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.OSMIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>6</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.IRIDIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>7</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.PLATINUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>9</sup>6<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.GOLD.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.MERCURY.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.THALLIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.LEAD.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.BISMUTH.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>3</sup>", "text/html", ionEnergySource));
		Element.POLONIUM.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>4</sup>", "text/html", ionEnergySource));
		Element.ASTATINE.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>5</sup>", "text/html", ionEnergySource));
		Element.RADON.setConfiguration(new StringPairSetting("[Xe]4<i>f</i><sup>14</sup>5<i>d</i><sup>10</sup>6<i>s</i><sup>2</sup>6<i>p</i><sup>6</sup>", "text/html", ionEnergySource));
		Element.FRANCIUM.setConfiguration(new StringPairSetting("[Rn]7<i>s</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.RADIUM.setConfiguration(new StringPairSetting("[Rn]7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.ACTINIUM.setConfiguration(new StringPairSetting("[Rn]6<i>d</i>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.THORIUM.setConfiguration(new StringPairSetting("[Rn]6<i>d</i><sup>2</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// For protactinium, uranium and neptunium, the parentheses hold the term of the 5f core
		// before the 6d and 7s electrons. These need sub and sup markup, so they are more than a
		// plain orbital list.
		Element.PROTACTINIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>2</sup>(<sup>3</sup>H<sub>4</sub>)6<i>d</i>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.URANIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>3</sup>(<sup>4</sup>I<sup>o</sup><sub>9/2</sub>)6<i>d</i>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.NEPTUNIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>4</sup>(<sup>5</sup>I<sub>4</sub>)6<i>d</i>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.PLUTONIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>6</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.AMERICIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>7</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.CURIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>7</sup>6<i>d</i>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.BERKELIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>9</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.CALIFORNIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>10</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.EINSTEINIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>11</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.FERMIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>12</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.MENDELEVIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>13</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.NOBELIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.LAWRENCIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>7<i>s</i><sup>2</sup>7<i>p</i><sup>1</sup>", "text/html", ionEnergySource));
		Element.RUTHERFORDIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>6<i>d</i><sup>2</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.DUBNIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>6<i>d</i><sup>3</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.SEABORGIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>6<i>d</i><sup>4</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.BOHRIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>6<i>d</i><sup>5</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		Element.HASSIUM.setConfiguration(new StringPairSetting("[Rn]5<i>f</i><sup>14</sup>6<i>d</i><sup>6</sup>7<i>s</i><sup>2</sup>", "text/html", ionEnergySource));
		// From meitnerium on, no configuration is stored: text, type and source are all null.
		// These elements still get a shell count array below, so the two properties do not cover
		// the same set of elements.
		Element.MEITNERIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element.DARMSTADTIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element.ROENTGENIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element.COPERNICIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element.NIHONIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element.FLEROVIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element.MOSCOVIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element.LIVERMORIUM.setConfiguration(new StringPairSetting(null, null, null));
		Element.TENNESSINE.setConfiguration(new StringPairSetting(null, null, null));
		Element.OGANESSON.setConfiguration(new StringPairSetting(null, null, null));
		// Each array gives electron counts per subshell in a fixed slot order: 1s, 2s, 2p, 3s, 3p,
		// 3d, 4s, 4p, 4d, 4f, 5s, 5p, 5d, 5f, 6s, 6p, 6d, 7s. The slot follows the subshell, not
		// the filling order, so potassium puts its electron at index 6 (4s) and leaves index 5
		// (3d) at 0. The entries add up to the atomic number, for example sodium: 2 + 2 + 6 + 1 =
		// 11.
		Element.HYDROGEN.setShellCounts(new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.HELIUM.setShellCounts(new int[]{2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.LITHIUM.setShellCounts(new int[]{2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.BERYLLIUM.setShellCounts(new int[]{2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.BORON.setShellCounts(new int[]{2, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.CARBON.setShellCounts(new int[]{2, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.NITROGEN.setShellCounts(new int[]{2, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.OXYGEN.setShellCounts(new int[]{2, 2, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.FLUORINE.setShellCounts(new int[]{2, 2, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.NEON.setShellCounts(new int[]{2, 2, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.SODIUM.setShellCounts(new int[]{2, 2, 6, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.MAGNESIUM.setShellCounts(new int[]{2, 2, 6, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.ALUMINUM.setShellCounts(new int[]{2, 2, 6, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.SILICON.setShellCounts(new int[]{2, 2, 6, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.PHOSPHORUS.setShellCounts(new int[]{2, 2, 6, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.SULFUR.setShellCounts(new int[]{2, 2, 6, 2, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.CHLORINE.setShellCounts(new int[]{2, 2, 6, 2, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.ARGON.setShellCounts(new int[]{2, 2, 6, 2, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		// Potassium is the first element whose array has a gap: index 5 (3d) is 0 while index 6
		// (4s) is filled. Consumers cannot stop at the first zero entry.
		Element.POTASSIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.CALCIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.SCANDIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.TITANIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.VANADIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 3, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		// Chromium and copper take one 4s electron into 3d, giving 5 and 1, then 10 and 1. The
		// arrays follow the configuration strings above, not a simple filling rule.
		Element.CHROMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 5, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.MANGANESE.setShellCounts(new int[]{2, 2, 6, 2, 6, 5, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.IRON.setShellCounts(new int[]{2, 2, 6, 2, 6, 6, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.COBALT.setShellCounts(new int[]{2, 2, 6, 2, 6, 7, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.NICKEL.setShellCounts(new int[]{2, 2, 6, 2, 6, 8, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.COPPER.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.ZINC.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.GALLIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.GERMANIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.ARSENIC.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.SELENIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.BROMINE.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.KRYPTON.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.RUBIDIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		Element.STRONTIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0});
		Element.YTTRIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 1, 0, 2, 0, 0, 0, 0, 0, 0, 0});
		Element.ZIRCONIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 2, 0, 2, 0, 0, 0, 0, 0, 0, 0});
		Element.NIOBIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 4, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		Element.MOLYBDENUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 5, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		Element.TECHNETIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 5, 0, 2, 0, 0, 0, 0, 0, 0, 0});
		Element.RUTHENIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 7, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		Element.RHODIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 8, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		Element.PALLADIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		Element.SILVER.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		Element.CADMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 0, 0, 0, 0, 0, 0, 0});
		Element.INDIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 1, 0, 0, 0, 0, 0, 0});
		Element.TIN.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 2, 0, 0, 0, 0, 0, 0});
		Element.ANTIMONY.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 3, 0, 0, 0, 0, 0, 0});
		Element.TELLURIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 4, 0, 0, 0, 0, 0, 0});
		Element.IODINE.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 5, 0, 0, 0, 0, 0, 0});
		Element.XENON.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 6, 0, 0, 0, 0, 0, 0});
		Element.CESIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 6, 0, 0, 1, 0, 0, 0});
		Element.BARIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.LANTHANUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 0, 2, 6, 1, 0, 2, 0, 0, 0});
		// Cerium is the first element with a non-zero 4f slot, at index 9.
		Element.CERIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 1, 2, 6, 1, 0, 2, 0, 0, 0});
		Element.PRASEODYMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 3, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.NEODYMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 4, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.PROMETHIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 5, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.SAMARIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 6, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.EUROPIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 7, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.GADOLINIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 7, 2, 6, 1, 0, 2, 0, 0, 0});
		Element.TERBIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 9, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.DYSPROSIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 10, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.HOLMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 11, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.ERBIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 12, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.THULIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 13, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.YTTERBIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 0, 0, 2, 0, 0, 0});
		Element.LUTETIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 1, 0, 2, 0, 0, 0});
		Element.HAFNIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 2, 0, 2, 0, 0, 0});
		Element.TANTALUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 3, 0, 2, 0, 0, 0});
		Element.TUNGSTEN.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 4, 0, 2, 0, 0, 0});
		Element.RHENIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 5, 0, 2, 0, 0, 0});
		Element.OSMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 6, 0, 2, 0, 0, 0});
		Element.IRIDIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 7, 0, 2, 0, 0, 0});
		Element.PLATINUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 9, 0, 1, 0, 0, 0});
		Element.GOLD.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 1, 0, 0, 0});
		Element.MERCURY.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 0, 0, 0});
		Element.THALLIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 1, 0, 0});
		Element.LEAD.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 2, 0, 0});
		Element.BISMUTH.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 3, 0, 0});
		Element.POLONIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 4, 0, 0});
		Element.ASTATINE.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 5, 0, 0});
		Element.RADON.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 6, 0, 0});
		Element.FRANCIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 6, 0, 1});
		Element.RADIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 6, 0, 2});
		Element.ACTINIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 6, 1, 2});
		Element.THORIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 0, 2, 6, 2, 2});
		Element.PROTACTINIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 2, 2, 6, 1, 2});
		Element.URANIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 3, 2, 6, 1, 2});
		Element.NEPTUNIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 4, 2, 6, 1, 2});
		Element.PLUTONIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 6, 2, 6, 0, 2});
		Element.AMERICIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 7, 2, 6, 0, 2});
		Element.CURIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 7, 2, 6, 1, 2});
		Element.BERKELIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 9, 2, 6, 0, 2});
		Element.CALIFORNIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 10, 2, 6, 0, 2});
		Element.EINSTEINIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 11, 2, 6, 0, 2});
		Element.FERMIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 12, 2, 6, 0, 2});
		Element.MENDELEVIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 13, 2, 6, 0, 2});
		Element.NOBELIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 0, 2});
		Element.LAWRENCIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 1, 2});
		Element.RUTHERFORDIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 2, 2});
		Element.DUBNIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 3, 2});
		Element.SEABORGIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 4, 2});
		Element.BOHRIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 5, 2});
		Element.HASSIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 6, 2});
		Element.MEITNERIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 7, 2});
		Element.DARMSTADTIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 9, 1});
		Element.ROENTGENIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 1});
		Element.COPERNICIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2});
		// From nihonium on, the arrays have 19 entries. The extra index 18 holds 7p. Code reading
		// these arrays must use each array's own length and not assume 18.
		Element.NIHONIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 1});
		Element.FLEROVIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 2});
		Element.MOSCOVIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 3});
		Element.LIVERMORIUM.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 4});
		Element.TENNESSINE.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 5});
		Element.OGANESSON.setShellCounts(new int[]{2, 2, 6, 2, 6, 10, 2, 6, 10, 14, 2, 6, 10, 14, 2, 6, 10, 2, 6});
		// Term symbols are HTML in the form <sup>2S+1</sup>L<sub>J</sub>. A <sup>o</sup> after the
		// letter marks odd parity.
		Element.HYDROGEN.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element.HELIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.LITHIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element.BERYLLIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.BORON.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element.CARBON.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>0</sub>", "text/html", ionEnergySource));
		Element.NITROGEN.setTermSymbol(new StringPairSetting("<sup>4</sup>S<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element.OXYGEN.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>2</sub>", "text/html", ionEnergySource));
		Element.FLUORINE.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element.NEON.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.SODIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element.MAGNESIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.ALUMINUM.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element.SILICON.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>0</sub>", "text/html", ionEnergySource));
		Element.PHOSPHORUS.setTermSymbol(new StringPairSetting("<sup>4</sup>S<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element.SULFUR.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>2</sub>", "text/html", ionEnergySource));
		Element.CHLORINE.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element.ARGON.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.POTASSIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element.CALCIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.SCANDIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>D<sub>3/2</sub>", "text/html", ionEnergySource));
		Element.TITANIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>2</sub>", "text/html", ionEnergySource));
		Element.VANADIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>3/2</sub>", "text/html", ionEnergySource));
		Element.CHROMIUM.setTermSymbol(new StringPairSetting("<sup>7</sup>S<sub>3</sub>", "text/html", ionEnergySource));
		Element.MANGANESE.setTermSymbol(new StringPairSetting("<sup>6</sup>S<sub>5/2</sub>", "text/html", ionEnergySource));
		Element.IRON.setTermSymbol(new StringPairSetting("<sup>5</sup>D<sub>4</sub>", "text/html", ionEnergySource));
		Element.COBALT.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>9/2</sub>", "text/html", ionEnergySource));
		Element.NICKEL.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>4</sub>", "text/html", ionEnergySource));
		Element.COPPER.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element.ZINC.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.GALLIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element.GERMANIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>0</sub>", "text/html", ionEnergySource));
		Element.ARSENIC.setTermSymbol(new StringPairSetting("<sup>4</sup>S<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element.SELENIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>2</sub>", "text/html", ionEnergySource));
		Element.BROMINE.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element.KRYPTON.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.RUBIDIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element.STRONTIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.YTTRIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>D<sub>3/2</sub>", "text/html", ionEnergySource));
		Element.ZIRCONIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>2</sub>", "text/html", ionEnergySource));
		Element.NIOBIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>D<sub>1/2</sub>", "text/html", ionEnergySource));
		Element.MOLYBDENUM.setTermSymbol(new StringPairSetting("<sup>7</sup>S<sub>3</sub>", "text/html", ionEnergySource));
		Element.TECHNETIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>S<sub>5/2</sub>", "text/html", ionEnergySource));
		Element.RUTHENIUM.setTermSymbol(new StringPairSetting("<sup>5</sup>F<sub>5</sub>", "text/html", ionEnergySource));
		Element.RHODIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>9/2</sub>", "text/html", ionEnergySource));
		Element.PALLADIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.SILVER.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element.CADMIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.INDIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element.TIN.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>0</sub>", "text/html", ionEnergySource));
		Element.ANTIMONY.setTermSymbol(new StringPairSetting("<sup>4</sup>S<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element.TELLURIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>2</sub>", "text/html", ionEnergySource));
		Element.IODINE.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element.XENON.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.CESIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element.BARIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.LANTHANUM.setTermSymbol(new StringPairSetting("<sup>2</sup>D<sub>3/2</sub>", "text/html", ionEnergySource));
		Element.CERIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>G<sup>o</sup><sub>4</sub>", "text/html", ionEnergySource));
		Element.PRASEODYMIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>I<sup>o</sup><sub>9/2</sub>", "text/html", ionEnergySource));
		Element.NEODYMIUM.setTermSymbol(new StringPairSetting("<sup>5</sup>I<sub>4</sub>", "text/html", ionEnergySource));
		Element.PROMETHIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>H<sup>o</sup><sub>5/2</sub>", "text/html", ionEnergySource));
		Element.SAMARIUM.setTermSymbol(new StringPairSetting("<sup>7</sup>F<sub>0</sub>", "text/html", ionEnergySource));
		Element.EUROPIUM.setTermSymbol(new StringPairSetting("<sup>8</sup>S<sup>o</sup><sub>7/2</sub>", "text/html", ionEnergySource));
		Element.GADOLINIUM.setTermSymbol(new StringPairSetting("<sup>9</sup>D<sup>o</sup><sub>2</sub>", "text/html", ionEnergySource));
		Element.TERBIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>H<sup>o</sup><sub>15/2</sub>", "text/html", ionEnergySource));
		Element.DYSPROSIUM.setTermSymbol(new StringPairSetting("<sup>5</sup>I<sub>8</sub>", "text/html", ionEnergySource));
		Element.HOLMIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>I<sup>o</sup><sub>15/2</sub>", "text/html", ionEnergySource));
		Element.ERBIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>H<sub>6</sub>", "text/html", ionEnergySource));
		Element.THULIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>F<sup>o</sup><sub>7/2</sub>", "text/html", ionEnergySource));
		Element.YTTERBIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.LUTETIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>D<sub>3/2</sub>", "text/html", ionEnergySource));
		Element.HAFNIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>2</sub>", "text/html", ionEnergySource));
		Element.TANTALUM.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>3/2</sub>", "text/html", ionEnergySource));
		Element.TUNGSTEN.setTermSymbol(new StringPairSetting("<sup>5</sup>D<sub>0</sub>", "text/html", ionEnergySource));
		Element.RHENIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>S<sub>5/2</sub>", "text/html", ionEnergySource));
		Element.OSMIUM.setTermSymbol(new StringPairSetting("<sup>5</sup>D<sub>4</sub>", "text/html", ionEnergySource));
		Element.IRIDIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>9/2</sub>", "text/html", ionEnergySource));
		Element.PLATINUM.setTermSymbol(new StringPairSetting("<sup>3</sup>D<sub>3</sub>", "text/html", ionEnergySource));
		Element.GOLD.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element.MERCURY.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.THALLIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element.LEAD.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>0</sub>", "text/html", ionEnergySource));
		Element.BISMUTH.setTermSymbol(new StringPairSetting("<sup>4</sup>S<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element.POLONIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>P<sub>2</sub>", "text/html", ionEnergySource));
		Element.ASTATINE.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>3/2</sub>", "text/html", ionEnergySource));
		Element.RADON.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.FRANCIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>S<sub>1/2</sub>", "text/html", ionEnergySource));
		Element.RADIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.ACTINIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>D<sub>3/2</sub>", "text/html", ionEnergySource));
		Element.THORIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>2</sub>", "text/html", ionEnergySource));
		// Protactinium, uranium and neptunium use a (j1, j2)<sub>J</sub> coupling form, not a
		// letter term. This matches the parenthesised core in their configuration strings.
		Element.PROTACTINIUM.setTermSymbol(new StringPairSetting("(4,<sup>3</sup>/<sub>2</sub>)<sub>11/2</sub>", "text/html", ionEnergySource));
		Element.URANIUM.setTermSymbol(new StringPairSetting("(<sup>9</sup>/<sub>2</sub>,<sup>3</sup>/<sub>2</sub>)<sup>o</sup><sub>6</sub>", "text/html", ionEnergySource));
		Element.NEPTUNIUM.setTermSymbol(new StringPairSetting("(4,<sup>3</sup>/<sub>2</sub>)<sub>11/2</sub>", "text/html", ionEnergySource));
		Element.PLUTONIUM.setTermSymbol(new StringPairSetting("<sup>7</sup>F<sub>0</sub>", "text/html", ionEnergySource));
		Element.AMERICIUM.setTermSymbol(new StringPairSetting("<sup>8</sup>S<sup>o</sup><sub>7/2</sub>", "text/html", ionEnergySource));
		Element.CURIUM.setTermSymbol(new StringPairSetting("<sup>9</sup>D<sup>o</sup><sub>2</sub>", "text/html", ionEnergySource));
		Element.BERKELIUM.setTermSymbol(new StringPairSetting("<sup>6</sup>H<sup>o</sup><sub>15/2</sub>", "text/html", ionEnergySource));
		Element.CALIFORNIUM.setTermSymbol(new StringPairSetting("<sup>5</sup>I<sub>8</sub>", "text/html", ionEnergySource));
		Element.EINSTEINIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>I<sup>o</sup><sub>15/2</sub>", "text/html", ionEnergySource));
		Element.FERMIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>H<sub>6</sub>", "text/html", ionEnergySource));
		Element.MENDELEVIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>F<sup>o</sup><sub>7/2</sub>", "text/html", ionEnergySource));
		Element.NOBELIUM.setTermSymbol(new StringPairSetting("<sup>1</sup>S<sub>0</sub>", "text/html", ionEnergySource));
		Element.LAWRENCIUM.setTermSymbol(new StringPairSetting("<sup>2</sup>P<sup>o</sup><sub>1/2</sub>", "text/html", ionEnergySource));
		Element.RUTHERFORDIUM.setTermSymbol(new StringPairSetting("<sup>3</sup>F<sub>2</sub>", "text/html", ionEnergySource));
		Element.DUBNIUM.setTermSymbol(new StringPairSetting("<sup>4</sup>F<sub>3/2</sub>", "text/html", ionEnergySource));
		// Seaborgium, bohrium and hassium store only the J subscript, with no multiplicity or
		// letter. Display code receives just that fragment.
		Element.SEABORGIUM.setTermSymbol(new StringPairSetting("<sub>0</sub>", "text/html", ionEnergySource));
		Element.BOHRIUM.setTermSymbol(new StringPairSetting("<sub>5/2</sub>", "text/html", ionEnergySource));
		Element.HASSIUM.setTermSymbol(new StringPairSetting("<sub>4</sub>", "text/html", ionEnergySource));
		// Elements from meitnerium on have an all-null term symbol setting, as they do for
		// configuration.
		Element.MEITNERIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element.DARMSTADTIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element.ROENTGENIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element.COPERNICIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element.NIHONIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element.FLEROVIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element.MOSCOVIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element.LIVERMORIUM.setTermSymbol(new StringPairSetting(null, null, null));
		Element.TENNESSINE.setTermSymbol(new StringPairSetting(null, null, null));
		Element.OGANESSON.setTermSymbol(new StringPairSetting(null, null, null));
	}
	
	/**
	 * Both are public and static, so they are shared by every Element setting that refers to them.
	 * electronConfigSource is built in the static block below.
	 */
	public static Reference ionEnergySource, electronConfigSource;
	
	static {
		// Runs once when the class is initialised, so both references are complete before
		// initElements uses ionEnergySource. Authors are added in the order they should be listed.
		// Each author is given initials first and the family name last.
		ionEnergySource = new Reference(ReferenceType.WEBSITE);
		ionEnergySource.addAuthor(new Author("W", "C", "Martin"));
		ionEnergySource.addAuthor(new Author("A", "Musgrove"));
		ionEnergySource.addAuthor(new Author("S", "Kotochigova"));
		ionEnergySource.addAuthor(new Author("J", "E", "Sansonetti"));
		ionEnergySource.setTitle("Ground Levels and Ionization Energies for the Neutral Atoms");
		ionEnergySource.setDoi("http://physics.nist.gov/PhysRefData/IonEnergy/ionEnergy.html");
		// Access number, month and year record when the web page was consulted. The same values
		// are set on electronConfigSource.
		ionEnergySource.setAccessNumber(1);
		ionEnergySource.setIdentifier(Month.JUNE);
		ionEnergySource.setYear(2016);
		electronConfigSource = new Reference(ReferenceType.WEBSITE);
		electronConfigSource.setTitle("Electron & Shell Configuration: Quick Chemistry Facts");
		electronConfigSource.setDoi("http://www.chemistry.patent-invent.com/chemistry/electron_configuration.html");
		electronConfigSource.setAccessNumber(1);
		electronConfigSource.setIdentifier(Month.JUNE);
		electronConfigSource.setYear(2016);
	}
	
}
