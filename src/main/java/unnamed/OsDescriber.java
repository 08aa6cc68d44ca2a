/*
 * Builds a one-line description of the operating system. Outside Linux it joins the os.name and
 * os.version properties. On Linux it tries os-release files, then lsb_release, then distribution
 * release files; the first that yields text wins, otherwise it gives "Linux" plus the kernel
 * version.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * OS description utilities.
 * On Linux, attempts to retrieve the distro name and version
 * from the os-release files, then from lsb_release,
 * then from distro-specific release files.
 */

public final class OsDescriber
{
	public static String getOsDescription()
	{
		if (!System.getProperty("os.name").toLowerCase().contains("linux"))
			return System.getProperty("os.name") + " " + System.getProperty("os.version");
		
		String osInfo;
		
		// Try the os-release files first
		if ((osInfo = readOsRelease()) != null)
			return osInfo;
		
		// Try lsb_release command
		if ((osInfo = readLsbRelease()) != null)
			return osInfo;
		
		// Try distro-specific release files
		if ((osInfo = readReleaseFile()) != null)
			return osInfo;

		return "Linux " + System.getProperty("os.version");
	}

	// === Private helpers ===
	private static String readOsRelease()
	{
		for (var path : new Path[]
		{
			Paths.get("/etc/os-release"),
			Paths.get("/usr/lib/os-release")
		})
		{
			if (Files.exists(path))
				try
				{
					// Each KEY=VALUE line becomes an entry with a leading and a trailing quote
					// removed, and a repeated key keeps its first value. An IOException moves on
					// to the next file. NAME="Fedora Linux" with VERSION_ID=40 gives "Fedora Linux
					// 40".
					var map = Files.lines(path)
						.filter(l -> l.contains("="))
						.map(l -> l.split("=", 2))
						.collect(Collectors.toMap
							(
								parts -> parts[0].trim(),
								parts -> parts[1].trim().replaceAll("^\"|\"$", ""),
								(first, second) -> first
						));
					
					String name = map.getOrDefault("NAME", "Linux");
					String ver = map.getOrDefault("VERSION_ID", "");
					// With no VERSION_ID, Arch reports "Rolling"; for any other name, trim drops
					// the trailing space.
					if (ver.isEmpty() && name.toLowerCase().contains("arch"))
						ver = "Rolling";
					
					return (name + " " + ver).trim();
				}
				catch (IOException ignored) {}
		}
		
		return null;
	}

	private static String readLsbRelease()
	{
		try
		{
			// The -i -r -s options print the distributor id and the release on two lines. Fewer
			// lines, or a missing command, give null.
			var proc = new ProcessBuilder("lsb_release", "-i", "-r", "-s").start();
			try (var br = new BufferedReader(new InputStreamReader(proc.getInputStream())))
			{
				var lines = br.lines().collect(Collectors.toList());
				if (lines.size() >= 2)
					return lines.get(0) + " " + lines.get(1);
			}
		}
		catch (Exception ignored) {}
		
		return null;
	}

	private static String readReleaseFile()
	{
		Map<String, String> files = new LinkedHashMap<>();
		files.put("/etc/redhat-release", "RHEL/CentOS");
		files.put("/etc/debian_version", "Debian");
		files.put("/etc/fedora-release", "Fedora");
		files.put("/etc/gentoo-release", "Gentoo");
		
		for (var e : files.entrySet())
		{
			var p = Paths.get(e.getKey());
			if (Files.exists(p))
				try
				{
					var v = Files.readAllLines(p).get(0).trim();
					// A line starting with a digit, e.g. "12.4" in debian_version, gets the label
					// in front, giving "Debian 12.4". Other text is returned as is, and an empty
					// file throws and moves on.
					if (v.matches("^[0-9].*"))
						return e.getValue() + " " + v;
					
					return v;
				}
				catch (Exception ignored) {}
		}
		
		return null;
	}
}
