// Stand-in for a Minecraft server: loads plugins from their plugin.yml, enables them and takes console commands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import ch.njol.skript.Skript;

import com.comphenix.protocol.ProtocolLibrary;
import com.onarandombox.MultiverseCore.MultiverseCore;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    /** The stand-in plugins present by default, enabled in this order before the loaded ones. */
    public static final List<String> STAND_INS = List.of("Skript", "ProtocolLib", "Multiverse-Core", "LibsDisguises", "DragonTravel");

    private static final Map<String, Supplier<JavaPlugin>> STAND_IN_CLASSES = Map.of(
            "Skript", Skript::new,
            "ProtocolLib", ProtocolLibrary::new,
            "Multiverse-Core", MultiverseCore::new,
            "LibsDisguises", JavaPlugin::new,
            "DragonTravel", JavaPlugin::new);

    private final File pluginsFolder;
    private final List<String> log = new ArrayList<>();
    private final Map<String, Map<String, Object>> descriptions = new LinkedHashMap<>();
    private final Map<String, JavaPlugin> enabled = new HashMap<>();
    private URLClassLoader loader = new URLClassLoader(new URL[0], StandInServer.class.getClassLoader());

    /** A new server in this folder, with the given stand-in plugins (all of them when none is named). */
    public StandInServer(File folder, String... standIns) {
        Bukkit.reset();
        pluginsFolder = new File(folder, "plugins");
        Bukkit.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        for (String name : standIns.length == 0 ? STAND_INS : Arrays.asList(standIns)) {
            JavaPlugin plugin = STAND_IN_CLASSES.get(name).get();
            enable(name, plugin);
        }
    }

    /** Loads each plugin (a jar or a folder with a plugin.yml) and enables them, dependencies first. */
    public void load(File... sources) throws Exception {
        URL[] urls = new URL[sources.length];
        for (int i = 0; i < sources.length; i++) {
            urls[i] = sources[i].toURI().toURL();
            try (URLClassLoader own = new URLClassLoader(new URL[]{urls[i]}, null);
                 InputStream in = own.getResourceAsStream("plugin.yml")) {
                if (in == null) throw new IllegalArgumentException(sources[i] + " has no plugin.yml");
                Map<String, Object> description = new Yaml().load(in);
                descriptions.put((String) description.get("name"), description);
            }
        }
        // All loaded jars share one class loader here, chained onto the previous one; Bukkit gives
        // each plugin a class loader of its own.
        loader = new URLClassLoader(urls, loader);
        for (String name : new ArrayList<>(descriptions.keySet())) {
            enableWithDependencies(name);
        }
    }

    private void enableWithDependencies(String name) throws Exception {
        Map<String, Object> description = descriptions.get(name);
        // A dependency named in plugin.yml but never loaded is passed over, and the plugin still
        // enables; a Bukkit server refuses to enable a plugin whose depend is missing.
        if (description == null || enabled.containsKey(name)) return;
        enabled.put(name, null);
        for (String key : List.of("depend", "softdepend")) {
            for (Object dependency : list(description.get(key))) {
                enableWithDependencies((String) dependency);
            }
        }
        Class<?> main = Class.forName((String) description.get("main"), true, loader);
        enable(name, (JavaPlugin) main.getDeclaredConstructor().newInstance());
    }

    private void enable(String name, JavaPlugin plugin) {
        plugin.setup(name, pluginsFolder);
        Bukkit.getPluginManager().addPlugin(plugin);
        enabled.put(name, plugin);
        Bukkit.getLogger().info("Enabling " + name);
        // No onLoad pass comes before onEnable here; Bukkit loads every plugin before it enables
        // any.
        plugin.onEnable();
    }

    private static List<?> list(Object value) {
        return value == null ? List.of() : value instanceof List ? (List<?>) value : List.of(value);
    }

    /** Hands a typed command line to the plugin whose plugin.yml declares the command. */
    @SuppressWarnings("unchecked")
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        String label = words[0].toLowerCase();
        for (Map.Entry<String, Map<String, Object>> entry : descriptions.entrySet()) {
            Map<String, Object> commands = (Map<String, Object>) entry.getValue().get("commands");
            // Only the command's own key matches; unlike Bukkit, aliases listed in plugin.yml do
            // not match here.
            if (commands == null || !commands.containsKey(label)) continue;
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            if (!enabled.get(entry.getKey()).onCommand(sender, new Command(label), label, args)) {
                Object command = commands.get(label);
                Object usage = command instanceof Map ? ((Map<String, Object>) command).get("usage") : null;
                if (usage != null) sender.sendMessage(usage.toString().replace("<command>", label));
            }
            return;
        }
        sender.sendMessage("Unknown command: " + label);
    }

    /** Host side: every message logged since the server started. */
    public List<String> getLog() {
        return log;
    }

    /** Takes the plugin jars, then reads console commands until "stop" or the end of input. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        System.setErr(System.out);
        StandInServer server = new StandInServer(new File("."));
        File[] jars = new File[args.length];
        for (int i = 0; i < args.length; i++) jars[i] = new File(args[i]);
        server.load(jars);
        System.out.println("Done. Type a command, or stop.");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        CommandSender sender = System.out::println;
        for (String line = console.readLine(); line != null && !line.trim().equals("stop"); line = console.readLine()) {
            if (!line.isBlank()) server.dispatch(sender, line);
        }
    }
}
