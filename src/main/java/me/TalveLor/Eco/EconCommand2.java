/*
 * Replies to /bal with the sender's own balance, looked up by the sender's getName(), so any
 * sender type, the console included, gets a reply.
 */
package me.TalveLor.Eco;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class EconCommand2 implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		Double pbal = EconManager.getBalance(sender.getName());
		sender.sendMessage(ChatColor.DARK_GREEN + "[Eco] " + ChatColor.GOLD + "Balance: "
				 + ChatColor.GREEN + "$" + pbal);
		return true;
	}

}
