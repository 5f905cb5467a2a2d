// The server's part: loads the plugin jar given and lets a player step on a teleporter.
package standin;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Dropper;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/plugins"));
		World world = server.addWorld("world");
		world.getBlockAt(10, 64, -5).setType(Material.DROPPER);
		world.getBlockAt(10, 65, -5).setType(Material.HEAVY_WEIGHTED_PRESSURE_PLATE);
		server.loadPlugin(new File(args[0]));
		Player player = server.addPlayer(new Location(world, 10.5, 65, -4.5));
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.PHYSICAL, world.getBlockAt(10, 65, -5)));
		System.out.println(player.getMessages() + " " + ((Dropper) world.getBlockAt(10, 64, -5).getState()).getInventory().getContents()[0].getItemMeta().getLore());
	}
}
