// Stand-in for Bukkit's static front of the one running server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	static Server server;
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();

	public static Server getServer() {
		return server;
	}

	// The online player of that name, ignoring case.
	public static Player getPlayerExact(String name) {
		for(Player p : server.players.values()) {
			if(p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(server.players.values());
	}

	public static List<World> getWorlds() {
		return server.worlds;
	}

	public static int broadcastMessage(String message) {
		// Prints once to standard out, unlike Bukkit, which sends the message to each online
		// player.
		System.out.println("[Broadcast] " + message);
		return server.players.size();
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
}
