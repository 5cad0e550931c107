package app.injection

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedComponent

/** Builds the fragment component; fragments' injections are added as the fragments come into the build. */
class FragmentComponentBuilder(
    val singletonComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val activityComponent: ActivityComponentImpl
) : dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

    override fun build(): FragmentComponent = FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent)

    class FragmentComponentImpl(
        val singletonComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        val activityComponent: ActivityComponentImpl
    ) : FragmentComponent, GeneratedComponent
}
