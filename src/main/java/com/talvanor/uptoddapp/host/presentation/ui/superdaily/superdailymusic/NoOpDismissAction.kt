/*
 * A shared singleton dismiss handler that has no effect when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

object NoOpDismissAction:() -> Unit{
    override fun invoke() {
        //no op
    }
}
