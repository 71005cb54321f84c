/*
 * Holds the named bindings and the outputs so far; each action receives the whole context and
 * returns the one that follows.
 */
package dev.taldavel.resolvables

import dev.taldavel.exceptions.ExecutionException
import dev.taldavel.interfaces.Action
import dev.taldavel.interfaces.Value

data class Context(
    val data: Map<String, Value>,
    val outputs: List<Value>
) {
    @Throws(ExecutionException::class)
    fun execute(action: Action): Context = action.execute(this)
}
