/*
 * A shared no-op callback whose invoke does nothing and returns Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

internal object ParentalHomeEmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
