/*
 * Wraps onProfileScreen as an invokable object that only forwards each call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

internal class ProfileScreenAction(
    val onProfileScreen: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onProfileScreen()
    }
}
