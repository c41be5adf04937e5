/*
 * Configures a navigation argument builder so that its argument is declared as a Long, using
 * NavType.LongType.
 */
package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object TalvanorMainActivityOnCreate2111432 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.LongType
    }
}
