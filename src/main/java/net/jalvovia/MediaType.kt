/*
 * Re-exports four OkHttp types under this package, with their behaviour unchanged.
 */
package net.jalvovia

typealias MediaType = okhttp3.MediaType

typealias Route = okhttp3.Route

typealias Request = okhttp3.Request

typealias Response = okhttp3.Response
