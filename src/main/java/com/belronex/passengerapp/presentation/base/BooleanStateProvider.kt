/*
 * Contract for four mutable boolean LiveData holders, one for each tab index from zero to three.
 */
package com.belronex.passengerapp.presentation.base

import androidx.lifecycle.MutableLiveData

interface BooleanStateProvider {

    fun getTabZeroVisible(): MutableLiveData<Boolean>

    fun getTabOneVisible(): MutableLiveData<Boolean>

    fun getTabTwoVisible(): MutableLiveData<Boolean>

    fun getTabThreeVisible(): MutableLiveData<Boolean>
}
