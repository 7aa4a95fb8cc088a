// Stand-in for the Firebase Remote Config client: fetch() loads the Properties file named by system property remoteconfig.file.
package remoteconfig;

import configvalues.ValueReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class RemoteConfigClient {
    private final ValueReader valueReader = new ValueReader();

    RemoteConfigClient() {
    }

    public ValueReader getValueReader() {
        return valueReader;
    }

    public FetchTask fetch() {
        Map<String, String> loaded = new HashMap<>();
        String file = System.getProperty("remoteconfig.file");
        if (file != null && Files.isRegularFile(Path.of(file))) {
            Properties props = new Properties();
            try (InputStream in = Files.newInputStream(Path.of(file))) {
                props.load(in);
            } catch (IOException e) {
                props.clear();
            }
            for (String key : props.stringPropertyNames()) {
                loaded.put(key, props.getProperty(key));
            }
        }
        // This stub makes fetched values active at once, unlike Firebase Remote Config, where
        // fetched values wait for activate().
        Map<String, String> active = valueReader.getActiveCache();
        synchronized (active) {
            active.clear();
            active.putAll(loaded);
        }
        return new FetchTask();
    }
}
