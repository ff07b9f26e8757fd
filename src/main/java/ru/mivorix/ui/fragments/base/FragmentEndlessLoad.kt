/*
 * Base for fragments that must each supply the RecyclerView adapter they display.
 */
package ru.mivorix.ui.fragments.base

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

abstract class FragmentEndlessLoad : Fragment() {

    /**
     * Эндлесс скрол адаптер
     * */
    abstract val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

}
