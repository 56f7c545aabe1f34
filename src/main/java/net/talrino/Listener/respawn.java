package net.talrino.Listener;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class respawn implements Listener {

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		
		//Ohne gesetzten Spawn bleibt der Spawn der Welt
		Location loc = join.spawn(p.getLocation());
		if(loc != null) {
			// Only the location is set here; the server moves the player there after all
			// listeners.
			e.setRespawnLocation(loc);
		}
		
		//Der Tod leert das Inventar, also gibt es das Kit neu
		join.kit(p);
	}
}
