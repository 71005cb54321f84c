/*
 * A step of an algorithm that takes a Context and returns the next one; algorithmString writes it
 * back as text.
 */
package dev.taldavel.interfaces

import dev.taldavel.exceptions.ExecutionException
import dev.taldavel.resolvables.Context

interface Action {
    @Throws(ExecutionException::class)
    fun execute(context: Context): Context

    val algorithmString: String
}
