/*
 * When invoked, copies the pass details carried in a refer-and-earn response into a mutable list
 * owned by the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import com.talvanor.uptoddapp.host.domain.model.referandearn.PassDetail
import com.talvanor.uptoddapp.host.domain.model.referandearn.ReferAndEarnResponse

// ==================== HELPERS / WORKERS ====================

/** Appends pass details from response to the provided list */
internal class PassDetailsAppender(
    private val passedDetail: MutableList<PassDetail>,
    private val referResponse: ReferAndEarnResponse?
) {
    operator fun invoke() {
        // A null response, data or passDetails each yield an empty list, so nothing is added.
        val passDetails = referResponse?.data?.passDetails ?: emptyList()
        // Existing items are kept; each call appends again.
        passedDetail.addAll(passDetails)
    }
}
