/*
 * Replies to /ping with the sender's latency, read from the server-internal player handle through
 * the CraftBukkit player class of the v1_8_R1 package.
 */
package net.talrino.Commands;

import net.talrino.Main.hFFA;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CMD_ping implements CommandExecutor {

 
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)) {
			cs.sendMessage(hFFA.prefix + "§cFehler: Nur Spieler können diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;
		
		// Read before the command name is checked, so this runs on every call that passes the
		// player check.
		int ping = ((CraftPlayer)p).getHandle().ping;
		
		if(cmd.getName().equalsIgnoreCase("ping")) {
			p.sendMessage(hFFA.prefix + "§aDein Ping: §c" + ping);
		}
		return true;
	}

}
