/*
 * Reads boolean flags from the remote-config client registered as "firebase" in the app's
 * components, trying active values before defaults. The client is looked up once at construction,
 * right after checkActive, and getBoolean and fetch both use it.
 */
package app.config

import android.util.Log
import appcore.CoreApp
import configvalues.ValueReader
import remoteconfig.RemoteConfigClient
import remoteconfig.RemoteConfigRegistry

class FirebaseRemoteConfigSource : RemoteConfigSource {

    val config: RemoteConfigClient

    init {
        config = CoreApp.getInstance().run {
            this.checkActive()
            components.get(RemoteConfigRegistry::class.java).get("firebase")
        }
    }

    override fun getBoolean(key: String): Boolean {
        val configUpdate = config.valueReader

        val remoteConfigCache = configUpdate.activeCache
        val activeValue = ValueReader.readString(remoteConfigCache, key)

        val trueValue = ValueReader.TRUE_PATTERN
        val falseValue = ValueReader.FALSE_PATTERN

        // Only a match in the active cache notifies listeners, with all active values and the key.
        // A value that matches neither pattern falls through to the defaults without notifying.
        if (activeValue != null) {
            if (trueValue.matcher(activeValue).matches()) {
                configUpdate.notifyListeners(ValueReader.readAll(remoteConfigCache), key)
                return true
            } else if (falseValue.matcher(activeValue).matches()) {
                configUpdate.notifyListeners(ValueReader.readAll(remoteConfigCache), key)
                return false
            }
        }

        val defaultValue = configUpdate.defaultsCache
        val defaultResult = ValueReader.readString(defaultValue, key)
        if (defaultResult != null) {
            if (trueValue.matcher(defaultResult).matches()) {
                return true
            } else if (falseValue.matcher(defaultResult).matches()) {
                return false
            }
        }
        // Reached when neither cache holds a matching value, including when the key is absent from
        // both. It logs a warning and returns false.
        val fallbackErrorMessage = String.format(
            "No value of type 'Boolean' exists for parameter key '%s'.", key
        )
        Log.w("FirebaseRemoteConfig", fallbackErrorMessage)
        return false
    }

    override fun fetch() {
        // The empty listener means the fetch result is not observed here.
        config.fetch().addListener { }
    }
}
