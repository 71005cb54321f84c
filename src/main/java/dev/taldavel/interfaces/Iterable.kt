/*
 * Values whose elements can be walked in order through iterator.
 */
package dev.taldavel.interfaces

interface Iterable {
    val iterator: Iterator<Value>
}
