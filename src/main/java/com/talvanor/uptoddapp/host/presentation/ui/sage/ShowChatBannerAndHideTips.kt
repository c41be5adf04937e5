/*
 * A callable that sets the global chat banner flag in MainConstant and closes the tips bottom
 * sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.MainConstant

class ShowChatBannerAndHideTips(private val showTipsBottomSheet: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        MainConstant.isShowChatSageBanner = true
        showTipsBottomSheet.value = false
    }
}
