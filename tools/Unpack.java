// Build step: unzips the classes.jar inside each AAR of a folder into a classes folder (pairs of DIR DEST).
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public class Unpack
{
	public static void main(String[] args) throws IOException
	{
		// Arguments are read as pairs of AAR folder and destination folder, so a trailing argument
		// without a partner is ignored.
		for (int i = 0; i + 1 < args.length; i += 2)
		{
			// listFiles gives null for a missing or unreadable folder, which the loop below treats
			// as a folder with no AARs.
			File[] aars = new File(args[i]).listFiles((d, n) -> n.endsWith(".aar"));
			for (File aar : aars == null ? new File[0] : aars)
			{
				try (ZipFile zip = new ZipFile(aar))
				{
					ZipEntry classes = zip.getEntry("classes.jar");
					if (classes == null)
						continue;
					try (ZipInputStream in = new ZipInputStream(zip.getInputStream(classes)))
					{
						for (ZipEntry e; (e = in.getNextEntry()) != null; )
						{
							Path out = Paths.get(args[i + 1], e.getName()).normalize();
							// Directories are skipped because their files get parent folders
							// created on demand, and entries whose normalized path falls outside
							// the destination or that are manifests are not written.
							if (e.isDirectory() || !out.startsWith(Paths.get(args[i + 1]).normalize()) || e.getName().startsWith("META-INF/MANIFEST"))
								continue;
							Files.createDirectories(out.getParent());
							// REPLACE_EXISTING lets a same-named class from a later AAR overwrite
							// an earlier one.
							Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
						}
					}
				}
			}
		}
	}
}
