package ru.mivorix.ui.other

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import ru.mivorix.databinding.DialogWaitBinding

/**
 * Wait dialog: a progress indicator over the screen while a request runs. It cannot be cancelled
 * by back or an outside tap; the caller dismisses it.
 */
class DialogWait(context: Context) : Dialog(context) {

    private lateinit var binding: DialogWaitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogWaitBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun showDialog(context: Context): DialogWait {
            val dialog = DialogWait(context)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }
}
