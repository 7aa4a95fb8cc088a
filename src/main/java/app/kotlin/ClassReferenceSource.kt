/*
 * Single-method contract for anything that can return a Java Class object.
 */
package app.kotlin

interface ClassReferenceSource {
    fun getJClass(): Class<*>
}
