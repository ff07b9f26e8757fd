package ru.mivorix.ui.fragments.request;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import ru.mivorix.App;
import ru.mivorix.MainActivity;
import ru.mivorix.R;
import ru.mivorix.TestSupport;
import ru.mivorix.base.data.core.CoreDatabase;
import ru.mivorix.base.data.dao.AppDao;
import ru.mivorix.base.data.ui.InstrumentInfo;
import ru.mivorix.ui.fragments.RequestFragment;

/** What the order tests do as the user: open the order form, fill it, answer the dialogs. */
final class OrderScreens {

    static final String TRADER = "trader";
    static final String TRADER_PASSWORD = "TRADER456";

    private OrderScreens() {
    }

    /** Logs trader in and shows the main screen on the orders tab. */
    static MainActivity mainOnOrdersTab() {
        TestSupport.login(TRADER, TRADER_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(R.id.action_main_requests);
        idle();
        return main;
    }

    /**
     * The orders tab's "new request" button, then the instrument the chooser would hand back
     * (AddInstrumentFragment2.onSelectSingleInstrument) for the given board and code.
     */
    static RequestFragment newRequest(MainActivity main, String board, String code) {
        main.findViewById(R.id.addRequest).performClick();
        idle();
        RequestFragment form = (RequestFragment) main.getSupportFragmentManager().findFragmentByTag("RequestFragment");
        InstrumentInfo info = new InstrumentInfo();
        info.setCode(board + pad(code));
        info.setName(code);
        info.setBoardCode(board);
        info.setSecCode(pad(code));
        form.onActivityResult(10005, Activity.RESULT_OK, new Intent().putExtra("instrumentInfo", info));
        TestSupport.idleUntil("quotes of " + code, 15000,
                () -> form.viewModel.getRequest().getMarketPrice() > 0 && form.viewModel.getRequest().getAccount() != null);
        return form;
    }

    static String pad(String code) {
        StringBuilder b = new StringBuilder(code);
        while (b.length() < 12) b.append(' ');
        return b.toString();
    }

    /** Types into a field as the user does: focus, then text. */
    static void type(View root, int id, String text) {
        EditText edit = root.findViewById(id);
        edit.requestFocus();
        edit.setText(text);
        idle();
    }

    /** Taps a view as the user does: nothing happens when the binding made it unclickable. */
    static boolean tap(View root, int id) {
        View v = root.findViewById(id);
        idle();
        if (!v.isClickable()) return false;
        v.performClick();
        idle();
        return true;
    }

    /** Answers the latest dialog with its positive button. */
    static void answerYes() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String latestDialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        android.widget.TextView message = d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Fills the open form and sends it: side, lots, then a price typed in (null: market price),
     * the send button and the confirmation. Returns the toast, or null when the button was off.
     */
    static String send(RequestFragment form, boolean buy, String lots, String price) {
        View root = form.requireView();
        tap(root, buy ? R.id.buyBtn : R.id.sellBtn);
        type(root, R.id.countEdit, lots);
        if (price == null) {
            ((CompoundButton) root.findViewById(R.id.marketCheckBox)).setChecked(true);
        } else {
            type(root, R.id.priceEdit, price);
        }
        root.findViewById(R.id.countEdit).requestFocus();
        return confirm(root);
    }

    /** The send button and the "yes" of its question; null when the form kept the button off. */
    static String confirm(View root) {
        if (!tap(root, R.id.addRequest)) return null;
        answerYes();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks a date in the form's date dialog. */
    static void pickDate(View root, Calendar date) {
        tap(root, R.id.stopDate);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Lays the window out so that lists and pages make their rows. */
    static void layout(Activity a) {
        for (int i = 0; i < 3; i++) {
            View root = a.getWindow().getDecorView();
            TestSupport.layout(root, 800);
            idle();
        }
    }

    /** The shown fragment of a class, searched through child fragment managers too. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> list, Class<T> type) {
        for (Fragment f : list) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** The clickable row under root that shows a text starting with each of the given parts. */
    static View row(View root, String... parts) {
        List<TextView> all = new ArrayList<>();
        textViews(root, all);
        for (TextView t : all) {
            if (!t.getText().toString().startsWith(parts[0])) continue;
            View v = t;
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v == null) continue;
            List<String> texts = TestSupport.texts(v);
            boolean matches = true;
            for (String p : parts) {
                boolean found = false;
                for (String x : texts) if (x.startsWith(p)) found = true;
                matches &= found;
            }
            if (matches) return v;
        }
        return null;
    }

    private static void textViews(View v, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textViews(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A menu item of the fragment's toolbar, as a tap on it. */
    static void menu(Fragment f, int itemId) {
        Toolbar toolbar = f.requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** Taps the option with the given text in the latest picker dialog. */
    static void pick(FragmentActivity a, String text) {
        DialogFragment picker = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) picker = (DialogFragment) f;
        }
        View root = picker.getDialog().getWindow().getDecorView();
        TestSupport.layout(root, 800);
        idle();
        row(root, text).performClick();
        idle();
    }

    static void idle() {
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Runs a Room query off the main thread, as Room requires. */
    static <T> T query(Callable<T> q) {
        AtomicReference<T> out = new AtomicReference<>();
        AtomicReference<Exception> err = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                out.set(q.call());
            } catch (Exception e) {
                err.set(e);
            }
        });
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (err.get() != null) throw new AssertionError(err.get());
        return out.get();
    }

    static AppDao dao() {
        return CoreDatabase.Companion.getDatabase(App.instance).appDao();
    }
}
