/*
 * Shows a notification settings screen with an on/off toggle and a list of stored messages. The
 * fragment gets NotificationViewModel through MainViewModelFactory and binds it to the layout. The
 * toggle button goes to changeNotification, and the message LiveData feeds MessagesAdapter.
 * Tapping a message opens a dialog that shows its title and text, with web addresses turned into
 * clickable links.
 */
package ru.mivorix.ui.fragments.settings

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.mivorix.App
import ru.mivorix.adapter.MessagesAdapter
import ru.mivorix.base.data.Message
import ru.mivorix.databinding.FragmentSettingsNotificationsBinding
import ru.mivorix.ui.MainViewModelFactory

/**
 * Implements the adapter's ClickMessage callback, so taps on list rows arrive in onMessageClick.
 */
class NotificationFragment : Fragment(), MessagesAdapter.ClickMessage {
    companion object {
        fun newInstance() = NotificationFragment()
    }

    /**
     * binding is assigned in onCreateView, and viewModel and adapter in onActivityCreated; reading
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsNotificationsBinding
    private lateinit var viewModel: NotificationViewModel
    private lateinit var adapter: MessagesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsNotificationsBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val app = requireActivity().application as App
        val factory = MainViewModelFactory(app, "")
        // The provider is scoped to this fragment, so it returns the same NotificationViewModel
        // after a configuration change instead of building a new one.
        viewModel = ViewModelProvider(this, factory).get(NotificationViewModel::class.java)
        binding.viewModel = viewModel
        binding.toolbarHome.setOnClickListener { requireActivity().onBackPressed() }
        // Passing the negation of the current flag means changeNotification always gets a
        // different value, so each tap flips the setting.
        binding.ntBtn.setOnClickListener { viewModel.changeNotification(!viewModel.notifications.get()) }
        adapter = MessagesAdapter(this@NotificationFragment)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The observer is tied to viewLifecycleOwner, so updates stop reaching the adapter once
        // the fragment's view is destroyed.
        viewModel.allMessages.observe(viewLifecycleOwner,
            { messages -> adapter.setMessages(messages) })

    }

    override fun onMessageClick(message: Message) {
        val messageText = SpannableString(message.text)
        // Wraps each web address found in the text in a URL span; other patterns, such as phone
        // numbers, stay plain text.
        Linkify.addLinks(messageText, Linkify.WEB_URLS)
        // The OK handler is empty because AlertDialog dismisses itself on a button click, so the
        // button only closes the dialog.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(message.title)
            .setMessage(messageText)
            .setCancelable(true)
            .setPositiveButton("OK") { dialog: DialogInterface?, which: Int -> }
            .create()
        // show() has to come first: the dialog builds its message TextView only when shown, so an
        // earlier lookup returns null and the links stay inert.
        dialog.show();
        // Make the links in the message text clickable
        (dialog.findViewById<View>(android.R.id.message) as? TextView)?.movementMethod =
            LinkMovementMethod.getInstance()
    }
}
