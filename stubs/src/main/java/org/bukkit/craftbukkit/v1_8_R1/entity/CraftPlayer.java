// Stand-in for CraftBukkit's player, whose handle holds the latency.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(String name, int ping, boolean playedBefore, Location location) {
		super(name, playedBefore, location);
		// Ping stays fixed from the join here, while the server refreshes the real handle's ping.
		handle.ping = ping;
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
