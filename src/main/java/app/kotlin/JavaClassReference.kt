/*
 * Class reference that wraps a plain Java Class. Equality and hashing defer to the wrapped Class,
 * so two wrappers of the same class compare equal.
 */
package app.kotlin

class JavaClassReference(private val jClass: Class<*>) : ClassReferenceSource {
    final override fun getJClass(): Class<*> = jClass

    final override fun equals(other: Any?): Boolean = other is JavaClassReference && jClass == other.jClass
    final override fun hashCode(): Int = jClass.hashCode()
    final override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
