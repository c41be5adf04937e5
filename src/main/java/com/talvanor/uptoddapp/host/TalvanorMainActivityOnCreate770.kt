/*
 * Configures a navigation argument as a Boolean that falls back to false when the route leaves it
 * out.
 */
package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object TalvanorMainActivityOnCreate770 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = false
    }
}
