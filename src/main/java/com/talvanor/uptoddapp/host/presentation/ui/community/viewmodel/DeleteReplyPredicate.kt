/*
 * Wraps a Kotlin (FirstComment) -> Boolean function as a java.util.function.Predicate for
 * Java-style APIs.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

import java.util.function.Predicate

class DeleteReplyPredicate(private val function: (FirstComment) -> Boolean) : Predicate<FirstComment> {
    override fun test(comment: FirstComment): Boolean {
        // The result comes entirely from the wrapped function.
        return function(comment)
    }
}
