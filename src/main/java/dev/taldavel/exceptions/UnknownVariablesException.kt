/*
 * Raised when an action's values still hold unbound variables; the message lists their names,
 * separated by commas.
 */
package dev.taldavel.exceptions

import dev.taldavel.interfaces.Action
import dev.taldavel.resolvables.Context
import dev.taldavel.resolvables.variables.Variable

class UnknownVariablesException(val action: Action, context: Context, val variables: Set<Variable>) :
    ExecutionException("Unknown variables: ${variables.joinToString { it.name }}", context)
