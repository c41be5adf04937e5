package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

// No-op callback for the edit-information toggle.
object EditInformationToggleListener : (Boolean) -> Unit{
    /**
     * Ignores the flag and does nothing, so the toggle never changes anything.
     */
    override fun invoke(enabled: Boolean) {

    }
}
