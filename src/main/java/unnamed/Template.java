/*
 * Holds a named template's text and converts templates to and from the drawing model. findTemplate
 * looks a template up by name in a TemplateSet and builds a DrawableMolecule from it.
 * exportTemplate scales atoms, bonds and label points down by the default bond length and writes
 * them through ImageEmbedOptions. importTemplate parses such text, scales it up by a factor the
 * caller gives, and fills in default styling and fonts; the _*_icl_template_do_not_conform marker,
 * written at export, makes import skip the default styling for that atom or bond itself.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

public final class Template implements Comparable {
	private final String name;
	private final String content;

	public static DrawableMolecule findTemplate(final String source, final String templateName) {
		Template template = null;
		final TemplateSet templateList = new TemplateSet(null, source, true);
		final Iterator<Template> iterator = ((ArrayList<Template>) templateList.getTemplates()).iterator();
		while (iterator.hasNext()) {
			final Template template2 = iterator.next();
			// The first template whose name equals templateName exactly wins, and the match is
			// case-sensitive; no match makes the method return null.
			if (!template2.name.equals(templateName)) {
				continue;
			}
			template = template2;
			break;
		}
		DrawableMolecule molecule;
		if (template != null) {
			final BaseDocument format = new ImageEmbedOptions();
			try (final InputSource reader = new InputSource(template.content)) {
				// A read failure is only printed, and the molecule is still built from whatever
				// the format collected.
				format.read(reader);
			} catch (final Exception exception) {
				exception.printStackTrace();
			}
			molecule = new DrawableMolecule();
			format.collect(molecule.getAtoms(), molecule.getBonds());
		} else {
			molecule = null;
		}
		return molecule;
	}

	public static String exportTemplate(final Workspace d, final ArrayList<DrawableAtom> atoms, final ArrayList<DrawableBond> bonds, final ArrayList<Item> items, final String title) {
		if (!LicenseType.current().isUnrestricted()) {
			new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), (d == null) ? null : d.getViewerContext().getFrame(), null).configure();
			return null;
		}

		final ExportContextBuilder exportContext = new ExportContextBuilder();
		exportContext.collect(atoms, bonds, items);
		// Dividing by the default bond length stores coordinates in bond-length units: with a
		// length of 30, an atom at (60, 90) is written as (2, 3).
		final float n = 1.0f / DefaultRenderOptions.instance.bondsLength.value;
		for (final DrawableAtom atom2 : (ArrayList<DrawableAtom>) exportContext.getAtoms()) {
			atom2.getCenter().scale(n);
			// Marker anchors are removed and remembered as a property of their owner
			for (int i = atom2.getChildren().size() - 1; i >= 0; --i) {
				// Walking the children backwards keeps the indices of the ones not yet visited
				// valid after remove(i).
				final LabelAttribute anchor2 = (LabelAttribute) atom2.getChildren().get(i);
				anchor2.getPos().scale(n);
				if (anchor2.getText().equals("_*_icl_template_do_not_conform")) {
					atom2.getProperties().put("_*_icl_template_do_not_conform", "t");
					atom2.getChildren().remove(i);
				}
			}
			if (atom2.getRing() != null) {
				atom2.getRing().getPos().scale(n);
			}
		}

		for (final DrawableBond bond3 : (ArrayList<DrawableBond>) exportContext.getBonds()) {
			for (int i = bond3.getChildren().size() - 1; i >= 0; --i) {
				final LabelAttribute anchor3 = (LabelAttribute) bond3.getChildren().get(i);
				anchor3.getPos().scale(n);
				if (anchor3.getText().equals("_*_icl_template_do_not_conform")) {
					bond3.getProperties().put("_*_icl_template_do_not_conform", "t");
					bond3.getChildren().remove(i);
				}
			}
		}

		for (final Item item : (ArrayList<Item>) exportContext.getResults()) {
			if (!(item instanceof Label)) {
				continue;
			}
			ArrayList points;
			// A label with control points has only those scaled; otherwise its plain point list is
			// scaled.
			if ((points = ((Label) item).getControlPoints()) == null) {
				points = ((Label) item).getPoints();
			}
			for (final MarkedPoint2f point : (ArrayList<MarkedPoint2f>) points) {
				point.scale(n);
			}
		}

		final BaseDocument format = new ImageEmbedOptions();
		final StringWriter out = new StringWriter();
		try (final BufferedWriter out2 = new BufferedWriter(out)) {
			format.write(out2, title, exportContext.getAtoms(), exportContext.getBonds(), exportContext.getResults(), new ExportOptions(), null);
		} catch (final IOException | InvalidInputException | FormatException | ParseException exception) {
			exception.printStackTrace();
		}
		// Read only after the try block has closed the BufferedWriter, which flushes it into the
		// StringWriter; on a write error the partial text is still returned.
		return out.toString();
	}

	public static ImageEmbedOptions importTemplate(final Workspace d, final String xml, final DefaultRenderOptions defaults, float n) {
		final ImageEmbedOptions xmlDocument = new ImageEmbedOptions();
		try (final InputSource reader = new InputSource(xml)) {
			xmlDocument.parseXml(reader);
		} catch (final Exception ex) {
			// A parse failure shows an error dialog but does not stop the method, so the steps
			// below work on whatever was parsed.
			new MessageDialog(MessageType.ERROR, new LoadFailure(), (d == null) ? null : d.getViewerContext().getFrame(), null).configure();
		}

		// Plain (non-XML) templates use a different scale
		if (!xml.startsWith("<?xml")) {
			// Text that does not start with the XML declaration is scaled by a thirtieth of n, so
			// an n of 30 becomes 1.
			n /= 30.0f;
		}

		for (final DrawableAtom atom2 : (ArrayList<DrawableAtom>) xmlDocument.getAtoms()) {
			atom2.getCenter().scale(n);
			for (final LabelAttribute anchor2 : (ArrayList<LabelAttribute>) atom2.getChildren()) {
				// Anchors that report isAutoPositioned keep their positions; only the other ones are
				// scaled.
				if (!anchor2.isAutoPositioned()) {
					anchor2.getPos().scale(n);
				}
			}
		}

		for (final DrawableBond bond3 : (ArrayList<DrawableBond>) xmlDocument.getBonds()) {
			for (final LabelAttribute anchor3 : (ArrayList<LabelAttribute>) bond3.getChildren()) {
				if (!anchor3.isAutoPositioned()) {
					anchor3.getPos().scale(n);
				}
			}
		}

		// Only the Label items in the arrows list are rescaled, using their control points when
		// present, as in export.
		for (final Item item : (ArrayList<Item>) xmlDocument.getArrows()) {
			if (!(item instanceof Label)) {
				continue;
			}
			ArrayList points;
			if ((points = ((Label) item).getControlPoints()) == null) {
				points = ((Label) item).getPoints();
			}
			for (final MarkedPoint2f point : (ArrayList<MarkedPoint2f>) points) {
				point.scale(n);
			}
		}

		final ArrayList atomList = xmlDocument.getAtoms();
		final ArrayList bondList = xmlDocument.getBonds();
		final ArrayList items = xmlDocument.getArrows();
		// Holds the two fonts that are passed to every importMissing call.
		final ArrayList settings = new ArrayList<>();
		settings.add(defaults.displayFont);
		settings.add(defaults.captionFont);
		for (final DrawableAtom atom2 : (ArrayList<DrawableAtom>) atomList) {
			// The marker is consumed here: a flagged atom skips importMissing for itself and loses
			// the flag, but its anchors always receive defaults.
			if (atom2.getProperties().containsKey("_*_icl_template_do_not_conform")) {
				atom2.getProperties().remove("_*_icl_template_do_not_conform");
			} else {
				defaults.importMissing(atom2, settings);
			}
			for (final LabelAttribute anchor3 : (ArrayList<LabelAttribute>) atom2.getChildren()) {
				defaults.importMissing(anchor3, settings);
			}
		}
		// Atoms get the display font of the defaults passed in, while the items below get the
		// caption font of DefaultRenderOptions.instance, which need not be the same object.
		new FontChangeEdit(null, atomList, Defaults.NO_OBJECTS, defaults.displayFont.value).apply();
		for (final DrawableBond bond3 : (ArrayList<DrawableBond>) bondList) {
			if (bond3.getProperties().containsKey("_*_icl_template_do_not_conform")) {
				bond3.getProperties().remove("_*_icl_template_do_not_conform");
			} else {
				defaults.importMissing(bond3, settings);
			}
			for (final LabelAttribute anchor4 : (ArrayList<LabelAttribute>) bond3.getChildren()) {
				defaults.importMissing(anchor4, settings);
			}
		}
		for (final Item item2 : (ArrayList<Item>) items) {
			defaults.importMissing(item2, settings);
			if (item2 instanceof ArrowEnds) {
				final ArrowEnds str = (ArrowEnds) item2;
				if (str.getStartArrow() != null) {
					defaults.importMissing(str.getStartArrow(), settings);
				}
				if (str.getEndArrow() != null) {
					defaults.importMissing(str.getEndArrow(), settings);
				}
			}
		}
		new FontChangeEdit(null, NullLists.nullListA, items, DefaultRenderOptions.instance.captionFont.value).apply();

		return xmlDocument;
	}

	public Template(final String name, String content) {
		// Content with no XML declaration anywhere gets the name and a newline prepended, so name
		// Ring and content abc become Ring, a newline, then abc. importTemplate checks startsWith
		// instead, so text with a declaration later on is handled differently there.
		if (!content.contains("<?xml")) {
			content = String.valueOf(name) + "\n" + content;
		}
		this.content = content;
		this.name = name;
	}

	// ACCESSORS

	public final String getName() {
		return this.name;
	}

	public final String getContent() {
		return this.content;
	}

	// STANDARD METHODS

	@Override
	public final String toString() {
		return this.name;
	}

	@Override
	public final int compareTo(final Object o) {
		// A null or non-Template argument throws ClassCastException instead of returning a number;
		// the ordering is String.compareTo on the names, so it is case-sensitive.
		if (!(o instanceof Template)) {
			throw new ClassCastException("A Template object is expected.");
		}
		return this.name.compareTo(((Template) o).name);
	}
}
