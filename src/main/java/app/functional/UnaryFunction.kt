/*
 * One-argument function type that can be called with call syntax through invoke.
 */
package app.functional

interface UnaryFunction<P1, R> {
    operator fun invoke(p1: P1): R
}
