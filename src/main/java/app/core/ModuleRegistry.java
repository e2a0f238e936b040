/*
 * Keeps a global list of module classes and, per registry instance, one object created from each
 * class registered before that instance was built. Later registrations reach only registries
 * constructed afterwards.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModuleRegistry {
    public static final List<Class<?>> registeredModules = new ArrayList<>();
    public final String tag = ModuleRegistry.class.getSimpleName();
    public final Map<Class<?>, Object> modules = new LinkedHashMap<>();

    public ModuleRegistry() {
        List<Class<?>> modulesClones;
        synchronized (registeredModules) {
            modulesClones = new ArrayList<>(registeredModules);
        }

        for (Class<?> moduleClass : modulesClones) {
            try {
                Object module = moduleClass.newInstance();
                synchronized (modules) {
                    modules.put(moduleClass, module);
                }
            } catch (Exception e) {
                Logger.logException(5, tag, "Module data " + moduleClass + " is not available:", e);
            }
        }
    }

    public static void registerModule(Class<?> moduleClass) {
        if (moduleClass == null) {
            return;
        }
        synchronized (registeredModules) {
            // Duplicates are kept; a class added twice is instantiated twice and the later object
            // replaces the earlier in the map.
            registeredModules.add(moduleClass);
        }
    }

    /**
     * Get an already created instance of the module class.
     */
    public Object getModule(Class<?> moduleClass) {
        if (moduleClass == null) {
            return null;
        }
        synchronized (modules) {
            return modules.get(moduleClass);
        }
    }
}
