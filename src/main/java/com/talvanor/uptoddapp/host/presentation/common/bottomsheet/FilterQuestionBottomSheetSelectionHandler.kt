/*
 * Accepts a list of date filters as a selection callback and does nothing with it.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter

internal object FilterQuestionBottomSheetSelectionHandler : (List<DateFilter>) -> Unit {
    override fun invoke(selection: List<DateFilter>) {
    }
}
