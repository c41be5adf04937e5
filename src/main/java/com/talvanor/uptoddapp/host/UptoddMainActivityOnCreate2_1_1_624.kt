/*
 * Marks a navigation argument as Boolean, so its route value is parsed with NavType.BoolType.
 */
package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object UptoddMainActivityOnCreate2_1_1_624 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) { builder.type = NavType.BoolType }
}
