package net.talrino;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import org.bukkit.Server;

// Runs the stand-in server on typed console lines and gives back what it printed.
public class Console {

	public static final String P = "§bhFFA §7| ";
	/**
	 * What show prints for a fresh kit: slots first, then armour from boots up.
	 */
	public static final String KIT = "slot 0: 1 STONE_SWORD §7> §bSchwert §7<\nslot 1: 1 FISHING_ROD §7> §bAngel §7<\n"
			+ "slot 2: 1 BOW §7> §bBogen §7<\nslot 3: 5 ARROW §7> §bPfeile §7<\nboots: 1 LEATHER_BOOTS §7> §bSchuhe §7<\n"
			+ "leggings: 1 LEATHER_LEGGINGS §7> §bHose §7<\nchestplate: 1 IRON_CHESTPLATE §7> §bBrustpanzer §7<\n"
			+ "helmet: 1 LEATHER_HELMET §7> §bHelm §7<\n";

	// hFFA reads its files once a JVM, and each test class has a JVM of its own: it starts on an empty server folder.
	static {
		delete(new File("plugins"));
		delete(new File("world"));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		// listFiles gives null for a missing folder or a plain file, which ends the recursion.
		for(int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	/**
	 * Each call is one server run: a new Server reads the lines until input ends, then disables
	 * the plugin.
	 */
	public static String run(String... lines) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	public static String file(String name) throws IOException {
		return new String(Files.readAllBytes(Paths.get("plugins/hFFA", name)), StandardCharsets.UTF_8);
	}

	public static int count(String text, String part) {
		// Quoting takes part literally; limit -1 keeps a match at the very end, so "a|b|" counts
		// two.
		return text.split(Pattern.quote(part), -1).length - 1;
	}
}
