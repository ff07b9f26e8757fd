/*
 * Shows the details of one instrument passed in as a serialized InstrumentInfo argument.
 * onActivityCreated reads that argument, builds an InstrumentInfoViewModel with it through
 * MainViewModelFactory and observes the instrument pair. Element 0 of the pair's first list is
 * bound to the layout, and the second value's description becomes the info text. The logo is then
 * resolved as a PNG named after the uppercased trimmedCode under the images path. An existing file
 * is used first; if there is none, the fragment asks DownloadLogosHelper for the data and saves
 * it; if that fails, it shows a one-letter placeholder.
 */
package ru.mivorix.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.util.Locale
import ru.mivorix.App
import ru.mivorix.DownloadLogosHelper
import ru.mivorix.base.data.ui.InstrumentInfo
import ru.mivorix.databinding.FragmentInstrumentInfoBinding
import ru.mivorix.getImagesPath
import ru.mivorix.ui.MainViewModelFactory

class InstrumentInfoFragment : Fragment() {

    private lateinit var binding: FragmentInstrumentInfoBinding
    private lateinit var viewModel: InstrumentInfoViewModel
    private lateinit var instrumentInfo: InstrumentInfo
    private var path: String? = null

    companion object {
        const val TAG = "InstrumentInfoFragment"
        const val keyInfo = "instrumentInfo"

        /**
         * The value is read back with getSerializable, so InstrumentInfo must be Serializable.
         */
        fun newInstance(instrumentInfo: InstrumentInfo) = InstrumentInfoFragment().apply {
            arguments = bundleOf(keyInfo to instrumentInfo)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInstrumentInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When there is no context or no images path, path is null and the whole logo step below
        // is skipped.
        path = context?.getImagesPath()
        // The !! throws unless the fragment was created with arguments, as newInstance does.
        instrumentInfo = arguments!!.getSerializable(keyInfo) as InstrumentInfo

        viewModel = ViewModelProvider(
            this,
            MainViewModelFactory(activity!!.application as App, instrumentInfo)
        ).get(InstrumentInfoViewModel::class.java)

        // Expects a non-empty first list, because index 0 is read without a check.
        viewModel.instrument.observe(viewLifecycleOwner, Observer { data ->
            binding.instrumentFull3 = data.first[0]
            binding.info = data.second.description

            if (path != null){
                // For example, trimmedCode "abc" gives the file "<images path>/ABC.png".
                val pathStr = path + "/" + data.first[0].instrumentFull!!.trimmedCode.uppercase()+".png"
                val logoFile = File(pathStr)

                // Use the cached logo, otherwise try to download it, otherwise show the first letter of the name
                if (logoFile.exists()) showLogo(pathStr)
                else {
                    val downloadLogosHelper = DownloadLogosHelper(App.instance)
                    // A non-null result is the logo content, which is written to pathStr before it
                    // is shown.
                    val dataBody = downloadLogosHelper.chekLogoExists("${data.first[0].instrumentFull!!.trimmedCode.uppercase()}.png")
                    if (dataBody != null) {
                        // Saving first lets showLogo load the image from disk, and later visits
                        // find it in the cache.
                        downloadLogosHelper.saveLogo(pathStr, dataBody)
                        showLogo(pathStr)
                    }
                    else {
                        binding.emptyImgLay.visibility = View.VISIBLE
                        // A name "apple" gives "A"; a null name leaves the letter empty.
                        binding.instrumentLetter.text = data.first[0]?.instrumentFull?.name?.take(1)?.uppercase(Locale.getDefault()) ?: ""
                        binding.imgCard.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Hides the placeholder, loads the file through its URI and shows the image card, the reverse
     * of the fallback branch.
     */
    private fun showLogo(src: String){
        binding.emptyImgLay.visibility = View.GONE
        binding.img.setImageURI(Uri.parse(src))
        binding.imgCard.visibility = View.VISIBLE
    }


}
