// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final File file;
    private final Map<String, Object> defaults;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public FileConfiguration(InputStream defaults, File file) {
        this.file = file;
        this.defaults = new Yaml().load(defaults);
        if (file.exists()) {
            try (FileReader in = new FileReader(file)) {
                values.putAll(new Yaml().load(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy) {
            defaults.forEach(values::putIfAbsent);
        }
    }

    /**
     * Casts directly, so a missing or non-Integer value throws here, where Bukkit converts any
     * number and otherwise returns 0.
     */
    public int getInt(String path) {
        return (Integer) values.getOrDefault(path, defaults.get(path));
    }

    public boolean getBoolean(String path) {
        return (Boolean) values.getOrDefault(path, defaults.get(path));
    }

    /**
     * No-argument save; Bukkit's FileConfiguration saves only to a File or path it is given.
     */
    public void save() {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(new Yaml().dumpAsMap(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
