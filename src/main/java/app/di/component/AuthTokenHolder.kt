package app.di.component

// Plain in-memory token, read directly by the interceptor
object AuthTokenHolder {
    /**
     * Empty string means no token; it is never null.
     */
    var token: String = ""
}
