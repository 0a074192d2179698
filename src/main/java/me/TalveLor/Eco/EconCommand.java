/*
 * Handles the operator-only /eco command, which adds to, subtracts from or overwrites the stored
 * balance of a named account through EconManager. Each action first checks that the account exists
 * and then parses the amount. It then writes the new balance and reports to the sender, and also
 * to the account holder if that player is online. Every outcome, including errors, returns true,
 * so Bukkit never prints its own usage text.
 */
package me.TalveLor.Eco;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EconCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s,
			String[] args) {

		// Only operator status is checked here; no permission node is consulted.
		if (sender.isOp()) {
			// Exactly three arguments are required: action, account name and amount; any other
			// count falls through to the usage message.
			if (args.length == 3) {
				if (args[0].equalsIgnoreCase("add")) {
					// The account is looked up by the raw argument, so it has to match the name as
					// EconManager keys it.
					if (!EconManager.hasAccount(args[1])) {
						sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
								+ ChatColor.RED + "Player does not have a account!");
						return true;
					}
					double amount = 0.0;
					try {
						// parseDouble also accepts a leading sign or exponent forms such as "1e3"
						// (1000.0); any parse exception ends the command with the usage hint
						// before a balance is touched.
						amount =  Double.parseDouble(args[2]);
					} catch (Exception e) {
						sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
								+ ChatColor.RED + "amount invalid! usage: /eco <add|remove|set> <player> <amount>");
						return true;
					}
					// Reads and then writes the balance: with 10.0 stored and an amount of 2.5,
					// the new value is 12.5.
					EconManager.setBalance(args[1],EconManager.getBalance(args[1]) + amount);
					// getPlayerExact returns only an online player whose name matches exactly, so
					// a partial name gives null here even though the account exists.
					Player player = Bukkit.getPlayerExact(args[1]);
					// The account holder may be offline
					if (player != null) {
						player.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
								+ ChatColor.DARK_AQUA + sender.getName() + ChatColor.GOLD + " has added " + ChatColor.GREEN + "$" + amount + ChatColor.GOLD + " to your bank account");
					}
					// When the player is online their own name is shown; otherwise the typed
					// argument is shown.
					sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
							+ ChatColor.GOLD + "Added " + ChatColor.GREEN + "$" + amount + ChatColor.GOLD + " to the account of "  + ChatColor.DARK_AQUA + (player != null ? player.getName() : args[1]));
				} else if (args[0].equalsIgnoreCase("remove")) {
					if (!EconManager.hasAccount(args[1])) {
						sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
								+ ChatColor.RED + "Player does not have a account!");
						return true;
					}
					double amount = 0.0;
					try {
						amount =  Double.parseDouble(args[2]);
					} catch (Exception e) {
						sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
								+ ChatColor.RED + "amount invalid! usage: /eco <add|remove|set> <player> <amount>");
						return true;
					}
					// There is no lower bound on the result: 10.0 minus 25 stores -15.0.
					EconManager.setBalance(args[1],EconManager.getBalance(args[1]) - amount);
					Player player = Bukkit.getPlayerExact(args[1]);
					// The account holder may be offline
					if (player != null) {
						player.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
								+ ChatColor.DARK_AQUA + sender.getName() + ChatColor.GOLD + " has removed " + ChatColor.GREEN + "$" + amount + ChatColor.GOLD + " from your bank account");
					}
					sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
							+ ChatColor.GOLD + "Removed " + ChatColor.GREEN + "$" + amount + ChatColor.GOLD + " from the account of "  + ChatColor.DARK_AQUA + (player != null ? player.getName() : args[1]));
				
				} else if (args[0].equalsIgnoreCase("set")) {
					if (!EconManager.hasAccount(args[1])) {
						sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
								+ ChatColor.RED + "Player does not have a account!");
						return true;
					}
					double amount = 0.0;
					try {
						amount =  Double.parseDouble(args[2]);
					} catch (Exception e) {
						sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
								+ ChatColor.RED + "amount invalid! usage: /eco <add|remove|set> <player> <amount>");
						return true;
					}
					// Replaces the balance outright, whatever the previous value was.
					EconManager.setBalance(args[1],amount);
					Player player = Bukkit.getPlayerExact(args[1]);
					// The account holder may be offline
					if (player != null) {
						player.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
								+ ChatColor.DARK_AQUA + sender.getName() + ChatColor.GOLD + " has set your account value to " + ChatColor.GREEN + "$" + amount);
					}
					sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
							+ ChatColor.GOLD + "Set the value of "  + ChatColor.DARK_AQUA + (player != null ? player.getName() : args[1]) + ChatColor.GOLD + " to " + ChatColor.GREEN + "$" + amount);
				} else {
					// Reached when there are three arguments but the action is not add, remove or
					// set.
					sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
							+ ChatColor.RED + "Wrong usage! usage: /eco <add|remove|set> <player> <amount>");
					return true;
				}
			} else {
				sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
						+ ChatColor.RED + "Wrong usage! usage: /eco <add|remove|set> <player> <amount>");
				return true;
			}
		} else {
			// Non-operators get this message and then fall through to the final return true.
			sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
					+ ChatColor.RED + "You don't have permission to use this command!");
		}
		return true;
	}

}
