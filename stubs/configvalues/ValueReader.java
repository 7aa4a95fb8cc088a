// Stand-in for Firebase Remote Config's value reader: active and (empty) default caches as string maps.
package configvalues;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ValueReader {
    public static final Pattern TRUE_PATTERN =
            Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN =
            Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final Map<String, String> activeCache = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, String> defaultsCache = Collections.synchronizedMap(new HashMap<>());

    public Map<String, String> getActiveCache() {
        return activeCache;
    }

    public Map<String, String> getDefaultsCache() {
        return defaultsCache;
    }

    public static String readString(Map<String, String> cache, String key) {
        return cache == null ? null : cache.get(key);
    }

    public static Map<String, String> readAll(Map<String, String> cache) {
        if (cache == null) {
            return new HashMap<>();
        }
        synchronized (cache) {
            return new HashMap<>(cache);
        }
    }

    /**
     * The body is empty, so a read notifies no one. Remote Config's parameter handler calls its
     * listeners when a value is read.
     */
    public void notifyListeners(Map<String, String> all, String key) {
    }
}
