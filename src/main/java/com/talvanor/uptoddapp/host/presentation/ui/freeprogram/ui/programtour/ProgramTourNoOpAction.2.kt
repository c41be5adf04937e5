package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

// Click handler that intentionally does nothing.
class ProgramTourNoOpAction
private constructor() : () -> Unit {

override fun invoke() {}
// Shared through INSTANCE because the private constructor blocks other instances, so every caller
// gets the same do-nothing handler.
companion object {
            @JvmField
    val INSTANCE: ProgramTourNoOpAction = ProgramTourNoOpAction()
}
}
