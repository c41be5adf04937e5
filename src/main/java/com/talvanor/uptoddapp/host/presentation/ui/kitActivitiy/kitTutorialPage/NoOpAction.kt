/*
 * A singleton () -> Unit whose invoke does nothing, usable wherever a callback is required.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
