package common

/** The text shown as an app bar's title. */
fun appBarTitle(title: String): CharSequence = title
