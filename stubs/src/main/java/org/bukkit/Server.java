// Stand-in for the Minecraft server: one world, players typed in at its console, and the plugin of plugin.yml.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Map<String, Player> players = new LinkedHashMap<>();
	final List<World> worlds = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	// The names that have joined before, kept across restarts.
	private final File played = new File("world", "players.txt");
	private JavaPlugin plugin;

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		for(World world : worlds) {
			if(world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	/**
	 * Unlike Bukkit's Server interface, one call runs a whole session: a single world, the
	 * plugin.yml main class enabled, each console line played as an action until stop or end of
	 * input, then the plugin disabled.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		server.worlds.add(new World("world"));
		new File("plugins").mkdirs();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		server.plugin = (JavaPlugin) Class.forName(description.get("main").toString()).newInstance();
		server.pluginManager.enablePlugin(server.plugin);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if(!line.trim().isEmpty()) {
				try {
					server.console(line.trim().split(" +"));
				} catch (Exception e) {
					System.out.println("An internal error occurred: " + e);
				}
			}
		}
		server.pluginManager.disablePlugin(server.plugin);
	}

	private void console(String[] a) throws IOException {
		if(a[0].equals("join")) {
			join(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 0);
			return;
		}
		if(a[0].startsWith("/")) {
			command(message -> System.out.println("[Console] " + message), a[0], Arrays.copyOfRange(a, 1, a.length));
			return;
		}
		boolean command = a.length > 1 && a[1].startsWith("/");
		Player p = players.get(command ? a[0] : a[1]);
		if(p == null) {
			System.out.println("No such player online: " + (command ? a[0] : a[1]));
			return;
		}
		if(command) {
			command(p, a[1], Arrays.copyOfRange(a, 2, a.length));
			return;
		}
		Event event;
		switch(a[0]) {
		case "quit": quit(p); return;
		case "perm": p.permissions.add(a[2]); return;
		case "move":
			p.teleport(new Location(worlds.get(0), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
					a.length > 6 ? Float.parseFloat(a[5]) : 0, a.length > 6 ? Float.parseFloat(a[6]) : 0));
			return;
		case "kill": kill(p, a.length > 2 ? players.get(a[2]) : null); return;
		case "show": show(p); return;
		case "break": event = new BlockBreakEvent(); break;
		case "place": event = new BlockPlaceEvent(); break;
		case "drop": event = new PlayerDropItemEvent(); break;
		case "pickup": event = new PlayerPickupItemEvent(); break;
		case "fall": event = new EntityDamageEvent(EntityDamageEvent.DamageCause.FALL); break;
		case "hunger": event = new FoodLevelChangeEvent(); break;
		default: System.out.println("Unknown console line: " + String.join(" ", a)); return;
		}
		pluginManager.callEvent(event);
		System.out.println(event.getClass().getSimpleName() + " cancelled: " + event.isCancelled());
	}

	private void command(CommandSender sender, String typed, String[] args) {
		// Only the plugin's own commands exist, so any other command gets the unknown-command
		// reply, while Bukkit also has built-in ones.
		Command cmd = plugin.getCommand(typed.substring(1).toLowerCase());
		if(cmd == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			cmd.execute(sender, typed.substring(1), args);
		}
	}

	private void join(String name, int ping) throws IOException {
		// Played-before comes from a names file under world, not from Bukkit's saved player data.
		boolean before = played.exists() && Files.readAllLines(played.toPath()).contains(name);
		if(!before) {
			played.getParentFile().mkdirs();
			Files.write(played.toPath(), (name + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		}
		Player p = new CraftPlayer(name, ping, before, worlds.get(0).getSpawnLocation());
		players.put(name, p);
		PlayerJoinEvent event = new PlayerJoinEvent(p);
		pluginManager.callEvent(event);
		if(event.getJoinMessage() != null) {
			Bukkit.broadcastMessage(event.getJoinMessage());
		}
	}

	public void quit(Player p) {
		players.remove(p.getName());
		PlayerQuitEvent event = new PlayerQuitEvent(p);
		pluginManager.callEvent(event);
		if(event.getQuitMessage() != null) {
			Bukkit.broadcastMessage(event.getQuitMessage());
		}
	}

	private void kill(Player p, Player killer) {
		p.killer = killer;
		p.effects.clear();
		PlayerDeathEvent death = new PlayerDeathEvent(p, p.getName() + " died");
		pluginManager.callEvent(death);
		if(death.getDeathMessage() != null) {
			Bukkit.broadcastMessage(death.getDeathMessage());
		}
		if(!"true".equals(p.getLocation().getWorld().getGameRuleValue("keepInventory"))) {
			Arrays.fill(p.getInventory().items, null);
			Arrays.fill(p.getInventory().armour, null);
		}
		// Respawn follows death at once; on Bukkit it waits until the client respawns.
		PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, worlds.get(0).getSpawnLocation());
		pluginManager.callEvent(respawn);
		p.teleport(respawn.getRespawnLocation());
	}

	private void show(Player p) {
		System.out.println(p.getName() + " at " + p.getLocation() + ", " + p.gameMode + ", flying " + p.flying);
		PlayerInventory inv = p.getInventory();
		for(int i = 0; i < inv.items.length; i++) {
			if(inv.items[i] != null) {
				System.out.println("slot " + i + ": " + inv.items[i]);
			}
		}
		String[] armour = {"boots", "leggings", "chestplate", "helmet"};
		for(int i = 0; i < armour.length; i++) {
			if(inv.armour[i] != null) {
				System.out.println(armour[i] + ": " + inv.armour[i]);
			}
		}
		for(PotionEffect effect : p.effects.values()) {
			System.out.println("effect: " + effect);
		}
		Objective sidebar = p.scoreboard == null ? null : p.scoreboard.getObjective(DisplaySlot.SIDEBAR);
		if(sidebar != null) {
			System.out.println("sidebar: " + sidebar.getDisplayName());
			sidebar.scores.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue())
					.forEach(line -> System.out.println(line.getValue() + " " + line.getKey()));
		}
	}
}
