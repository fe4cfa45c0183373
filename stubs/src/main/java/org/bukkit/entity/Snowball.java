// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.projectiles.ProjectileSource;

public record Snowball(ProjectileSource getShooter, World getWorld, Location getLocation) implements Projectile {
}
