package common

/** Runs block with this pickup and the destination when both are known. */
inline fun <T : Any> T?.withDestination(destination: T?, block: (T, T) -> Unit) {
    if (this != null && destination != null) block(this, destination)
}
