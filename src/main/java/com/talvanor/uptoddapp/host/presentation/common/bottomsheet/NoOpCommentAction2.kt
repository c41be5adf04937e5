/*
 * Does nothing; fills the fourth action slot of reply rows.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

internal object NoOpCommentAction2 : () -> Unit {
    override fun invoke() = Unit
}
