/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

internal object EmptyCommentAction : Function0<Unit> {
    operator override fun invoke() {
    }
}
