/*
 * Registers the app's own binding mapper with the merged mapper when it is constructed.
 */
package androidx.databinding;

/** The merged mapper DataBindingUtil loads: the app's mapper and, through it, its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belronex.passengerapp.DataBinderMapperImpl());
    }
}
