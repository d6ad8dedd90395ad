// Bukkit stand-in.
package org.bukkit.scoreboard;

import org.bukkit.entity.Player;

public class Team {

	/**
	 * Does nothing; Bukkit adds the player's name to the team.
	 */
	public void addPlayer(Player player) {
	}

}
