// Bukkit stand-in.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {

	final Map<String, Objective> objectives = new HashMap<>();
	final Map<String, Team> teams = new HashMap<>();

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Objective registerNewObjective(String name, String criteria) {
		// A taken name is replaced; Bukkit throws IllegalArgumentException.
		objectives.put(name, new Objective());
		return objectives.get(name);
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		teams.put(name, new Team());
		return teams.get(name);
	}

	public Set<String> getEntries() {
		Set<String> entries = new HashSet<>();
		for (Objective o : objectives.values()) {
			entries.addAll(o.scores.keySet());
		}
		return entries;
	}

	public void resetScores(String entry) {
		for (Objective o : objectives.values()) {
			o.scores.remove(entry);
		}
	}

	@Override
	public String toString() {
		String s = "";
		for (Objective o : objectives.values()) {
			if (o.slot == DisplaySlot.SIDEBAR) {
				s = o.displayName;
				for (Map.Entry<String, Integer> e : o.scores.entrySet()) {
					s += " " + e.getKey() + "=" + e.getValue();
				}
			}
		}
		return s;
	}

}
