/*
 * Builds each comment row's key from a key function supplied by the caller.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

private class CommentItemKey(private val key: Any?.(Any?) -> Any, private val items: List<FirstComment>) {
    /**
     * The index becomes the function's receiver and the comment its argument.
     */
    operator fun invoke(index: Int): Any = key(index, items[index])
}
