/*
 * Empty abstract base for app activities built on AppCompatActivity.
 */
package ru.mivorix

import androidx.appcompat.app.AppCompatActivity

abstract class BaseAppActivity: AppCompatActivity() {}
