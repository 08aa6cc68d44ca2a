/*
 * Reads and writes the connection table of an MDL V2000 molfile through three fixed-column formats
 * that all instances share. readCtab starts on the counts line that the token reader already
 * holds, then reads the atom lines, bond lines and property lines in that order, turning columns
 * into atoms, bonds, bond queries and stereo modes on the page. writeMolecule emits the same
 * sequence: the counts line, atom lines and bond lines, then the charge, radical, isotope and
 * alias blocks. Coordinates, charge codes, mass differences, valences and map numbers use inverse
 * encodings in the two directions.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

public final class MolfileCodec extends MolFileParser
{
    /**
     * Atom line in Fortran-style notation: three F10.4 coordinates, one space, a three-character
     * symbol, a two-digit mass difference and eleven three-digit integer columns, giving parsed
     * indexes 0 to 15.
     */
    private static FixedFormat ATOM_LINE_FORMAT;
    /**
     * Bond line: seven three-digit integers, of which the reader uses the first four (atom 1, atom
     * 2, order, stereo).
     */
    private static FixedFormat BOND_LINE_FORMAT;
    /**
     * Counts line: eleven three-digit integers followed by a six-character version tag; index 10
     * carries the number of property lines.
     */
    private static FixedFormat PROPERTY_LINE_FORMAT;

    /**
     * Compared with the page's atom precision to pick the stereo group that readCtab gives to
     * wedge bonds when the molecule is not chiral.
     */
    public static int ABSOLUTE_MODE = 0, AND_MODE = 1, OR_MODE = 2;

    static
    {
        try
        {
            ATOM_LINE_FORMAT = new FixedFormat("(3F10.4,1X,A3,I2,11I3)");
            BOND_LINE_FORMAT = new FixedFormat("(7I3)");
            PROPERTY_LINE_FORMAT = new FixedFormat("(11I3,A6)");

            // Only the atom format left-justifies its string column, so symbols such as "C" sit at
            // the left of their three characters.
            ATOM_LINE_FORMAT.getOptions().setStrict(true);
            ATOM_LINE_FORMAT.getOptions().setLeftJustifyStrings(true);
            BOND_LINE_FORMAT.getOptions().setStrict(true);
            PROPERTY_LINE_FORMAT.getOptions().setStrict(true);
            // Each written record is a line of its own.
            ATOM_LINE_FORMAT.getOptions().setAppendNewline(true);
            BOND_LINE_FORMAT.getOptions().setAppendNewline(true);
            PROPERTY_LINE_FORMAT.getOptions().setAppendNewline(true);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Writing side: writeMolecule appends every line to this writer.
     */
    public MolfileCodec(BufferedWriter bufferedWriter)
    {
        super(bufferedWriter);
    }

    /**
     * Reading side: readCtab pulls lines from this reader through source.
     */
    public MolfileCodec(TokenReader tokenReader)
    {
        super(tokenReader);
    }

    /**
     * Hands the current line to the first PropertyBlock whose tag it starts with, then returns; a
     * line that matches no tag is ignored. The Triple persists across all property lines of one
     * readCtab call, so each reset below runs only once per block type.
     */
    @SuppressWarnings("unchecked")
    private static void applyProperty(TokenReader tokenReader, /* atoms the property line applies to */ ArrayList<Atom> atoms,
                               /* flags for the charge, radical and isotope blocks already seen */ Triple recentPropertyTriple)
    {
        for(PropertyBlock property : PropertyBlock.values())
            if(tokenReader.getLine().startsWith(property.getTag()))
            {
                // the first line of a charge, radical or isotope block resets that value on every atom
                switch(property)
                {
                    case CHARGE:
                        // The flag is set on the first CHARGE line, so later CHARGE lines skip the
                        // reset and keep the charges that earlier lines set.
                        if(!(Boolean)recentPropertyTriple.getFirst())
                        {
                            recentPropertyTriple.setFirst(true);
                            for(Atom atom : atoms)
                            {
                                atom.setCharge(0);
                            }
                        }
                        break;
                    case RADICAL:
                        if(!(Boolean)recentPropertyTriple.getSecond())
                        {
                            recentPropertyTriple.setSecond(true);
                            for(Atom atom : atoms)
                            {
                                atom.setRadicalCount(0);
                            }
                        }
                        break;
                    case ISOTOPE:
                        if(!(Boolean)recentPropertyTriple.getThird())
                        {
                            recentPropertyTriple.setThird(true);
                            for(Atom atom : atoms)
                            {
                                // Isotopes live in the map index, so the value set from the
                                // atom-line mass difference goes back to -1 before the block is
                                // parsed.
                                atom.setMapIndex(-1);
                            }
                        }
                        break;
                }
                property.parse(tokenReader, atoms);
                return;
            }
    }

    @Override
    @SneakyThrows
    public final void readCtab(CtFileFormat page)
    {
        // atom count, bond count, whether the molecule uses chiral flag (affect bond parsing)
        int atomCount, bondCount, lastPropertyID;
        boolean chiral;

        {
            // Uses the reader's current line rather than reading a new one, so the caller must
            // have positioned source on the counts line before calling.
            ArrayList rawFormattedProperty = PROPERTY_LINE_FORMAT.parse(source.getLine());
            bondCount = (Integer)rawFormattedProperty.get(1);
            atomCount = (Integer)rawFormattedProperty.get(0);
            // A value of 1 at index 4 marks the molecule chiral; with any other value, wedge bonds
            // below also assign a stereo group to their first atom.
            chiral = (Integer)rawFormattedProperty.get(4) == 1;
            // Index 10 is used as the property line count only when the parse yields exactly 11
            // values; otherwise -1 makes the property loop read up to the end tag.
            lastPropertyID = rawFormattedProperty.size() == 11 ? (Integer)rawFormattedProperty.get(10) : -1;
        }

        // load atoms
        for(int i = 0; i < atomCount; ++i)
        {
            // Each atom takes the next line; coordinates arrive as Double and are narrowed to
            // float.
            ArrayList rawFormattedAtom = ATOM_LINE_FORMAT.parse(source.readLine());
            // raw inputs for x, y, and z coordinates
            float x = ((Double)rawFormattedAtom.get(0)).floatValue(), y = ((Double)rawFormattedAtom.get(1)).floatValue(),
            z = ((Double)rawFormattedAtom.get(2)).floatValue();
            // if the molecule's scaled property is false, scale using the default render options
            if(!page.isScaled())
            {
                // Unscaled pages multiply file units by the default bond length and negate y; for
                // example, with a bond length of 20 the point (1.5, 2.0) becomes (30, -40).
                x *= DefaultRenderOptions.instance.bondsLength.value;
                y *= -DefaultRenderOptions.instance.bondsLength.value;
                z *= DefaultRenderOptions.instance.bondsLength.value;
            }
            // atom label
            String atomLabel = (String)rawFormattedAtom.get(3);
            // if the label has an uppercase letter after the first character, lower-case everything after the first
            if(atomLabel.length() > 1)
            {
                // Example: "CL" becomes "Cl", while "Cl" and "C" stay as read; the first character
                // is never changed.
                boolean arbitrary = false;
                for(int k = 1; k < atomLabel.length(); ++k)
                    if(Character.isUpperCase(atomLabel.charAt(k)))
                    {
                        arbitrary = true;
                        break;
                    }
                if(arbitrary)
                    atomLabel = atomLabel.substring(0, 1) + atomLabel.substring(1).toLowerCase();
            }
            // create the atom with the label at (x, y, z)
            Atom atom = page.getMolecule().createElementAt(atomLabel, new Point3f(x, y, z));
            // apply the mass difference as an offset from the element's reference value
            int massDifference;
            WeightedRange offset;
            // Index 4 is a mass difference from the reference index that findDominantRing returns;
            // for example, a reference of 12 and a difference of 1 give map index 13. A zero
            // difference or an unknown symbol leaves the map index untouched.
            if(rawFormattedAtom.get(4) != null)
            {
                if((massDifference = ((Integer)rawFormattedAtom.get(4))) != 0)
                {
                    if((offset = ChemUtils.findDominantRing(atomLabel)) != null)
                    {
                        atom.setMapIndex(offset.getIndex() + massDifference);
                    }
                }
            }
            // Charge column codes: 1, 2 and 3 give +3, +2 and +1; 5, 6 and 7 give -1, -2 and -3; 4
            // means one radical; 0 and any other code set nothing. A later charge or radical block
            // resets these values before applying its own.
            if(rawFormattedAtom.get(5) != null)
                switch((Integer)rawFormattedAtom.get(5))
                {
                    case 0:
                        break;
                    case 1:
                        atom.setCharge(+3F);
                        break;
                    case 2:
                        atom.setCharge(+2F);
                        break;
                    case 3:
                        atom.setCharge(+1F);
                        break;
                    case 4:
                        atom.setRadicalCount(1);
                        break;
                    case 5:
                        atom.setCharge(-1F);
                        break;
                    case 6:
                        atom.setCharge(-2F);
                        break;
                    case 7:
                        atom.setCharge(-3F);
                        break;
                }
            int potentialParity;
            // Only a parity of 1 or 2 is kept, as a string property; 0, 3 and other values are
            // dropped.
            if(rawFormattedAtom.get(6) != null)
                if((potentialParity = ((Integer)rawFormattedAtom.get(6))) > 0 && potentialParity < 3)
                    atom.getProperties().put("mdl_atom_stereo_parity", Integer.toString(potentialParity));
            if(rawFormattedAtom.get(9) != null)
            {
                // In the valence column, 0 means no entry and is skipped; -1 and 15 are both
                // stored as "0", and any other value is stored as read.
                if((potentialParity = ((Integer)rawFormattedAtom.get(9))) != 0)
                {
                    if(potentialParity == -1)
                        potentialParity = 0;
                    if(potentialParity == 15)
                        potentialParity = 0;
                    atom.getProperties().put("&&&valence", Integer.toString(potentialParity));
                }
            }
            // Index 13 holds the reaction atom map number, stored as a string when it is non-zero;
            // writeMolecule writes it back to the same column.
            if(rawFormattedAtom.get(13) != null)
                if((potentialParity = ((Integer)rawFormattedAtom.get(13))) != 0)
                    atom.getProperties().put("reaction_atom_map", Integer.toString(potentialParity));
            // Atoms are added in file order, so the 1-based atom numbers in the bond lines index
            // page.getAtoms() at number minus one.
            page.addAtom(atom);
        }

        // load bonds
        int atom1ID, atom2ID, order, stereotype;
        BondOrder bondType;
        BondQuery query;
        BondOrderQuery orderQuery;
        for(int i = 0; i < bondCount; ++i)
        {
            ArrayList rawFormattedAtom = BOND_LINE_FORMAT.parse(source.readLine());
            atom1ID = (Integer)rawFormattedAtom.get(0);
            atom2ID = (Integer)rawFormattedAtom.get(1);
            order = (Integer)rawFormattedAtom.get(2);
            stereotype = (Integer)rawFormattedAtom.get(3);
            query = null;
            // SINGLE is the fallback for order 1, for unknown codes and for query codes 5 to 8,
            // where the query rather than the order describes the bond.
            bondType = BondOrder.SINGLE;
            switch(order)
            {
                case 1:
                    bondType = BondOrder.SINGLE;
                    break;
                case 2:
                    bondType = BondOrder.DOUBLE;
                    break;
                case 3:
                    bondType = BondOrder.TRIPLE;
                    break;
                case 4:
                    bondType = BondOrder.RESONANCE;
                    break;
                case 5:
                    // Codes 5, 6 and 7 allow the pairs single/double, single/resonance and
                    // double/resonance; code 8 accepts any order.
                    QueryGroup s = new QueryGroup();
                    orderQuery = new BondOrderQuery();
                    orderQuery.getOrders().add(BondOrder.SINGLE);
                    orderQuery.getOrders().add(BondOrder.DOUBLE);
                    s.add(orderQuery);
                    query = new BondQuery(s);
                    break;
                case 6:
                    QueryGroup d = new QueryGroup();
                    orderQuery = new BondOrderQuery();
                    orderQuery.getOrders().add(BondOrder.SINGLE);
                    orderQuery.getOrders().add(BondOrder.RESONANCE);
                    d.add(orderQuery);
                    query = new BondQuery(d);
                    break;
                case 7:
                    QueryGroup t = new QueryGroup();
                    orderQuery = new BondOrderQuery();
                    orderQuery.getOrders().add(BondOrder.DOUBLE);
                    orderQuery.getOrders().add(BondOrder.RESONANCE);
                    t.add(orderQuery);
                    query = new BondQuery(t);
                    break;
                case 8:
                    QueryGroup n = new QueryGroup();
                    orderQuery = new BondOrderQuery();
                    orderQuery.setAny(true);
                    n.add(orderQuery);
                    query = new BondQuery(n);
                    break;
                case 9:
                    bondType = BondOrder.DATIVE;
                    break;
            }
            // The stereo column overrides the order: 3 gives an ambiguous double bond whatever the
            // order; 1 and 6 give the protruding and recessed types, using their double variants
            // when the order was 2; 4 gives a wavy bond; other values keep the order.
            if(stereotype == 3)
                bondType = BondOrder.AMBIGUOUS_DOUBLE;
            else if(stereotype == 1)
                if(bondType == BondOrder.DOUBLE)
                    bondType = BondOrder.DOUBLE_PROTRUDING;
                else
                    bondType = BondOrder.PROTRUDING;
            else if(stereotype == 4)
                bondType = BondOrder.STEREO_WAVY;
            else if(stereotype == 6)
                if(bondType == BondOrder.DOUBLE)
                    bondType = BondOrder.DOUBLE_RECESSED;
                else
                    bondType = BondOrder.RECESSED;
            ArrayList atomBase = page.getAtoms();
            // A bond that names an atom number beyond the atom count is skipped without error.
            if(atom1ID <= atomBase.size() && atom2ID <= atomBase.size())
            {
                Bond bond = page.getMolecule().createBondOfType(((Atom) atomBase.get(atom1ID - 1)), ((Atom) atomBase.get(atom2ID - 1)), bondType);
                if(query != null)
                {
                    // The query replaces the style of the SINGLE bond already created, and its
                    // contents are normalized afterwards.
                    bond.setBondStyle(query);
                    query.getContents().normalize();
                }
                page.addBond(bond);
                // Without the chiral flag, each wedge-type bond gives its first atom a stereo
                // group chosen from the page's atom precision: OR_MODE gives OR, ABSOLUTE_MODE
                // gives ABSOLUTE, and any other value gives AND.
                if(!chiral && (bondType == BondOrder.PROTRUDING || bondType == BondOrder.DOUBLE_PROTRUDING ||
                               bondType == BondOrder.RECESSED || bondType == BondOrder.DOUBLE_RECESSED))
                {
                    StereoGroupType stereoMode = StereoGroupType.AND;
                    if(page.getAtomPrecision() == OR_MODE)
                        stereoMode = StereoGroupType.OR;
                    else if(page.getAtomPrecision() == ABSOLUTE_MODE)
                        stereoMode = StereoGroupType.ABSOLUTE;
                    bond.getAtom1().setStereoMode(stereoMode);
                }
            }
        }
        // Runs once all atoms and bonds exist and before the property lines, whose resets can then
        // override values taken from the atom lines.
        resolveAtomProperties(page);
        // Fresh flags for each call, so every charge, radical or isotope block resets atom values
        // at its first line only.
        Triple recentPropertyTriple = new Triple(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
        // With no count, reading stops at the end of input or at the END_OF_BLOCK tag, which is
        // not dispatched; with a count, exactly that many lines are read and dispatched.
        if(lastPropertyID == -1)
            while(source.readLine() != null && !source.getLine().startsWith(PropertyBlock.END_OF_BLOCK.getTag()))
                applyProperty(source, page.getAtoms(), recentPropertyTriple);
        else
            for(int i = 0; i < lastPropertyID; ++i)
            {
                source.readLine();
                applyProperty(source, page.getAtoms(), recentPropertyTriple);
            }
    }

    /**
     * Writes the counts line, then one line per atom, one per bond and the property blocks to
     * writer in that order; atoms are numbered by their 1-based position in pg.getAtoms().
     */
    public final void writeMolecule(MolFileFormat page, DrawableMolecule pg) throws IOException
    {
        // create trackers for the special properties, whether there are chiral stereo centers, and the total property line count
        ArrayList<DrawableAtom> chargedAtoms = new ArrayList<>();
        ArrayList<DrawableAtom> isotopicAtoms = new ArrayList<>();
        ArrayList<DrawableAtom> radicalAtoms = new ArrayList<>();
        ArrayList<DrawableAtom> aliasedAtoms = new ArrayList<>();
        boolean hasAbsoluteStereo = false, hasRelativeStereo = false;
        for(DrawableAtom atom : pg.getAtoms())
        {
            // if the atom has a charge, add it to the list of charged atoms
            if(atom.getCharge() != 0)
                chargedAtoms.add(atom);
            // radical group search
            if(atom.getRadicalCount() != 0)
                radicalAtoms.add(atom);
            // isotope group search
            if(atom.getIsotope() != -1 && ChemUtils.findDominantRing(atom.getSymbol()) != null)
                isotopicAtoms.add(atom);
            // Symbols missing from the element registry go to the alias block and are written as
            // carbon in the atom line.
            if(!ElementRegistry.bySymbol.containsKey(atom.getSymbol()))
                aliasedAtoms.add(atom);
            // Only atoms with a CIP configuration count as stereo centers; the chiral flag below
            // needs at least one ABSOLUTE center and none in another mode.
            if(atom.getProperties().containsKey("cip_resolver_configuration"))
                if(atom.getStereoMode() == StereoGroupType.ABSOLUTE)
                    hasAbsoluteStereo = true;
                else
                    hasRelativeStereo = true;
        }

        // One line per started group of eight charge, radical or isotope entries, one line per
        // aliased atom, plus one; for example, 10 charged atoms, 3 radicals, no isotopes and 1
        // alias give 2+1+0+1+1 = 5.
        int propertyLineCount = (int)Math.ceil(chargedAtoms.size() / 8D) + (int)Math.ceil(radicalAtoms.size() / 8D) +
        (int)Math.ceil(isotopicAtoms.size() / 8D) + aliasedAtoms.size() + 1;
        // The values follow the counts pattern: the atom and bond counts, two zeros, the chiral
        // flag, five zeros, the property line count at index 10 and the six-character version tag;
        // readCtab reads back indexes 0, 1, 4 and 10.
        ArrayList<Object> propertyLine = new ArrayList<>();
        propertyLine.add(pg.getAtoms().size());
        propertyLine.add(pg.getBonds().size());
        propertyLine.add(0);
        propertyLine.add(0);
        /* write 1 as the chiral flag when all stereo centers are absolute - default: 0 */
        propertyLine.add(hasAbsoluteStereo && !hasRelativeStereo ? 1 : 0);
        propertyLine.add(0);
        propertyLine.add(0);
        propertyLine.add(0);
        propertyLine.add(0);
        propertyLine.add(0);
        // write the number of property lines
        propertyLine.add(propertyLineCount);
        // write the version tag
        propertyLine.add("V2000");
        writer.append(PROPERTY_LINE_FORMAT.format(propertyLine));

        for(DrawableAtom atom : pg.getAtoms())
        {
            MolFileFormat page2 = page;
            MolFileParser codec = this;
            ArrayList<Object> rawAtomLine = new ArrayList<>(16);
            // This reverses the reader's scaling: scaled pages write coordinates unchanged, while
            // other pages divide by 30 when sortItems() is true and by the default bond length
            // otherwise, negating y in both of those cases.
            float bondLength = page2.isScaled() ? 1F : page2.sortItems() ? 30 : DefaultRenderOptions.instance.bondsLength.value;
            rawAtomLine.add(atom.getLocation().x / bondLength);
            rawAtomLine.add((atom.getLocation().y / bondLength) * (page2.isScaled() ? 1 : -1 ));
            rawAtomLine.add(atom.getLocation().z / bondLength);
            // labels that are not element symbols are written as carbon
            String atomLabel = ElementRegistry.bySymbol.containsKey(atom.getSymbol()) ?
                               atom.getSymbol() : Element2.CARBON.getSymbol();
            rawAtomLine.add(atomLabel);
            WeightedRange offset;
            int massDifference = 0;
            // The mass difference is the isotope minus the reference index, so isotope 13 on a
            // reference of 12 writes 1; a difference outside isBetween(-3, 4) writes 0, leaving
            // the isotope block to carry it.
            if(atom.getIsotope() != -1 && (offset = ChemUtils.findDominantRing(atomLabel)) != null)
                massDifference = atom.getIsotope() - ChemUtils.findDominantRing(atomLabel).getIndex();
            rawAtomLine.add(GeomUtils.isBetween(massDifference, -3, 4) ? massDifference : 0);
            int encodedCharge = 0;
            // Reverses the reader's charge codes: a zero charge, or one outside isBetween(-3.0,
            // 3.0), writes 4 for exactly one radical and 0 otherwise, and a non-integer charge
            // inside the range also writes 0. Such charges still reach the CHARGE block, since
            // chargedAtoms holds every non-zero charge.
            if(atom.getCharge() == 0 || !GeomUtils.isBetween(atom.getCharge(), -3.0, 3.0))
            {
                if(atom.getRadicalCount() == 1)
                    encodedCharge = 4;
            }
            else{
                if(atom.getCharge() == +1F)
                    encodedCharge = 3;
                else if(atom.getCharge() == +2F)
                    encodedCharge = 2;
                else if(atom.getCharge() == +3F)
                    encodedCharge = 1;
                else if(atom.getCharge() == -1F)
                    encodedCharge = 5;
                else if(atom.getCharge() == -2F)
                    encodedCharge = 6;
                else if(atom.getCharge() == -3F)
                    encodedCharge = 7;
            }
            rawAtomLine.add(encodedCharge);
            int CFG = 0;
            String potentialCFG;
            // Column 6 carries the atom's CFG value parsed as an integer, or 0 when none is set.
            if((potentialCFG = AtomProperty.CFG.getValue(page2, atom)) != null)
                CFG = Integer.parseInt(potentialCFG);
            rawAtomLine.add(CFG);
            // With the hydrogen count option the column holds the count plus one; without it, 0.
            rawAtomLine.add(page2.getHydrogenCountOption() ? atom.getHydrogenCount() + 1 : 0);
            // Column 8 stays 0; the valence in column 9 is the explicit hydrogens plus the written
            // bond sum truncated to int, and a total of 0 is written as -1, which the reader
            // stores as "0". For example, bonds of 1.5, 1.5 and 1 with no explicit hydrogens give
            // 4, and -1 explicit hydrogens writes 0, which the reader skips.
            rawAtomLine.add(0);
            // The valence counts the bonds as written, an aromatic one (type 4) 1.5 as a reader
            // counts it, not the kekulized sum the atom keeps.
            if(atom.getExplicitHydrogens() != -1)
                rawAtomLine.add((atom.getExplicitHydrogens() + (int)atom.getWrittenBondOrderSum()) == 0 ? -1 : (atom.getExplicitHydrogens() + (int)atom.getWrittenBondOrderSum()));
            else
                rawAtomLine.add(0);
            rawAtomLine.add(0);
            rawAtomLine.add(0);
            rawAtomLine.add(0);
            // Column 13 writes back the reaction_atom_map property that the reader took from the
            // same column; the property must hold an integer string.
            rawAtomLine.add(atom.getProperties().containsKey("reaction_atom_map") ? Integer.parseInt((String)atom.getProperties
                            ().get("reaction_atom_map")) : 0);
            rawAtomLine.add(0);
            rawAtomLine.add(0);
            codec.writer.append(ATOM_LINE_FORMAT.format(rawAtomLine));
        }
        for(DrawableBond bond : pg.getBonds())
        {
            DrawableMolecule pu = pg;
            DrawableBond bond2 = bond;
            MolFileParser codec = this;
            ArrayList<Object> rawBondLine = new ArrayList<>(7);
            // Atom numbers are 1-based positions in pg.getAtoms(), and a flipped bond swaps its
            // start and end in the line.
            rawBondLine.add(pu.getAtoms().indexOf(bond2.isFlipped() ? bond2.getEnd() : bond2.getStart()) + 1);
            rawBondLine.add(pu.getAtoms().indexOf(bond2.isFlipped() ? bond2.getStart() : bond2.getEnd()) + 1);
            BondOrder bondType = bond2.getOrder();
            // The defaults 1 and 0 cover any order not handled below, including order values
            // outside 1 to 3.
            int orderIdentifier = 1, stereoIdentifier = 0;
            // Reverses the reader's codes for the types it produces: AMBIGUOUS_DOUBLE writes order
            // 2 with stereo 3, RESONANCE writes order 4, DATIVE writes 9, and PROTRUDING or
            // RECESSED write order 1 with stereo 1 or 6.
            if(bondType == BondOrder.AMBIGUOUS_DOUBLE)
            {
                orderIdentifier = 2;
                stereoIdentifier = 3;
            }
            else if(bondType == BondOrder.STEREO_WAVY)
            {
                stereoIdentifier = 4;
            }
            else if(bondType == BondOrder.PROTRUDING)
            {
                stereoIdentifier = 1;
            }
            else if(bondType == BondOrder.RECESSED)
            {
                stereoIdentifier = 6;
            }
            else if(bondType == BondOrder.RESONANCE)
            {
                orderIdentifier = 4;
            }
            else if(bondType == BondOrder.DATIVE)
                orderIdentifier = 9;
            else if(bondType.getOrderValue() >= 1 && bondType.getOrderValue() <= 3)
                orderIdentifier = (int)(bondType.getOrderValue());
            rawBondLine.add(orderIdentifier);
            rawBondLine.add(stereoIdentifier);
            // The remaining three columns are written as 0.
            rawBondLine.add(0);
            rawBondLine.add(0);
            rawBondLine.add(0);
            codec.writer.append(BOND_LINE_FORMAT.format(rawBondLine));
        }

        // property blocks after the bond block
        writer.append(PropertyBlock.CHARGE.format(chargedAtoms, pg));
        writer.append(PropertyBlock.RADICAL.format(radicalAtoms, pg));
        writer.append(PropertyBlock.ISOTOPE.format(isotopicAtoms, pg));
        // Each block receives only the atoms collected in the first pass, which also fixed the
        // property line count in the counts line.
        writer.append(PropertyBlock.ATOM_ALIAS.format(aliasedAtoms, pg));
    }
}
