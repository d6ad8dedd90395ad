// Bukkit stand-in.
package org.bukkit.scoreboard;

public class ScoreboardManager {

	final Scoreboard main = new Scoreboard();

	public Scoreboard getMainScoreboard() {
		return main;
	}

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}

}
