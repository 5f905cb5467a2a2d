/*
 * Runs the DropperTeleporter plugin inside the in-memory server and checks what it does. Each test
 * calls start, which builds a new temporary plugins folder with an optional config and loads the
 * compiled plugin. start also sets up an overworld and a nether, each with a dropper under a heavy
 * pressure plate, and adds one player. Events then go through the plugin manager via cancelled or
 * step. Results are read back from player messages, locations, dropper inventories and lastLog,
 * which holds the latest logged line, including the sounds and explosions the world logs.
 */
package gq.sirbatiste.dropperTeleporter;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Dropper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class DropperTeleporterTest {
	private Server server;
	private Player player;
	private DropperTeleporter plugin;
	private Block plate, target;
	private String lastLog;

	private File start(String config) throws Exception {
		// The temporary folder under target is the plugins folder. The config goes in
		// DropperTeleporter because loadPlugin names the data folder after the name in plugin.yml.
		File file = new File(Files.createTempDirectory(new File("target").toPath(), "plugins").toFile(), "DropperTeleporter/config.yml");
		// With null, no config file exists, so the plugin starts from its defaults.
		if (config != null) {
			file.getParentFile().mkdirs();
			// The text is written as one list entry, and its embedded newlines make it several
			// YAML lines.
			Files.write(file.toPath(), Arrays.asList(config));
		}
		// Creating the server also makes it the one Bukkit returns, so each start replaces the
		// previous test's server.
		server = new Server(file.getParentFile().getParentFile());
		// Needs the compiled classes and plugin.yml in target/classes, so the build must have run
		// first.
		plugin = (DropperTeleporter) server.loadPlugin(new File("target/classes"));
		// The dropper is at 7,60,-3 and its plate at 7,61,-3; the target dropper sits at -20,30,40
		// in the nether.
		plate = teleporter(server.addWorld("overworld").getBlockAt(7, 60, -3));
		target = teleporter(server.addWorld("nether").getBlockAt(-20, 30, 40));
		// The rocket test measures random spots against this x 100, z 200.
		Location at = new Location(plate.getWorld(), 100.5, 70, 200.5);
		at.setYaw(90);
		player = server.addPlayer(at);
		// Accepts every message with text and records the latest one into lastLog.
		Bukkit.getLogger().setFilter(record -> (lastLog = record.getMessage()) != null);
		return file;
	}
	private Block teleporter(Block dropper) {
		dropper.setType(Material.DROPPER);
		// getBlockAt floors the shifted location, so this is the block directly above the dropper.
		Block plate = dropper.getWorld().getBlockAt(dropper.getLocation().add(0, 1, 0));
		plate.setType(Material.HEAVY_WEIGHTED_PRESSURE_PLATE);
		return plate;
	}
	private Inventory inventory(Block plate) {
		// The dropper is the block right below the plate; the cast fails if that block is no
		// longer a dropper.
		return ((Dropper) plate.getWorld().getBlockAt(plate.getLocation().add(0, -1, 0)).getState()).getInventory();
	}
	/**
	 * Dispatches to every handler whose parameter type matches, then reports the final cancelled
	 * flag.
	 */
	private boolean cancelled(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}
	private boolean step(Block plate) {
		// Advancing 50 ticks first lets any earlier wait run out, which
		// playerAndEntityWaitFiftyTicks shows is needed.
		server.getScheduler().tick(50);
		return cancelled(new PlayerInteractEvent(player, Action.PHYSICAL, plate));
	}

	@Test
	public void startWritesDefaultsOrKeepsGivenConfig() throws Exception {
		// Without a config, the plugin is expected to write all six defaults in this order.
		assertEquals("[GeneratedItem: WHEAT_SEEDS, TextSeedGen: §2The seed to access this teleporter has been generated., "
				+ "TextTeleporterNotFound: §cThere is no teleporter at the destination., RandomTeleportEnabled: true, "
				+ "RandomTeleportRelative: true, RandomTeleportDistance: 3000]", Files.readAllLines(start(null).toPath()) + "");
		// A partial config is expected to stay as given, and its values drive both the message and
		// the item made on the next step.
		File file = start("GeneratedItem: STONE\nTextSeedGen: made");
		step(plate);
		assertEquals("[GeneratedItem: STONE, TextSeedGen: made] [made] STONE",
				Files.readAllLines(file.toPath()) + " " + player.getMessages() + " " + inventory(plate).getContents()[0].getType());
	}

	@Test
	public void stepOnEmptyDropperMakesKeyToIt() throws Exception {
		start(null);
		// A right click on the plate is left alone; only the physical step is cancelled.
		assertEquals(false, cancelled(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, plate)));
		assertEquals(true, step(plate));
		ItemStack key = inventory(plate).getContents()[0];
		// The lore names the world and the dropper's block coordinates, not the plate's.
		assertEquals("WHEAT_SEEDS [DpTp overworld 7 60 -3] [§2The seed to access this teleporter has been generated.]",
				key.getType() + " " + key.getItemMeta().getLore() + " " + player.getMessages());
	}

	@Test
	public void keySendsToItsDropperOrTellsItIsGone() throws Exception {
		start(null);
		// Makes a key to the nether dropper in that dropper's first slot, then moves the key into
		// the overworld dropper.
		step(target);
		inventory(plate).addItem(inventory(target).getContents()[0]);
		step(plate);
		Entity entity = new Entity(plate.getLocation());
		cancelled(new EntityInteractEvent(entity, plate));
		// Arrivals land at the centre of the plate above the target dropper (-20+0.5, 30+1,
		// 40+0.5). The player keeps yaw 90, and the teleport sound is the last line logged.
		assertEquals("nether -19.5 31.0 40.5 90.0 0.0 nether -19.5 31.0 40.5 0.0 0.0 ENTITY_ENDERMAN_TELEPORT 0.3 at nether -19.5 31.0 40.5 0.0 0.0",
				player.getLocation() + " " + entity.getLocation() + " " + lastLog);
		// Replacing the target dropper with stone leaves the key pointing at nothing, so the next
		// step is expected to send the not-found text as the second message.
		target.getWorld().getBlockAt(-20, 30, 40).setType(Material.STONE);
		step(plate);
		assertEquals("§cThere is no teleporter at the destination.", player.getMessages().get(1));
	}

	@Test
	public void rocketSendsPlayerToRandomSpotWhenEnabled() throws Exception {
		// Each pass restarts the server, and with distance -5 the player is still expected within
		// 5 blocks of the centre on x and z.
		for (String config : new String[] { "Relative: true", "Relative: false", "Enabled: false" }) {
			start("RandomTeleport" + config + "\nRandomTeleportDistance: -5");
			inventory(plate).addItem(new ItemStack(Material.FIREWORK_ROCKET));
			cancelled(new EntityInteractEvent(new Entity(plate.getLocation()), plate));
			step(plate);
			Location at = player.getLocation();
			// Relative mode centres on the player's start (x 100, z 200) and absolute mode on 0,
			// 0; y is not checked.
			int centre = config.equals("Relative: false") ? 0 : 100;
			// When enabled, the rocket must also be used up; when disabled, the whole condition
			// must be false.
			assertEquals(config, !config.startsWith("Enabled"), Math.abs(at.getX() - centre) <= 5 && Math.abs(at.getZ() - 2 * centre) <= 5
					&& inventory(plate).getContents()[0] == null);
		}
	}

	@Test
	public void tntExplodesAfterTravelAndLavaEmpties() throws Exception {
		start(null);
		step(target);
		// TNT lands in slot 0 and the key in slot 1.
		inventory(plate).addItem(new ItemStack(Material.TNT), inventory(target).getContents()[0]);
		step(plate);
		// The explosion is expected at the overworld dropper's position, with the key slot empty
		// afterwards.
		assertEquals("explosion 4.0 at overworld 7.0 60.0 -3.0 0.0 0.0 null", lastLog + " " + inventory(plate).getContents()[1]);
		inventory(plate).addItem(new ItemStack(Material.LAVA_BUCKET));
		step(plate);
		// Only slot 0 is checked after the lava step.
		assertEquals(null, inventory(plate).getContents()[0]);
	}

	@Test
	public void onlyKeysAreKeptFromDispensing() throws Exception {
		start(null);
		step(plate);
		ItemStack other = new ItemStack(Material.WHEAT_SEEDS);
		// ItemStack.getItemMeta here returns the stack's own meta, so this lore sticks without
		// setItemMeta.
		other.getItemMeta().setLore(Arrays.asList("Dp Tp"));
		// A seed whose lore only resembles the key's is still dispensed.
		assertEquals("true false", cancelled(new BlockDispenseEvent(plate, inventory(plate).getContents()[0])) + " " + cancelled(new BlockDispenseEvent(plate, other)));
	}

	@Test
	public void playerAndEntityWaitFiftyTicks() throws Exception {
		start(null);
		Entity entity = new Entity(plate.getLocation());
		// Each event runs the same 0, 49, 1 sequence: an item at once, none 49 ticks later, then
		// one again when one more tick makes 50.
		for (Event event : new Event[] { new PlayerInteractEvent(player, Action.PHYSICAL, plate), new EntityInteractEvent(entity, plate) }) {
			for (int wait : new int[] { 0, 49, 1 }) {
				// Clearing first makes every pass start from an empty dropper.
				inventory(plate).clear();
				server.getScheduler().tick(wait);
				cancelled(event);
				assertEquals(wait != 49, inventory(plate).getContents()[0] != null);
			}
		}
	}

	@Test
	public void broadcastReachesEveryoneAndEchoLogs() throws Exception {
		start(null);
		Player other = server.addPlayer(plate.getLocation());
		// broadcast sends the value's text to every online player, and echo writes to the log.
		plugin.broadcast(7);
		plugin.echo("echoed");
		assertEquals("[7] [7] echoed", player.getMessages() + " " + other.getMessages() + " " + lastLog);
	}
}
