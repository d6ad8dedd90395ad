// Factions stand-in.
package com.massivecraft.factions.event;

import com.massivecraft.factions.Faction;

public class FPlayerLeaveEvent extends FactionEvent {

	/**
	 * Takes only the faction, unlike Factions, whose event also carries the leaving player and a
	 * reason.
	 */
	public FPlayerLeaveEvent(Faction faction) {
		super(faction);
	}

}
