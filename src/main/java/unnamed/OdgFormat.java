/*
 * Produces OpenDocument drawings. save paints the drawing as XML through ColorDrawSink and packs
 * it into a zip file with mimetype, manifest, meta and optional ICL metadata entries.
 * writeToStream emits only the drawing XML, and loadFromStream looks inside a zip for the ICL
 * entry. Both drawing paths share the canvas bounds and centre-scaling steps used by the other
 * vector formats.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import lombok.SneakyThrows;

public final class OdgFormat extends BitmapSettings {
	public OdgFormat() {
		super(ImageFormat.ODG);
	}
	
	@Override
	public final void save(Path file, ArrayList items, ArrayList texts, ArrayList plusGraphicsOnes) throws IOException {
		// When per-export options are on, a dialog is shown first; if configure() reports false,
		// the method returns before the file is opened, so no file is created or overwritten.
		if(Preferences.imagesIndividualOutputOptions.value){
			OutputSettingsDialog dialog = new OutputSettingsDialog(AppFrame.getInstance(), this, false, BoundsUtil.collectBounds(items, texts, plusGraphicsOnes, true));
			dialog.setVisible(true);
			if(!dialog.configure()){
				return;
			}
		}
		try(BufferedOutputStream out=new BufferedOutputStream(Files.newOutputStream(file))){
			try(ZipOutputStream zip=new ZipOutputStream(out)){
				CRC32 crc=new CRC32();
				zip.setLevel(6);
				StringWriter stringWriter=new StringWriter();
				// Closing this writer flushes it, so the StringWriter holds the whole XML by the
				// time content.xml is written below.
				try(BufferedWriter writer=new BufferedWriter(stringWriter)){
					Pair<Rectangle, Double> bounds = createCanvasBounds(items, texts, plusGraphicsOnes);
					VectorGraphics g;
					g=new ColorDrawSink(writer, bounds.getFirst());
					g.begin();
					Graphics2D g2 = g.createGraphics();
					if (!fitToContent.value){
						// Scales about the canvas centre so the drawing stays centred at the
						// chosen scale.
						g2.translate(bounds.getFirst().getCenterX(), bounds.getFirst().getCenterY());
						g2.scale(bounds.getSecond(), bounds.getSecond());
						g2.translate(-bounds.getFirst().getCenterX(), -bounds.getFirst().getCenterY());
					}
					paintImage(g2, bounds.getFirst(), items, texts, plusGraphicsOnes);
					g2.dispose();
					g.end();
				}
				FileUtils.writeZipTextEntry(zip, crc, "content.xml", stringWriter.toString());
				FileUtils.writeZipTextEntry(zip, crc, "mimetype", "application/vnd.oasis.opendocument.graphics");
				FileUtils.writeZipTextEntry(zip, crc, "META-INF/manifest.xml", ColorDrawSink.getManifestXml());
				FileUtils.writeZipTextEntry(zip, crc, "meta.xml", ColorDrawSink.getMetaXml());
				// The ICL copy of the drawing is stored only when the enabled flag is set, under
				// the entry name that loadFromStream searches for.
				if(enabled){
					FileUtils.writeZipTextEntry(zip, crc, "ChemDoodle.icl", metadataToString(items, texts, plusGraphicsOnes));
				}
				// finish() completes the zip directory before the streams are closed.
				zip.finish();
			}catch(IOException ex){
				// The error is printed and then rethrown, so the caller still sees the failure.
				ex.printStackTrace();
				throw ex;
			}
		}
	}

	@Override
	@SneakyThrows
	public final void loadFromStream(BufferedInputStream in, String extension, String descriptionExt) {
		// check for parts of the file that correspond to ICL metadata
		this.format = null;
		boolean found=false;
		try(ZipInputStream z=new ZipInputStream(in)) {
			ZipEntry e;
			while((e=z.getNextEntry())!=null){
				// Only the first entry with this name is read; all other entries are skipped.
				if("ChemDoodle.icl".equals(e.getName())){
					// found is set before parsing, so only the absence of the entry raises
					// UnsupportedFormatException below.
					found = true;
					this.format = new ImageEmbedOptions();
					try(InputSource source = new InputSource(z, false)) {
						this.format.read(source);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (!found) {
			throw new UnsupportedFormatException(descriptionExt);
		}
	}

	@Override
	@SneakyThrows
	public final void writeToStream(BufferedOutputStream out, ArrayList items, ArrayList texts, ArrayList plusGraphicsOnes) {
		// Unlike save, this writes bare drawing XML in UTF-8, with no zip wrapping and no metadata
		// entries.
		try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"))) {
			Pair<Rectangle, Double> bounds = createCanvasBounds(items, texts, plusGraphicsOnes);
			VectorGraphics g;
			g = new ColorDrawSink(writer, bounds.getFirst());
			g.begin();
			Graphics2D g2 = g.createGraphics();
			if (!fitToContent.value) {
				g2.translate(bounds.getFirst().getCenterX(), bounds.getFirst().getCenterY());
				g2.scale(bounds.getSecond(), bounds.getSecond());
				g2.translate(-bounds.getFirst().getCenterX(), -bounds.getFirst().getCenterY());
			}
			paintImage(g2, bounds.getFirst(), items, texts, plusGraphicsOnes);
			g2.dispose();
			g.end();
		}
	}

	/**
	 * No format-specific options are added to the form.
	 */
	@Override
	public
	final void prepare(FormPanel form){
		
	}
}
