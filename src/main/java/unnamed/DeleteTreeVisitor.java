/*
 * Used with Files.walkFileTree to empty a directory. Each file is deleted when it is visited, and
 * each directory is deleted after its contents, because a directory must be empty before it can be
 * deleted.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Deletes everything below the root directory, keeping the root itself.
 */
final class DeleteTreeVisitor extends SimpleFileVisitor<Path>
{
   DeleteTreeVisitor(final Path directory)
   {
      super();
      this.root = directory;
   }

   @Override
   public final FileVisitResult visitFile(final Path file, final BasicFileAttributes attrs)
      throws IOException
   {
      Files.delete(file);
      return FileVisitResult.CONTINUE;
   }

   @Override
   public final FileVisitResult postVisitDirectory(final Path dir, final IOException exc)
      throws IOException
   {
      // The walk reports the starting directory as the same path that was given to the
      // constructor, so equals picks it out.
      if (!dir.equals(this.root)) Files.delete(dir);
      return FileVisitResult.CONTINUE;
   }

   private Path root;
}
