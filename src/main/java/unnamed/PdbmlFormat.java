/*
 * Reads and writes PDBML, the XML form of PDB data. read parses without validation and without
 * loading DTDs or external entities, then takes one of two paths in the root's PDBx namespace:
 * atom_site records, which give atoms only, or chem_comp_atom and chem_comp_bond records, which
 * give atoms and bonds linked by atom_id. Both paths scale coordinates and flip y unless modified
 * is set, and ensureBonds runs afterwards, so only a read that gave no bonds gets deduced ones.
 * write emits one datablock holding a single component "c0" with atoms "a0", "a1" and so on, and
 * bonds that refer to those ids.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.Namespace;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

/** PDBML format (XML variant of the PDB format) */
public final class PdbmlFormat extends AbstractStructureFormat {

	public static final Reference reference;
	static {
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("John", "Westbrook"));
		reference.addAuthor(new Author("Nobutoshi", "Ito"));
		reference.addAuthor(new Author("Haruki", "Nakamura"));
		reference.addAuthor(new Author("Kim", "Henrick"));
		reference.addAuthor(new Author("Helen", "M", "Berman"));
		reference.setTitle("PDBML: the representation of archival macromolecular structure data in XML");
		reference.setVenue("Bioinformatics");
		reference.setYear(2005);
		reference.setVolume(21);
		reference.setStartPage(988);
		reference.setEndPage(992);
	}

	public PdbmlFormat() {
		super(FileFormat.PDBML);
	}

	/**
	 * Element names are written as this prefix plus ":" plus the local name, for example
	 * "PDBx:chem_comp".
	 */
	private static final Namespace pdbxNamespace = Namespace.getNamespace("PDBx", "http://pdbml.pdb.org/schema/pdbx-v50.xsd");

	private static final Namespace xsiNamespace = Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");

	@Override
	@SneakyThrows
	public void read(InputSource reader) {
		if(reader == null)
			throw new InvalidInputException();
		clearAll();
		SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
		// These switches keep the parser from validating, loading a DTD or expanding external
		// general or parameter entities while building the tree.
		builder.setFeature("http://xml.org/sax/features/validation", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-dtd-grammar", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			float lengthFactor = ChemUtils.bondLengthScale(modified);
			Document document = builder.build(reader.getReader());
			Element root = document.getRootElement();
			// Child lookups use whatever namespace the root binds to the "PDBx" prefix.
			Namespace ns = root.getNamespace(pdbxNamespace.getPrefix());
			Element atomSiteCategory = root.getChild("atom_siteCategory", ns);
			// atom_site records take priority; component records are read only when the file has
			// no atom_siteCategory.
			if(atomSiteCategory == null) {
				Element chemCompAtomCategory = root.getChild("chem_comp_atomCategory", ns);
				if(chemCompAtomCategory != null) {
					HashMap atomMap = new HashMap();
					List<Element> list = chemCompAtomCategory.getChildren("chem_comp_atom", ns);
					for(Element chemCompAtom : list) {
						Element element = chemCompAtom.getChild("type_symbol", ns);
						// For example, a type_symbol of "CL" is stored as "Cl" when the element
						// table lists it.
						String elementSymbol = normalizeElement(element.getText());
						Point3f location = new Point3f(
							Float.parseFloat(chemCompAtom.getChild("model_Cartn_x", ns).getText())
								* lengthFactor,
							Float.parseFloat(chemCompAtom.getChild("model_Cartn_y", ns).getText()) * lengthFactor
								* (modified ? 1 : -1),
							Float.parseFloat(chemCompAtom.getChild("model_Cartn_z", ns).getText()) * lengthFactor);
						Atom atom = state.createElementAt(elementSymbol, location);
						Element charge = chemCompAtom.getChild("charge", ns);
						if(charge != null) {
							String chargeText = charge.getText();
							int value;
							// A charge of 0 leaves the atom's charge untouched, and other values
							// are stored as floats, so "-1" gives -1.0.
							if(chargeText != null && (value = Integer.parseInt(chargeText)) != 0)
								atom.setCharge((float)value);
						}
						addAtom(atom);
						// Keyed by the atom_id attribute, which the bond records below use to find
						// their two atoms.
						atomMap.put(chemCompAtom.getAttributeValue("atom_id"), atom);
					}

					Element chemCompBondCategory = root.getChild("chem_comp_bondCategory", ns);
					if(chemCompBondCategory != null) {
						for(Element chem_comp_bond : chemCompBondCategory.getChildren("chem_comp_bond", ns)) {
							Atom a0 = (Atom)atomMap.get(chem_comp_bond.getAttributeValue("atom_id_1"));
							Atom a1 = (Atom)atomMap.get(chem_comp_bond.getAttributeValue("atom_id_2"));
							// PDBx orders such as "SING", "DOUB" or "AROM" match because
							// parseStyle ignores case; an unrecognised order becomes single.
							BondOrder order = parseStyle(chem_comp_bond.getChild("value_order", ns).getText());
							addBond(state.createBondOfType(a0, a1, order));
						}

					}
				}
			} else {
				for(Element atom_site : atomSiteCategory.getChildren("atom_site", ns)) {
					// only the first alternate location is read
					Element alt_id = atom_site.getChild("label_alt_id", ns);
					// A missing or empty label_alt_id counts as no alternate, so such atoms are
					// always kept; of "A" and "B" copies, only "A" survives.
					String alt = alt_id == null ? "" : alt_id.getText();
					if(alt.length() != 0 && !"A".equals(alt))
						continue;

					Atom a = state.createElementAt(normalizeElement(atom_site.getChild("type_symbol", ns).getText()),
						new Point3f(Float.parseFloat(atom_site.getChild("Cartn_x", ns).getText()) * lengthFactor,
							Float.parseFloat(atom_site.getChild("Cartn_y", ns).getText()) * lengthFactor * (modified ? 1 : -1),
							Float.parseFloat(atom_site.getChild("Cartn_z", ns).getText()) * lengthFactor));
					Element auth_comp_id;
					// Water atoms are tagged so that ensureBonds later drops any deduced bond that
					// touches them.
					if((auth_comp_id = atom_site.getChild("auth_comp_id", ns)) != null && auth_comp_id.getText().equals("HOH"))
						a.getProperties().put("HOH", "t");

					Element charge;
					if((charge = atom_site.getChild("pdbx_formal_charge", ns)) != null) {
						String chargeText = charge.getText();
						int value;
						// An empty or zero formal charge is skipped here, so only nonzero values
						// are parsed.
						if(chargeText != null && chargeText.length() != 0 && (value = Integer.parseInt(chargeText)) != 0)
							a.setCharge((float)value);
					}
					addAtom(a);
				}
			}
		} catch(IOException e) {
			// An I/O error is printed and reading goes on to bond deduction with the atoms added
			// so far.
			e.printStackTrace();
		}
		ensureBonds();
	}

	@Override
	@SneakyThrows
	public void write(
		BufferedWriter writer,
		String inputname,
		ArrayList molecules,
		ArrayList bonds,
		ExportOptions state,
		DefaultRenderOptions options) {
		if(writer == null || inputname == null || molecules == null || bonds == null || state == null)
			throw new InvalidInputException(writer, inputname, molecules, bonds, state);
		clearAll();
		collectItems(molecules, bonds);
		Molecule mol = new DrawableMolecule(this.molecules, this.bonds);
		if(Preferences.filesCenterContent.value)
			mol.shiftBy(new Point3f());
		try {
			XmlWriter xw = new XmlWriter(writer);
			org.w3c.dom.Element datablock = createElement(xw, pdbxNamespace, "datablock", null);
			// The block name falls back to the application name plus "_mol" when the document has
			// no name.
			datablock.setAttribute("datablockName", defaultName());
			datablock.setAttribute("xmlns:" + pdbxNamespace.getPrefix(), "http://pdbml.pdb.org/schema/pdbx-v50.xsd");
			datablock.setAttribute("xmlns:" + xsiNamespace.getPrefix(), "http://www.w3.org/2001/XMLSchema-instance");
			datablock.setAttribute("xsi:schemaLocation", "http://pdbml.pdb.org/schema/pdbx-v50.xsd pdbx-v50.xsd");
			xw.write(datablock);

			org.w3c.dom.Element chemCompCategory = createElement(xw, pdbxNamespace, "chem_compCategory", null);
			datablock.appendChild(chemCompCategory);
			org.w3c.dom.Element chemComp = createElement(xw, pdbxNamespace, "chem_comp", null);
			chemCompCategory.appendChild(chemComp);
			// Every atom and bond below points back to this one component id.
			chemComp.setAttribute("id", "c0");
			chemComp.appendChild(createElement(xw, pdbxNamespace, "type", "non-polymer"));
			if(state.getTitle() != null)
				chemComp.appendChild(createElement(xw, pdbxNamespace, "name", state.getTitle()));

			// With no atoms, both the atom and the bond categories are left out; with atoms but no
			// bonds, only the bond category is left out.
			if(!mol.getAtomList().isEmpty()) {
				float lengthFactor = ChemUtils.bondLengthScale(modified);
				org.w3c.dom.Element atomCategory = createElement(xw, pdbxNamespace, "chem_comp_atomCategory", null);
				datablock.appendChild(atomCategory);
				for(int i = 0; i < mol.getAtomList().size(); i++) {
					Atom atom = (DrawableAtom)mol.getAtomList().get(i);
					org.w3c.dom.Element chemCompAtom = createElement(xw, pdbxNamespace, "chem_comp_atom", null);
					atomCategory.appendChild(chemCompAtom);
					chemCompAtom.setAttribute("comp_id", "c0");
					// Ids come from list position, so the third atom is "a2" with pdbx_ordinal 3.
					chemCompAtom.setAttribute("atom_id", "a" + i);
					chemCompAtom.appendChild(createElement(xw, pdbxNamespace, "type_symbol", atom.getSymbol()));
					// The charge is rounded to an integer, so -0.6 is written as -1.
					chemCompAtom.appendChild(createElement(xw, pdbxNamespace, "charge", Integer.toString(Math.round(atom.getCharge()))));
					chemCompAtom.appendChild(createElement(xw, pdbxNamespace, "model_Cartn_x", Float.toString(atom.getLocation().x / lengthFactor)));
					chemCompAtom.appendChild(createElement(xw, pdbxNamespace, "model_Cartn_y",
						Float.toString(atom.getLocation().y / lengthFactor * (modified ? 1 : -1))));
					chemCompAtom.appendChild(createElement(xw, pdbxNamespace, "model_Cartn_z", Float.toString(atom.getLocation().z / lengthFactor)));
					chemCompAtom.appendChild(createElement(xw, pdbxNamespace, "pdbx_component_atom_id", "a" + i));
					chemCompAtom.appendChild(createElement(xw, pdbxNamespace, "pdbx_component_comp_id", "c0"));
					chemCompAtom.appendChild(createElement(xw, pdbxNamespace, "pdbx_ordinal", Integer.toString(i + 1)));
				}

				if(!mol.getBondList().isEmpty()) {
					org.w3c.dom.Element bond_category = createElement(xw, pdbxNamespace, "chem_comp_bondCategory", null);
					datablock.appendChild(bond_category);
					for(int i = 0; i < mol.getBondList().size(); i++) {
						Bond bond = (Bond)mol.getBondList().get(i);
						org.w3c.dom.Element chemCompBond = createElement(xw, pdbxNamespace, "chem_comp_bond", null);
						bond_category.appendChild(chemCompBond);
						chemCompBond.setAttribute("comp_id", "c0");
						// The bond's endpoints are located by their position in the same atom
						// list, which rebuilds the ids written above.
						chemCompBond.setAttribute("atom_id_1", "a" + mol.getAtomList().indexOf(bond.getStart()));
						chemCompBond.setAttribute("atom_id_2", "a" + mol.getAtomList().indexOf(bond.getEnd()));
						chemCompBond.appendChild(createElement(xw, pdbxNamespace, "value_order", styleName(bond.getOrder())));
						chemCompBond.appendChild(createElement(xw, pdbxNamespace, "pdbx_ordinal", Integer.toString(i + 1)));
					}

				}
			}
			xw.finish();
			writer.close();
		} catch(IOException e) {
			e.printStackTrace();
		}
		writer.close();
	}

	private static org.w3c.dom.Element createElement(XmlWriter xw, Namespace namespace, String name, String text) {
		// Builds a prefixed element name and sets text only when text is non-null, so container
		// elements stay empty.
		org.w3c.dom.Element element = xw.createElement(namespace.getPrefix() + ":" + name);
		if(text != null)
			element.setTextContent(text);
		return element;
	}

}
