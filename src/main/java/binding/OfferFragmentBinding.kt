package binding

/** The offer sheet's binding, under the name the offer fragment imports. */
typealias OfferFragmentBinding = bindings.FragmentOfferBinding
