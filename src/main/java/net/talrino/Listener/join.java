/*
 * Prepares each joining player: resets mode and inventory, seeds stats for first-time players,
 * shows or clears the sidebar, teleports to the spawn stored in Locs.yml, announces the join and
 * hands out the fixed kit. spawn and kit are static so other code can call them; spawn reads the
 * file anew on each call. The stats seeding runs before score1, which reads those counts.
 */
package net.talrino.Listener;

import java.io.File;
import java.io.IOException;

import net.talrino.Main.hFFA;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class join implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		p.getInventory().clear();
		p.setGameMode(GameMode.SURVIVAL);
		p.setFlying(false);
		
		if(!p.hasPlayedBefore()) { //Wenn Spieler noch nicht auf dem Server war
			// First-time players start with 100 coins and zero kills and deaths, written to
			// Stats.yml at once.
			hFFA.statscfg.set(p.getName() + ".Coins", 100);
			hFFA.statscfg.set(p.getName() + ".Kills", 0);
			hFFA.statscfg.set(p.getName() + ".Deaths", 0);
			try {
				hFFA.statscfg.save(hFFA.stats);
			} catch (IOException e1) { }
		}
		
		//Scoreboard
		if(!hFFA.cfg.getBoolean("Options.Scoreboard")){
			p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		} else if(hFFA.cfg.getBoolean("Options.Scoreboard")) {	
			hFFA.score1(p);				
		} else {
			p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		}
		
		//Teleport zum Spawn
		Location loc = spawn(p.getLocation());
		// spawn returns null only when Locs.yml does not exist, so the player stays where they
		// logged in.
		if(loc == null) {
			p.sendMessage(hFFA.prefix + "§aEs wurde noch kein Spawn gesetzt!");
		} else {
			p.teleport(loc);		
		}
		
		//Join Nachricht
		e.setJoinMessage(null);
		Bukkit.broadcastMessage(hFFA.prefix + "§6" + p.getName() + " §ahat FFA betreten!");
		p.sendMessage(" ");
		p.sendMessage(hFFA.prefix + "§aProgrammiert von §6MaxMuster §a/ §6MusterKanal§a!");
		p.sendMessage(hFFA.prefix + "§aLink: §6http://channel.example");
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 2, 2);
		
		// kit empties inventory and armour again before equipping, so it can be called on any
		// player regardless of what they carry.
		kit(p);
		
	}
	
	//Spawn aus Locs.yml, null wenn noch keiner gesetzt wurde
	public static Location spawn(Location loc) {
		// Overwrites coordinates, rotation and world of the passed Location in place and returns
		// that same object, so the caller's location changes too; missing numbers read as 0, e.g.
		// X 10.5, Y 64, Yaw 90 moves it to 10.5, 64, 0 facing yaw 90.
		File file = new File("plugins/hFFA", "Locs.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The file is checked after loading; a missing file means no spawn was set yet.
		if(!file.exists()) {
			return null;
		}
		double x = cfg.getDouble("X");
		double y = cfg.getDouble("Y");
		double z = cfg.getDouble("Z");
		double yaw = cfg.getDouble("Yaw");
		double pitch = cfg.getDouble("Pitch");
		String worldname = cfg.getString("Worldname");
		World welt = Bukkit.getServer().getWorld(worldname);
		loc.setX(x);
		loc.setY(y);
		loc.setZ(z);
		// Yaw and pitch are read as doubles but Location takes floats.
		loc.setYaw((float)yaw);
		loc.setPitch((float)pitch);
		loc.setWorld(welt);
		return loc;
	}
	
	/**
	 * Builds eight named kit items, empties inventory and armour, then puts sword, rod, bow and
	 * five arrows in hotbar slots 0 to 3 and the leather and iron pieces in the armour slots.
	 */
	public static void kit(Player p) {
		ItemStack i1 = new ItemStack(Material.STONE_SWORD);
		ItemMeta m1 = i1.getItemMeta();
		m1.setDisplayName("§7> §bSchwert §7<");
		i1.setItemMeta(m1);
				
		ItemStack i2 = new ItemStack(Material.FISHING_ROD);
		ItemMeta m2 = i2.getItemMeta();
		m2.setDisplayName("§7> §bAngel §7<");
		i2.setItemMeta(m2);
		
		ItemStack i3 = new ItemStack(Material.BOW);
		ItemMeta m3 = i3.getItemMeta();
		m3.setDisplayName("§7> §bBogen §7<");
		i3.setItemMeta(m3);
		
		ItemStack i4 = new ItemStack(Material.ARROW, 5);
		ItemMeta m4 = i4.getItemMeta();
		m4.setDisplayName("§7> §bPfeile §7<");
		i4.setItemMeta(m4);
		
		ItemStack i5 = new ItemStack(Material.LEATHER_HELMET);
		ItemMeta m5 = i5.getItemMeta();
		m5.setDisplayName("§7> §bHelm §7<");
		i5.setItemMeta(m5);
		
		ItemStack i6 = new ItemStack(Material.IRON_CHESTPLATE);
		ItemMeta m6 = i6.getItemMeta();
		m6.setDisplayName("§7> §bBrustpanzer §7<");
		i6.setItemMeta(m6);
		
		ItemStack i7 = new ItemStack(Material.LEATHER_LEGGINGS);
		ItemMeta m7 = i7.getItemMeta();
		m7.setDisplayName("§7> §bHose §7<");
		i7.setItemMeta(m7);
		
		ItemStack i8 = new ItemStack(Material.LEATHER_BOOTS);
		ItemMeta m8 = i8.getItemMeta();
		m8.setDisplayName("§7> §bSchuhe §7<");
		i8.setItemMeta(m8);
		
		p.getInventory().clear();
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
		p.getInventory().setItem(0, i1);
		p.getInventory().setItem(1, i2);
		p.getInventory().setItem(2, i3);
		p.getInventory().setItem(3, i4);
		p.getInventory().setHelmet(i5);
		p.getInventory().setChestplate(i6);
		p.getInventory().setLeggings(i7);
		p.getInventory().setBoots(i8);		
	}
}
