/*
 * Raised when an action meets a value it cannot iterate; it keeps the action, the value and the
 * Context.
 */
package dev.taldavel.exceptions

import dev.taldavel.interfaces.Action
import dev.taldavel.interfaces.Value
import dev.taldavel.resolvables.Context

class NotIterableException(val action: Action, context: Context, val value: Value) :
    ExecutionException("Not iterable: ${value.algorithmString}", context)
