// Stand-in for the Firebase app core's component registry: a map from type to instance.
package appcore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Components {
    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    <T> void put(Class<T> type, T instance) {
        instances.put(type, instance);
    }

    public <T> T get(Class<T> type) {
        return type.cast(instances.get(type));
    }
}
