/*
 * Does nothing; fills the third action slot of reply rows.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

internal object NoOpCommentAction : () -> Unit {
    override fun invoke() = Unit
}
