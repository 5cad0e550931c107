package prebooking

/** The prebooking edit view model under the name most of its users give it. */
typealias EditPrebookingViewModel = EditPrebookingBaseViewModel
