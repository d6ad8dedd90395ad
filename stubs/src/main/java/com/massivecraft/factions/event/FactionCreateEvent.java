// Factions stand-in.
package com.massivecraft.factions.event;

import com.massivecraft.factions.FPlayer;

public class FactionCreateEvent {

	final FPlayer fplayer;

	public FactionCreateEvent(FPlayer fplayer) {
		this.fplayer = fplayer;
	}

	public FPlayer getFPlayer() {
		return fplayer;
	}

}
