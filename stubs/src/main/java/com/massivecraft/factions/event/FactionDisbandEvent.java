// Factions stand-in.
package com.massivecraft.factions.event;

import com.massivecraft.factions.Faction;

public class FactionDisbandEvent extends FactionEvent {

	public FactionDisbandEvent(Faction faction) {
		super(faction);
	}

}
