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
		Player p = (Player) cs;
		
		if(cmd.getName().equalsIgnoreCase("statsreset")) {
			if(p.hasPermission("ffa.statsreset")) {
				if(args.length == 0) {
					p.sendMessage(hFFA.prefix + "§aSchreibe /statsreset <NAME>");
				} else if(args.length == 1) {
					// Bukkit.getPlayer matches online players only, by name prefix, so an offline
					// name gives null and a partial name can select another player.
					if(!Bukkit.getPlayer(args[0]).hasPermission("ffa.nostatsreset")) {
						hFFA.statscfg.set(Bukkit.getPlayer(args[0]).getName() + ".Kills", 0);
						hFFA.statscfg.set(Bukkit.getPlayer(args[0]).getName() + ".Deaths", 0);
						// A reset sets coins back to 100, not 0.
						hFFA.statscfg.set(Bukkit.getPlayer(args[0]).getName() + ".Coins", 100);
						try {
							hFFA.statscfg.save(hFFA.stats);
						} catch (IOException e) {
							e.printStackTrace();
						}
						// The confirmation repeats the name as typed, which may differ from the
						// player actually reset.
						p.sendMessage(hFFA.prefix + "§aDie Stats von §c" + args[0] + " §awurden zurückgesetzt!");
						if(Bukkit.getPlayer(args[0]).isOnline()) {
							Bukkit.getPlayer(args[0]).sendMessage(hFFA.prefix + "§aDeine Stats wurden von §c" + p.getName() + " §azurückgesetzt!");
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
