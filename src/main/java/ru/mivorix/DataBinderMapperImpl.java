/*
 * Maps this app's layout resources to their data binding classes, and maps root-view tags and
 * binding property ids back to layout ids and names. getDataBinder first turns an R.layout id into
 * a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and
 * checks that the root view carries the matching "layout/<name>_0" tag before building the
 * binding. getLayoutId does the reverse, from such a tag to the R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a property id into its name through
 * InnerBrLookup. All three tables are static, filled once when their class is initialized and only
 * read afterwards, and collectDependencies returns the base adapters mapper as this mapper's one
 * dependency.
 */
package ru.mivorix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.mivorix.databinding.BidsFragmentBindingImpl;
import ru.mivorix.databinding.ChangePasswordFragmentBindingImpl;
import ru.mivorix.databinding.ChartItemBindingImpl;
import ru.mivorix.databinding.EnumPickerDialogBindingImpl;
import ru.mivorix.databinding.FragmentAddInstrument2BindingImpl;
import ru.mivorix.databinding.FragmentAddInstrumentBindingImpl;
import ru.mivorix.databinding.FragmentChart2BindingImpl;
import ru.mivorix.databinding.FragmentChart3BindingImpl;
import ru.mivorix.databinding.FragmentChartBindingImpl;
import ru.mivorix.databinding.FragmentCouponBindingImpl;
import ru.mivorix.databinding.FragmentDealsBindingImpl;
import ru.mivorix.databinding.FragmentDebugBindingImpl;
import ru.mivorix.databinding.FragmentDividendBindingImpl;
import ru.mivorix.databinding.FragmentEmptyBindingImpl;
import ru.mivorix.databinding.FragmentFullInstrumentBindingImpl;
import ru.mivorix.databinding.FragmentFullOrdersBindingImpl;
import ru.mivorix.databinding.FragmentFullPortfolioBindingImpl;
import ru.mivorix.databinding.FragmentInstrumentInfoBindingImpl;
import ru.mivorix.databinding.FragmentMainSettingsBindingImpl;
import ru.mivorix.databinding.FragmentMemberPosBindingImpl;
import ru.mivorix.databinding.FragmentOrderViewBindingImpl;
import ru.mivorix.databinding.FragmentOrdersBindingImpl;
import ru.mivorix.databinding.FragmentPortfolioBindingImpl;
import ru.mivorix.databinding.FragmentRecoveryFullBindingImpl;
import ru.mivorix.databinding.FragmentRecoveryPhoneBindingImpl;
import ru.mivorix.databinding.FragmentRequestBindingImpl;
import ru.mivorix.databinding.FragmentSettingsAuthBindingImpl;
import ru.mivorix.databinding.FragmentSettingsBindingImpl;
import ru.mivorix.databinding.FragmentSettingsFeedbackBindingImpl;
import ru.mivorix.databinding.FragmentSettingsInfoBindingImpl;
import ru.mivorix.databinding.FragmentSettingsNotificationsBindingImpl;
import ru.mivorix.databinding.FragmentStopOrderViewBindingImpl;
import ru.mivorix.databinding.FragmentStopOrdersBindingImpl;
import ru.mivorix.databinding.FragmentWebviewBindingImpl;
import ru.mivorix.databinding.ItemAccountBindingImpl;
import ru.mivorix.databinding.ItemDealsAccountBindingImpl;
import ru.mivorix.databinding.ItemDealsBindingImpl;
import ru.mivorix.databinding.ItemDebugBindingImpl;
import ru.mivorix.databinding.ItemMessageBindingImpl;
import ru.mivorix.databinding.ItemMpCurrencyBindingImpl;
import ru.mivorix.databinding.ItemMpHeaderBindingImpl;
import ru.mivorix.databinding.ItemMpInstrumentBindingImpl;
import ru.mivorix.databinding.ItemOptionTextCheckboxBindingImpl;
import ru.mivorix.databinding.ItemOptionTextOnlyBindingImpl;
import ru.mivorix.databinding.ItemOptionTextWithEditBindingImpl;
import ru.mivorix.databinding.ItemOrderAccountBindingImpl;
import ru.mivorix.databinding.ItemOrderBindingImpl;
import ru.mivorix.databinding.ItemStopOrderAccountBindingImpl;
import ru.mivorix.databinding.ItemStopOrderBindingImpl;
import ru.mivorix.databinding.SelectedSecurityItem2BindingImpl;
import ru.mivorix.databinding.SelectedSecurityItemBindingImpl;
import ru.mivorix.databinding.StockPriceFragmentBindingImpl;
import ru.mivorix.databinding.WebViewActivityBindingImpl;

/**
 * Holds no instance state: every method reads only the static tables or creates new objects, so
 * all instances behave the same and one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers run from 1 to 53 with no gaps, and none is 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as "not a layout of this mapper". A new
   * layout needs an unused positive number here, a put in the static block, a case in the switch
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_BIDSFRAGMENT = 1;

  private static final int LAYOUT_CHANGEPASSWORDFRAGMENT = 2;

  private static final int LAYOUT_CHARTITEM = 3;

  private static final int LAYOUT_ENUMPICKERDIALOG = 4;

  private static final int LAYOUT_FRAGMENTADDINSTRUMENT = 5;

  /**
   * The trailing 2 names a separate layout with its own number, 6, its own tag and its own binding
   * class, not a variant handled by number 5.
   */
  private static final int LAYOUT_FRAGMENTADDINSTRUMENT2 = 6;

  private static final int LAYOUT_FRAGMENTCHART = 7;

  private static final int LAYOUT_FRAGMENTCHART2 = 8;

  private static final int LAYOUT_FRAGMENTCHART3 = 9;

  private static final int LAYOUT_FRAGMENTCOUPON = 10;

  private static final int LAYOUT_FRAGMENTDEALS = 11;

  private static final int LAYOUT_FRAGMENTDEBUG = 12;

  private static final int LAYOUT_FRAGMENTDIVIDEND = 13;

  private static final int LAYOUT_FRAGMENTEMPTY = 14;

  private static final int LAYOUT_FRAGMENTFULLINSTRUMENT = 15;

  private static final int LAYOUT_FRAGMENTFULLORDERS = 16;

  private static final int LAYOUT_FRAGMENTFULLPORTFOLIO = 17;

  private static final int LAYOUT_FRAGMENTINSTRUMENTINFO = 18;

  private static final int LAYOUT_FRAGMENTMAINSETTINGS = 19;

  private static final int LAYOUT_FRAGMENTMEMBERPOS = 20;

  private static final int LAYOUT_FRAGMENTORDERVIEW = 21;

  private static final int LAYOUT_FRAGMENTORDERS = 22;

  private static final int LAYOUT_FRAGMENTPORTFOLIO = 23;

  private static final int LAYOUT_FRAGMENTRECOVERYFULL = 24;

  private static final int LAYOUT_FRAGMENTRECOVERYPHONE = 25;

  private static final int LAYOUT_FRAGMENTREQUEST = 26;

  private static final int LAYOUT_FRAGMENTSETTINGS = 27;

  private static final int LAYOUT_FRAGMENTSETTINGSAUTH = 28;

  private static final int LAYOUT_FRAGMENTSETTINGSFEEDBACK = 29;

  private static final int LAYOUT_FRAGMENTSETTINGSINFO = 30;

  private static final int LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS = 31;

  private static final int LAYOUT_FRAGMENTSTOPORDERVIEW = 32;

  private static final int LAYOUT_FRAGMENTSTOPORDERS = 33;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 34;

  /**
   * From 35 on the numbers cover the item_ layouts; like the rest they follow the alphabetical
   * order of the layout names, and the code only compares them for equality, so that order carries
   * no other meaning.
   */
  private static final int LAYOUT_ITEMACCOUNT = 35;

  private static final int LAYOUT_ITEMDEALS = 36;

  private static final int LAYOUT_ITEMDEALSACCOUNT = 37;

  private static final int LAYOUT_ITEMDEBUG = 38;

  private static final int LAYOUT_ITEMMESSAGE = 39;

  private static final int LAYOUT_ITEMMPCURRENCY = 40;

  private static final int LAYOUT_ITEMMPHEADER = 41;

  private static final int LAYOUT_ITEMMPINSTRUMENT = 42;

  private static final int LAYOUT_ITEMOPTIONTEXTCHECKBOX = 43;

  private static final int LAYOUT_ITEMOPTIONTEXTONLY = 44;

  private static final int LAYOUT_ITEMOPTIONTEXTWITHEDIT = 45;

  private static final int LAYOUT_ITEMORDER = 46;

  private static final int LAYOUT_ITEMORDERACCOUNT = 47;

  private static final int LAYOUT_ITEMSTOPORDER = 48;

  private static final int LAYOUT_ITEMSTOPORDERACCOUNT = 49;

  private static final int LAYOUT_SELECTEDSECURITYITEM = 50;

  private static final int LAYOUT_SELECTEDSECURITYITEM2 = 51;

  private static final int LAYOUT_STOCKPRICEFRAGMENT = 52;

  /**
   * 53 is the highest internal number and equals the count of layouts, which is also the initial
   * capacity given to both layout tables.
   */
  private static final int LAYOUT_WEBVIEWACTIVITY = 53;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above; the capacity of 53
   * matches the 53 puts in the static block, so the array is sized for them from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Runs once during class initialization, before any method can read the table. Each put pairs
    // one layout resource with one internal number; a layout missing here maps to 0 and
    // getDataBinder returns null for it, even though a case for its number exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.bids_fragment, LAYOUT_BIDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.change_password_fragment, LAYOUT_CHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.chart_item, LAYOUT_CHARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.enum_picker_dialog, LAYOUT_ENUMPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_add_instrument, LAYOUT_FRAGMENTADDINSTRUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_add_instrument2, LAYOUT_FRAGMENTADDINSTRUMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_chart2, LAYOUT_FRAGMENTCHART2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_chart3, LAYOUT_FRAGMENTCHART3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_deals, LAYOUT_FRAGMENTDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_dividend, LAYOUT_FRAGMENTDIVIDEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_full_instrument, LAYOUT_FRAGMENTFULLINSTRUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_full_orders, LAYOUT_FRAGMENTFULLORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_full_portfolio, LAYOUT_FRAGMENTFULLPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_instrument_info, LAYOUT_FRAGMENTINSTRUMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_main_settings, LAYOUT_FRAGMENTMAINSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_member_pos, LAYOUT_FRAGMENTMEMBERPOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_order_view, LAYOUT_FRAGMENTORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_portfolio, LAYOUT_FRAGMENTPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_recovery_full, LAYOUT_FRAGMENTRECOVERYFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_recovery_phone, LAYOUT_FRAGMENTRECOVERYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_request, LAYOUT_FRAGMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_settings_auth, LAYOUT_FRAGMENTSETTINGSAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_settings_feedback, LAYOUT_FRAGMENTSETTINGSFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_settings_info, LAYOUT_FRAGMENTSETTINGSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_settings_notifications, LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_stop_order_view, LAYOUT_FRAGMENTSTOPORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_stop_orders, LAYOUT_FRAGMENTSTOPORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_deals, LAYOUT_ITEMDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_deals_account, LAYOUT_ITEMDEALSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_debug, LAYOUT_ITEMDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_mp_currency, LAYOUT_ITEMMPCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_mp_header, LAYOUT_ITEMMPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_mp_instrument, LAYOUT_ITEMMPINSTRUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_option_text_checkbox, LAYOUT_ITEMOPTIONTEXTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_option_text_only, LAYOUT_ITEMOPTIONTEXTONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_option_text_with_edit, LAYOUT_ITEMOPTIONTEXTWITHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_order_account, LAYOUT_ITEMORDERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_stop_order, LAYOUT_ITEMSTOPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.item_stop_order_account, LAYOUT_ITEMSTOPORDERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.selected_security_item, LAYOUT_SELECTEDSECURITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.selected_security_item2, LAYOUT_SELECTEDSECURITYITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.stock_price_fragment, LAYOUT_STOCKPRICEFRAGMENT);
    // Last put; the 53 puts must cover all 53 internal numbers, since a case in the switch is
    // reached only when some layout id maps to its number here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.mivorix.R.layout.web_view_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  /**
   * Builds the binding for one inflated layout root. The R.layout id is turned into an internal
   * number, the root view's tag is read, and the case for that number accepts exactly one tag
   * string. Example: layoutId R.layout.item_order maps to 46, and a root tagged
   * "layout/item_order_0" yields a new ItemOrderBindingImpl built from component and view. An
   * R.layout id not in the table maps to 0, and the method returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so every layout this mapper does not know
    // becomes 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. The tag is read only inside this branch, so an
    // unknown layout whose view has no tag still returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and only compared, never changed; the same value appears in whichever
      // exception message a case throws.
      final Object tag = view.getTag();
      // A known layout whose root has no tag can't be matched to any case, so it fails with a
      // RuntimeException before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the layout name with the suffix _0 and throws
      // IllegalArgumentException for any other tag. The switch has no default; all 53 numbers the
      // lookup can yield have a case, so the final return null is reached only for layouts outside
      // the table.
      switch(localizedLayoutId) {
        case  LAYOUT_BIDSFRAGMENT: {
          // The string literal sits on the left of equals, so the comparison runs for a tag of any
          // class; a non-String tag never equals it and ends in the exception below.
          if ("layout/bids_fragment_0".equals(tag)) {
            return new BidsFragmentBindingImpl(component, view);
          }
          // Example: a root tagged "layout/bids_fragment_1" fails the exact match above and the
          // message ends with "Received: layout/bids_fragment_1".
          throw new IllegalArgumentException("The tag for bids_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORDFRAGMENT: {
          if ("layout/change_password_fragment_0".equals(tag)) {
            return new ChangePasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARTITEM: {
          if ("layout/chart_item_0".equals(tag)) {
            return new ChartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chart_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ENUMPICKERDIALOG: {
          if ("layout/enum_picker_dialog_0".equals(tag)) {
            return new EnumPickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for enum_picker_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDINSTRUMENT: {
          if ("layout/fragment_add_instrument_0".equals(tag)) {
            return new FragmentAddInstrumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_instrument is invalid. Received: " + tag);
        }
        // A root tagged "layout/fragment_add_instrument_0", without the 2, is rejected here,
        // because each tag matches only its own layout.
        case  LAYOUT_FRAGMENTADDINSTRUMENT2: {
          if ("layout/fragment_add_instrument2_0".equals(tag)) {
            return new FragmentAddInstrument2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_instrument2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART: {
          if ("layout/fragment_chart_0".equals(tag)) {
            return new FragmentChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
        }
        // fragment_chart, fragment_chart2 and fragment_chart3 are three separate numbers, 7, 8 and
        // 9, each matched only by its own tag and built into its own binding class.
        case  LAYOUT_FRAGMENTCHART2: {
          if ("layout/fragment_chart2_0".equals(tag)) {
            return new FragmentChart2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART3: {
          if ("layout/fragment_chart3_0".equals(tag)) {
            return new FragmentChart3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALS: {
          if ("layout/fragment_deals_0".equals(tag)) {
            return new FragmentDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deals is invalid. Received: " + tag);
        }
        // fragment_debug here and item_debug, number 38, are different layouts with different tags
        // and binding classes.
        case  LAYOUT_FRAGMENTDEBUG: {
          if ("layout/fragment_debug_0".equals(tag)) {
            return new FragmentDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIVIDEND: {
          if ("layout/fragment_dividend_0".equals(tag)) {
            return new FragmentDividendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dividend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTY: {
          if ("layout/fragment_empty_0".equals(tag)) {
            return new FragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLINSTRUMENT: {
          if ("layout/fragment_full_instrument_0".equals(tag)) {
            return new FragmentFullInstrumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_instrument is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLORDERS: {
          if ("layout/fragment_full_orders_0".equals(tag)) {
            return new FragmentFullOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLPORTFOLIO: {
          if ("layout/fragment_full_portfolio_0".equals(tag)) {
            return new FragmentFullPortfolioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_portfolio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTRUMENTINFO: {
          if ("layout/fragment_instrument_info_0".equals(tag)) {
            return new FragmentInstrumentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instrument_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSETTINGS: {
          if ("layout/fragment_main_settings_0".equals(tag)) {
            return new FragmentMainSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERPOS: {
          if ("layout/fragment_member_pos_0".equals(tag)) {
            return new FragmentMemberPosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_pos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERVIEW: {
          if ("layout/fragment_order_view_0".equals(tag)) {
            return new FragmentOrderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERS: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new FragmentOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTFOLIO: {
          if ("layout/fragment_portfolio_0".equals(tag)) {
            return new FragmentPortfolioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portfolio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERYFULL: {
          if ("layout/fragment_recovery_full_0".equals(tag)) {
            return new FragmentRecoveryFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery_full is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERYPHONE: {
          if ("layout/fragment_recovery_phone_0".equals(tag)) {
            return new FragmentRecoveryPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUEST: {
          if ("layout/fragment_request_0".equals(tag)) {
            return new FragmentRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request is invalid. Received: " + tag);
        }
        // fragment_settings and the four fragment_settings_ layouts are separate cases; since the
        // tag test is exact, "layout/fragment_settings_auth_0" never matches this plain
        // fragment_settings case.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSAUTH: {
          if ("layout/fragment_settings_auth_0".equals(tag)) {
            return new FragmentSettingsAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSFEEDBACK: {
          if ("layout/fragment_settings_feedback_0".equals(tag)) {
            return new FragmentSettingsFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSINFO: {
          if ("layout/fragment_settings_info_0".equals(tag)) {
            return new FragmentSettingsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS: {
          if ("layout/fragment_settings_notifications_0".equals(tag)) {
            return new FragmentSettingsNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOPORDERVIEW: {
          if ("layout/fragment_stop_order_view_0".equals(tag)) {
            return new FragmentStopOrderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stop_order_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOPORDERS: {
          if ("layout/fragment_stop_orders_0".equals(tag)) {
            return new FragmentStopOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stop_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNT: {
          if ("layout/item_account_0".equals(tag)) {
            return new ItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        // item_deals, number 36, and item_deals_account, number 37, differ only by a suffix, and
        // the exact tag test keeps them apart.
        case  LAYOUT_ITEMDEALS: {
          if ("layout/item_deals_0".equals(tag)) {
            return new ItemDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEALSACCOUNT: {
          if ("layout/item_deals_account_0".equals(tag)) {
            return new ItemDealsAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deals_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEBUG: {
          if ("layout/item_debug_0".equals(tag)) {
            return new ItemDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPCURRENCY: {
          if ("layout/item_mp_currency_0".equals(tag)) {
            return new ItemMpCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPHEADER: {
          if ("layout/item_mp_header_0".equals(tag)) {
            return new ItemMpHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMPINSTRUMENT: {
          if ("layout/item_mp_instrument_0".equals(tag)) {
            return new ItemMpInstrumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mp_instrument is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONTEXTCHECKBOX: {
          if ("layout/item_option_text_checkbox_0".equals(tag)) {
            return new ItemOptionTextCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_text_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONTEXTONLY: {
          if ("layout/item_option_text_only_0".equals(tag)) {
            return new ItemOptionTextOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_text_only is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONTEXTWITHEDIT: {
          if ("layout/item_option_text_with_edit_0".equals(tag)) {
            return new ItemOptionTextWithEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_text_with_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERACCOUNT: {
          if ("layout/item_order_account_0".equals(tag)) {
            return new ItemOrderAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_account is invalid. Received: " + tag);
        }
        // item_stop_order and item_stop_order_account, numbers 48 and 49, are told apart the same
        // way, by exact tag.
        case  LAYOUT_ITEMSTOPORDER: {
          if ("layout/item_stop_order_0".equals(tag)) {
            return new ItemStopOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOPORDERACCOUNT: {
          if ("layout/item_stop_order_account_0".equals(tag)) {
            return new ItemStopOrderAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_order_account is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEDSECURITYITEM: {
          if ("layout/selected_security_item_0".equals(tag)) {
            return new SelectedSecurityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selected_security_item is invalid. Received: " + tag);
        }
        // selected_security_item2 is number 51 with its own tag; the tag of
        // selected_security_item, number 50, fails here.
        case  LAYOUT_SELECTEDSECURITYITEM2: {
          if ("layout/selected_security_item2_0".equals(tag)) {
            return new SelectedSecurityItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selected_security_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKPRICEFRAGMENT: {
          if ("layout/stock_price_fragment_0".equals(tag)) {
            return new StockPriceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_price_fragment is invalid. Received: " + tag);
        }
        // Last case, for the highest internal number, 53.
        case  LAYOUT_WEBVIEWACTIVITY: {
          if ("layout/web_view_activity_0".equals(tag)) {
            return new WebViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id mapped to 0; every known layout either returns a binding or
    // throws inside the switch.
    return null;
  }

  /**
   * Handles a layout whose binding is built from several root views. A null or empty array returns
   * null at once. For a known layout it checks only that the first view has a tag and then returns
   * null, as it does for an unknown layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, since indexing a null or empty array would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method, where 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here, so the result is null whenever no exception was
    // thrown.
    return null;
  }

  /**
   * Reverse of the binding lookup: turns a root-view tag such as "layout/fragment_orders_0" into
   * R.layout.fragment_orders. A null tag or a tag not in the table gives 0, the same "unknown"
   * value that the internal lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap without a null key would also return null for null, giving 0 below; the early
    // return gives that same result without touching the table.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and fills its
    // table, so the map is built on the first tag lookup rather than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key becomes 0 before
    // the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding property id: for example, 18 gives "item" and 48 gives
   * "viewModel". Ids outside 0 to 48 have no entry, SparseArray.get returns null for them, and
   * that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read here initializes InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one newly created base adapters mapper from the
   * androidx data binding library; the capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property-id-to-name table in its own class, so the table is filled only when
   * convertBrIdToString first reads it. Ids are dense from 0 to 48, 49 entries in all.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps int keys without boxing them; the capacity of 49 equals the number of puts
     * below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Id 0 maps to "_all", the only name starting with an underscore; the other 48 names follow
      // in alphabetical order, with ids rising by one.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "asc");
      sKeys.put(3, "balance");
      sKeys.put(4, "bond");
      sKeys.put(5, "buy");
      sKeys.put(6, "chart");
      sKeys.put(7, "count");
      sKeys.put(8, "dealsFull");
      sKeys.put(9, "demandPrice");
      sKeys.put(10, "editPrice");
      sKeys.put(11, "editStopPrice");
      sKeys.put(12, "formState");
      sKeys.put(13, "index");
      sKeys.put(14, "info");
      sKeys.put(15, "instrument");
      sKeys.put(16, "instrumentFull");
      sKeys.put(17, "instrumentFull3");
      sKeys.put(18, "item");
      sKeys.put(19, "last");
      sKeys.put(20, "limitBuy");
      sKeys.put(21, "limitSell");
      sKeys.put(22, "lotSize");
      sKeys.put(23, "marketPrice");
      sKeys.put(24, "maxCount");
      sKeys.put(25, "maxSum");
      sKeys.put(26, "memberId");
      sKeys.put(27, "message");
      sKeys.put(28, "more");
      sKeys.put(29, "name");
      sKeys.put(30, "nkd");
      sKeys.put(31, "nominal");
      sKeys.put(32, "offerPrice");
      sKeys.put(33, "orderFull");
      sKeys.put(34, "price");
      sKeys.put(35, "profitLast");
      sKeys.put(36, "request");
      sKeys.put(37, "selected");
      sKeys.put(38, "stop");
      sKeys.put(39, "stopDate");
      sKeys.put(40, "stopOrderFull");
      sKeys.put(41, "stopPrice");
      sKeys.put(42, "str");
      sKeys.put(43, "sum");
      sKeys.put(44, "text");
      sKeys.put(45, "title");
      sKeys.put(46, "useMarketPrice");
      sKeys.put(47, "valid");
      // 48 is the highest id, so convertBrIdToString returns null for 49 and above, as it does for
      // negative ids.
      sKeys.put(48, "viewModel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, in its own class so it is filled on first use. It lists
   * the same 53 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string that getDataBinder
   * accepts for each; a new layout needs an entry in both tables carrying the same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap because the keys are strings; lookups are exact, so any difference in case or
     * suffix gives no match and getLayoutId returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key is "layout/", the layout name and "_0", the same literal that the matching case
      // in getDataBinder compares against. If the two strings ever differ, getLayoutId and
      // getDataBinder disagree about the same view.
      sKeys.put("layout/bids_fragment_0", ru.mivorix.R.layout.bids_fragment);
      sKeys.put("layout/change_password_fragment_0", ru.mivorix.R.layout.change_password_fragment);
      sKeys.put("layout/chart_item_0", ru.mivorix.R.layout.chart_item);
      sKeys.put("layout/enum_picker_dialog_0", ru.mivorix.R.layout.enum_picker_dialog);
      sKeys.put("layout/fragment_add_instrument_0", ru.mivorix.R.layout.fragment_add_instrument);
      sKeys.put("layout/fragment_add_instrument2_0", ru.mivorix.R.layout.fragment_add_instrument2);
      sKeys.put("layout/fragment_chart_0", ru.mivorix.R.layout.fragment_chart);
      sKeys.put("layout/fragment_chart2_0", ru.mivorix.R.layout.fragment_chart2);
      sKeys.put("layout/fragment_chart3_0", ru.mivorix.R.layout.fragment_chart3);
      sKeys.put("layout/fragment_coupon_0", ru.mivorix.R.layout.fragment_coupon);
      sKeys.put("layout/fragment_deals_0", ru.mivorix.R.layout.fragment_deals);
      sKeys.put("layout/fragment_debug_0", ru.mivorix.R.layout.fragment_debug);
      sKeys.put("layout/fragment_dividend_0", ru.mivorix.R.layout.fragment_dividend);
      sKeys.put("layout/fragment_empty_0", ru.mivorix.R.layout.fragment_empty);
      sKeys.put("layout/fragment_full_instrument_0", ru.mivorix.R.layout.fragment_full_instrument);
      sKeys.put("layout/fragment_full_orders_0", ru.mivorix.R.layout.fragment_full_orders);
      sKeys.put("layout/fragment_full_portfolio_0", ru.mivorix.R.layout.fragment_full_portfolio);
      sKeys.put("layout/fragment_instrument_info_0", ru.mivorix.R.layout.fragment_instrument_info);
      sKeys.put("layout/fragment_main_settings_0", ru.mivorix.R.layout.fragment_main_settings);
      sKeys.put("layout/fragment_member_pos_0", ru.mivorix.R.layout.fragment_member_pos);
      sKeys.put("layout/fragment_order_view_0", ru.mivorix.R.layout.fragment_order_view);
      sKeys.put("layout/fragment_orders_0", ru.mivorix.R.layout.fragment_orders);
      sKeys.put("layout/fragment_portfolio_0", ru.mivorix.R.layout.fragment_portfolio);
      sKeys.put("layout/fragment_recovery_full_0", ru.mivorix.R.layout.fragment_recovery_full);
      sKeys.put("layout/fragment_recovery_phone_0", ru.mivorix.R.layout.fragment_recovery_phone);
      sKeys.put("layout/fragment_request_0", ru.mivorix.R.layout.fragment_request);
      sKeys.put("layout/fragment_settings_0", ru.mivorix.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_auth_0", ru.mivorix.R.layout.fragment_settings_auth);
      sKeys.put("layout/fragment_settings_feedback_0", ru.mivorix.R.layout.fragment_settings_feedback);
      sKeys.put("layout/fragment_settings_info_0", ru.mivorix.R.layout.fragment_settings_info);
      sKeys.put("layout/fragment_settings_notifications_0", ru.mivorix.R.layout.fragment_settings_notifications);
      sKeys.put("layout/fragment_stop_order_view_0", ru.mivorix.R.layout.fragment_stop_order_view);
      sKeys.put("layout/fragment_stop_orders_0", ru.mivorix.R.layout.fragment_stop_orders);
      sKeys.put("layout/fragment_webview_0", ru.mivorix.R.layout.fragment_webview);
      sKeys.put("layout/item_account_0", ru.mivorix.R.layout.item_account);
      sKeys.put("layout/item_deals_0", ru.mivorix.R.layout.item_deals);
      sKeys.put("layout/item_deals_account_0", ru.mivorix.R.layout.item_deals_account);
      sKeys.put("layout/item_debug_0", ru.mivorix.R.layout.item_debug);
      sKeys.put("layout/item_message_0", ru.mivorix.R.layout.item_message);
      sKeys.put("layout/item_mp_currency_0", ru.mivorix.R.layout.item_mp_currency);
      sKeys.put("layout/item_mp_header_0", ru.mivorix.R.layout.item_mp_header);
      sKeys.put("layout/item_mp_instrument_0", ru.mivorix.R.layout.item_mp_instrument);
      sKeys.put("layout/item_option_text_checkbox_0", ru.mivorix.R.layout.item_option_text_checkbox);
      sKeys.put("layout/item_option_text_only_0", ru.mivorix.R.layout.item_option_text_only);
      sKeys.put("layout/item_option_text_with_edit_0", ru.mivorix.R.layout.item_option_text_with_edit);
      sKeys.put("layout/item_order_0", ru.mivorix.R.layout.item_order);
      sKeys.put("layout/item_order_account_0", ru.mivorix.R.layout.item_order_account);
      sKeys.put("layout/item_stop_order_0", ru.mivorix.R.layout.item_stop_order);
      sKeys.put("layout/item_stop_order_account_0", ru.mivorix.R.layout.item_stop_order_account);
      sKeys.put("layout/selected_security_item_0", ru.mivorix.R.layout.selected_security_item);
      sKeys.put("layout/selected_security_item2_0", ru.mivorix.R.layout.selected_security_item2);
      sKeys.put("layout/stock_price_fragment_0", ru.mivorix.R.layout.stock_price_fragment);
      // Last of the 53 entries, pairing with the last case of the switch in getDataBinder.
      sKeys.put("layout/web_view_activity_0", ru.mivorix.R.layout.web_view_activity);
    }
  }
}
