// Stand-in for Bukkit's World: a name, a spawn and game rules.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {

	private final String name;
	private final Map<String, String> gameRules = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		// A fixed point, unlike Bukkit's movable world spawn.
		return new Location(this, 0.5, 64, 0.5, 0, 0);
	}

	public boolean setGameRuleValue(String rule, String value) {
		gameRules.put(rule, value);
		return true;
	}

	public String getGameRuleValue(String rule) {
		return gameRules.get(rule);
	}
}
