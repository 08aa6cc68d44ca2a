/*
 * Imports and exports EPS. Loading scans only the PostScript header for one embedded metadata
 * comment and parses it into format. Writing paints the drawing through EpsGraphics with the
 * bitmap resolution and two chemnum label settings. The preferences registered in the constructor
 * back the option rows that prepare adds to the form, and their values are applied to the graphics
 * before any painting.
 */
package unnamed;

import java.awt.Rectangle;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import lombok.SneakyThrows;

public final class EpsFormat extends BitmapSettings {

	/**
	 * Per-format copy of the preference deciding whether labels matching the chemnum tag stay as
	 * text; it is read when writing.
	 */
	private final BooleanSetting preserveTagsOption;
	/**
	 * Per-format copy of the tag text that labels are matched against, passed to EpsGraphics2D
	 * when writing.
	 */
	private final StringSetting tagOption;

	public EpsFormat() {
		super(ImageFormat.EPS);
		this.showTextOptions=true;
		this.preferences.add(this.preserveTagsOption = Preferences.imagesEpsPreserveChemnumTags.copy());
		this.preferences.add(this.tagOption = Preferences.imagesEpsChemnumTag.copy());
	}

	@Override
	@SneakyThrows
	public final void loadFromStream(BufferedInputStream in, String extension, String descriptionExt) {
		// check for parts of the file that correspond to ICL metadata
		this.format = null;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Only the first matching comment is used; the 14 characters skipped are the
				// prefix "%%ChemDoodle: ", and escaped \n sequences are turned back into line
				// breaks.
				if (line.startsWith("%%ChemDoodle: ")) {
					this.format = new ImageEmbedOptions();
					try (InputSource source = new InputSource(line.substring(14).replace("\\n", "\n"))) {
						this.format.read(source);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				// The scan stops at the end of the header comments, so metadata placed after them
				// is never found and the page content is not read.
				if (line.startsWith("%%EndComments")) {
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (this.format == null) {
			throw new UnsupportedFormatException(descriptionExt);
		}
	}

	@Override
	@SneakyThrows
	public final void writeToStream(BufferedOutputStream out, ArrayList items, ArrayList texts, ArrayList plusGraphicsOnes) {
		// The writer uses ISO-8859-1, so each char maps to one byte of the PostScript output.
		try (BufferedWriter output = new BufferedWriter(new OutputStreamWriter(out, "ISO-8859-1"))) {
			Pair<Rectangle, Double> bounds = createCanvasBounds(items, texts, plusGraphicsOnes);
			EpsGraphics g1 = new EpsGraphics(output, bounds.getFirst());
			VectorGraphics g = g1;
			g1.setResolution(Preferences.imageBitmapResolution.value);
			if (enabled){
				// The metadata string is stored as a graphics property only when the enabled flag
				// is set, and before begin() is called.
				g.getProperties().put("ChemDoodle", metadataToString(items, texts, plusGraphicsOnes));
			}
			g.begin();
			// The cast relies on EpsGraphics handing back an EpsGraphics2D, and the chemnum
			// settings must be set before paintImage draws any labels.
			EpsGraphics2D g2=(EpsGraphics2D)g.createGraphics();
			g2.setPreserveChemnumTags(this.preserveTagsOption.value);
			g2.setChemnumTag(this.tagOption.value);
			if (!this.fitToContent.value) {
				g2.translate(bounds.getFirst().getCenterX(), bounds.getFirst().getCenterY());
				g2.scale(bounds.getSecond(), bounds.getSecond());
				g2.translate(-bounds.getFirst().getCenterX(), -bounds.getFirst().getCenterY());
			}
			paintImage(g2, bounds.getFirst(), items, texts, plusGraphicsOnes);
			g2.dispose();
			g.end();
		}
	}

	@Override
	public
	final void prepare(FormPanel form){
		form.addSection("EPS Options");
		form.addLabeledRow("Preserve chemnum Tags", new BooleanOption(this.preserveTagsOption, ""));
		form.addLabeledRow("chemnum Tag", new TextFieldPanel(this.tagOption, 10));
		form.addMiniNote("The LaTeX package <em>chemnum</em> looks for label values of the form \"&lt;tag>n\", where &lt;tag> is typically \"TMP\" and n is a positive integer, for automatic replacement in output documents. If enabled, labels containing \"&lt;tag>n\" will be preserved in EPS output as text, even if the <strong>Render Text as Shapes</strong> option is enabled.");
	}
}
