/*
 * A second no-op callback that behaves the same as EmptyCallbackA.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import kotlin.jvm.functions.Function0

object EmptyCallbackB : Function0<Unit> {
    override fun invoke() = Unit
}
