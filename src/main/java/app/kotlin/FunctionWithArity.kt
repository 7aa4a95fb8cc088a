/*
 * Base class for serializable function objects that carry a fixed arity and produce their toString
 * through LambdaRenderer.
 */
package app.kotlin

import java.io.Serializable

abstract class FunctionWithArity<R>(final override val arity: Int) : HasArity<R>, Serializable {
    final override fun toString(): String = LambdaRenderer.render(this)
}
