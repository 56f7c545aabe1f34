/*
 * Moves a player who uses the fix command one block straight up and confirms by message. The
 * player keeps x, z, yaw and pitch. A sender that is not a player gets an error, and nothing
 * moves.
 */
package net.talrino.Commands;

import net.talrino.Main.hFFA;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_fix implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)) {
			cs.sendMessage(hFFA.prefix + "§cFehler: Nur Spieler können diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;
		
		if(cmd.getName().equalsIgnoreCase("fix")) {
			//Einen Block höher, falls der Spieler im Boden steckt
			Location loc = p.getLocation();
			loc.setY(loc.getY() + 1);
			p.teleport(loc);
			p.sendMessage(hFFA.prefix + "§aDu wurdest gefixt!");
		}
		return true;
	}

}
