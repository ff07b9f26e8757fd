package ru.mivorix

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import java.io.File

import ru.mivorix.api.NetworkApi
import ru.mivorix.api.rest.RestApi
import ru.mivorix.base.Constants
import ru.mivorix.base.data.ChartTemp
import ru.mivorix.base.data.ui.Request

/**
 * Every accessor below casts applicationContext to App, so it throws ClassCastException in any
 * process whose Application class is not App.
 */
fun Context.networkApi(): NetworkApi {
    return (applicationContext as App).networkApi
}

fun Context.appSettings(): AppSettings {
        return (applicationContext as App).settings
}

fun Context.restApi(): RestApi {
    return (applicationContext as App).restApi
}

fun Context.deleteChart(key: String) {
    (applicationContext as App).deleteChart(key)
}

fun Context.getChart(key: String): HashMap<Long, ChartTemp> {
    return (applicationContext as App).getChart(key)
}

fun Context.exitApplication() {
    (applicationContext as App).exitApp()
}

fun Context.stopNfkService() {
    (applicationContext as App).stopNfkService()
}

fun Context.createFakeOrder(request: Request) {
    (applicationContext as App).createFakeOrder(request)
}

fun Context.setSupportedBoards(all: List<String>, byTypes: Map<Int, List<String>>) {
    (applicationContext as App).setSupportedBoards(all, byTypes)
}

fun Context.getSupportedBoardsAll() : List<String> {
    return (applicationContext as App).getSupportedBoardsAll()
}

fun Context.getSupportedBoardsByTypes() : Map<Int, List<String>> {
    return (applicationContext as App).getSupportedBoardsByTypes()
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable reaches the callback as the string "null", not as an empty string.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}


fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.alert(
    title: CharSequence,
    message: CharSequence,
    callback: () -> Unit
) {
    // The callback fires only on OK; closing the dialog with back or an outside tap calls nothing.
    val alert = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton("OK") { _, _ -> callback() }
        .create()

    alert.show()
}

fun Context.alert(
    title: Int,
    message: Int,
    callback: () -> Unit
) {
    val alert = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton("OK") { _, _ -> callback() }
        .create()

    alert.show()
}

fun Context.alertYesNo(
    title: Int,
    message: Int,
    callbackYes: () -> Unit,
    callbackNo: () -> Unit,
    callbackDismiss: () -> Unit
) {
    val alert = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton(R.string.yes) { dialog, _ ->
            dialog.dismiss()
            callbackYes.invoke()
        }
        .setNegativeButton(R.string.no) { dialog, _ ->
            dialog.dismiss()
            callbackNo.invoke()
        }
        .setOnDismissListener {
            // This runs on every close, including after Yes or No, so one tap on a button fires
            // two callbacks.
            callbackDismiss.invoke()
        }
        .create()

    alert.show()
}


// Returns the logos directory path only if it already exists
fun Context.getImagesPath() : String? {
    // getExternalFilesDir returns null when external storage is unavailable, and then this returns
    // null too.
    return this.getExternalFilesDir(null)?.let {
        // logosDir must begin with a separator, because absolutePath has no trailing slash.
        val path = it.absolutePath + Constants.logosDir
        val imgDir = File(path)
        if (imgDir.exists()) imgDir.absolutePath else null
    }
}
