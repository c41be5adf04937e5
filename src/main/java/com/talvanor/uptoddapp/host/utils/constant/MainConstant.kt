package com.talvanor.uptoddapp.host.utils.constant

/**
 * These are process-wide mutable flags, lost and reset to defaults when the process restarts.
 */
object MainConstant {
    var isComesFromProgramTour:Boolean=false
    var isShowChatSageBanner:Boolean=false
    val masterClass="<a href=\"MASTERCLASS\""
    var showContentPostFlg:Boolean=false
    var isBadgeScreen:Boolean=false
}
