// Example start: plays the server's part; each argument is name[:faction:ROLE:power[:off]].
import java.util.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;

import com.massivecraft.factions.*;
import com.massivecraft.factions.struct.Role;

public class Example {

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.loadPlugin();
		Map<String, Faction> factions = new HashMap<>();
		for (String arg : args) {
			String[] a = arg.split(":");
			Player p = new Player(a[0]);
			FPlayer fp = FPlayers.getInstance().getByPlayer(p);
			if (a.length > 1) {
				fp.faction = factions.computeIfAbsent(a[1], Faction::new);
				fp.role = Role.valueOf(a[2]);
				fp.power = Double.parseDouble(a[3]);
			}
			if (a.length < 5) {
				server.join(p);
			}
		}
		server.tick(3);
		for (Player p : server.getOnlinePlayers()) {
			System.out.println(p.getName() + ": " + p.getScoreboard());
		}
	}

}
