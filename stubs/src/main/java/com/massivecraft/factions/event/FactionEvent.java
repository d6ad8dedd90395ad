// Factions stand-in.
package com.massivecraft.factions.event;

import com.massivecraft.factions.Faction;

/**
 * Unlike the Factions class, this stub does not extend Bukkit's Event.
 */
public class FactionEvent {

	final Faction faction;

	public FactionEvent(Faction faction) {
		this.faction = faction;
	}

	public Faction getFaction() {
		return faction;
	}

}
