/*
 * A Boolean switch callback that ignores its value.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

internal object EditInformationSwitchHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
