/*
 * Lets a holder of ffa.statsreset reset one player's stats in hFFA.statscfg to 0 kills, 0 deaths
 * and 100 coins, then saves them to hFFA.stats.
 */
package net.talrino.Commands;

import java.io.IOException;

import net.talrino.Main.hFFA;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_statsreset implements CommandExecutor {
	

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)) {
			cs.sendMessage(hFFA.prefix + "§cFehler: Nur Spieler können diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;
		
		if(cmd.getName().equalsIgnoreCase("statsreset")) {
			if(p.hasPermission("ffa.statsreset")) {
				// With no name it prints a usage hint; with two or more arguments nothing is reset
				// and nothing is sent.
				if(args.length == 0) {
					p.sendMessage(hFFA.prefix + "§aSchreibe /statsreset <NAME>");
				} else if(args.length == 1) {
					// Only the exact name counts; a player who is offline is reset under the name as typed.
					Player t = Bukkit.getPlayerExact(args[0]);
					// An online target is stored under the name the server reports for them, which
					// matches the getName-based keys that CMD_stats reads.
					String name = t == null ? args[0] : t.getName();
					// The ffa.nostatsreset protection can only be checked for an online target, so
					// a name that is not online is always reset.
					if(t == null || !t.hasPermission("ffa.nostatsreset")) {
						hFFA.statscfg.set(name + ".Kills", 0);
						hFFA.statscfg.set(name + ".Deaths", 0);
						hFFA.statscfg.set(name + ".Coins", 100);
						try {
							hFFA.statscfg.save(hFFA.stats);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(hFFA.prefix + "§aDie Stats von §c" + name + " §awurden zurückgesetzt!");
						// Only an online target is told who reset their stats.
						if(t != null) {
							t.sendMessage(hFFA.prefix + "§aDeine Stats wurden von §c" + p.getName() + " §azurückgesetzt!");
						}
					} else {
						p.sendMessage(hFFA.prefix + "§aDu kannst von diesem Spieler die Stats nicht zurücksetzen!");
					}
				}
			} else {
				p.sendMessage(hFFA.prefix + "§cFehler: Du hast dafür keine Rechte!");
			}
		}
		return true;
	}

}
