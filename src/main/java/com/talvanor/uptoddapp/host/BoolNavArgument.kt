package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a navigation argument as a boolean type.
 */
private val BoolNavArgument: NavArgumentBuilder.() -> Unit = { type = NavType.BoolType }
