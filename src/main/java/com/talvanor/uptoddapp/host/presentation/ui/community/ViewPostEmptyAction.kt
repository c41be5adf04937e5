/*
 * One shared no-op for slots that expect a () -> Unit callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

internal object ViewPostEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
