/*
 * Toggles whether a player's thrown snowballs explode by adding or removing them in the shared
 * ExplodingSnowballs.ToggleSnowballs list, which the projectile-hit handler checks. With no
 * argument, the sender toggles themselves. With one name, a sender who also has es.others or is op
 * toggles that online player, and both players are told the new state. Non-player senders, missing
 * permissions and extra arguments get a message instead.
 */
package dev.pelvolin.explodingsnowballs;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCMD implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Null for console senders; it is only dereferenced inside the sender instanceof Player
        // branch below.
        Player player = sender instanceof Player ? (Player)sender : null;

        // Compares case-insensitively; any other command name skips all handling but still returns
        // true.
        if (cmd.getName().equalsIgnoreCase("explodingsnowballs") || cmd.getName().equalsIgnoreCase("es")) {
            if (sender instanceof Player) {
                if (player.hasPermission("es.use") || player.isOp()) {

                    if (args.length == 0) {
                        // Membership decides the direction: a player not in the list is added, and
                        // running the command again removes them, so the list never holds the same
                        // player twice.
                        if (ExplodingSnowballs.ToggleSnowballs.contains(player)) {
                            ExplodingSnowballs.ToggleSnowballs.remove(player);
                            player.sendMessage("§eYou can no longer use exploding snowballs!");
                        } else {
                            ExplodingSnowballs.ToggleSnowballs.add(player);
                            player.sendMessage("§aYou can now use exploding snowballs!");
                        }
                    } else if (args.length == 1) {
                        if (player.hasPermission("es.others") || player.isOp()) {
                            // Only an online player with this exact name is returned; anything
                            // else yields null and the not-online message.
                            Player target = Bukkit.getPlayerExact(args[0]);
                            if (target != null) {
                                if (ExplodingSnowballs.ToggleSnowballs.contains(target)) {
                                    ExplodingSnowballs.ToggleSnowballs.remove(target);
                                    player.sendMessage("§e" + target.getName() + "§e can no longer use exploding snowballs!");
                                    target.sendMessage("§eYou can no longer use exploding snowballs!");
                                } else {
                                    ExplodingSnowballs.ToggleSnowballs.add(target);
                                    player.sendMessage("§a" + target.getName() + "§a can now use exploding snowballs!");
                                    target.sendMessage("§aYou can now use exploding snowballs!");
                                }
                            } else {
                                player.sendMessage("§cThat player is not online!");
                            }
                        } else {
                            player.sendMessage("§cYou are not allowed to do that!");
                        }
                    } else {
                        player.sendMessage("§cToo many arguments!");
                    }

                } else {
                    player.sendMessage("§cYou don't have permission to use this command!");
                }
            } else {
                sender.sendMessage("This command can be executed only by a player.");
            }
        }

        // Returning true on every path means Bukkit never shows the command's usage text, even
        // after an error message.
        return true;
    }
}
