package on

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
}
