package de.lantabex.spyplus;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Starts the stand-in server in target/work with the packaged plug-in in its plugins/, feeds it
 * console lines and gives back what it printed.
 */
final class ConsoleServer {

	static final Path WORK = Path.of("target/work");

	/** Empties the working folder and puts the plug-in jar into its plugins/. */
	static void clear() throws IOException {
		if (Files.exists(WORK)) {
			try (Stream<Path> files = Files.walk(WORK)) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		Files.createDirectories(WORK.resolve("plugins"));
		Files.copy(Path.of("target/SpyPlus.jar"), WORK.resolve("plugins/SpyPlus.jar"));
	}

	/** A fresh start in an emptied folder. */
	static String run(String input) throws Exception {
		clear();
		return start(input);
	}

	/** A start on what the folder holds now. */
	static String start(String input) throws Exception {
		File in = WORK.resolve("input.txt").toFile();
		Files.writeString(in.toPath(), input);
		Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-jar",
				Path.of("../stubs/target/server.jar").toAbsolutePath().toString())
				.directory(WORK.toFile()).redirectErrorStream(true).redirectInput(in).start();
		String out = new String(server.getInputStream().readAllBytes(), UTF_8);
		assertEquals(0, server.waitFor(), out);
		return out;
	}

	static String file(String name) throws IOException {
		return Files.readString(WORK.resolve("plugins/SpyPlus/" + name));
	}

	static void write(String name, String text) throws IOException {
		Files.createDirectories(WORK.resolve("plugins/SpyPlus"));
		Files.writeString(WORK.resolve("plugins/SpyPlus/" + name), text);
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), () -> "missing: " + part + "\nin:\n" + out);
		}
	}

	static void lacks(String out, String... parts) {
		for (String part : parts) {
			assertTrue(!out.contains(part), () -> "unexpected: " + part + "\nin:\n" + out);
		}
	}

	static int count(String out, String part) {
		return out.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
