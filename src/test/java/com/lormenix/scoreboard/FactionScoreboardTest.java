/*
 * Checks the scoreboard plugin against the stub server: tests set up FPlayers, join some, load the
 * plugin named in plugin.yml, advance ticks and compare each board's stub text, which is the title
 * followed by entry=score pairs. JUnit builds a new instance per test, so each test gets a fresh
 * Server and faction. FPlayers that other tests left in the shared singleton therefore match
 * neither.
 */
package com.lormenix.scoreboard;

import static com.massivecraft.factions.struct.Role.*;
import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

import com.massivecraft.factions.*;
import com.massivecraft.factions.event.*;
import com.massivecraft.factions.struct.Role;

import subside.plugins.koth.events.*;

public class FactionScoreboardTest {

	static final String RED = "§e[ §2Red §e] ", WILD = "§e[ §2Wilderness §e] ";

	Server server = new Server();
	Faction red = new Faction("Red");

	/**
	 * Each call makes a new Player, compared by identity, so a reused name still gets a fresh
	 * FPlayer; it stays offline until joined.
	 */
	FPlayer fp(String name, Faction faction, Role role, double power) {
		FPlayer fp = FPlayers.getInstance().getByPlayer(new Player(name));
		fp.faction = faction;
		fp.role = role;
		fp.power = power;
		return fp;
	}

	void join(FPlayer fp) throws Exception {
		server.join(fp.getPlayer());
	}

	void call(Object event) throws Exception {
		server.getPluginManager().callEvent(event);
	}

	/**
	 * String.valueOf shows a board that was never set as "null".
	 */
	void board(String expected, FPlayer fp) {
		assertEquals(expected, String.valueOf(fp.getPlayer().getScoreboard()));
	}

	/**
	 * The board is built at tick 3 and refreshed at tick 2403, then 1200 ticks later at 3603; a
	 * power change with no event shows only at those refreshes.
	 */
	@Test
	public void enableBuildsBoardsThreeTicksLaterThenEveryMinute() throws Exception {
		FPlayer ann = fp("Ann", red, ADMIN, 1);
		join(ann);
		server.loadPlugin();
		server.tick(2);
		board("null", ann);
		server.tick(1);
		board(RED + "§a**Ann=1", ann);
		ann.power = 2;
		server.tick(2399);
		board(RED + "§a**Ann=1", ann);
		server.tick(1);
		board(RED + "§a**Ann=2", ann);
		ann.power = 3;
		server.tick(1199);
		board(RED + "§a**Ann=2", ann);
		server.tick(1);
		board(RED + "§a**Ann=3", ann);
	}

	@Test
	public void factionSidebarOrdersCutsRoundsAndLimitsEntries() throws Exception {
		FPlayer admin = fp("AdminWithLongName", red, ADMIN, 9.5);
		join(admin);
		fp("OfflineAdmin", red, ADMIN, 1);
		fp("OffMod", red, MODERATOR, 1);
		fp("OffMember", red, NORMAL, 1);
		join(fp("ModeratorLongName", red, MODERATOR, 2.4));
		join(fp("MemberWithLongName", red, NORMAL, 0));
		String members = "";
		for (int i = 1; i < 11; i++) {
			join(fp("m" + i, red, NORMAL, 0));
			members += " §am" + i + "=0";
		}
		server.loadPlugin();
		server.tick(3);
		board(RED + "§a**AdminWithLon=10 §a*ModeratorLong=2 §aMemberWithLong=0" + members + " §c**OfflineAdmin=1 §c*OffMod=1", admin);
	}

	@Test
	public void wildernessSidebarCutsAndRounds() throws Exception {
		FPlayer cy = fp("CyWithAVeryLongName", null, NORMAL, 9.5);
		server.loadPlugin();
		join(cy);
		server.tick(3);
		board(WILD + "§aCyWithAVeryLon=10", cy);
	}

	@Test
	public void joinAndQuitRebuildMatesBoardsKeepingOneOfTwoEqualNames() throws Exception {
		FPlayer ann = fp("Ann", red, ADMIN, 1);
		FPlayer a = fp("MemberWithLongA", red, NORMAL, 2);
		FPlayer b = fp("MemberWithLongB", red, NORMAL, 3);
		server.loadPlugin();
		join(ann);
		server.tick(3);
		join(a);
		server.tick(3);
		board(RED + "§a**Ann=1 §aMemberWithLong=2", ann);
		join(b);
		server.quit(a.getPlayer());
		server.tick(3);
		board(RED + "§a**Ann=1 §cMemberWithLong=2", ann);
	}

	@Test
	public void factionEventsRebuildTheBoardsOfThoseTheyName() throws Exception {
		FPlayer cy = fp("Cy", null, ADMIN, 0);
		FPlayer dan = fp("Dan", null, NORMAL, 0);
		server.loadPlugin();
		join(cy);
		join(dan);
		call(new FactionCreateEvent(cy));
		cy.faction = red;
		server.tick(3);
		board(RED + "§a**Cy=0", cy);
		call(new FPlayerJoinEvent(red));
		dan.faction = red;
		server.tick(3);
		board(RED + "§a**Cy=0 §aDan=0", cy);
		call(new FPlayerLeaveEvent(red));
		dan.faction = null;
		server.tick(3);
		board(RED + "§a**Cy=0", cy);
		call(new FactionRenameEvent(red));
		red.tag = "Blue";
		server.tick(3);
		board("§e[ §2Blue §e] §a**Cy=0", cy);
		call(new FactionDisbandEvent(red));
		cy.faction = null;
		server.tick(3);
		board(WILD + "§aCy=0", cy);
	}

	@Test
	public void kothHandsEveryoneTheMainScoreboardUntilItEnds() throws Exception {
		FPlayer ann = fp("Ann", red, ADMIN, 1);
		FPlayer bob = fp("Bob", red, NORMAL, 2);
		server.loadPlugin();
		join(ann);
		server.tick(3);
		call(new KothStartEvent());
		board("", ann);
		join(bob);
		server.quit(bob.getPlayer());
		server.tick(2400);
		board("", ann);
		board("", bob);
		call(new KothEndEvent());
		server.tick(3);
		board(RED + "§a**Ann=1 §cBob=2", ann);
	}

}
