// Bukkit stand-in.
package org.bukkit;

public class ChatColor {

	public static String stripColor(String s) {
		// Strips § and any next character and throws on null; Bukkit strips only known codes and
		// returns null.
		return s.replaceAll("§.", "");
	}

}
