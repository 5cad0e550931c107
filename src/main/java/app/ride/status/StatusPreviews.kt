package app.ride.status

/**
 * Holds a shared composable lambda instance whose body renders nothing.
 */
object StatusPreviews {

    /**
     * Wraps the empty StatusPreviewContent body once so every caller shares the same instance.
     */
    val previewContent: t0.a_2 =
        t0.b_2.c(
            1739722368,
            StatusPreviewContent.instance,
            false,
        )
}
