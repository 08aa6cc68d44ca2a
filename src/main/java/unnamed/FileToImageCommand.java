/*
 * Converts a chemistry file to an image. ~i names the input, ~o the output (a new temporary file
 * when absent) and ~f the image extension, "pdf" by default. The input's own extension picks a
 * FileFormat that reads the document. Its structures are then laid out according to the format,
 * the pages are refreshed, and the molecules, bonds and arrows go to the exporter of the chosen
 * ImageFormat. The result is reported as a "SUCCESS:" line with the absolute path or as an
 * "ERROR:" line.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;

import javax.vecmath.Point2f;

public final class FileToImageCommand extends Command{

	public FileToImageCommand(){
		super("file2image");

		// The constructor rewrites shared Cipher2 tables in place, replacing each char c with 128
		// - c. Two tables start at index 0 and three start at lowerCaseChars.length. Applying the
		// map twice restores a value, so the number of FileToImageCommand instances created
		// decides which form the shared tables are in.
		for(int i = Cipher2.lowerCaseChars.length; i < Cipher2.additionalLowerCaseChars.length; i++){
			Cipher2.additionalLowerCaseChars[i] = (char)(128 - Cipher2.additionalLowerCaseChars[i]);
		}

		for(int i = Cipher2.lowerCaseChars.length; i < Cipher2.additionalUpperCaseChars.length; i++){
			Cipher2.additionalUpperCaseChars[i] = (char)(128 - Cipher2.additionalUpperCaseChars[i]);
		}

		for(int i = 0; i < Cipher2.lowerHexDigits.length; i++){
			Cipher2.lowerHexDigits[i] = (char)(128 - Cipher2.lowerHexDigits[i]);
		}

		for(int i = Cipher2.lowerCaseChars.length; i < Cipher2.upperHexDigits.length; i++){
			Cipher2.upperHexDigits[i] = (char)(128 - Cipher2.upperHexDigits[i]);
		}

		for(int i = 0; i < Cipher2.hexLetters.length; i++){
			Cipher2.hexLetters[i] = (char)(128 - Cipher2.hexLetters[i]);
		}
	}

	@Override
	public void execute(HashMap options){
		String inputFile = (String)options.get("i");
		String outputFile = (String)options.get("o");
		String ext = options.containsKey("f") ? (String)options.get("f") : "pdf";
		if(inputFile == null){
			out.println("ERROR: No input file specified (~i)");
			return;
		}
		Path path = Paths.get(inputFile);
		if(Files.exists(path)){
			ImageFormat imageFormat = ImageFormat.fromExtension(ext);
			if(imageFormat != null){
				try{
					long fileSize = Files.size(path);
					// This is integer division by one mebibyte. A 209,715,199-byte file gives 199
					// and passes, while 209,715,200 bytes or more gives at least 200 and is
					// refused.
					if(fileSize / (1024L * 1024L) < 200){
						FileFormat chemFormat = FileFormat.fromExtension(FileUtils.getExtension(path.getFileName().toString()));
						if(chemFormat != null){
							try(InputSource input = new InputSource(path)){
								BaseDocument document = chemFormat.createFormat();
								document.read(input);
								document.getPages();
								StructureSet structureSet = new StructureSet(document.getMolecules(), document.getBonds());
								structureSet.applyChanges();
								// Layout depends on the format: SDF and SMILES get a flow layout,
								// and RXN, or a reaction read from SMILES, RDF, CML or MRV (none places
								// its arrow), lays out its first arrow. JCAMP is sized only when it
								// holds exactly one spectrum (read spectra have no size).
								if((chemFormat == FileFormat.SDF || chemFormat == FileFormat.SMILES) && document.getArrows().isEmpty()){
									new PageFlowLayout(document.getPages(), null).relayout();
								}else if(chemFormat == FileFormat.RXN || (chemFormat == FileFormat.SMILES || chemFormat == FileFormat.RDF || chemFormat == FileFormat.CML || chemFormat == FileFormat.MRV) && !document.getArrows().isEmpty() && document.getArrows().get(0) instanceof ReactionArrow){
									new ReactionLayout((ReactionArrow)document.getArrows().get(0)).cleanReactions();
								}else if(chemFormat == FileFormat.JCAMP){
									if(document.getArrows().size() == 1){
										// The single arrow is cast to Spectrum. If it is anything
										// else, the cast throws and the catch reports an ERROR
										// line.
										Spectrum spectrum = (Spectrum)document.getArrows().get(0);
										spectrum.setSize(new Point2f(500, 300));
										spectrum.normalizeY();
										spectrum.updateBounds();
									}
								}
								for(DrawableMolecule page: (ArrayList<DrawableMolecule>)document.getPages()){
									page.refresh();
								}
								structureSet.applyChanges();
								// With no ~o, the image goes to a new temporary file whose suffix
								// is the requested extension; for example, ~f png gives a ".png"
								// file.
								path = outputFile == null ?
									Files.createTempFile("chemdoodle_preview_", "." + ext) :
									Paths.get(outputFile);
								AbstractExporter exporter = imageFormat.createExporter();
								// Inside this block, out is the file stream and hides the
								// command's PrintStream. The print after the block goes to the
								// console stream again.
								try(BufferedOutputStream out = new BufferedOutputStream(Files.newOutputStream(path))){
									exporter.writeStream(out, document.getMolecules(), document.getBonds(), document.getArrows());
								}
								out.println("SUCCESS: " + path.toAbsolutePath().toString());
							}catch(Exception e){
								e.printStackTrace();
								out.println("ERROR: Unable to read file (" + e.toString() + ")");
							}
						}else{
							out.println("ERROR: Unknown chemical filetype (" + FileUtils.getExtension(path.getFileName().toString()) + ")");
						}
					}else{
						out.println("ERROR: File too large (must be less than 200MB)");
					}
				}catch(IOException e){
					e.printStackTrace();
				}
			}else{
				out.println("ERROR: Unrecognized image filetype (" + ext + ")");
			}
		}else{
			out.println("ERROR: File does not exist (" + inputFile + ")");
		}
	}
}
