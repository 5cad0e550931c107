/*
 * Aliases that let callers use alternate names for this package's classes.
 */
package com.belronex.passengerapp.presentation.base

// Names the generated code and screens use for classes of this package.
typealias BaseActivity_MembersInjector = BaseActivityMembersInjector

typealias PropertyViewState<T> = PropertyViewModel<T>
