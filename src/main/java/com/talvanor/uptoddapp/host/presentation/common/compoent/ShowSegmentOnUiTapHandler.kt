/*
 * Moves a shared segment index back or forward in response to a tap gesture name, and reports the
 * new index through onPrevious or onNext. The already list serves as a history stack: a right tap
 * pushes the index it leaves, and a left tap pops the latest entry. The index lives in a
 * MutableIntState, so Compose readers see each change.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.collection.MutableIntList
import androidx.compose.runtime.MutableIntState

import com.talvanor.uptoddapp.host.utils.constant.TapGesture

class ShowSegmentOnUiTapHandler(
    private val already:MutableIntList,
    private val onPrevious:(Int)->Unit,
    private val totalSegmentIndex:Int,
    private val onNext:(Int)->Unit,
    private var shouldStarIndexDelegate:MutableIntState,
) :(String)->Unit {
    override fun invoke(gesture: String) {
            // valueOf throws IllegalArgumentException for any name that is not a TapGesture
            // constant.
            when(TapGesture.valueOf(gesture)){

                TapGesture.LEFT  -> {
                    if (already.isNotEmpty()){
                        already.removeAt(already.lastIndex)
                    }
                        // The index is clamped at 0, so a left tap on the first segment still
                        // calls onPrevious with 0.
                        if ((shouldStarIndexDelegate.value - 1) < 0 )
                            shouldStarIndexDelegate.value = 0
                    else
                        shouldStarIndexDelegate.value -= 1

                    onPrevious(shouldStarIndexDelegate.value)
                }
                TapGesture.RIGHT ->{
                    already.add(shouldStarIndexDelegate.value)
                    // With totalSegmentIndex 3 and index 2, 2 + 1 < 3 fails, so the index becomes
                    // 3 rather than staying at 2.
                    if (shouldStarIndexDelegate.value + 1 <  totalSegmentIndex)
                        shouldStarIndexDelegate.value = shouldStarIndexDelegate.value + 1
                    else
                        shouldStarIndexDelegate.value = totalSegmentIndex

                    onNext(shouldStarIndexDelegate.value)
                }
                else -> {

                }
            }
        }
}
