/*
 * Shows the general settings screen and sends each user choice to SettingsViewModel. Switches call
 * their matching change method directly. The interval, chart step and chart type rows open picker
 * dialogs that start on the current value. Each picker gets this fragment and its own request
 * code. onActivityResult dispatches on that code to a handler that reads the chosen enum from the
 * "value" extra and passes it on only when the positive button was pressed.
 */
package ru.mivorix.ui.fragments.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.base.data.ui.enums.ChartStepOption
import ru.mivorix.base.data.ui.enums.ChartTypeOption
import ru.mivorix.base.data.ui.enums.IntervalOption
import ru.mivorix.databinding.FragmentSettingsBinding
import ru.mivorix.ui.MainViewModelFactory
import ru.mivorix.ui.pickers.ChartStepOptionPicker
import ru.mivorix.ui.pickers.ChartTypeOptionPicker
import ru.mivorix.ui.pickers.IntervalOptionPicker

class SettingsFragment : Fragment() {

    companion object {
        fun newInstance() = SettingsFragment()
    }

    private lateinit var binding: FragmentSettingsBinding
    private lateinit var viewModel: SettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Replaces the toolbar's overflow icon with the ic_menu drawable.
        binding.toolbar.overflowIcon = ContextCompat.getDrawable(requireContext().applicationContext, R.drawable.ic_menu)
        val app = requireActivity().application as App
        val factory = MainViewModelFactory(app, "")
        // The provider is scoped to this fragment, so it reuses the same SettingsViewModel after a
        // configuration change.
        viewModel = ViewModelProvider(this, factory).get(SettingsViewModel::class.java)
        binding.viewModel = viewModel
        binding.toolbarHome.setOnClickListener { requireActivity().onBackPressed() }
        binding.selectInterval.setOnClickListener {
            // Request code 10001 must match its branch in onActivityResult. The current interval
            // is cast so the picker can open on it; a value of another type would throw
            // ClassCastException here.
            IntervalOptionPicker.withTarget(this, 10001, viewModel.interval.get() as IntervalOption)
                .show(requireActivity().supportFragmentManager, "IntervalOptionPicker")
        }
        // The switch view argument is ignored; only the new checked state goes to the view model.
        binding.stInstrumentName.setOnCheckedChangeListener { s, b -> viewModel.changeInstrumentName(b) }
        binding.stLots.setOnCheckedChangeListener { s, b -> viewModel.changeCountInLots(b) }
        binding.stScreen.setOnCheckedChangeListener { s, b -> viewModel.changeAlwaysOn(b) }
        binding.selectChartStep.setOnClickListener {
            // Code 10002 pairs with onChangeChartStep through onActivityResult.
            ChartStepOptionPicker.withTarget(
                this,
                10002,
                viewModel.chartStep.get() as ChartStepOption
            )
                .show(requireActivity().supportFragmentManager, "ChartStepOptionPicker")
        }
        binding.selectChartType.setOnClickListener {
            // Code 10003 pairs with onChangeChartType through onActivityResult.
            ChartTypeOptionPicker.withTarget(
                this,
                10003,
                viewModel.chartType.get() as ChartTypeOption
            )
                .show(requireActivity().supportFragmentManager, "ChartTypeOptionPicker")
        }

        // Each of these two switches writes its own flag through a separate view-model method.
        binding.stArchive.setOnCheckedChangeListener { s,b -> viewModel.changeLoadArchive(b) }
        binding.stMobile.setOnCheckedChangeListener { s,b -> viewModel.changeLoadArchiveMobile(b) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A request code other than these three matches no branch and only reaches super.
        when (requestCode) {
            10001 -> onChangeInterval(resultCode, data)
            10002 -> onChangeChartStep(resultCode, data)
            10003 -> onChangeChartType(resultCode, data)
        }
        // super runs after local handling for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onChangeInterval(resultCode: Int, data: Intent?) {
        // Any result other than BUTTON_POSITIVE, such as a cancel, leaves the interval unchanged.
        if (resultCode == DialogInterface.BUTTON_POSITIVE) {
            // The picker returns its choice as a Serializable under the "value" key, and the cast
            // restores the enum type.
            val interval = data?.getSerializableExtra("value") as IntervalOption
            viewModel.changeInterval(interval)
        }
    }

    private fun onChangeChartStep(resultCode: Int, data: Intent?) {
        if (resultCode == DialogInterface.BUTTON_POSITIVE) {
            // Same flow as the interval handler, but for the chart step enum.
            val step = data?.getSerializableExtra("value") as ChartStepOption
            viewModel.changeChartStep(step)
        }
    }

    private fun onChangeChartType(resultCode: Int, data: Intent?) {
        if (resultCode == DialogInterface.BUTTON_POSITIVE) {
            // Same flow again, for the chart type enum.
            val type = data?.getSerializableExtra("value") as ChartTypeOption
            viewModel.changeChartType(type)
        }
    }
}
