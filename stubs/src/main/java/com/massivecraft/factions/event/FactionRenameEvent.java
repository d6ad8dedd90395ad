// Factions stand-in.
package com.massivecraft.factions.event;

import com.massivecraft.factions.Faction;

public class FactionRenameEvent extends FactionEvent {

	public FactionRenameEvent(Faction faction) {
		super(faction);
	}

}
