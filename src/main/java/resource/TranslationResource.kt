/*
 * Models the state of a request: Success carries data, Error carries a message, and Loading
 * carries neither.
 */
package resource

sealed class TranslationResource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : TranslationResource<T>(data)
    class Error<T>(message: String) : TranslationResource<T>(message = message)
    class Loading<T> : TranslationResource<T>()
}
