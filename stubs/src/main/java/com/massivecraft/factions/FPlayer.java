// Factions stand-in.
package com.massivecraft.factions;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import com.massivecraft.factions.struct.Role;

public class FPlayer {

	final Player player;
	public Faction faction;
	public Role role = Role.NORMAL;
	public double power;

	FPlayer(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public String getName() {
		return player.getName();
	}

	public boolean isOnline() {
		return Bukkit.getServer().getOnlinePlayers().contains(player);
	}

	public boolean hasFaction() {
		return faction != null;
	}

	public Faction getFaction() {
		return faction;
	}

	public Role getRole() {
		return role;
	}

	public double getPower() {
		return power;
	}

}
