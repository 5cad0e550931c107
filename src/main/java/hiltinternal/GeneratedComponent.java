package hiltinternal;

/** Hilt's component holder: a class that builds and returns its own injection component. */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
