/*
 * Each test types console lines into the test server through Console.run, then checks what it
 * printed and the files the plugin wrote under plugins/hFFA. A run enables the plugin, plays the
 * lines in order and disables the plugin when input ends. The folder is not cleared between tests,
 * so stats carry over, and no two tests here share a player name.
 */
package net.talrino;

import static net.talrino.Console.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

// Jobs on a server where no spawn is set.
class JobsTest {

	@Test
	void startWritesConfigStatsAndKeepInventory() throws Exception {
		// With no lines, the server enables the plugin and stops at once, so this checks only what
		// enabling leaves behind.
		assertTrue(run().contains("[hFFA] erfolgreich aktiviert!"));
		assertEquals("# Schreibe true für An und false für Aus!\n\nOptions:\n  Scoreboard: false\n  Build: false\n  Fire: false\n", file("config.yml"));
		assertNotNull(file("Stats.yml"));
		// Must read exactly true, or the server clears a dead player's items and armour.
		assertEquals("true", Bukkit.getWorlds().get(0).getGameRuleValue("keepInventory"));
	}

	@Test
	void ffaShowsInfoAndHelp() throws Exception {
		String out = run("join Ina", "Ina /ffa", "Ina /ffa help", "Ina /ffa x", "Ina /ffa x y");
		// Of the four /ffa lines, exactly three print the version; the help line prints the
		// command list checked next.
		assertEquals(3, count(out, "[Ina] " + P + "§cVersion: §a2.03"));
		assertTrue(out.contains("[Ina] " + P + "§aAlle Commands\n[Ina] §c/ffa | §aZeigt dir Infos an!"));
	}

	@Test
	void joinGivesStatsKitAndMessages() throws Exception {
		String out = run("join Jan", "show Jan");
		assertTrue(out.contains("[Jan] " + P + "§aEs wurde noch kein Spawn gesetzt!\n[Broadcast] " + P + "§6Jan §ahat FFA betreten!"));
		// No spawn is set, so the player stays at the world spawn, holding exactly the kit.
		assertTrue(out.contains("Jan at world 0.5 64.0 0.5 yaw 0.0 pitch 0.0, SURVIVAL, flying false\n" + KIT));
		assertFalse(out.contains("joined the game"));
		assertTrue(file("Stats.yml").contains("Jan:\n  Coins: 100\n  Kills: 0\n  Deaths: 0\n"));
	}

	@Test
	void quitBroadcastsLeave() throws Exception {
		String out = run("join Quinn", "quit Quinn");
		assertTrue(out.contains("[Broadcast] " + P + "§6Quinn §ahat FFA verlassen!"));
		assertFalse(out.contains("left the game"));
	}

	@Test
	void deathRewardsKillerAndRespawnsVictimWithKit() throws Exception {
		// Vic dies to Kai, Kai dies to Vic away from spawn, then Kai dies with no killer, ending
		// at 110 coins, 1 kill and 2 deaths.
		String out = run("join Kai", "join Vic", "kill Vic Kai", "move Kai 5 5 5", "kill Kai Vic", "show Kai", "show Vic", "kill Kai");
		assertTrue(out.contains("[Broadcast] " + P + "§6Kai §awurde von §6Vic §agetötet!"));
		assertTrue(out.contains("[Vic] " + P + "§a+ 10 Coins"));
		assertTrue(out.contains("Kai at world 0.5 64.0 0.5 yaw 0.0 pitch 0.0, SURVIVAL, flying false\n" + KIT));
		// Vic respawned with 5 arrows before killing Kai, so the 8 arrows and the regeneration are
		// the killer's reward.
		assertTrue(out.contains("slot 3: 8 ARROW §7> §bPfeile §7<\n"));
		assertTrue(out.contains("effect: REGENERATION 30 ticks, amplifier 4"));
		assertFalse(out.contains("Kai died"));
		assertFalse(out.contains("Could not pass"));
		assertTrue(file("Stats.yml").contains("Kai:\n  Coins: 110\n  Kills: 1\n  Deaths: 2\n"));
	}

	@Test
	void fixPingAndStats() throws Exception {
		// Pia kills Max three times and dies to him twice: 100 + 3 × 10 = 130 coins and KD 3 / 2 =
		// 1.5; /fix then lifts y from 2 to 3.
		String out = run("join Pia 42", "join Max", "kill Max Pia", "kill Max Pia", "kill Max Pia", "kill Pia Max", "kill Pia Max",
				"move Pia 1 2 3", "Pia /fix", "show Pia", "Pia /ping", "Pia /stats");
		assertTrue(out.contains("[Pia] " + P + "§aDu wurdest gefixt!\nPia at world 1.0 3.0 3.0 "));
		assertTrue(out.contains("[Pia] " + P + "§aDein Ping: §c42"));
		assertTrue(out.contains("[Pia] " + P + "§cCoins: §a130\n[Pia] " + P + "§cKills: §a3\n[Pia] " + P + "§cTode: §a2\n[Pia] " + P + "§cKD: §a1.5"));
	}

	@Test
	void statsresetResetsAndTellsBoth() throws Exception {
		// Sam kills Rolf first, so the reset must take Sam from 110 coins and one kill back to the
		// start values.
		String out = run("join Rolf", "join Sam", "perm Rolf ffa.statsreset", "kill Rolf Sam", "Rolf /statsreset Sam");
		assertTrue(file("Stats.yml").contains("Sam:\n  Coins: 100\n  Kills: 0\n  Deaths: 0\n"));
		assertTrue(out.contains("[Rolf] " + P + "§aDie Stats von §cSam §awurden zurückgesetzt!"));
		assertTrue(out.contains("[Sam] " + P + "§aDeine Stats wurden von §cRolf §azurückgesetzt!"));
	}

	@Test
	void statsresetTakesExactNameOfOfflinePlayer() throws Exception {
		String out = run("join Nina", "join Lea", "join Leander", "perm Nina ffa.statsreset", "kill Lea Leander", "quit Lea",
				"Nina /statsreset Lea");
		// Lea has left, and Leander's name starts with hers; only Lea's stats may be reset.
		assertTrue(file("Stats.yml").contains("Lea:\n  Coins: 100\n  Kills: 0\n  Deaths: 0\n"));
		assertTrue(file("Stats.yml").contains("Leander:\n  Coins: 110\n  Kills: 1\n"));
		assertTrue(out.contains("[Nina] " + P + "§aDie Stats von §cLea §awurden zurückgesetzt!"));
	}

	@Test
	void statsresetNeedsNameAndSparesNostatsreset() throws Exception {
		String out = run("join Tom", "join Uwe", "perm Tom ffa.statsreset", "perm Uwe ffa.nostatsreset", "kill Tom Uwe",
				"Tom /statsreset", "Tom /statsreset Uwe");
		assertTrue(out.contains("[Tom] " + P + "§aSchreibe /statsreset <NAME>"));
		assertTrue(out.contains("[Tom] " + P + "§aDu kannst von diesem Spieler die Stats nicht zurücksetzen!"));
		// Uwe killed Tom, so Uwe's untouched 110 coins show that ffa.nostatsreset blocked the
		// reset.
		assertTrue(file("Stats.yml").contains("Uwe:\n  Coins: 110\n  Kills: 1\n"));
	}

	@Test
	void guardedCommandsNeedPermission() throws Exception {
		String out = run("join Gast", "Gast /ffa setspawn", "Gast /ffa setkit", "Gast /ffa build", "Gast /ffa scoreboard",
				"Gast /ffa fire", "Gast /ffa kickall", "Gast /ffa reload", "Gast /statsreset Gast");
		// Eight commands, eight refusals, and no one is kicked.
		assertEquals(8, count(out, "[Gast] " + P + "§cFehler: Du hast dafür keine Rechte!"));
		assertFalse(out.contains("[Kick]"));
	}

	@Test
	void setkitAndFireAnswer() throws Exception {
		String out = run("join Fee", "perm Fee ffa.setkit", "perm Fee ffa.fire", "Fee /ffa setkit", "Fee /ffa fire");
		assertEquals(2, count(out, "[Fee] " + P + "§aWir arbeiten derzeit noch an diesem Feature!"));
	}

	@Test
	void buildTogglesBlocksAndItems() throws Exception {
		String out = run("join Bea", "perm Bea ffa.build", "break Bea", "place Bea", "drop Bea", "pickup Bea",
				"Bea /ffa build", "break Bea", "place Bea", "drop Bea", "pickup Bea", "Bea /ffa build");
		// Only the four events before the toggle are cancelled; the four after it pass.
		assertEquals(4, count(out, "cancelled: true"));
		assertTrue(out.contains(P + "§aAlle Spieler können jetzt bauen!\nBlockBreakEvent cancelled: false\nBlockPlaceEvent cancelled: false\n"
				+ "PlayerDropItemEvent cancelled: false\nPlayerPickupItemEvent cancelled: false\n[Bea] " + P + "§cAlle Spieler können nicht mehr bauen!"));
		// Toggled twice, the switch ends off in config.yml.
		assertTrue(file("config.yml").contains("Build: false"));
	}

	@Test
	void hungerAndFallDamageCancelled() throws Exception {
		String out = run("join Hugo", "hunger Hugo", "fall Hugo");
		assertTrue(out.contains("FoodLevelChangeEvent cancelled: true\nEntityDamageEvent cancelled: true"));
	}

	@Test
	void statsSurviveRestart() throws Exception {
		// The second run restarts on the same folder, so Rita's kill must be read back from
		// Stats.yml.
		run("join Rita", "join Ole", "kill Ole Rita");
		assertTrue(run("join Rita", "Rita /stats").contains("[Rita] " + P + "§cKills: §a1"));
	}
}
