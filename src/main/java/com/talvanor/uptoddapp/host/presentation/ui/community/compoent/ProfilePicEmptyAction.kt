/*
 * A callback object that does nothing, usable as any () -> Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

object ProfilePicEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
