package bridator

/** The navigation params use case as the tip and favourite screens name it. */
typealias BridaTorParams = navigation.GetNavigationParamsUseCase
