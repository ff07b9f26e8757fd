/*
 * Declares an empty interface with no methods to implement.
 */
package ru.mivorix.network

interface PostApi
