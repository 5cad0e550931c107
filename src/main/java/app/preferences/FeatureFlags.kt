/*
 * Declares feature flag keys; each flag value keeps its first setting.
 */
package app.preferences

object FeatureFlags {

    @JvmField
    val testTagsAsResourceIdFlag =
        FlagKey(key = "TestTagsAsResourceId", merger = FlagKeepFirstMerger)

}
