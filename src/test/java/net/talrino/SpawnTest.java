/*
 * Tests here set the spawn through SETSPAWN, then check where joins and respawns land and how
 * kicks and a reload behave. SETSPAWN is one argument holding four lines, which works because
 * Console.run joins its arguments with newlines anyway.
 */
package net.talrino;

import static net.talrino.Console.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

// Jobs on a server whose spawn is set, and those that kick or reload.
class SpawnTest {

	static final String SPAWN = " at world 10.0 65.0 -5.0 yaw 90.0 pitch 45.0, SURVIVAL, flying false\n";
	static final String SETSPAWN = "join Sven\nperm Sven ffa.setspawn\nmove Sven 10 65 -5 90 45\nSven /ffa setspawn";

	@Test
	void setspawnPutsNextJoinThere() throws Exception {
		String out = run(SETSPAWN, "join Lea", "show Lea");
		assertTrue(out.contains("[Sven] " + P + "§aDer Spawn wurde gesetzt!"));
		assertEquals("X: 10.0\nY: 65.0\nZ: -5.0\nYaw: 90.0\nPitch: 45.0\nWorldname: world\n", file("Locs.yml"));
		assertTrue(out.contains("Lea" + SPAWN));
		assertFalse(out.contains("[Lea] " + P + "§aEs wurde noch kein Spawn gesetzt!"));
	}

	@Test
	void respawnGivesKitAtSpawn() throws Exception {
		// Ria is moved to 0 0 0 before her last death, yet respawns at the set spawn with a full
		// kit.
		String out = run(SETSPAWN, "join Ria", "kill Sven Ria", "kill Ria Sven", "move Ria 0 0 0", "kill Ria Sven", "show Ria");
		assertTrue(out.contains("Ria" + SPAWN + KIT));
	}

	@Test
	void scoreboardKicksAllAndShowsSidebar() throws Exception {
		// Each /ffa scoreboard kicks everyone, the sender too, so Sina rejoins as a new player and
		// needs the permission again. The first toggle turns the sidebar on and the second turns
		// it off.
		String out = run("join Sina", "join Tim", "perm Sina ffa.scoreboard", "Sina /ffa scoreboard", "join Sina", "show Sina",
				"perm Sina ffa.scoreboard", "Sina /ffa scoreboard");
		assertTrue(out.contains("[Kick] Tim: " + P + "§aEine Funktion wurde geändert, bitte rejoinen!"));
		assertEquals(2, count(out, "[Kick] Sina: "));
		assertTrue(out.contains("sidebar: §bFFA\n10  §c\n9 §6Coins\n8 §a100\n7  §2\n6 §6Kills: §a0\n5 §6Tode: §a0\n4 §6KD: §a0\n"));
		assertTrue(file("config.yml").contains("Scoreboard: false"));
	}

	@Test
	void kickallSparesBypass() throws Exception {
		String out = run("join Ada", "join Ben", "perm Ada ffa.kickall", "perm Ada ffa.kickbypass", "Ada /ffa kickall");
		assertTrue(out.contains("[Kick] Ben: " + P + "§aAlle Spieler wurden gekickt!"));
		// Ada holds ffa.kickbypass, so she stays.
		assertFalse(out.contains("[Kick] Ada"));
	}

	@Test
	void reloadRegistersListenersOnce() throws Exception {
		String out = run("join Rob", "join Udo", "perm Rob ffa.reload", "Rob /ffa reload", "kill Udo Rob");
		assertTrue(out.contains("[hFFA] erfolgreich deaktiviert!"));
		assertTrue(out.contains("[Rob] " + P + "§aDas Plugin wurde neu geladen!"));
		// Only one death announcement after the reload shows the listeners were not registered
		// twice; Rob's kill still counts in Stats.yml.
		assertEquals(1, count(out, "§6Udo §awurde von §6Rob §agetötet!"));
		assertTrue(file("Stats.yml").contains("Rob:\n  Coins: 110\n  Kills: 1\n"));
	}
}
