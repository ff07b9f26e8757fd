/*
 * Keeps the user's list of securities and a set of display and loading settings, and stores both
 * in a private SharedPreferences file whose name the caller passes in. reload empties the list and
 * rebuilds it from the stored keys through an ISecurityProvider. It then overwrites each setting
 * with its stored value. save writes the same entries back, with the list stored as one string of
 * security keys joined by the separator. The field defaults apply until reload finds stored
 * values.
 */
package ru.mivorix.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.mivorix.utils.DistinctArrayList;

public class Workspace {
    private static final String KEEP_SCREEN_ON = "KEEP_SCREEN_ON";
    private static final String FIRST_RUN = "FIRST_RUN";
    private static final String DEFAULT_CHART_STEP = "DEFAULT_CHART_STEP";
    private static final String DEFAULT_CHART_TYPE = "DEFAULT_CHART_TYPE";
    private static final String LOAD_ARCHIVES = "LOAD_ARCHIVES";
    private static final String LOAD_ARCHIVES_MI = "LOAD_ARCHIVES_MI";

    private static final String SECKEYS = "SECKEYS";
    /**
     * Must stay a single character: serialize deletes exactly one trailing character, and reload
     * escapes it with a backslash because ^ is a regex anchor for String.split.
     */
    private static final String SEPARATOR = "^";
    private static final String SLEEP_TIMEOUT = "SLEEP_TIMEOUT";
    private static final String SECURITY_LOTS = "SECURITY_LOTS";
    private static final String SECURITY_NAMES = "SECURITY_NAMES";
    public final DistinctArrayList<Security> Securities = new DistinctArrayList<>();
    public boolean securityLots = true;
    public boolean securityNames = true;
    public int sleepTimeout = 1000;
    public boolean keepScreenOn = false;
    public boolean firstRun = true;
    public int defaultChartStep = 2;
    public int defaultChartType = 1;
    public boolean loadArchives = true;
    public boolean loadArchivesMobileInternet = false;
    private final Context fContext;

    public Workspace(Context context) {
        fContext = context;
    }


    public void clear() {
        Securities.clear();
    }

    /**
     * Scans the list in order and returns the first security whose board code and own code both
     * equal the arguments, or null when none match.
     */
    public Security findSecurityByBoardAndCode(String boardCode, String secCode) {
        for (Security s : Securities) {
            if (s.getBoard().getCode().equals(boardCode) && s.getCode().equals(secCode))
                return s;
        }
        return null;
    }

    public void reload(String prefName, ISecurityProvider provider) {
        clear();
        SharedPreferences pr = fContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // An absent entry gives an empty string, which split turns into one empty key passed to
        // the provider. Keys the provider cannot resolve come back null and are skipped, so the
        // list keeps the stored order minus unknown keys.
        for (String k: deserialize(pr.getString(SECKEYS,""),"\\"+SEPARATOR)) {
            Security s = provider.findByKey(k);
            if (s != null) {
                Securities.add(s);
            }
        }
        // Each read uses the field's current value as the default, so a setting missing from the
        // file keeps whatever the field held before reload.
        sleepTimeout = pr.getInt(SLEEP_TIMEOUT,sleepTimeout);
        securityNames = pr.getBoolean(SECURITY_NAMES,securityNames);
        securityLots = pr.getBoolean(SECURITY_LOTS,securityLots);
        keepScreenOn = pr.getBoolean(KEEP_SCREEN_ON,keepScreenOn);
        firstRun = pr.getBoolean(FIRST_RUN, firstRun);
        defaultChartStep = pr.getInt(DEFAULT_CHART_STEP, defaultChartStep);
        defaultChartType = pr.getInt(DEFAULT_CHART_TYPE, defaultChartType);
        loadArchives = pr.getBoolean(LOAD_ARCHIVES, loadArchives);
        loadArchivesMobileInternet = pr.getBoolean(LOAD_ARCHIVES_MI, loadArchivesMobileInternet);
    }

    public void save(String prefName){
        SharedPreferences.Editor e = fContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        e.putString(SECKEYS, serialize(createArrayOfKeysFromSecurities(Securities),SEPARATOR));
        e.putInt(SLEEP_TIMEOUT, sleepTimeout);
        e.putBoolean(SECURITY_NAMES, securityNames);
        e.putBoolean(SECURITY_LOTS, securityLots);
        e.putBoolean(KEEP_SCREEN_ON, keepScreenOn);
        e.putBoolean(FIRST_RUN, firstRun);
        e.putInt(DEFAULT_CHART_STEP, defaultChartStep);
        e.putInt(DEFAULT_CHART_TYPE, defaultChartType);
        e.putBoolean(LOAD_ARCHIVES, loadArchives);
        e.putBoolean(LOAD_ARCHIVES_MI, loadArchivesMobileInternet);
        // commit writes synchronously and returns whether the write succeeded; that result is not
        // checked here.
        e.commit();
    }

    private static String[] createArrayOfKeysFromSecurities(ArrayList<Security> securities) {
        String[] s = new String[securities.size()];
        for (int i=0; i<securities.size(); i++)
            s[i] = securities.get(i).getKey();
        return s;
    }

    private static List<String> deserialize(String src, String separator) {
        return Arrays.asList(src.split(separator));
    }

    /**
     * Appends each key followed by the separator, then deletes the last character. For example
     * {"A","B"} becomes "A^B^" and then "A^B", and an empty array gives "".
     */
    private static String serialize(String[] array, String separartor) {
        StringBuilder sb = new StringBuilder();
        for (String s:array) {
            sb.append(s);
            sb.append(separartor);
        }
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length()-1);
        return sb.toString();
    }
}
