/*
 * Runs the plugin in target/classes twice through the stub server's main method and compares the
 * results. The first run gets no config file and no input, and must write the default config. The
 * second run edits the config, then plays a scripted session of joins, snowball hits and commands,
 * and checks everything printed. The start helper feeds its lines to standard input, captures
 * standard output and then puts System.out back.
 */
package dev.pelvolin.explodingsnowballs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ExplodingSnowballsTest {

    /**
     * JavaPlugin.init puts the data folder under the parent of target/classes and names it after
     * the plugin's name in plugin.yml, which gives this path.
     */
    private static final Path CONFIG = Path.of("target/ExplodingSnowballs/config.yml");
    private static final String ON = "can now use exploding snowballs!\n", OFF = "can no longer use exploding snowballs!\n";

    private static String start(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Joins with newlines so the stub's Scanner reads one command per line; with no lines the
        // server only enables and disables the plugin.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, UTF_8));
        // Returns only after all input is read and onDisable has run, so everything printed is in
        // the buffer.
        Bukkit.main(new String[] {"target/classes"});
        System.setOut(out);
        return printed.toString(UTF_8);
    }

    @Test
    public void configCommandsAndSnowballs() throws Exception {
        // A file left over from an earlier run would hide whether the first start writes the
        // defaults.
        Files.deleteIfExists(CONFIG);
        start();
        assertEquals("ExplosionPower: 4\nDestroyBlocks: true\n", Files.readString(CONFIG));
        Files.writeString(CONFIG, "ExplosionPower: 2\nDestroyBlocks: false\n");
        // Only the first snowball explodes, with the edited power 2 and no block breaking; the
        // second comes after S toggles off, and the one from Nobody prints nothing; "/ES" works
        // because the stub lowercases the command; the console's reply has no [name] prefix.
        assertEquals("[S] §aYou " + ON + "Explosion at Location[x=0.0, y=64.0, z=0.0], power 2.0, fire false, break "
                + "blocks false\n[A] §eS§e " + OFF + "[S] §eYou " + OFF + "[C] §aS§a " + ON + "[S] §aYou " + ON
                + "[S] §eYou " + OFF + "[S] §cYou are not allowed to do that!\n[A] §cThat player is not online!\n"
                + "[A] §cToo many arguments!\nThis command can be executed only by a player.\n"
                + "[B] §cYou don't have permission to use this command!\n",
                start("join S es.use", "join A op", "join B", "join C es.use es.others", "S /es", "snowball S",
                        "A /ES S", "C /explodingsnowballs S", "S /explodingsnowballs", "snowball S", "snowball Nobody",
                        "S /es A", "A /es Nobody", "A /es S B", "/es", "B /es"));
        // Deleted so the next run starts again without a config.
        Files.delete(CONFIG);
    }
}
