/*
 * Sends user-action events through the activity's shared Mixpanel instance; the constant objects
 * hold the event and flow names that callers pass in.
 */
package com.talvanor.uptoddapp.host.presentation.common.analyics

import com.talvanor.uptoddapp.TalvaNorActivityClass
import org.json.JSONObject

/**
 * Mixpanel events raised by a user action, sent through the app's shared Mixpanel instance.
 */
object MixPanelEvent {
    operator fun invoke(eventName: String, programType: String) {
        // While the shared instance is still null, the safe call drops the event; nothing is
        // queued.
        TalvaNorActivityClass.mixPannelInstace?.track(eventName, JSONObject().put("program_type", programType))
    }

    fun trackEvents(eventName: String, properties: Map<String, Any?>) {
        TalvaNorActivityClass.mixPannelInstace?.track(eventName, JSONObject(properties))
    }
}

object MixPanelEventString {
    const val OPEN_CHECKOUT = "OPEN_CHECKOUT"
}

object MixPanelFlowsString {
    const val FLOW = "flow"
    const val FREE_PROGRAM = "FREE_PROGRAM"
}
