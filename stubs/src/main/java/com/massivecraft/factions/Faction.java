// Factions stand-in.
package com.massivecraft.factions;

import java.util.*;

import org.bukkit.entity.Player;

public class Faction {

	public String tag;

	public Faction(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public List<FPlayer> getFPlayersWhereOnline(boolean online) {
		List<FPlayer> members = new ArrayList<>();
		for (FPlayer fp : FPlayers.instance.players.values()) {
			if (fp.faction == this && fp.isOnline() == online) {
				members.add(fp);
			}
		}
		return members;
	}

	public List<Player> getOnlinePlayers() {
		List<Player> players = new ArrayList<>();
		for (FPlayer fp : getFPlayersWhereOnline(true)) {
			players.add(fp.player);
		}
		return players;
	}

}
