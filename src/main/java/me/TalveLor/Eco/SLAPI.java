package me.TalveLor.Eco;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Moves the balances between EconManager and the plug-in's config, one entry per account: the
 * player's name to the balance.
 */
public class SLAPI {

	public static void loadBalances() {
		FileConfiguration config = EconManager.plugin.getConfig();
		for (String player : config.getKeys(false)) {
			// A value that is not a number loads as 0.0.
			EconManager.setBalance(player, config.getDouble(player));
		}
	}

	public static void saveBalances() {
		// Only fills the config; it reaches disk when saveConfig runs.
		for (String player : EconManager.bal.keySet()) {
			EconManager.plugin.getConfig().set(player, EconManager.bal.get(player));
		}
	}
}
