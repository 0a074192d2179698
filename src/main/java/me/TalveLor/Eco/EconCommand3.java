/*
 * Handles /pay, which moves an amount from the sender's balance to an online player's balance.
 * Input is checked in this order: argument count, payee, amount format, positive amount and
 * sufficient funds. The first check that fails sends an error and stops the command with no
 * balance changed.
 */
package me.TalveLor.Eco;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EconCommand3 implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 2){
			// getPlayer finds only online players, so paying an offline account holder is reported
			// as the player having no account.
			Player player = Bukkit.getPlayer(args[0]);
			if (player == null || !EconManager.hasAccount(player.getName())) {
				sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
						+ ChatColor.RED + "Player does not have a account!");
				return true;
			}
			double amount = 0.0;
			try {
				amount =  Double.parseDouble(args[1]);
			} catch (Exception e) {
				sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
						+ ChatColor.RED + "amount invalid! usage:  /pay <player> <amount>");
				return true;
			}
			// Rejects zero and negative amounts, so a payment cannot pull money from the payee.
			if (amount <= 0) {
				sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
						+ ChatColor.RED + "amount invalid! usage:  /pay <player> <amount>");
				return true;
			}
			// The sender must hold strictly more than the amount: with a balance of 50, paying 50
			// is refused, while paying 49.99 goes through.
			if (EconManager.getBalance(sender.getName()) > amount){
				// The debit is written before the credit, and each reads the current stored value,
				// so a player paying themselves ends with an unchanged balance.
				EconManager.setBalance(sender.getName(),EconManager.getBalance(sender.getName()) - amount);
				EconManager.setBalance(player.getName(),EconManager.getBalance(player.getName()) + amount);
				player.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
						+ ChatColor.DARK_AQUA + sender.getName() + ChatColor.GOLD + " has paid you " + ChatColor.GREEN + "$" + amount);
				sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
						+ ChatColor.GOLD + "You have paid " + ChatColor.DARK_AQUA + player.getName() + ChatColor.GREEN + " $" + amount);
				return true;
			} else {
				sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
						+ ChatColor.RED + "You do not have enough money to pay that amount to " + ChatColor.DARK_AQUA + player.getName());
			}
		} else{
			sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] "
					+ ChatColor.RED + "Wrong Usage! usage: /pay <player> <amount>");
			return true;
		}
		return true;
	}

}
