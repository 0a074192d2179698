/*
 * The plugin entry point. On enable it binds the three command executors, creates EconManager,
 * calls SLAPI.loadBalances and registers the join listener. On disable it calls
 * SLAPI.saveBalances. Both phases end with saveConfig.
 */
package me.TalveLor.Eco;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SmallEconomy extends JavaPlugin {

	@Override
	public void onEnable(){

		this.getCommand("eco").setExecutor(new EconCommand());
		this.getCommand("bal").setExecutor(new EconCommand2());
		this.getCommand("pay").setExecutor(new EconCommand3());
		new EconManager(this);
		SLAPI.loadBalances();
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(), this);
		this.saveConfig();
	}

	@Override
	public void onDisable(){
		SLAPI.saveBalances();
		this.saveConfig();
	}
}
