/*
 * Action that does nothing when invoked, usable wherever a callback is expected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
