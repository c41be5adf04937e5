/*
 * The private constructor makes INSTANCE, a static Java field through @JvmField, the only way to
 * obtain this callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

// Click handler that intentionally does nothing.
class ProgramTourNoOpDeepAction
private constructor() : () -> Unit {

override fun invoke() {}
companion object {
            @JvmField
    val INSTANCE: ProgramTourNoOpDeepAction = ProgramTourNoOpDeepAction()
}
}
