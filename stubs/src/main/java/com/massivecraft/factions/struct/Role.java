// Factions stand-in.
package com.massivecraft.factions.struct;

public enum Role {
	ADMIN, MODERATOR, NORMAL
}
