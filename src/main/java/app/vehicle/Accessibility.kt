package app.vehicle

/** A vehicle's accessibility: a wheelchair vehicle or a standard one. */
typealias Accessibility = model.VehicleType
