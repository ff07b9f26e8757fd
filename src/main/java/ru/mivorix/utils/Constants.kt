/*
 * Declares one compile-time string constant holding a web service's base address.
 */
package ru.mivorix.utils

const val BASE_URL: String = "https://jsonplaceholder.typicode.com"
