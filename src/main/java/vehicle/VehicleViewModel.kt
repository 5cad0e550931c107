package vehicle

/** The questions flow's web screen model under the name ServiceFactory builds it by. */
typealias VehicleViewModel = base.WebViewModel
