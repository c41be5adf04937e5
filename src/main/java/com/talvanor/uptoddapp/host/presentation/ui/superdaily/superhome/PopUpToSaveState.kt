/*
 * Pop-up-to setting that saves the popped destinations' state so it can be restored later.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.PopUpToBuilder

internal object PopUpToSaveState : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.saveState = true
    }

}
