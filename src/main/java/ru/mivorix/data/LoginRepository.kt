package ru.mivorix.data

/**
 * Holds the login data source for the view models that take it. The login itself goes through
 * NetworkApi, so nothing here is called yet.
 */
class LoginRepository(val dataSource: LoginDataSource)
