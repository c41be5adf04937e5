/*
 * Uploads marked ids through the view model and always reports true afterward.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel

internal suspend fun markUpload(viewModel: ShortViewModel): Boolean {
    viewModel.uploadMarksIds()
    return true
}
