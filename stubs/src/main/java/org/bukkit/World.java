// Stand-in for the Bukkit API.
package org.bukkit;

public class World {

    /**
     * Only prints its arguments, where Bukkit creates a real explosion.
     */
    public void createExplosion(Location location, float power, boolean setFire, boolean breakBlocks) {
        System.out.println("Explosion at " + location + ", power " + power + ", fire " + setFire
                + ", break blocks " + breakBlocks);
    }
}
