/*
 * Declares AppTable as an empty class with no constructor parameters or members.
 */
package ru.mivorix.base.data.core

class AppTable(

)
