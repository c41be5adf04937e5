/*
 * Singleton callback that does nothing when invoked, for slots needing an action.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

internal object EmptyAction : () -> Unit {

    override fun invoke() {

    }
}
