/*
 * Supplies a (Boolean) -> Unit callback that ignores every value passed to it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

private object BooleanIgnoreHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
