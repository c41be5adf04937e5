/*
 * Holds the state for two tooltip walkthroughs. The super daily one takes its keys from
 * getSuperDailyToolTipList, and the free program one takes keys pushed in through
 * freeProgramToolTips. Screens register each ShowToolTip under a key with addToolTips, then look
 * it up by index with getToolTip or getFreeToolTip as toolTipCount advances. setToolTipsFlg(false)
 * starts a run, and toolTipNext advances it until the last index, where toolTipDone stores
 * completion in preferences. A saved ScrollState and lists of BringIntoViewRequester let the UI
 * bring each target into view.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.ShowToolTip
import com.talvanor.uptoddapp.host.presentation.common.dnyimicui.getSuperDailyToolTipList
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ToolTipViewModel(application: Application) : AndroidViewModel(application) {

    private var scrollState: ScrollState? = null

    private val talvanorSharedPreferences = TalvanorSharedPreferences.getInstance(application)

    /**
     * Stays null until setToolTipsFlg first emits, so observers can tell "not decided yet" apart
     * from false.
     */
    private val _isToolTipDone = MutableStateFlow<Boolean?>(null)
    val isToolTipDone: StateFlow<Boolean?> = _isToolTipDone

    /**
     * -1 means no run has started; setToolTipsFlg(false) moves it to 0, the first tooltip.
     */
    private val _toolTipCount = MutableStateFlow(-1)
    val toolTipCount: StateFlow<Int> = _toolTipCount

    private val _freeToolTipList = MutableStateFlow<List<String>>(emptyList())

    private val buildScrollList: MutableList<BringIntoViewRequester>

    private val buildScrollListFree = mutableListOf<BringIntoViewRequester>()

    private val mapForToolTip = mutableMapOf<String, ShowToolTip>()

    /**
     * Sized once, at construction, to the length of the super daily list, giving one requester per
     * tooltip index.
     */
    init {
        buildScrollList = mutableListOf<BringIntoViewRequester>().apply {
            repeat(showTooTipSize()) {
                add(BringIntoViewRequester())
            }
        }
    }

    fun getBuildScrollList(): MutableList<BringIntoViewRequester> = buildScrollList

    fun freeBuildScrollList(): List<BringIntoViewRequester> {
        // Built only on the first call, sized to the free list at that moment; later calls return
        // a copy of the same requesters.
        if (buildScrollListFree.isEmpty()) {
            buildScrollListFree.addAll(List(size = _freeToolTipList.value.size){
                BringIntoViewRequester()
            })
        }
        return buildScrollListFree.toList()
    }


    fun setScrollViewTop(scrollingView: ScrollState) {
        scrollState = scrollingView
    }

    suspend fun getScrollView(percentage: Float) {
        scrollState?.apply {
            // Scrolls to 80% of the given value, rounded to whole pixels, e.g. 1000f scrolls to
            // 800.
            val heightMeasure = (percentage * 0.8f).roundToInt()
            animateScrollTo(heightMeasure)
        }
    }


    fun setToolTipsFlg(flg: Boolean) {
        viewModelScope.launch {
            if (flg) _isToolTipDone.emit(true) else {
                // The count is reset and the run shown only after a one second delay.
                delay(1000)
                _toolTipCount.emit(0)
                _isToolTipDone.emit(false)
            }
        }
    }

    fun nextToolTip() {
        viewModelScope.launch {
            _toolTipCount.emit(_toolTipCount.value + 1)
        }
    }

    fun showTooTipSize() = getSuperDailyToolTipList().size

    fun freeProgramToolTips(ls: List<String>) {
        viewModelScope.launch {
            setLogCat("TAG_LIST","freeProgramToolTips $ls")
            _freeToolTipList.emit(ls)
        }
    }

    fun getFreeToolTip(): List<String> = _freeToolTipList.value

    fun addToolTips(key: String, showToolTip: ShowToolTip) {
        mapForToolTip[key] = showToolTip
    }

    fun getFreeToolTip(index: Int): ShowToolTip? {
        // getOrNull keeps an out-of-range index from throwing.
        val key = _freeToolTipList.value.getOrNull(index) ?: ""
        return mapForToolTip[key]
    }

    fun getToolTip(index: Int): ShowToolTip? {
        val key = getSuperDailyToolTipList().getOrNull(index) ?: return null
        // Entries are registered under the super daily item's name, so lookup uses key.name.
        return mapForToolTip[key.name]
    }


    fun isToolTipsSuperDaily() = talvanorSharedPreferences.isToolTipsSuperDaily()

    fun setToolTipsSuperDaily(flg: Boolean) {
        viewModelScope.launch {
            talvanorSharedPreferences.setToolTipsSuperDaily(flg)
        }
    }

    /**
     * Moves the super daily walkthrough to its next tooltip; after the last one the walkthrough is
     * stored as done and onDone runs.
     */
    fun toolTipNext(count: State<Int>, onDone: () -> Unit) {
        // With 5 tooltips, a count of 4 ends the walkthrough, while counts 0 to 3 advance it.
        if (count.value >= showTooTipSize() - 1) {
            toolTipDone()
            onDone()
        } else {
            nextToolTip()
        }
    }

    /** Ends the super daily walkthrough for good (finished, skipped or dismissed). */
    fun toolTipDone() {
        setToolTipsSuperDaily(true)
        setToolTipsFlg(true)
    }

    fun isToolTipsFreeProgram() = talvanorSharedPreferences.isToolTipsFreeProgram()

    fun setToolTipsFreeProgram(flg: Boolean){
        // Called directly, not launched in viewModelScope as setToolTipsSuperDaily is.
        talvanorSharedPreferences.setToolTipsFreeProgram(flg)
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
