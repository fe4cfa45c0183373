// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private File dataFolder;
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public void init(File folder, Map<String, Object> description) {
        dataFolder = new File(folder, (String) description.get("name"));
        ((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, options) -> {
            Command command = new Command(name);
            commands.put(name, command);
            // Each command here must list aliases or this throws, though Bukkit's plugin.yml makes
            // aliases optional.
            options.get("aliases").forEach(alias -> commands.put(alias, command));
        });
        reloadConfig();
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        // A failing write throws here, where Bukkit's saveConfig catches the IOException and logs
        // it.
        config.save();
    }

    public void reloadConfig() {
        config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml"));
    }
}
