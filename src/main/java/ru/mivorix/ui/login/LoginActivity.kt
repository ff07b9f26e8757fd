/*
 * Drives the sign-in screen by wiring its form widgets to LoginViewModel. Every edit of username,
 * password or the remember box goes to loginDataChanged, and the screen reacts to the LiveData for
 * form validity, password visibility, stored defaults and the login result. A wait dialog held in
 * dialogWait spans each request, and a successful result clears the first-run flag, sets RESULT_OK
 * and finishes. On first run the two consent boxes must be ticked before a login starts. When
 * biometrics are available and stored login, password and token exist, loginBio offers a biometric
 * login, while recovery and web pages open as fragments that hide the main content until back is
 * pressed.
 */
package ru.mivorix.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import java.util.concurrent.Executor
import ru.mivorix.App
import ru.mivorix.R
import ru.mivorix.afterTextChanged
import ru.mivorix.alert
import ru.mivorix.appSettings
import ru.mivorix.databinding.ActivityLoginBinding
import ru.mivorix.ui.fragments.WebViewFragment
import ru.mivorix.ui.fragments.recovery.RecoveryFullFragment
import ru.mivorix.ui.fragments.recovery.RecoveryPhoneFragment
import ru.mivorix.ui.other.DialogWait

class LoginActivity : AppCompatActivity() {

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var binding: ActivityLoginBinding
    /**
     * Wait dialog for a running login. The loginResult observer dismisses it and sets it to null,
     * and each new login or biometric success replaces it.
     */
    private var dialogWait: DialogWait? = null
    /**
     * Set by checkBiometric, and cleared again by the biometric callbacks after repeated attempts.
     */
    private var canBiometric = false
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Counts taps on loginBio for this activity instance. The biometric callbacks compare it with
     * 3 and 5 to decide when to give up on the prompt.
     */
    private var bioLoginCount = 0
    private lateinit var loginBio: FrameLayout
    private lateinit var mainLay: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        val username = findViewById<AppCompatEditText>(R.id.username)
        val password = findViewById<AppCompatEditText>(R.id.password)
        val login = findViewById<Button>(R.id.login)
        loginBio = findViewById(R.id.loginBio)
        mainLay = findViewById(R.id.mainLay)
        val remember = findViewById<AppCompatCheckBox>(R.id.remember)
        val showPassword = findViewById<FrameLayout>(R.id.showPassword)
        val showPasswordClosed = findViewById<AppCompatImageView>(R.id.showPasswordClosed)
        val showPasswordOpened = findViewById<AppCompatImageView>(R.id.showPasswordOpened)
        val forgetPassword = findViewById<TextView>(R.id.forgetPassword)

        val layPolicy = findViewById<LinearLayout>(R.id.layPolicy)
        val layPersonal = findViewById<LinearLayout>(R.id.layPersonal)
        val loginPolicy = findViewById<CheckBox>(R.id.loginPolicy)
        val loginPersonal = findViewById<CheckBox>(R.id.loginPersonal)
        val loginPolicyText = findViewById<TextView>(R.id.loginPolicyText)
        val loginPersonalText = findViewById<TextView>(R.id.loginPersonalText)

        val app = (application as App)

        // On first run the two consent rows start unticked, with underlined captions that open the
        // agreement pages. A successful login writes false to this flag, so later launches hide
        // the rows.
        if(app.appSettings().firstRun){
            layPolicy.visibility = View.VISIBLE
            layPersonal.visibility = View.VISIBLE
            loginPolicy.isChecked = false
            loginPersonal.isChecked = false
            loginPolicyText.paintFlags = loginPolicyText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Reuses the flags just computed for the policy caption, which already include the
            // underline, so both captions look the same.
            loginPersonalText.paintFlags = loginPolicyText.paintFlags
            loginPolicyText.setOnClickListener {
                this.showWebView("https://broker.example/userfiles/mobile_app/agreement_for_mob-app.html")
            }
            loginPersonalText.setOnClickListener {
                this.showWebView("https://broker.example/userfiles/mobile_app/user_agreement_for_mob-app.html")
            }
        } else {
            layPolicy.visibility = View.GONE
            layPersonal.visibility = View.GONE
        }


        // Starts unticked; loginDefaultData may tick it again when it fills in stored values.
        remember.isChecked = false


        binding.callLay.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, "tel:88000000000".toUri())
            startActivity(intent)
        }

        // ViewModelProviders with the factory scopes the view model to this activity, so it
        // survives configuration changes instead of being rebuilt.
        loginViewModel = ViewModelProviders.of(this, LoginViewModelFactory(app))
                .get(LoginViewModel::class.java)

        loginViewModel.loginFormState.observe(this@LoginActivity, Observer {
            val loginState = it ?: return@Observer

            // disable login button unless both username / password is valid
            login.isEnabled = loginState.isDataValid
        })

        // The wait dialog is always closed first. Error and success are checked independently: an
        // error code goes to showLoginFailed, and success persists the flag and finishes.
        loginViewModel.loginResult.observe(this@LoginActivity, Observer {
            val loginResult = it ?: return@Observer

            if(dialogWait!=null) {
                dialogWait!!.dismiss()
                dialogWait = null
            }

            if (loginResult.error != null) {
                showLoginFailed(loginResult.error)
            }

            if(loginResult.success!=null){
                (application as App).settings.firstRun = false
                layPolicy.visibility = View.GONE
                layPersonal.visibility = View.GONE
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        forgetPassword.setOnClickListener {
            showRecoveryPhoneFragment()
        }

        // True shows the password as plain text and the open-eye icon. False restores the password
        // variation and the closed icon, so both follow the view model's state.
        loginViewModel.showPasswordState.observe(this@LoginActivity, Observer {
            val t = it ?: return@Observer
            showPasswordOpened.visibility = if(t){View.VISIBLE}else{View.GONE}
            showPasswordClosed.visibility = if(t){View.GONE}else{View.VISIBLE}
            password.inputType = if(t){InputType.TYPE_CLASS_TEXT}else{InputType.TYPE_CLASS_TEXT  or InputType.TYPE_TEXT_VARIATION_PASSWORD  }
        })

        showPassword.setOnClickListener {
            // A null state counts as hidden, so the first tap reveals the password.
            loginViewModel.setShowPassword(!(loginViewModel.getShowPassword()?:false))
        }

        // Each change resends the whole form, with the password upper-cased, so validation always
        // sees the latest values and loginFormState can enable or disable the button.
        username.afterTextChanged {
            loginViewModel.loginDataChanged(
                    username.text.toString(),
                    password.text.toString().uppercase(),
                    remember.isChecked
            )
        }

        password.afterTextChanged {
            loginViewModel.loginDataChanged(
                    username.text.toString(),
                    password.text.toString().uppercase(),
                    remember.isChecked
            )
        }

        // The keyboard's Done action calls login() directly. Returning false leaves the default
        // IME handling in place.
        password.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE ->
                    loginViewModel.login()
            }
            false
        }

        // Passes the listener's new checked value along with the current text fields.
        remember.setOnCheckedChangeListener{_,value->
            loginViewModel.loginDataChanged(
                username.text.toString(),
                password.text.toString().uppercase(),
                value
            )
        }


        binding.openAccount.setOnClickListener {
            this.showWebView("https://broker.example/open_account/")
        }

        login.setOnClickListener {

            // On first run both consent boxes must be ticked. If either is unticked, an alert is
            // shown instead of a login.
            if(
                ((application as App).settings.firstRun) &&
                (!loginPolicy.isChecked || !loginPersonal.isChecked)
            ){
                alert(R.string.alert_title_attention,R.string.alert_login_policy_personal){}
            } else {
                // Closes a dialog that is still showing before creating a new one, so at most one
                // stays visible.
                if (dialogWait != null) {
                    if (dialogWait!!.isShowing) {
                        dialogWait!!.dismiss()
                    }
                }

                dialogWait = DialogWait.showDialog(this)
                loginViewModel.login()
            }
        }

        // Stored defaults fill the form only when both fields are empty and touch id is off, so
        // typed input and the biometric path are left alone. Auto-login needs a non-empty login
        // and password plus both remember and autoLogin. For example, remember true with autoLogin
        // false only fills the fields.
        loginViewModel.loginDefaultData.observe(this, Observer {
            if(username.text.toString().isEmpty() && password.text.toString().isEmpty()){
                if(!application.appSettings().useTouchId){

                    username.setText(it.login)
                    password.setText(it.password)
                    remember.isChecked = it.remember

                    if(it.login?.isNotEmpty() == true && it.password?.isNotEmpty() == true && it.remember && it.autoLogin){
                        // performClick goes through the login listener, so the consent check and
                        // the wait dialog still apply.
                        runOnUiThread {
                            login.performClick()
                        }
                    }
                }
            }
        })

        // Must run before canUseBio is computed, because it is what sets canBiometric.
        this.checkBiometric()
        val settings = (application as App).settings
        // All five conditions must hold. For example, ready hardware and useTouchId on, but an
        // empty stored token, keeps loginBio hidden.
        val canUseBio = canBiometric &&
                settings.login.isNotEmpty() &&
                settings.password.isNotEmpty() &&
                settings.token.isNotEmpty() &&
                settings.useTouchId

        if(canUseBio){
            loginBio.visibility = View.VISIBLE
            initBiometric(this)
        } else {
            loginBio.visibility = View.GONE
        }
    }

    /**
     * Code 100 shows the login-failed alert and 1000 shows nothing. Any other code appears raw in
     * a toast, so 42 shows as "err: 42".
     */
    private fun showLoginFailed(errorString: Int) {

        when(errorString){
            100-> alert(R.string.alert_title_error,R.string.alert_text_login_failed){}
            1000->{}
            else -> {
                Toast.makeText(applicationContext, "err: $errorString", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Resets the flag, then sets it true only for BIOMETRIC_SUCCESS. Every other status, including
     * ones not listed here, leaves it false.
     */
    fun checkBiometric(){
        canBiometric = false
        val biometricManager = BiometricManager.from(this)
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                canBiometric = true
                Log.d("AAA", "App can authenticate using biometrics.")
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> Log.e("AAA", "No biometric features available on this device.")
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> Log.e("AAA", "Biometric features are currently unavailable.")
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> Log.e("AAA", "The user hasn't associated " +
                    "any biometric credentials with their account.")
        }
    }

    /**
     * Uses the main executor so the callbacks run on the UI thread and may change views.
     * loginActivity is passed in because inside the callback object, this refers to the callback.
     */
    fun initBiometric(loginActivity: LoginActivity){
        Log.d("AAA", "here in initBiometric")
        executor = ContextCompat.getMainExecutor(this)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // An error once more than five taps have been made (the sixth onward) hides the
                // biometric button and shows mainLay for manual entry.
                if(bioLoginCount > 5){
                    canBiometric = false
                    loginBio.visibility = View.GONE
                    mainLay.visibility = View.VISIBLE
                }
            }
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                dialogWait = DialogWait.showDialog(loginActivity)
                // If loginBio() returns false, no request was started, so the dialog is closed at
                // once. Otherwise the loginResult observer closes it.
                if(!loginViewModel.loginBio()) dialogWait!!.dismiss()
            }
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // A rejected scan gives up once the tap count reaches four. The count is per tap,
                // not per failed scan.
                if(bioLoginCount > 3){
                    canBiometric = false
                    loginBio.visibility = View.GONE
                    mainLay.visibility = View.VISIBLE
                }
            }
        }
        biometricPrompt = BiometricPrompt(this,
            executor, callback)

        Log.d("AAA", "here in initBiometric 2")
        // Title and subtitle come from resources; the prompt built here is reused on every tap.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.bio_login_title))
            .setSubtitle(getString(R.string.bio_login_text))
            .setNegativeButtonText("-")
            .build()

        android.util.Log.d("AAA", "here in initBiometric 3")

        loginBio.setOnClickListener {
            Log.d("AAA", "here in loginBio.setOnClickListener")
            // The count goes up before the prompt appears, so the callback thresholds count taps.
            bioLoginCount += 1
            biometricPrompt.authenticate(promptInfo)
        }

    }

    /**
     * commitNow makes the replacement synchronous, so the fragment list is non-empty at once and
     * back closes the overlay.
     */
    fun showRecoveryPhoneFragment(){
        binding.mainContent.visibility = View.GONE
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContent, RecoveryPhoneFragment.newInstance())
            .commitNow()
    }

    /**
     * Same flow as the phone recovery screen, but it shows the full recovery fragment.
     */
    fun showRecoveryFullFragment(){
        binding.mainContent.visibility = View.GONE
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContent, RecoveryFullFragment.newInstance())
                .commitNow()
    }

    /**
     * Removes every fragment with separate asynchronous commits, then shows the main content
     * again.
     */
    fun clearStack() {
        for (fragment in supportFragmentManager.fragments) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        binding.mainContent.visibility = View.VISIBLE
    }

    /**
     * While any fragment is present, back only closes the overlays; with none, it leaves the
     * activity normally.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.fragments.isNotEmpty()) {
            this.clearStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Entry point used by the consent captions and the open-account button.
     */
    fun showWebView(url:String){
        showWebViewFragment(url)
    }

    /**
     * Hides the main content and shows the page in the shared fragment container, synchronously
     * like the recovery screens.
     */
    fun showWebViewFragment(url:String){
        binding.mainContent.visibility = View.GONE
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContent, WebViewFragment.newInstance(url))
            .commitNow()
    }

}
