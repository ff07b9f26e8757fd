/*
 * Immutable form state whose login flag defaults to null, distinct from true or false.
 */
package ru.mivorix.ui.main

data class MainFormState(
    val isLoggedIn : Boolean? = null,
)
