// Stand-in for Bukkit (see README): only what the plug-in calls.
package org.bukkit.plugin;

public interface Plugin {
}
