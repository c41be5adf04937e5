/*
 * A single shared callback that does nothing when it is invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

internal object NoOpSecond : Function0<Unit> {
    override fun invoke() { }
}
