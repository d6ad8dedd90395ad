// Bukkit stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	final List<Player> online = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	public final Map<Runnable, long[]> tasks = new LinkedHashMap<>();

	public Server() {
		// Each new Server replaces the static one; Bukkit.setServer throws on a second server.
		Bukkit.server = this;
	}

	public List<Player> getOnlinePlayers() {
		return new ArrayList<>(online);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public void loadPlugin() throws Exception {
		Properties yml = new Properties();
		yml.load(getClass().getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(yml.getProperty("main")).newInstance()).onEnable();
	}

	public void join(Player p) throws Exception {
		online.add(p);
		pluginManager.callEvent(new PlayerJoinEvent(p));
	}

	public void quit(Player p) throws Exception {
		pluginManager.callEvent(new PlayerQuitEvent(p));
		online.remove(p);
	}

	public void tick(int n) {
		while (n-- > 0) {
			for (Runnable r : new ArrayList<>(tasks.keySet())) {
				long[] t = tasks.get(r);
				if (--t[0] < 1) {
					t[0] = t[1];
					if (t[1] < 1) {
						tasks.remove(r);
					}
					r.run();
				}
			}
		}
	}

}
