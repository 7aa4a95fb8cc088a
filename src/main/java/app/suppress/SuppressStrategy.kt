/*
 * Attaches a suppressed exception with Throwable.addSuppressed, unless the SDK level is known and
 * below 19, in which case it defers to PlatformSupport.
 */
package app.suppress

import app.platform.PlatformSupport

open class SuppressStrategy : PlatformSupport() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkInt.sdkInt
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object SdkInt {
        /**
         * Read by reflection, so it is null when the field cannot be read. Non-positive values
         * also become null, which selects addSuppressed.
         */
        val sdkInt: Int? = run {
            runCatching {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT")[null] as Int
            }
                .getOrNull()
                ?.takeIf { it > 0 }
        }
    }
}
