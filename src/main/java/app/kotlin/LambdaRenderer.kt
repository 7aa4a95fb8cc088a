package app.kotlin

/**
 * Renders a function object as its function type, e.g. "Function0<android.widget.TextView>".
 */
object LambdaRenderer {
    fun render(function: HasArity<*>): String =
        function.javaClass.genericInterfaces[0].toString().removePrefix("kotlin.jvm.functions.")
}
