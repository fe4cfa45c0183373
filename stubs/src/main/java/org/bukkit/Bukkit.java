// Stand-in for the Bukkit API and a server.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static final Map<String, Player> players = new HashMap<>();
    private static PluginManager pluginManager;

    public static Player getPlayerExact(String name) {
        return players.get(name);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Unlike the real Bukkit class, which has no entry point, this loads the plugin from the
     * folder given and plays stdin lines: "join NAME PERMS...", "snowball NAME", "NAME /cmd ARGS"
     * or "/cmd ARGS" for the console.
     */
    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]);
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Bukkit.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        players.clear();
        pluginManager = new PluginManager();
        plugin.init(jar.getParentFile(), description);
        plugin.onEnable();
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" +");
            if (words[0].equals("join")) {
                List<String> permissions = List.of(words).subList(2, words.length);
                players.put(words[1], new Player(words[1], permissions.contains("op"), permissions));
            } else if (words[0].equals("snowball")) {
                pluginManager.callEvent(new ProjectileHitEvent(new Snowball(players.get(words[1]), new World(), new Location(0, 64, 0))));
            } else {
                // The console here prints messages bare, with no [name] prefix.
                CommandSender sender = line.startsWith("/") ? System.out::println : players.get(words[0]);
                words = line.substring(line.indexOf('/') + 1).split(" +");
                plugin.getCommand(words[0].toLowerCase()).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }
}
