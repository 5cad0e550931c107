package navigation

/** The toolbar's navigation icon under the name the web screen imports. */
typealias NavigationIcon = toolbar.NavigationIcon
