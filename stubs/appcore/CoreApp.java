// Stand-in for the Firebase app core: a single never-deleted app holding the remote-config registry.
package appcore;

import remoteconfig.RemoteConfigRegistry;

public class CoreApp {
    private static final CoreApp INSTANCE = new CoreApp();

    private final Components components = new Components();
    private boolean deleted;

    private CoreApp() {
        components.put(RemoteConfigRegistry.class, new RemoteConfigRegistry());
    }

    public static CoreApp getInstance() {
        return INSTANCE;
    }

    public void checkActive() {
        if (deleted) {
            throw new IllegalStateException("CoreApp was deleted");
        }
    }

    public Components getComponents() {
        return components;
    }
}
