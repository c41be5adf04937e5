/*
 * Six compile-time string constants in three pairs, each a session id string and a matching expiry
 * string for one expert chat. Being const, they are inlined wherever they are read.
 */
package com.talvanor.uptoddapp.host.utils.constant

object ExpertChatSession{
    const val expertChatSessionId="Expert_CHAT_SESISON_FOR_SAGE"
    const val expertChatSageSessionIdExpriy="Expert_CHAT_SESISON_SAGE_EXPRIY"

    const val expertChatGRANDMAASessionId="Expert_CHAT_SESISON_FOR_GRANDMAA"
    const val expertChatGRANDMAASessionIdExpriy="Expert_CHAT_SESISON_GRANDMAA_EXPRIY"


    const val expertChatNutrationSessionId="Expert_CHAT_SESISON_FOR_NUTRATION"
    const val expertChatNutrationSessionIdExpriy="Expert_CHAT_SESISON_FOR_NUTRATION_EXIPRIY"

}
