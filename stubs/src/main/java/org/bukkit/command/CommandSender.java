// Stand-in for Bukkit (see README): only what the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
	boolean isOp();

	String getName();

	void sendMessage(String message);
}
