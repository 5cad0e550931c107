package trips

interface TripUseCase
