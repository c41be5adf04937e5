/*
 * Sets a navigation argument's type to NavType.BoolType, so its route value is parsed as a
 * Boolean.
 */
package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.Unit

internal object BoolNavArgument92 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.BoolType
    }
}
