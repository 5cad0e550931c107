package loading

/** Holds a loading state. */
interface LoadingStateRepository<T>
