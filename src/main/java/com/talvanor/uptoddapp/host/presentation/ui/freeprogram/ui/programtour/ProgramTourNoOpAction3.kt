/*
 * A no-argument action whose body is empty, so calling it does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

internal object ProgramTourNoOpAction3 : Function0<Unit> {
    override fun invoke() {}
}
