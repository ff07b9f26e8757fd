/*
 * Keeps index rows whose code appears in a fixed list of eleven codes and drops all others.
 */
package ru.mivorix.data.views;

import ru.mivorix.data.DataRow;
import ru.mivorix.data.DataView;
import ru.mivorix.data.IndexesRow;
import ru.mivorix.utils.ArrayUtils;

public class IndexesDataView extends DataView {

    private final String[] fAllowedIndexes = new String[]{
            "MICEXPWR",
            "MICEXCHM",
            "MICEXFNL",
            "MICEXTLC",
            "MICEXCGS",
            "MICEXO&G",
            "MICEXM&M",
            "MICEXMNF",
            "MICEXINNOV",
            "MICEX10INDEX",
            "MICEXINDEXCF"
    };

    @Override
    public boolean checkRow(DataRow row) {
        // The code is trimmed first, so a padded value such as "MICEXPWR  " still matches; a
        // non-negative result from ArrayUtils.indexOf counts as found.
        String code = ((IndexesRow) row).getCode().trim();
        return ArrayUtils.indexOf(fAllowedIndexes, code) >= 0;
    }
}
