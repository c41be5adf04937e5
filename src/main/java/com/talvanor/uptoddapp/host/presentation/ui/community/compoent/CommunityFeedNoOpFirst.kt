/*
 * Shared singleton callback that does nothing when called.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

object CommunityFeedNoOpFirst: () -> Unit {

    override fun invoke() { }
}
