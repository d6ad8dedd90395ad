// Factions stand-in.
package com.massivecraft.factions;

import java.util.*;

import org.bukkit.entity.Player;

public class FPlayers {

	static final FPlayers instance = new FPlayers();
	final Map<Player, FPlayer> players = new LinkedHashMap<>();

	public static FPlayers getInstance() {
		return instance;
	}

	public FPlayer getByPlayer(Player player) {
		return players.computeIfAbsent(player, FPlayer::new);
	}

}
