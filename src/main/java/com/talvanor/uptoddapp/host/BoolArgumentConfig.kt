/*
 * Makes a navigation argument Boolean, defaulting to false when a route does not supply it.
 */
package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BoolArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.BoolType
        p1.defaultValue = false
    }
}
