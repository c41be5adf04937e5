/*
 * Sets up a navigation argument as a Boolean with a default of false, so a route that omits the
 * argument reads false.
 */
package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object TalvanorMainActivityOnCreate211650 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        val type = NavType.BoolType
        builder.type = type
        builder.defaultValue = false
    }
}
