package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the game server's start, doing the host's part and no more: it reads plugin.yml
 * from the class path, makes the worlds, enables the plug-in with its data folder
 * plugins/<name>/ under the server folder (the first argument, else "server"), then reads
 * typed lines to the end of standard input. A line starting with "/" is typed by the one joined
 * player, any other by the console.
 */
public final class Start {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        File server = new File(args.length > 0 ? args[0] : "server");
        Map<String, Object> description = new Yaml().load(Start.class.getResourceAsStream("/plugin.yml"));
        Map<String, PluginCommand> commands = new HashMap<>();
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, options) -> {
            PluginCommand command = new PluginCommand();
            commands.put(name, command);
            if (options != null && options.get("aliases") instanceof List<?> aliases) {
                aliases.forEach(alias -> commands.put(alias.toString(), command));
            }
        });

        Bukkit.getWorlds().clear();
        Bukkit.getWorlds().add(new World("world", World.Environment.NORMAL));
        Bukkit.getWorlds().add(new World("world_nether", World.Environment.NETHER));
        Bukkit.getWorlds().add(new World("world_the_end", World.Environment.THE_END));

        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(server, "plugins/" + description.get("name")), commands);
        plugin.onEnable();

        CommandSender console = message -> System.out.println(message);
        Player player = new Player();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            CommandSender sender = line.startsWith("/") ? player : console;
            String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
            PluginCommand command = commands.get(words[0]);
            if (words[0].isEmpty()) {
                continue;
            } else if (command == null) {
                sender.sendMessage("Unknown command: " + words[0]);
            } else {
                try {
                    command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                } catch (RuntimeException | Error e) {
                    Bukkit.getLogger().log(Level.SEVERE, "Command " + line + " failed", e);
                }
            }
        }
    }
}
