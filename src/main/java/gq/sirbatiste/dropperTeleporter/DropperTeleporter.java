package gq.sirbatiste.dropperTeleporter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Dropper;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class DropperTeleporter extends JavaPlugin implements Listener {
	private List<Entity> entitysInCooldown = new ArrayList<Entity>();
	private List<Player> playersInCooldown = new ArrayList<Player>();
	private Material GeneratedItem;
	private String TextSeedGen="";
	private String TextTeleporterNotFound ="";
	private boolean RandomTeleportEnabled = false;
	private boolean RandomTeleportRelative = false;
	private int RandomTeleportDistance = 0;
	private Object pitch;
	
	
	public void onEnable(){
	  this.getServer().getPluginManager().registerEvents(this, this);


	  // Default Config setup
	  FileConfiguration config = this.getConfig();
	  // Defaults are written only when GeneratedItem is absent, so a file that already has that
	  // key keeps whatever other keys it has.
	  if(!config.contains("GeneratedItem")){
		  config.addDefault("GeneratedItem", "WHEAT_SEEDS");
		  config.addDefault("TextSeedGen", "§2The seed to access this teleporter has been generated.");
		  config.addDefault("TextTeleporterNotFound", "§cThere is no teleporter at the destination.");
		  config.addDefault("RandomTeleportEnabled", true);
		  config.addDefault("RandomTeleportRelative", true);
		  config.addDefault("RandomTeleportDistance", 3000);
		  config.options().copyDefaults(true);
		  saveConfig();
	  }
	  this.GeneratedItem=Material.getMaterial(config.getString("GeneratedItem"));
	  this.TextSeedGen = config.getString("TextSeedGen");
	  this.RandomTeleportEnabled=config.getBoolean("RandomTeleportEnabled");
	  this.RandomTeleportRelative=config.getBoolean("RandomTeleportRelative");
	  // The distance is made non-negative so that -distance to distance stays an ordered range for
	  // getRandomNumber.
	  this.RandomTeleportDistance = Math.abs(config.getInt("RandomTeleportDistance"));
	  this.TextTeleporterNotFound = config.getString("TextTeleporterNotFound");
	}
	
	@EventHandler
	public void blockDispense(BlockDispenseEvent event){
		ItemStack stack = event.getItem();
		if(stack.getType() != this.GeneratedItem){
			return;
		} else {
			ItemMeta imeta = stack.getItemMeta();
			// plain items of the same type carry no lore
			if(imeta == null || !imeta.hasLore()){
				return;
			}
			String lore = imeta.getLore().get(0);
			String[] parts = lore.split(" ");
			// A key item is known by the first lore word "DpTp", the prefix written when keys are
			// generated, and it is kept from being dispensed out of the dropper.
			if(parts[0].equals("DpTp")){
				event.setCancelled(true);
			}
		}
	}
	public void doTeleport(Block mustBeDropper,Player player, Entity entity){
		Dropper dropper = (Dropper) mustBeDropper.getState();
		ItemStack[] items = dropper.getInventory().getContents();
		boolean inventoryIsEmpty = true;
		boolean mustTeleport = false;
		boolean mustExplode = false;
		boolean isSilent = false;
		World world = null;
		
		Block destinyBlock = null;
		
		// Check the dropper contents for a teleporter key item
		Location desiredDropperLocation = mustBeDropper.getLocation();
		for(ItemStack stack : items){
			if(stack == null){
				continue;
			}
			inventoryIsEmpty = false; //the first item found means the inventory is not empty
			if(stack.getType() == this.GeneratedItem && stack.getItemMeta() != null && stack.getItemMeta().hasLore()){
				ItemMeta imeta = stack.getItemMeta();
				String lore = imeta.getLore().get(0);
				String[] parts = lore.split(" ");
				// the lore holds the destination: "DpTp <world> <x> <y> <z>"
				if(parts.length >= 5 && parts[0].equals("DpTp")){
					World loreWorld = Bukkit.getServer().getWorld(parts[1]);
					if(loreWorld != null){
						try {
							int x = Integer.parseInt(parts[2]);
							int y = Integer.parseInt(parts[3]);
							int z = Integer.parseInt(parts[4]);
							// With several valid keys in the dropper, the one in the last slot
							// sets the destination.
							destinyBlock = loreWorld.getBlockAt(x, y, z);
							world = loreWorld;
							mustTeleport = true;
						} catch (NumberFormatException e) {
							// coordinates are not numbers, so this is not a teleporter key
						}
					}
				}
			}
			// check for ignition or clear items allowed to be dispensed inside the dropper
			if(stack.getType() == Material.TNT){
				dropper.getInventory().clear();
				mustExplode = true;
			}
			if(stack.getType() == Material.LAVA_BUCKET){dropper.getInventory().clear();}
			// Only do the following if random teleport is enabled in configuration
			if(RandomTeleportEnabled == true){
				if(stack.getType() == Material.FIREWORK_ROCKET && player != null){
					dropper.getInventory().clear();
					// Random teleport drops any key-based teleport found so far, but a key in a
					// later slot turns it back on.
					mustTeleport=false;
					World actualWorld = player.getWorld();
					double toX = getRandomNumber(RandomTeleportDistance * -1,RandomTeleportDistance);
					double toZ = getRandomNumber(RandomTeleportDistance * -1,RandomTeleportDistance);
					if(RandomTeleportRelative == true){
						toX = toX + player.getLocation().getX();
						toZ = toZ + player.getLocation().getZ();
					}
					// The player lands on the block corner returned by getHighestBlockAt, with no
					// half-block centring.
					Block destination = actualWorld.getHighestBlockAt((int) toX,(int) toZ);
					float yaw = player.getLocation().getYaw();
					float pitch = player.getLocation().getPitch();
					Location location = destination.getLocation();
					location.setYaw(yaw);
					location.setPitch(pitch);
					player.teleport(location);
					actualWorld.playSound(location, Sound.ENTITY_ENDERMAN_TELEPORT, 0.3F, 1.0F);
				}
			}
		}
		
		// TELEPORT!
		if(mustTeleport){
			// Adding 0.5 on X and Z centres on the dropper, and 1.0 puts the arrival on the block
			// above it, where its plate sits.
			Location location = destinyBlock.getLocation().add(0.5, 1.0, 0.5);
			//make sure the block is a DROPPER before teleporting
			if(destinyBlock.getType() == Material.DROPPER){
				//teleport the player or the entity
				if (player != null) {
					// The player keeps the facing they had before teleporting.
					float yaw = player.getLocation().getYaw();
					float pitch = player.getLocation().getPitch();
					location.setYaw(yaw);
					location.setPitch(pitch);
					player.teleport(location);
				} else {
					entity.teleport(location);
				}
				world.playSound(location, Sound.ENTITY_ENDERMAN_TELEPORT, 0.3F, 1.0F);

			} else {//in case there is not a dropper at end location, report it
				world.playSound(location, Sound.BLOCK_BEACON_DEACTIVATE, 10.0F, 1.0F);
				if (player != null) {
					player.sendMessage(this.TextTeleporterNotFound);
				}
			}
		}
		
		// The explosion comes after the teleport, so whoever triggered it has already left when it
		// goes off.
		if(mustExplode==true){mustBeDropper.getWorld().createExplosion(mustBeDropper.getLocation(),4.0F);}
		// An empty dropper gets a key item pointing to this teleporter
		if(inventoryIsEmpty==true){
			ItemStack stack = new ItemStack(this.GeneratedItem);
			// The enchantment is hidden by the flag below and only gives the item a glint.
			stack.addUnsafeEnchantment(Enchantment.LURE, 1);
            ItemMeta imeta = stack.getItemMeta();
            imeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            ArrayList<String> lore = new ArrayList<String>();
            // This is the format parsed on dispense and teleport, for example "DpTp world 10 64
            // -5".
            lore.add(
            		"DpTp"
            		+ " "
            		+ desiredDropperLocation.getWorld().getName()
            		+ " "
            		+ desiredDropperLocation.getBlockX()
            		+ " "
            		+ desiredDropperLocation.getBlockY()
            		+ " "
            		+ desiredDropperLocation.getBlockZ()
            		);
            imeta.setLore(lore);
            stack.setItemMeta(imeta);
			dropper.getInventory().addItem(stack);
			if (player != null) {
				player.sendMessage(this.TextSeedGen);
			}
		}
	}
	@EventHandler
	public void playerInteract(PlayerInteractEvent event) {
	  // Only do something if player stepped on plate
	  if (event.getAction() != Action.PHYSICAL) return;
	  // Ensure plate is weighted plate
	  Block block = event.getClickedBlock();
	  Material material = block.getType();
	  Player player = event.getPlayer();
	  if (material != Material.HEAVY_WEIGHTED_PRESSURE_PLATE) return;
	  // Ensure block below the plate is a dropper
	  World world = event.getClickedBlock().getWorld();
	  Location plateLocation = event.getClickedBlock().getLocation();
	  // Location.add changes plateLocation itself, so both names refer to the dropper's position.
	  Location desiredDropperLocation = plateLocation.add(0, -1, 0);
	  Block mustBeDropper = world.getBlockAt(desiredDropperLocation);
	  if (mustBeDropper.getType() != Material.DROPPER) return;
	  // cancel the plate interaction
	  event.setCancelled(true);
	  // check for cooldown
	  if (playerOnCooldown(event))return;
	  // location sanity checks have been made, let's prepare to be teleported!
	  // No entity is passed, so doTeleport uses the player.
	  doTeleport(mustBeDropper, player, null); // send player to be processed
	  }
	@EventHandler
	public void entityInteract(EntityInteractEvent event) {
	  // Ensure plate is weighted plate
	  Block block = event.getBlock();
	  Material material = block.getType();
	  if (material != Material.HEAVY_WEIGHTED_PRESSURE_PLATE) return;
	  // Ensure block below the plate is a dropper
	  World world = block.getWorld();
	  Location plateLocation = event.getBlock().getLocation();
	  Location desiredDropperLocation = plateLocation.add(0, -1, 0);
	  Block mustBeDropper = world.getBlockAt(desiredDropperLocation);
	  if (mustBeDropper.getType() != Material.DROPPER) return;
	  // location sanity checks have been made, let's prepare to be teleported!
	  Entity entity = event.getEntity();
	  // check for cooldown
	  if (entityOnCooldown(event)) return;
	  // No player is passed, so doTeleport only reaches the entity branch when teleporting.
	  doTeleport(mustBeDropper, null, entity); // send entity to be processed
	}
	public void echo(Object obj){
		Bukkit.getLogger().info(String.valueOf(obj));
	}
	public void broadcast(Object obj){
		for(Player player : Bukkit.getOnlinePlayers()){
			player.sendMessage(String.valueOf(obj));
		}
	}
	private double getRelativeCoord(int i) {
	    double d = i;
	    d = d < 0 ? d - .5 : d + .5;
	    return d;
	}
	private boolean entityOnCooldown(final EntityInteractEvent event) {
		Entity entity = event.getEntity();
		Boolean cooling = entitysInCooldown.contains(entity);
		if (cooling) {
			return true;
		}
		
		entitysInCooldown.add(entity);
		
		BukkitScheduler scheduler = getServer().getScheduler();
		// The entry is removed after 50 ticks, 2.5 seconds at 20 ticks per second, and repeat
		// triggers in that window are ignored.
		scheduler.scheduleSyncDelayedTask(this, new Runnable() {
			public void run() {
				entitysInCooldown.remove(entity);
				}
			}, 50L);
		return false;
	}
	private boolean playerOnCooldown(final PlayerInteractEvent event){
		Player player = event.getPlayer();
		Boolean playerOncoolingList = playersInCooldown.contains(player);
		if(playerOncoolingList){
			return true;
		}
				
		playersInCooldown.add(player);
			
		BukkitScheduler scheduler = this.getServer().getScheduler();
		
		// Like the entity cooldown, this blocks the same player for 50 ticks, 2.5 seconds.
		scheduler.scheduleSyncDelayedTask(this, new Runnable() {
			public void run() {
				playersInCooldown.remove(player);
			}
		}, 50L);
		return false;
	}
	private void opMessage(Object obj){
		  for(Player all:Bukkit.getServer().getOnlinePlayers()){
			  if(all.isOp()){
				  all.sendMessage(String.valueOf(obj));
			  }
		  }
	   }
	/**
	 * The cast truncates toward zero, so the result lies in [min, max), and every raw value
	 * between -1 and 1 gives 0; for min -3000, max 3000 the range is -3000 to 2999.
	 */
	public int getRandomNumber(int min, int max) {
	    return (int) ((Math.random() * (max - min)) + min);
	}
}
