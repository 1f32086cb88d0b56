package app.billing

typealias Status = Resource.Status

sealed class Resource<T>(val status: Status, val data: T? = null, e: Throwable? = null) {

    enum class Status {
        ERROR,
        LOADING,
        SUCCESS
    }

    class Success<T>(data: T) : Resource<T>(Status.SUCCESS, data)
    class Loading<T>(data: T? = null) : Resource<T>(Status.LOADING, data)
    /**
     * Error always stores null as data, whatever is passed (also in the message/cause form). The
     * throwable is not kept as a property.
     */
    class Error<T>(data: T? = null, throwable: Throwable) : Resource<T>(Status.ERROR, null, throwable) {
        constructor(message: String? = null, data: Any? = null, cause: Throwable) : this(null, cause)
    }
}
