package app.preferences

/**
 * Takes each field from the parent value when it is set,
 * otherwise from the child value.
 */
object ParentFallbackMerger : (LabeledValue?, LabeledValue) -> LabeledValue {
    /**
     * A null parent means every field comes from the child value.
     */
    override fun invoke(parentValue: LabeledValue?, childValue: LabeledValue): LabeledValue {
        // Fields fall back separately, so one result can mix parent and child fields.
        return LabeledValue(
            label = parentValue?.label ?: childValue.label,
            value = parentValue?.value ?: childValue.value
        )
    }
}
