/*
 * A one-String callback with an empty body that discards its argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

internal object ProgramTourStringNoOpAction2 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
