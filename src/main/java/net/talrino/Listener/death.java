/*
 * Handles a player death in the free-for-all: resets the victim's mode and inventory, rewards and
 * messages the killer when there is one, updates kills, coins and deaths in the shared stats
 * config and writes it to disk, then refreshes or clears the sidebar. The reward and the killer's
 * stats both hang on getKiller, so a death without a player killer only adds a death.
 */
package net.talrino.Listener;

import java.io.IOException;

import net.talrino.Main.hFFA;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class death implements Listener {
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player k = p.getKiller();
				
		p.setGameMode(GameMode.SURVIVAL);
		p.setFlying(false);
		// A null message suppresses the default death broadcast so only the custom one below is
		// shown.
		e.setDeathMessage(null);
		
		//Nur mit einem Spieler, welcher getötet hat
		if(k != null) {
			Bukkit.broadcastMessage(hFFA.prefix + "§6" + p.getName() + " §awurde von §6" + k.getName() + " §agetötet!");
		
			//Spieler, welcher getötet hat
			k.sendMessage(" ");
			k.sendMessage(hFFA.prefix + "§6Du §ahast §6" + p.getName() + " §agetötet!");
			k.sendMessage(hFFA.prefix + "§a+ Regeneration");
			k.sendMessage(hFFA.prefix + "§a+ 3 Pfeile");
			k.sendMessage(hFFA.prefix + "§a+ 10 Coins");
		
			//Spieler, welcher gestorben ist
			p.sendMessage(" ");
			p.sendMessage(hFFA.prefix + "§6Du §awurdest von §6" + k.getName() + " §agetötet!");
			// Health counts half-hearts, so halving gives hearts: 13 health shows as 6.5.
			p.sendMessage(hFFA.prefix + "§6Er §ahatte noch §6" + ((Damageable) k).getHealth() / 2D + " §aHerzen!");
		
			// 30 ticks is one and a half seconds of Regeneration at amplifier 4, that is level V.
			k.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 30, 4));
		
			ItemStack i4 = new ItemStack(Material.ARROW, 3);
			ItemMeta m4 = i4.getItemMeta();
			m4.setDisplayName("§7> §bPfeile §7<");
			i4.setItemMeta(m4);
			k.getInventory().addItem(i4);
		}
		
		p.getInventory().clear();
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
		
		//Statistiken
		if(k != null) {
			// Stats are keyed by player name; a name without entries reads as 0, so a first kill
			// stores Coins 10 and Kills 1.
			int coins = hFFA.statscfg.getInt(k.getName() + ".Coins");
			int kills = hFFA.statscfg.getInt(k.getName() + ".Kills");
			hFFA.statscfg.set(k.getName() + ".Coins", coins + 10);
			hFFA.statscfg.set(k.getName() + ".Kills", kills + 1);
		}
		int deaths = hFFA.statscfg.getInt(p.getName() + ".Deaths");
		hFFA.statscfg.set(p.getName() + ".Deaths", deaths + 1);
		try {
			hFFA.statscfg.save(hFFA.stats);
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		if(!hFFA.cfg.getBoolean("Options.Scoreboard")){
			p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		} else if(hFFA.cfg.getBoolean("Options.Scoreboard")) {	
			hFFA.score1(p);	
			if(k != null) {
				hFFA.score1(k);
			}
		} else {
			p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		}		
	}
}
