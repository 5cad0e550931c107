/*
 * Gives DialogFragment a short alias that adds no behaviour.
 */
package androidx.fragment.app

typealias n_2 = DialogFragment
