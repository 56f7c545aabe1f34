// Stand-in for Bukkit's Player: what the server keeps of a player typed in at its console.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender, Damageable {

	private final String name;
	private final boolean playedBefore;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	// Set by the server, read by its console.
	public final Set<String> permissions = new HashSet<>();
	public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean flying;
	public Player killer;
	public Scoreboard scoreboard;

	public Player(String name, boolean playedBefore, Location location) {
		this.name = name;
		this.playedBefore = playedBefore;
		this.location = location;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public String getName() { return name; }
	public boolean hasPermission(String node) { return permissions.contains(node); }
	public boolean hasPlayedBefore() { return playedBefore; }
	public Location getLocation() { return location.clone(); }
	public PlayerInventory getInventory() { return inventory; }
	public Player getKiller() { return killer; }
	/**
	 * Always 20, unlike Bukkit, which gives the player's current health.
	 */
	public double getHealth() { return 20; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public void setFlying(boolean value) { flying = value; }
	public void setScoreboard(Scoreboard board) { scoreboard = board; }
	/**
	 * Does nothing here, while Bukkit plays the sound for the player.
	 */
	public void playSound(Location loc, Sound sound, float volume, float pitch) { }

	public boolean teleport(Location loc) {
		location = loc.clone();
		return true;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// Replaces an active effect of the same type, while Bukkit's one-argument call returns
		// false and keeps the old one.
		effects.put(effect.getType(), effect);
		return true;
	}

	public void kickPlayer(String message) {
		System.out.println("[Kick] " + name + ": " + message);
		Bukkit.getServer().quit(this);
	}
}
