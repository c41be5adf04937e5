/*
 * Accepts a Boolean and ignores it, for callers that require such a callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

internal object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
