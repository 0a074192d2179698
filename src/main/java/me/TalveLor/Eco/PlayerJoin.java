/*
 * On each join, an existing account holder is shown their balance, and a name without an account
 * gets a new one at 0.0. A new player sees no balance message on that first join.
 */
package me.TalveLor.Eco;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{
	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event){
		if (EconManager.hasAccount(event.getPlayer().getName())) {
			event.getPlayer().sendMessage(ChatColor.DARK_GREEN + "[Eco] "
					+ ChatColor.GOLD + "Balance: " + ChatColor.GREEN + "$" + EconManager.getBalance(event.getPlayer().getName()));
		} else {
			EconManager.setBalance(event.getPlayer().getName(), 0.0);
		}	
	}
}
