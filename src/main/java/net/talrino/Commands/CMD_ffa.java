/*
 * Handles the /ffa command for players: with no argument, an unknown argument or more than one
 * argument it shows an info banner, and with one known argument it runs that subcommand, usually
 * after checking a matching ffa.* permission. The spawn location is written to a Locs.yml file
 * held in this class's static fields. The build and scoreboard switches flip booleans in the
 * shared hFFA.cfg and save it to hFFA.config. Every path returns true, so Bukkit never prints the
 * command's usage text.
 */
package net.talrino.Commands;

import java.io.File;
import java.io.IOException;

import net.talrino.Main.hFFA;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CMD_ffa implements CommandExecutor {

	/**
	 * Shared by every CMD_ffa instance and created when the class first loads; the relative path
	 * is resolved against the server process's working directory.
	 */
	static File file = new File("plugins/hFFA", "Locs.yml"); 
	/**
	 * Loaded once when the class loads. If Locs.yml does not exist yet, loadConfiguration yields
	 * an empty configuration, and setspawn writes the file when it saves.
	 */
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Console and command blocks are turned away before the cast to Player below.
		if(!(cs instanceof Player)) {
			cs.sendMessage(hFFA.prefix + "§cFehler: Nur Spieler können diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;
		
		// Matches the registered command name rather than the label, so aliases of ffa also reach
		// this branch.
		if(cmd.getName().equalsIgnoreCase("ffa")) {
			if(args.length == 0) {
				p.sendMessage("§6<§e-------------------------§6>");
				p.sendMessage(hFFA.prefix + "§cVersion: §a2.03");
				p.sendMessage(hFFA.prefix + "§cDeveloper: §aExampleAuthor");
				p.sendMessage(hFFA.prefix + "§cHilfe: §a/ffa help");
				p.sendMessage("§6<§e-------------------------§6>");
			} else if(args.length == 1) {
				// Subcommands match regardless of case, so "/ffa HELP" works too. The help list
				// itself needs no permission.
				if(args[0].equalsIgnoreCase("help")) {
					p.sendMessage("§6<§e-------------------------§6>");
					p.sendMessage(hFFA.prefix + "§aAlle Commands");
					p.sendMessage("§c/ffa | §aZeigt dir Infos an!");
					p.sendMessage("§c/ffa help | §aZeigt dir alle Commands an!");
					p.sendMessage("§c/ffa build | §aDe-/Aktiviert das bauen!");
					p.sendMessage("§c/ffa setspawn | §aSetzt den FFA-Spawn!");
					p.sendMessage("§c/ffa setkit | §aSetzt das FFA-Kit fest!");
					p.sendMessage("§c/ffa scoreboard | §aDe-/Aktiviert das Scoreboard!");
					p.sendMessage("§c/ffa fire | §aDe-/Aktiviert das Feuer setzen!");
					p.sendMessage("§c/ffa kickall | §aKickt alle Spieler!");
					p.sendMessage("§c/ffa reload | §aLädt das Plugin neu!");
					p.sendMessage("§c/fix | §aFixt dich, fallst du im Boden buggst!");
					p.sendMessage("§c/ping | §aZeigt dir deinen Ping zum Server an!");
					p.sendMessage("§c/stats | §aZeigt dir deine Statistiken an!");
					p.sendMessage("§c/statsreset <name> | §aSetzt die Stats von <name> zurück!");
					p.sendMessage("§6<§e-------------------------§6>");
				} else if(args[0].equalsIgnoreCase("setspawn")) {
					if(p.hasPermission("ffa.setspawn")) {
						// The sender's current position becomes the spawn. Yaw and pitch are
						// floats widened to double, and the world is kept only by its name.
						Location loc = p.getLocation();
						double x = loc.getX();
						double y = loc.getY();
						double z = loc.getZ();
						double yaw = loc.getYaw();
						double pitch = loc.getPitch();
						String worldname = loc.getWorld().getName();
						
						// The keys sit at the root of Locs.yml and are overwritten on each call,
						// so only one spawn is ever stored.
						cfg.set("X", x);
						cfg.set("Y", y);
						cfg.set("Z", z);
						cfg.set("Yaw", yaw);
						cfg.set("Pitch", pitch);
						cfg.set("Worldname", worldname);
						
						// If saving fails, only the stack trace is printed; the values stay in cfg
						// in memory and the success message below is still sent.
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						p.sendMessage(hFFA.prefix + "§aDer Spawn wurde gesetzt!");
					} else {
						p.sendMessage(hFFA.prefix + "§cFehler: Du hast dafür keine Rechte!");
					}
				} else if(args[0].equalsIgnoreCase("setkit")) {
					if(p.hasPermission("ffa.setkit")) {
						p.sendMessage("§6<§e-------------------------§6>");
						p.sendMessage(hFFA.prefix + "§aWir arbeiten derzeit noch an diesem Feature!");
						p.sendMessage("§6<§e-------------------------§6>");
					} else {
						p.sendMessage(hFFA.prefix + "§cFehler: Du hast dafür keine Rechte!");
					}
				} else if(args[0].equalsIgnoreCase("build")) {
					if(p.hasPermission("ffa.build")) {
						// getBoolean returns false for a missing key, so the first toggle on a
						// fresh config turns building on. The else-if is the exact opposite case,
						// so exactly one branch runs.
						if(hFFA.cfg.getBoolean("Options.Build") == false) {
							hFFA.cfg.set("Options.Build", true);
							p.sendMessage(hFFA.prefix + "§aAlle Spieler können jetzt bauen!");
							try {
								// The new value is already set in memory before this save, so it
								// takes effect even if the save throws.
								hFFA.cfg.save(hFFA.config);
							} catch (IOException e1) {
							}
						} else if(hFFA.cfg.getBoolean("Options.Build") == true) {
							hFFA.cfg.set("Options.Build", false);
							p.sendMessage(hFFA.prefix + "§cAlle Spieler können nicht mehr bauen!");
							try {
								hFFA.cfg.save(hFFA.config);
							} catch (IOException e1) {
							}
						}
					} else {
						p.sendMessage(hFFA.prefix + "§cFehler: Du hast dafür keine Rechte!");
					}
				} else if(args[0].equalsIgnoreCase("scoreboard")) {
					if(p.hasPermission("ffa.scoreboard")) {
						// Same toggle as build: a missing Options.Scoreboard key reads as false
						// and is switched on first.
						if(hFFA.cfg.getBoolean("Options.Scoreboard") == false) {
							hFFA.cfg.set("Options.Scoreboard", true);
							p.sendMessage(hFFA.prefix + "§aDas Scoreboard ist jetzt aktiviert!");
							try {
								hFFA.cfg.save(hFFA.config);
							} catch (IOException e1) {
							}
							// Every online player is kicked, the sender included, with a request
							// to rejoin so they come back under the new scoreboard setting.
							for(Player players : Bukkit.getOnlinePlayers()) {
								players.kickPlayer(hFFA.prefix + "§aEine Funktion wurde geändert, bitte rejoinen!");
							}
							return true;
						} else if(hFFA.cfg.getBoolean("Options.Scoreboard") == true) {
							hFFA.cfg.set("Options.Scoreboard", false);
							p.sendMessage(hFFA.prefix + "§cDas Scoreboard wurde deaktiviert!");
							try {
								hFFA.cfg.save(hFFA.config);
							} catch (IOException e1) {
							}
							for(Player players : Bukkit.getOnlinePlayers()) {
								players.kickPlayer(hFFA.prefix + "§aEine Funktion wurde geändert, bitte rejoinen!");
							}
							return true;
						}
					} else {
						p.sendMessage(hFFA.prefix + "§cFehler: Du hast dafür keine Rechte!");
					}
				} else if(args[0].equalsIgnoreCase("fire")) {
					if(p.hasPermission("ffa.fire")) {
						p.sendMessage("§6<§e-------------------------§6>");
						p.sendMessage(hFFA.prefix + "§aWir arbeiten derzeit noch an diesem Feature!");
						p.sendMessage("§6<§e-------------------------§6>");
					} else {
						p.sendMessage(hFFA.prefix + "§cFehler: Du hast dafür keine Rechte!");
					}
				} else if(args[0].equalsIgnoreCase("kickall")) {
					if(p.hasPermission("ffa.kickall")) {
						for(Player players : Bukkit.getOnlinePlayers()) {
							// Players holding ffa.kickbypass stay online; the sender is kicked as
							// well unless they hold that permission.
							if(!players.hasPermission("ffa.kickbypass")) {
								players.kickPlayer(hFFA.prefix + "§aAlle Spieler wurden gekickt!");
							}
						}
						return true;
					} else {
						p.sendMessage(hFFA.prefix + "§cFehler: Du hast dafür keine Rechte!");
					}
				} else if(args[0].equalsIgnoreCase("reload")) {
					if(p.hasPermission("ffa.reload")) {
						// Looks the plugin up by the name hFFA, then disables and re-enables it,
						// so Bukkit runs its onDisable and then its onEnable before the
						// confirmation is sent.
						Plugin plname = Bukkit.getServer().getPluginManager().getPlugin("hFFA");
						Bukkit.getServer().getPluginManager().disablePlugin(plname);
						Bukkit.getServer().getPluginManager().enablePlugin(plname);
						p.sendMessage("§6<§e-------------------------§6>");
						p.sendMessage(hFFA.prefix + "§aDas Plugin wurde neu geladen!");
						p.sendMessage("§6<§e-------------------------§6>");
					} else {
						p.sendMessage(hFFA.prefix + "§cFehler: Du hast dafür keine Rechte!");
					}
				} else {
					// An unrecognised single argument falls back to the same banner as a bare
					// /ffa.
					p.sendMessage("§6<§e-------------------------§6>");
					p.sendMessage(hFFA.prefix + "§cVersion: §a2.03");
					p.sendMessage(hFFA.prefix + "§cDeveloper: §aExampleAuthor");
					p.sendMessage(hFFA.prefix + "§cHilfe: §a/ffa help");
					p.sendMessage("§6<§e-------------------------§6>");
				}
			} else {
				// Two or more arguments also just show the banner; no subcommand runs.
				p.sendMessage("§6<§e-------------------------§6>");
				p.sendMessage(hFFA.prefix + "§cVersion: §a2.03");
				p.sendMessage(hFFA.prefix + "§cDeveloper: §aExampleAuthor");
				p.sendMessage(hFFA.prefix + "§cHilfe: §a/ffa help");
				p.sendMessage("§6<§e-------------------------§6>");
			}
		}
		return true;
	}

}
