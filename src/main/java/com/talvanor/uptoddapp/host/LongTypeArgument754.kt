/*
 * Marks a navigation argument as Long-typed so its path text is parsed as Long.
 */
package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object LongTypeArgument754 : (NavArgumentBuilder) -> Unit {
    @Override
    public override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.LongType
    }
}
