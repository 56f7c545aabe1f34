// Stand-in for the Minecraft server's player entity: its latency in milliseconds.
package net.minecraft.server.v1_8_R1;

public class EntityPlayer {
	public int ping;
}
