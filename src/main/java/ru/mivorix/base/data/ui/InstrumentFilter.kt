/*
 * Holds one bindable filter option: a name, a selected flag and an ascending flag, each setter
 * storing the value and then notifying data binding through its BR id.
 */
package ru.mivorix.base.data.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import ru.mivorix.BR

class InstrumentFilter() : BaseObservable() {

    @get:Bindable
    var selected = false
        set(value) {
            field = value
            // Notifies on every assignment, even when the value did not change.
            notifyPropertyChanged(BR.selected)
        }

    @get:Bindable
    var name = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    constructor(name: String) : this() {
        this.name = name
    }

    /**
     * Runs the name constructor first, so name is set before selected.
     */
    constructor(name: String, selected: Boolean) : this(name) {
        this.selected = selected
    }

    @get:Bindable
    var asc = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.asc)
        }
}
