package com.talvanor.uptoddapp.host.presentation.ui.community

/**
 * Wraps the create-story callback as a function object.
 */
internal class CreateStoryAction(
    val onCreateStory: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCreateStory()
    }
}
