/*
 * A lifecycle-scoped ViewModel that has no state or methods of its own.
 */
package ru.mivorix.base.data.core.ui.main2

import androidx.lifecycle.ViewModel

class Main2ViewModel : ViewModel() {

}
