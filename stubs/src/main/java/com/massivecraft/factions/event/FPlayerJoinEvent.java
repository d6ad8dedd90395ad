// Factions stand-in.
package com.massivecraft.factions.event;

import com.massivecraft.factions.Faction;

public class FPlayerJoinEvent extends FactionEvent {

	/**
	 * Takes only the faction, unlike Factions, whose event also carries the joining player and a
	 * reason.
	 */
	public FPlayerJoinEvent(Faction faction) {
		super(faction);
	}

}
