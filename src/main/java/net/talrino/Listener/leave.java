/*
 * On quit, suppresses the server's default leave line and broadcasts the plugin's own tagged
 * message naming the player to everyone.
 */
package net.talrino.Listener;

import net.talrino.Main.hFFA;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class leave implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		//Leave Nachricht
		e.setQuitMessage(null);
		Bukkit.broadcastMessage(hFFA.prefix + "§6" + p.getName() + " §ahat FFA verlassen!");
	}
}
