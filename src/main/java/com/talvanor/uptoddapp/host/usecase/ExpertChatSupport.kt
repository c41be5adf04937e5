/*
 * Checks chat-support input: isValidTicket is true only when both strings are equal, so a null
 * saveDate gives false, and isValidQuery returns a user-facing error message, or an empty string
 * when the question passes.
 */
package com.talvanor.uptoddapp.host.usecase

import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

class ExpertChatSupport {

    companion object {
        fun isValidTicket(current: String, saveDate: String?) : Boolean {
            setLogCat("TAG_VALID_STRING", "$current and $saveDate Timing  ${current == saveDate}")
            return current == saveDate
        }

        fun isValidQuery(query: String) : String {
            val result = query.checkUserInput()
            if (result) {
                return "Please write your Question"
            }
            // Words are tokens split on whitespace runs: 5 to 30 pass, so 4 words gets the
            // elaborate message.
            val wordList = query.split("\\s+".toRegex())
            return when {
                wordList.size < 5 -> {
                    "Please elaborate your Question"
                }

                wordList.size > 30 -> {
                    "Exceed 30 word limit!"
                }

                else -> ""
            }
        }
    }
}
