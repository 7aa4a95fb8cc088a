// Stand-in for the Firebase Remote Config component: one client per name.
package remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigRegistry {
    private final Map<String, RemoteConfigClient> clients = new ConcurrentHashMap<>();

    public RemoteConfigClient get(String name) {
        return clients.computeIfAbsent(name, n -> new RemoteConfigClient());
    }
}
