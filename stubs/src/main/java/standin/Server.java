// Stand-in for a Bukkit server and its console (see README): it loads a plug-in jar as Bukkit does,
// brings players in, runs command lines for them or for the console, and stops the plug-in.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager {

	public static Server running;
	private final Sender console = new Sender("CONSOLE", true);
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final File pluginsFolder;
	private JavaPlugin plugin;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (!line.trim().isEmpty()) {
				server.run(line.trim());
			}
		}
		server.stop();
	}

	public void load(File jar) throws Exception {
		running = this;
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new PluginCommand());
		}
		plugin.onEnable();
	}

	/** Runs a console line: "join NAME", "NAME /COMMAND ARGS" for an online player, else a console command. */
	public void run(String line) throws Exception {
		String[] words = line.split(" +", 2);
		if (words[0].equals("join") && words.length == 2) {
			join(words[1]);
		} else if (words.length == 2 && words[1].startsWith("/")) {
			Player player = getPlayerExact(words[0]);
			if (player == null) {
				console.sendMessage(words[0] + " is not online.");
			} else {
				dispatch(player, words[1].substring(1));
			}
		} else {
			dispatch(console, line);
		}
	}

	public Sender join(String name) throws Exception {
		OnlinePlayer player = new OnlinePlayer(name);
		players.put(name.toLowerCase(Locale.ROOT), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers are found among public methods only and run in registration order,
				// unlike Bukkit, which also finds non-public handlers and orders them by priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerJoinEvent.class) {
					method.invoke(listener, event);
				}
			}
		}
		return player;
	}

	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		// The label is looked up exactly as typed, unlike Bukkit, which lowercases it first. No
		// permission check is made, and a false result from the executor is dropped, where Bukkit
		// sends the command's usage message if it has one.
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	/** As Bukkit: the online player with the shortest name that starts with this one, case ignored. */
	public Player getPlayer(String name) {
		String found = null;
		for (String key : players.keySet()) {
			if (key.startsWith(name.toLowerCase(Locale.ROOT)) && (found == null || key.length() < found.length())) {
				found = key;
			}
		}
		return players.get(found);
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase(Locale.ROOT));
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** A sender that prints what it is sent, colour codes removed, and keeps it in received. */
	public static class Sender implements CommandSender {

		public final List<String> received = new ArrayList<String>();
		private final String name;
		private final boolean op;

		Sender(String name, boolean op) {
			this.name = name;
			this.op = op;
		}

		@Override
		public boolean isOp() {
			return op;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			String text = message.replaceAll("\u00a7.", "");
			received.add(text);
			System.out.println(this instanceof Player ? "[" + name + "] " + text : text);
		}
	}

	static class OnlinePlayer extends Sender implements Player {

		OnlinePlayer(String name) {
			super(name, false);
		}
	}
}
