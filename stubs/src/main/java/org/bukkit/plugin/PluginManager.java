// Stand-in for Bukkit's PluginManager: plugins by name, and the @EventHandler methods of their listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<String, Plugin> plugins = new HashMap<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
		while(listeners.values().remove(plugin)) {
		}
	}

	/**
	 * Bukkit refuses listeners of a plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	public void callEvent(Event event) {
		for(Map.Entry<Listener, Plugin> listener : new LinkedHashMap<>(listeners).entrySet()) {
			for(Method method : listener.getKey().getClass().getMethods()) {
				// Handler priority is ignored; listeners run in registration order.
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener.getKey(), event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getValue().getName() + ": " + e.getCause());
					}
				}
			}
		}
	}
}
