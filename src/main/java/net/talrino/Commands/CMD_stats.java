/*
 * Answers /stats by reading the sender's coins, kills and deaths from hFFA.statscfg under keys of
 * the form <player name>.Coins, .Kills and .Deaths, then printing them together with a kill/death
 * ratio.
 */
package net.talrino.Commands;

import java.io.FileNotFoundException;
import java.io.IOException;

import net.talrino.Main.hFFA;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class CMD_stats implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)) {
			cs.sendMessage(hFFA.prefix + "§cFehler: Nur Spieler können diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;
		
		// statscfg is written to hFFA.stats, read back and written again before any value is read.
		// Each exception is only printed, and the lookups below use whatever statscfg then holds.
		try {
			hFFA.statscfg.save(hFFA.stats);
			hFFA.statscfg.load(hFFA.stats);
			hFFA.statscfg.save(hFFA.stats);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
		
		// Missing keys read as 0, so a player with no entry shows zero coins, kills and deaths.
		int coins = hFFA.statscfg.getInt(p.getName() + ".Coins");
		int kills = hFFA.statscfg.getInt(p.getName() + ".Kills");
		int deaths = hFFA.statscfg.getInt(p.getName() + ".Deaths");
		
		if(cmd.getName().equalsIgnoreCase("stats")) {
			// With no kills and no deaths, the ratio is shown as 0 instead of dividing 0 by 0.
			if(kills == 0 && deaths == 0) {
				p.sendMessage("§6<§e-------------------------§6>");
				p.sendMessage(hFFA.prefix + "§cSpieler: §a" + p.getName());
				p.sendMessage(" ");
				p.sendMessage(hFFA.prefix + "§cCoins: §a" + coins);
				p.sendMessage(hFFA.prefix + "§cKills: §a0");
				p.sendMessage(hFFA.prefix + "§cTode: §a0");
				p.sendMessage(hFFA.prefix + "§cKD: §a0");
				p.sendMessage("§6<§e-------------------------§6>");
			} else if(deaths == 0) {
				p.sendMessage("§6<§e-------------------------§6>");
				p.sendMessage(hFFA.prefix + "§cSpieler: §a" + p.getName());
				p.sendMessage(" ");
				p.sendMessage(hFFA.prefix + "§cCoins: §a" + coins);
				p.sendMessage(hFFA.prefix + "§cKills: §a" + kills);
				p.sendMessage(hFFA.prefix + "§cTode: §a0");
				p.sendMessage(hFFA.prefix + "§cKD: §a" + kills);
				p.sendMessage("§6<§e-------------------------§6>");
			} else {
				// Casting before dividing keeps the fraction: 7 kills and 2 deaths give 3.5, where
				// int division would give 3. A player with 0 kills and 3 deaths also lands here
				// and shows 0.0.
				double kd = (double) kills / deaths;
				
				p.sendMessage("§6<§e-------------------------§6>");
				p.sendMessage(hFFA.prefix + "§cSpieler: §a" + p.getName());
				p.sendMessage(" ");
				p.sendMessage(hFFA.prefix + "§cCoins: §a" + coins);
				p.sendMessage(hFFA.prefix + "§cKills: §a" + kills);
				p.sendMessage(hFFA.prefix + "§cTode: §a" + deaths);
				p.sendMessage(hFFA.prefix + "§cKD: §a" + kd);
				p.sendMessage("§6<§e-------------------------§6>");
				
			}			
		}
		return true;
	}

}
