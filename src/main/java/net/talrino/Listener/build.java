/*
 * Gates block breaking, block placing, item dropping and item pickup on the boolean Options.Build
 * from the shared plugin config, read anew on each event so a changed in-memory value applies at
 * once. When the flag is false the event is cancelled; when true it is set to not cancelled, which
 * also overrides a cancellation by a listener that ran earlier.
 */
package net.talrino.Listener;

import net.talrino.Main.hFFA;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class build implements Listener {
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {		
			// getBoolean yields false for a missing key, so an absent option blocks the action.
			if(!hFFA.cfg.getBoolean("Options.Build")){
				e.setCancelled(true);
			} if(hFFA.cfg.getBoolean("Options.Build")){
				e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {	
		if(!hFFA.cfg.getBoolean("Options.Build")){
				e.setCancelled(true);
			} if(hFFA.cfg.getBoolean("Options.Build")) {
				e.setCancelled(false);
			} else {
		         e.setCancelled(true);
		     }	
		}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {	
		if(!hFFA.cfg.getBoolean("Options.Build")){
				e.setCancelled(true);
			} if(hFFA.cfg.getBoolean("Options.Build")) {
				e.setCancelled(false);
			} else {
		         e.setCancelled(true);
		     }	
		}
	
	@EventHandler
	public void onPickUp(PlayerPickupItemEvent e) {	
		if(!hFFA.cfg.getBoolean("Options.Build")){
				e.setCancelled(true);
			} if(hFFA.cfg.getBoolean("Options.Build")) {
				e.setCancelled(false);
			} else {
		         e.setCancelled(true);
		     }	
		}
		
}
