/*
 * Keeps a stack of integer tab positions and publishes the top one through pos. A push records and
 * emits a value, and a pop drops the top and emits the entry beneath it. One shared instance comes
 * from getInstance; release clears it, so the next call starts with an empty stack and -1.
 */
package com.talvanor.uptoddapp.host.navigation

import java.util.Stack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BottomNavigationMovement private constructor(){

    private val stack = Stack<Int>()
    fun push(data: Int){
        stack.push(data)
        _pos.value = data
    }
    /**
     * With one entry, pop succeeds but peek throws, so push(2) then pop() leaves the stack empty
     * while pos stays 2.
     */
    fun pop(){
        try {
            stack.pop()
            _pos.value = stack.peek()
        }catch (e: Exception){
            // empty stack: the current position is left unchanged
        }
    }
    val isNotEmpty get() = stack.isNotEmpty()

    /**
     * Holds -1 until the first push.
     */
    private val _pos = MutableStateFlow(-1)
    val pos: StateFlow<Int> = _pos

    companion object{
        private var instance: BottomNavigationMovement? = null
        fun getInstance(): BottomNavigationMovement{
            if(instance==null) instance = BottomNavigationMovement()
            return instance!!
        }

        fun release(){
            instance = null
        }
    }



}
