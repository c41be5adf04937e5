/*
 * Empty callback that CommentItemContent passes as the more-options handler. Invoking it does
 * nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

object NoOpActionC : () -> Unit {
    override fun invoke() {

    }
}
