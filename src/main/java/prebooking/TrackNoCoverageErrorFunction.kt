/*
 * Zero-argument callback that reports the no-coverage error as shown.
 */
package prebooking

class TrackNoCoverageErrorFunction(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.trackNoCoverageErrorShown()
    }
}
