/*
 * Gives each online player a personal sidebar scoreboard listing their faction's members with
 * their power, or only themselves when they have no faction. Every build is scheduled to run three
 * ticks after it is requested, on a new board. A repeating timer rebuilds every online player's
 * board, and player and faction events rebuild the boards of the players they affect. The shared
 * koth flag is set by KothStartEvent and cleared by KothEndEvent. While it is set, players are
 * moved to the server's main scoreboard, and the timer, join and quit handlers stop building
 * faction boards.
 */
package com.lormenix.scoreboard;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.event.FPlayerJoinEvent;
import com.massivecraft.factions.event.FPlayerLeaveEvent;
import com.massivecraft.factions.event.FactionCreateEvent;
import com.massivecraft.factions.event.FactionDisbandEvent;
import com.massivecraft.factions.event.FactionRenameEvent;
import com.massivecraft.factions.struct.Role;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import subside.plugins.koth.events.KothEndEvent;
import subside.plugins.koth.events.KothStartEvent;

public class FactionScoreboard extends JavaPlugin implements Listener { 

	/**
	 * Only start sets this and only end clears it; it is read by the timer and the join and quit
	 * handlers.
	 */
	boolean koth = false;
	
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		
		for (Player p : getServer().getOnlinePlayers()) {
			createScoreboard(p);
		}
		
		// The first run comes after 2400 ticks and later runs every 1200 ticks, which is two
		// minutes and then every minute at 20 ticks per second; a run that finds koth set does
		// nothing.
		new BukkitRunnable() {

			@Override
			public void run() {
				if (koth) {
					return;
				}
				
				for (Player p : getServer().getOnlinePlayers()) {
					createScoreboard(p);
				}
			}
			
		}.runTaskTimer(this, 2400, 1200);
	}
	
	void createScoreboard(Player p) {
		// An empty reason matches neither "join" nor "leave", so no duplicate entries are pruned.
		createScoreboard(p, "");
	}
	
	void createScoreboard(Player p, String reason) {
		// The build runs three ticks later on the main thread, so it reads faction membership and
		// online status as they are at that moment, not when the build was requested.
		new BukkitRunnable() {

			@Override
			public void run() {
				Scoreboard sb = getServer().getScoreboardManager().getNewScoreboard();
				
				Team team = sb.getTeam(p.getName()) == null ? sb.registerNewTeam(p.getName()) : sb.getTeam(p.getName());
				team.addPlayer(p);
				
				for (String s : sb.getEntries()) {
					sb.resetScores(s);
				}
				
				FPlayer fp = FPlayers.getInstance().getByPlayer(p);
				
				// The objective is named after the faction tag, or "wild" for a player with no
				// faction, and is registered on the new board.
				Objective obj = fp.hasFaction() ? sb.getObjective(fp.getFaction().getTag()) == null ? sb.registerNewObjective(fp.getFaction().getTag(), "dummy") : sb.getObjective(fp.getFaction().getTag()) : sb.getObjective("wild") == null ? sb.registerNewObjective("wild", "dummy") : sb.getObjective("wild");
	            
				if (fp.hasFaction()) {
					obj.setDisplayName("§e[ §2" + fp.getFaction().getTag() + " §e]");
					
					// Six passes fill the board: online admins, moderators and normal members in
					// green, then offline ones in red. The size check stops adding entries at 15,
					// so earlier groups win when the faction is large.
					for (FPlayer pl : fp.getFaction().getFPlayersWhereOnline(true)) {
						if (pl.getRole().equals(Role.ADMIN) && sb.getEntries().size() < 15) {
							// Each prefix and name together stay within 16 characters: "§a**" is 4
							// characters plus 12, "§a*" is 3 plus 13, and "§a" is 2 plus 14. A
							// 15-letter admin name keeps its first 12 letters. The score is the
							// rounded power, so 9.5 shows as 10.
							obj.getScore("§a**" + (pl.getName().length() > 12 ? pl.getName().substring(0, 12) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
					
					for (FPlayer pl : fp.getFaction().getFPlayersWhereOnline(true)) {
						if (pl.getRole().equals(Role.MODERATOR) && sb.getEntries().size() < 15) {
							obj.getScore("§a*" + (pl.getName().length() > 13 ? pl.getName().substring(0, 13) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
					
					for (FPlayer pl : fp.getFaction().getFPlayersWhereOnline(true)) {
						if (pl.getRole().equals(Role.NORMAL) && sb.getEntries().size() < 15) {
							obj.getScore("§a" + (pl.getName().length() > 14 ? pl.getName().substring(0, 14) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
					
					for (FPlayer pl : fp.getFaction().getFPlayersWhereOnline(false)) {
						if (pl.getRole().equals(Role.ADMIN) && sb.getEntries().size() < 15) {
							obj.getScore("§c**" + (pl.getName().length() > 12 ? pl.getName().substring(0, 12) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
					
					for (FPlayer pl : fp.getFaction().getFPlayersWhereOnline(false)) {
						if (pl.getRole().equals(Role.MODERATOR) && sb.getEntries().size() < 15) {
							obj.getScore("§c*" + (pl.getName().length() > 13 ? pl.getName().substring(0, 13) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
					
					for (FPlayer pl : fp.getFaction().getFPlayersWhereOnline(false)) {
						if (pl.getRole().equals(Role.NORMAL) && sb.getEntries().size() < 15) {
							obj.getScore("§c" + (pl.getName().length() > 14 ? pl.getName().substring(0, 14) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
				} else {
					obj.setDisplayName("§e[ §2Wilderness §e]");
					
					// A player with no faction sees only their own name and power.
					obj.getScore("§a" + (p.getName().length() > 14 ? p.getName().substring(0, 14) : p.getName())).setScore((int) Math.round(fp.getPower()));
				}
				
				// A name listed both as online and offline keeps only one entry
				if (reason.equals("join")) {
					// If a name has both a green and a red entry, for example "§aBob" and "§cBob",
					// a join build keeps the green one and a leave build keeps the red one.
					for (String st : sb.getEntries()) {
						String name = ChatColor.stripColor(st);
						if (sb.getEntries().contains("§a" + name) && sb.getEntries().contains("§c" + name)) {
							sb.resetScores("§c" + name);
						}
					}
				} else if (reason.equals("leave")) {
					for (String st : sb.getEntries()) {
						String name = ChatColor.stripColor(st);
						if (sb.getEntries().contains("§a" + name) && sb.getEntries().contains("§c" + name)) {
							sb.resetScores("§a" + name);
						}
					}
				}
				
				// setScoreboard replaces whatever board the player had before, including the main
				// one.
				obj.setDisplaySlot(DisplaySlot.SIDEBAR);
				
				p.setScoreboard(sb);
			}
			
		}.runTaskLater(this, 3);
		
	}
	
	@EventHandler
	public void join(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if (koth) {
			// During a koth, a joining player gets the main scoreboard so they see the same board
			// as everyone else.
			p.setScoreboard(getServer().getScoreboardManager().getMainScoreboard());
		} else {
			createScoreboard(p);
		}
		
		// Outside a koth, faction mates' boards are rebuilt too, including the joining player's
		// own, this time with "join".
		if (!koth && FPlayers.getInstance().getByPlayer(p).hasFaction()) {
			for (Player pl : FPlayers.getInstance().getByPlayer(p).getFaction().getOnlinePlayers()) {
				createScoreboard(pl, "join");
			}
		}
		
	}
	
	@EventHandler
	public void leave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		// Each online faction mate's board is rebuilt with "leave", so pruning keeps the red,
		// offline entry.
		if (!koth && FPlayers.getInstance().getByPlayer(p).hasFaction()) {
			for (Player pl : FPlayers.getInstance().getByPlayer(p).getFaction().getOnlinePlayers()) {
				createScoreboard(pl, "leave");
			}
		}
	}
	
	@EventHandler
	public void facCreate(FactionCreateEvent e) {
		createScoreboard(e.getFPlayer().getPlayer());
	}
	
	@EventHandler
	public void facDisband(FactionDisbandEvent e) {
		// These faction handlers do not check koth, so during a koth they still give these players
		// faction boards in place of the main one.
		for (FPlayer fp : e.getFaction().getFPlayersWhereOnline(true)) {
			createScoreboard(fp.getPlayer());
		}
	}
	
	@EventHandler
	public void facRename(FactionRenameEvent e) {
		for (FPlayer fp : e.getFaction().getFPlayersWhereOnline(true)) {
			createScoreboard(fp.getPlayer());
		}
	}
	
	@EventHandler
	public void facJoin(FPlayerJoinEvent e) {
		for (FPlayer fp : e.getFaction().getFPlayersWhereOnline(true)) {
			createScoreboard(fp.getPlayer());
		}
	}
	
	@EventHandler
	public void facLeave(FPlayerLeaveEvent e) {
		for (FPlayer fp : e.getFaction().getFPlayersWhereOnline(true)) {
			createScoreboard(fp.getPlayer());
		}
	}
	
	@EventHandler
	public void start(KothStartEvent e) {
		// Also stops the timer, join and quit handling from building faction boards until the koth ends.
		koth = true;
		for (Player p : getServer().getOnlinePlayers()) {
			p.setScoreboard(getServer().getScoreboardManager().getMainScoreboard());
		}
	}
	
	@EventHandler
	public void end(KothEndEvent e) {
		koth = false;
		// Clearing the flag first lets the timer and join handler build boards again; every online
		// player is then rebuilt without pruning.
		for (Player p : getServer().getOnlinePlayers()) {
			createScoreboard(p);
		}
	}
	
	

}
