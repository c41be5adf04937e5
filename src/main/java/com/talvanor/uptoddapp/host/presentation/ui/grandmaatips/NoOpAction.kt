/*
 * Shared callback that does nothing, for any slot needing a () -> Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

object NoOpAction : () -> Unit {

    override fun invoke() {

    }

}
