/*
 * Plugin entry point holding the static state the listeners read: the config and stats files with
 * their loaded YAML configurations and the chat prefix. onEnable turns on keepInventory in the
 * first world, creates the folder, a default config and an empty stats file when missing, then
 * registers the commands and listeners. score1 draws a per-player sidebar from the stats config,
 * and the death and join listeners call it when Options.Scoreboard is true.
 */
package net.talrino.Main;

import java.io.File;
import java.io.IOException;

import net.talrino.Commands.CMD_ffa;
import net.talrino.Commands.CMD_fix;
import net.talrino.Commands.CMD_ping;
import net.talrino.Commands.CMD_stats;
import net.talrino.Commands.CMD_statsreset;
import net.talrino.Listener.Fallschaden;
import net.talrino.Listener.NoFoodChange;
import net.talrino.Listener.build;
import net.talrino.Listener.death;
import net.talrino.Listener.join;
import net.talrino.Listener.leave;
import net.talrino.Listener.respawn;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class hFFA extends JavaPlugin {
	
	public static File ordner = new File("plugins/hFFA");
	
	public static File stats = new File("plugins/hFFA", "Stats.yml");
	/**
	 * Loaded once when the class is initialised; listeners change this in-memory copy and call
	 * save themselves to persist it.
	 */
	public static YamlConfiguration statscfg = YamlConfiguration.loadConfiguration(stats);
	
	public static File config = new File("plugins/hFFA", "config.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	
	public static String prefix = "§bhFFA §7| "; 
	public void onEnable() {
		
		World w = Bukkit.getWorlds().get(0);
		// Only the first loaded world gets the rule; with it on a death drops nothing, and the
		// death listener empties the inventory itself.
		w.setGameRuleValue("keepInventory", "true");
		
		if(!ordner.exists()) {
			ordner.mkdir();
		}
		if(!config.exists()) {
			try {
				config.createNewFile();
				// The defaults go into the already loaded cfg as well as the saved file, so
				// listeners see them without a reload.
				cfg.options().header("Schreibe true für An und false für Aus!");
				cfg.set("Options.Scoreboard", false);
				cfg.set("Options.Build", false);
				cfg.set("Options.Fire", false);
				try {
					cfg.save(config);
				} catch (IOException e) {
					
				}
			} catch (IOException e) {

			} 
		}
		if(!stats.exists()) {
			try {
				stats.createNewFile();
			} catch (IOException e) {
				
			}
		}
		System.out.println(" ");
		System.out.println("[hFFA] erfolgreich aktiviert!");
		System.out.println("[hFFA] Programmiert von MaxMuster!");
		System.out.println("[hFFA] YouTube: MusterKanal");
		System.out.println(" ");
		
		getCommand("ffa").setExecutor(new CMD_ffa());
		getCommand("fix").setExecutor(new CMD_fix());
		getCommand("stats").setExecutor(new CMD_stats());
		getCommand("statsreset").setExecutor(new CMD_statsreset());
		getCommand("ping").setExecutor(new CMD_ping());
		
		getServer().getPluginManager().registerEvents(new join(), this);
		getServer().getPluginManager().registerEvents(new leave(), this);
		getServer().getPluginManager().registerEvents(new death(), this);
		getServer().getPluginManager().registerEvents(new NoFoodChange(), this);
		getServer().getPluginManager().registerEvents(new Fallschaden(), this);
		getServer().getPluginManager().registerEvents(new respawn(), this);
		getServer().getPluginManager().registerEvents(new build(), this);
	}
	public void onDisable() {
		System.out.println(" ");
		System.out.println("[hFFA] erfolgreich deaktiviert!");
		System.out.println("[hFFA] Programmiert von MaxMuster!");
		System.out.println("[hFFA] YouTube: MusterKanal");
		System.out.println(" ");
	}
	
	public static void score1(Player p) {
		int coins = statscfg.getInt(p.getName() + ".Coins");
		int kills = statscfg.getInt(p.getName() + ".Kills");
		int deaths = statscfg.getInt(p.getName() + ".Deaths");
		
		// Each call builds a fresh scoreboard, so the sidebar shows the counts at call time and is
		// only rebuilt when a listener calls this again.
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("aaa", "bbb");
		obj.setDisplayName("§bFFA");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		
			
		if(kills == 0 && deaths == 0) {
			Score a = obj.getScore(" §c");
			Score b = obj.getScore("§6Coins");
			Score c = obj.getScore("§a" + coins);
			Score d = obj.getScore(" §2");
			Score e = obj.getScore("§6Kills: §a0");
			Score f = obj.getScore("§6Tode: §a0");
			Score g = obj.getScore("§6KD: §a0");
			
			// The sidebar sorts entries by score, highest on top, so 10 down to 4 fixes the order;
			// the two blank-looking entries use different colour codes because each entry text
			// must be unique.
			a.setScore(10);
			b.setScore(9);
			c.setScore(8);
			d.setScore(7);
			e.setScore(6);
			f.setScore(5);
			g.setScore(4);
		} else if(deaths == 0) {
			Score a = obj.getScore(" §c");
			Score b = obj.getScore("§6Coins");
			Score c = obj.getScore("§a" + coins);
			Score d = obj.getScore(" §2");
			Score e = obj.getScore("§6Kills: §a" + kills);
			Score f = obj.getScore("§6Tode: §a0");
			Score g = obj.getScore("§6KD: §a" + kills);
			
			a.setScore(10);
			b.setScore(9);
			c.setScore(8);
			d.setScore(7);
			e.setScore(6);
			f.setScore(5);
			g.setScore(4);
		} else {
			// Example: 3 kills and 2 deaths give KD 1.5; 1 and 3 give 0.3333333333333333 as the
			// double prints.
			double kd = (double) kills / deaths;
			Score a = obj.getScore(" §c");
			Score b = obj.getScore("§6Coins");
			Score c = obj.getScore("§a" + coins);
			Score d = obj.getScore(" §2");
			Score e = obj.getScore("§6Kills: §a" + kills);
			Score f = obj.getScore("§6Tode: §a" + deaths);
			Score g = obj.getScore("§6KD: §a" + kd);
			
			a.setScore(10);
			b.setScore(9);
			c.setScore(8);
			d.setScore(7);
			e.setScore(6);
			f.setScore(5);
			g.setScore(4);
		}
		
		p.setScoreboard(board);
	}
}
