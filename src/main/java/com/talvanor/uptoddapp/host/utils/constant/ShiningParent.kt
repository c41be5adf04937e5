/*
 * Maps a status name to one of two fixed three-tip lists: getData parses the name with
 * BabyStatus.valueOf and picks the list in a when.
 */
package com.talvanor.uptoddapp.host.utils.constant

object ShiningParent{

    fun getData(type :String): List<String> {
        // The when has no else branch, so it compiles only while these two cases cover every
        // BabyStatus value; an unknown name makes valueOf throw.
        val data =  when(BabyStatus.valueOf(type)){
            BabyStatus.BABY_ACHIEVER -> internationBabyParent
            BabyStatus.SHINING_PARENT -> shiningParent
        }
        return data
    }

    private val  shiningParent = listOf(
        "Make sure you're in a well-lit space so we can see you clearly.",
        "Take your time, speak from the heart, and hold the camera steady.",
        "Need to talk about Tinyleap impact on baby's development"
    )
    private val internationBabyParent = listOf(
        "Ensure good lighting for a clear view.",
        "Keep the camera steady and focus on the activity.",
        "Enjoy the moment—let their joy and energy speak for itself!"
    )

}
