/*
 * Names a concrete list type that Gson can decode a JSON array of states into.
 */
package com.talvanor.uptoddapp.host.domain.model.countries.states

class StateList : ArrayList<StateListItem>()
