/*
 * Exposes the parameter count of a function; the result type R is covariant.
 */
package app.kotlin

interface HasArity<out R> {
    val arity: Int
}
