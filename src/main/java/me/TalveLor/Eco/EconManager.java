package me.TalveLor.Eco;

import java.util.HashMap;

/**
 * Keeps every balance by the exact player name given; SLAPI loads and saves them through the plug-in.
 */
public class EconManager {

	static SmallEconomy plugin;
	/**
	 * Names are case-sensitive keys: "Sam" and "sam" are two accounts.
	 */
	static HashMap<String, Double> bal = new HashMap<String, Double>();

	public EconManager(SmallEconomy plugin) {
		EconManager.plugin = plugin;
	}

	public static boolean hasAccount(String player) {
		return bal.containsKey(player);
	}

	/**
	 * Null when there is no account.
	 */
	public static Double getBalance(String player) {
		return bal.get(player);
	}

	public static void setBalance(String player, double amount) {
		bal.put(player, amount);
	}
}
