/*
 * No-argument callback whose call does nothing and returns Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

private object FreeHomeEmptyClick : () -> Unit {

    override fun invoke() = Unit
}
