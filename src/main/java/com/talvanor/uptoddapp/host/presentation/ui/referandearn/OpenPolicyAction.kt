package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.referandearn.ReferAndEarnResponse
import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload

/**
 * Opens the policy link from the loaded refer-and-earn data.
 */
internal class OpenPolicyAction(
    private val context:Context,
    private val dataDelegate: MutableState<ReferAndEarnResponse?>
    ) : () -> Unit {

    /**
     * Throws if the context is not an Activity; does nothing if no policy link is loaded yet.
     */
    override fun invoke() {

        (context as Activity).openUrlToDownload(dataDelegate.value?.data?.policyLink ?: return,"REFER_AND_EARN","http://docs.google.com/gview?embedded=true&url=")

    }

}
