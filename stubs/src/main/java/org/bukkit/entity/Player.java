// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.projectiles.ProjectileSource;

public record Player(String getName, boolean isOp, List<String> permissions) implements CommandSender, ProjectileSource {

    /**
     * Looks only at the listed names and ignores isOp, which Bukkit consults for unset
     * permissions.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + getName + "] " + message);
    }
}
