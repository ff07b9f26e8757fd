/*
 * Shows the main2_fragment layout and, once its activity exists, gets a Main2ViewModel scoped to
 * this fragment, so the same instance comes back after a configuration change.
 */
package ru.mivorix.base.data.core.ui.main2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import ru.mivorix.R

class Main2Fragment : Fragment() {

    companion object {
        fun newInstance() =
            Main2Fragment()
    }

    private lateinit var viewModel: Main2ViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.main2_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel is assigned only here, so reading it earlier throws
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProviders.of(this).get(Main2ViewModel::class.java)
    }

}
