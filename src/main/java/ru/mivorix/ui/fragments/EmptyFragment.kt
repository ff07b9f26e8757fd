/*
 * Shows a fixed layout inflated through FragmentEmptyBinding and holds no view model or data.
 * onActivityCreated only defers to the superclass.
 */
package ru.mivorix.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.mivorix.databinding.FragmentEmptyBinding

class EmptyFragment : Fragment() {

    private lateinit var binding: FragmentEmptyBinding

    companion object {
        fun newInstance() : EmptyFragment {
            return EmptyFragment()
        }
        const val TAG = "EmptyFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout's root parameters are not resolved against the
        // container.
        binding = FragmentEmptyBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


}
