package app.pairing.finalization
