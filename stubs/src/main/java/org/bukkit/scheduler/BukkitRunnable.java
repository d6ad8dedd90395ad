// Bukkit stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskLater(JavaPlugin plugin, long delay) {
		runTaskTimer(plugin, delay, 0);
	}

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		// Rescheduling replaces the entry here; Bukkit throws IllegalStateException once
		// scheduled.
		plugin.getServer().tasks.put(this, new long[] {delay, period});
	}

}
