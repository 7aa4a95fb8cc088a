/*
 * Builds asynchronous Handlers for a looper and wraps the main looper's handler in a frame
 * dispatcher, which is kept null when creation throws.
 */
package app.mainlooper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainLooperHandlers {
    @Volatile
    private lateinit var choreographer: Choreographer

    private val frameDispatcher: FrameDispatcher? = runCatching {
        HandlerFrameDispatcher(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // Async handlers' messages are not held back by sync barriers. API 28 and later use
        // createAsync, whose reflection errors reach the runCatching above. Older versions try the
        // three-argument constructor or fall back to a plain Handler.
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (exception: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
}
