/*
 * Singleton no-op callback; invoking it leaves all state unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

internal object EmptyCallback : () -> Unit {

    override fun invoke() {

    }

}
