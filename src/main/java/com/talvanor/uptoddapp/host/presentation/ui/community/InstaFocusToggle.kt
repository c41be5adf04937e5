/*
 * Flips the Instagram focus, editable and editing flags together for one tap.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class InstaFocusToggle(
    private val instaTextIsFocused: MutableState<Boolean>,
    private val instaEditable: MutableState<Boolean>,
    private val instaEditing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The three flags are negated independently, so a pair that started unequal, such as true
        // and false, stays unequal after each tap.
        setInstaTextIsFocused(instaTextIsFocused, !getInstaTextIsFocused(instaTextIsFocused))
        setInstaEditable(instaEditable, !getInstaEditable(instaEditable))
        setInstaEditing(instaEditing, !getInstaEditing(instaEditing))
    }
}
