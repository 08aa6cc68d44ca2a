/*
 * Runs one-off loading work on its own thread: the equipment and bioart catalogs, the name
 * generator and converter, and then the character index.
 */
package gui.twod;

import java.nio.file.Files;

import unnamed.AppPaths;
import unnamed.BioartCatalog;
import unnamed.CharacterShapeMatcher;
import unnamed.IupacNameGenerator;
import unnamed.LabEquipmentCatalog;
import unnamed.OpsinNameConverter;

final class StartupLoader extends Thread {
  @Override
  public final void run() {
    LabEquipmentCatalog.populate();
    BioartCatalog.populate();
    IupacNameGenerator.initialize();
    OpsinNameConverter.warmUp();
    // Training images are written only when their directory is missing, and the index is built
    // after this step so it can find them.
    if (!Files.exists(AppPaths.characterTrainingDir))                                                       // ----------------- check glyph data
      CharacterShapeMatcher.writeTrainingImages();
    CharacterShapeMatcher.buildCharacterIndex();
  }
}
