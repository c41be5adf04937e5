/*
 * A callback that does nothing, for callers that need a placeholder.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import kotlin.jvm.functions.Function0

object EmptyCallbackA : Function0<Unit> {
    override fun invoke() = Unit
}
