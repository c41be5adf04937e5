package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a navigation argument as a boolean type.
 * It marks a route argument as Boolean so it is stored and read back with getBoolean; it only sets
 * the type, so the argument has no default value.
 */
internal object BoolNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.BoolType
    }
}
