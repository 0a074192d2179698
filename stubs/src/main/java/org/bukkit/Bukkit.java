// Stand-in for Bukkit (see README): only what the plug-in calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import standin.Server;

public final class Bukkit {

	public static Player getPlayer(String name) {
		return Server.running.getPlayer(name);
	}

	public static Player getPlayerExact(String name) {
		return Server.running.getPlayerExact(name);
	}

	public static PluginManager getPluginManager() {
		return Server.running;
	}
}
