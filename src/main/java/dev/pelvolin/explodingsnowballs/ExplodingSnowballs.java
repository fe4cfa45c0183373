/*
 * Plugin entry point that prepares the config, wires the command executor and listens for
 * projectile hits. ToggleSnowballs is static state written by CommandCMD and read by
 * onProjectileHit. When a snowball thrown by a listed player lands, an explosion is created where
 * it hit, using ExplosionPower and DestroyBlocks from the config.
 */
package dev.pelvolin.explodingsnowballs;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.projectiles.ProjectileSource;

public final class ExplodingSnowballs extends JavaPlugin implements Listener {

    /**
     * Static, so the one list is shared between the command executor and the listener without
     * passing references.
     */
    public static ArrayList<Player> ToggleSnowballs = new ArrayList<Player>();
    private static final Logger log = Logger.getLogger("Minecraft");

    public void onEnable() {
        log.info("[ExploadingSnowballs] Plugin has been loaded and enabled.");
        File file = new File(this.getDataFolder() + File.separator + "config.yml");
        // Defaults are written only when config.yml is missing, so values a server owner edited
        // are kept.
        if (!file.exists()) {
            log.warning("[ExploadingSnowballs] Config file does not exist! Generating a new one.");
            this.getConfig().options().copyDefaults(true);
            this.saveConfig();
        }
        this.reloadConfig();
        this.getCommand("explodingsnowballs").setExecutor(new CommandCMD());
        // Registering this instance is what makes the EventHandler below receive
        // ProjectileHitEvent.
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    public void onDisable() {
        log.info("[ExploadingSnowballs] Plugin has been unloaded and disabled.");
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event) {
        final Projectile projectile = event.getEntity();
        if (projectile instanceof Snowball) {
            Snowball snowball = (Snowball) projectile;
            ProjectileSource source = snowball.getShooter();
            if (source instanceof Player) {
                Player player = (Player) source;
                // Config values are read on every hit, so a reloaded config applies to the next
                // snowball. The power is read as an integer and then widened, so a value of 3
                // becomes 3.0f.
                Float power = (float)getConfig().getInt("ExplosionPower");
                Boolean destroyblocks = getConfig().getBoolean("DestroyBlocks");
                if (ToggleSnowballs.contains(player)) {
                    // The false argument means the explosion sets no fire, and destroyblocks
                    // decides whether blocks are broken.
                    snowball.getWorld().createExplosion(snowball.getLocation(), power, false, destroyblocks);
                }
            }
        }
    }
}
