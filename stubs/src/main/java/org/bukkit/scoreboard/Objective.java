// Bukkit stand-in.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {

	String displayName;
	DisplaySlot slot;
	final Map<String, Integer> scores = new LinkedHashMap<>();

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		// Other objectives keep this slot; Bukkit shows one per slot.
		this.slot = slot;
	}

	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}

}
