package com.belronex.passengerapp.presentation.base

/** A value handed to a view as is. */
class ValueHolder<T>(val value: T)
