/*
 * Thin reads and writes over Compose MutableState holders that the callers own and pass in. A
 * write replaces .value, so every composable that reads that holder recomposes. Nothing here keeps
 * state of its own.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

// Reads and writes of the community screens' states, in the forms their action classes call them:
// each takes the state it reads or writes.

internal fun setLoading(loading: MutableState<String>, value: String) {
    // This loading state is a String, not a Boolean, and the given string is stored as it is.
    loading.value = value
}

internal fun getBio(bio: MutableState<String>): String = bio.value

internal fun setBio(bio: MutableState<String>, value: String) {
    bio.value = value
}

internal fun getInstHandle(instHandle: MutableState<String>): String = instHandle.value

internal fun setInstHandle(instHandle: MutableState<String>, value: String) {
    instHandle.value = value
}

internal fun getIsBioEditing(isBioEditing: MutableState<Boolean>): Boolean = isBioEditing.value

internal fun setIsBioEditing(isBioEditing: MutableState<Boolean>, value: Boolean) {
    isBioEditing.value = value
}

internal fun getInstaEditing(instaEditing: MutableState<Boolean>): Boolean = instaEditing.value

internal fun setInstaEditing(instaEditing: MutableState<Boolean>, value: Boolean) {
    instaEditing.value = value
}

internal fun getBioTextIsFocused(bioTextIsFocused: MutableState<Boolean>): Boolean = bioTextIsFocused.value

internal fun setBioTextIsFocused(bioTextIsFocused: MutableState<Boolean>, value: Boolean) {
    bioTextIsFocused.value = value
}

internal fun getInstaTextIsFocused(instaTextIsFocused: MutableState<Boolean>): Boolean = instaTextIsFocused.value

internal fun setInstaTextIsFocused(instaTextIsFocused: MutableState<Boolean>, value: Boolean) {
    instaTextIsFocused.value = value
}

internal fun getBioEditable(bioEditable: MutableState<Boolean>): Boolean = bioEditable.value

internal fun setBioEditable(bioEditable: MutableState<Boolean>, value: Boolean) {
    bioEditable.value = value
}

internal fun getInstaEditable(instaEditable: MutableState<Boolean>): Boolean = instaEditable.value

internal fun setInstaEditable(instaEditable: MutableState<Boolean>, value: Boolean) {
    instaEditable.value = value
}

/**
 * The open comment section is tracked as a String, and each call replaces the previous value.
 */
internal fun updateCommentSectionOpen(commentSectionOpen: MutableState<String>, value: String) {
    commentSectionOpen.value = value
}

/**
 * The extension form is called on the holder itself, for example showMenu.setShowMenu(false).
 */
internal fun MutableState<Boolean>.setShowMenu(value: Boolean) {
    this.value = value
}
