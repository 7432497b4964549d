/*
 * Stand-in for the maker's web framework's IoC registry (pt.digitalis.dif.ioc.DIFIoCRegistry): the implementation of
 * an interface is the first one named for it in META-INF/services (java.util.ServiceLoader), kept once found.
 */
package pt.digitalis.dif.ioc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

public class DIFIoCRegistry {

	private static final DIFIoCRegistry registry = new DIFIoCRegistry();

	private final Map<Class<?>, Object> implementations = new HashMap<Class<?>, Object>();

	public static DIFIoCRegistry getRegistry() {
		return registry;
	}

	/** The implementation of type, or null when none is named. */
	public synchronized <T> T getImplementation(Class<T> type) {
		Object impl = implementations.get(type);
		if (impl == null) {
			Iterator<T> found = ServiceLoader.load(type).iterator();
			if (!found.hasNext())
				return null;
			impl = found.next();
			implementations.put(type, impl);
		}
		return type.cast(impl);
	}
}
