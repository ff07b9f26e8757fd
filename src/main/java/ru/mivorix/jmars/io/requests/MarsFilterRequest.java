/*
 * Packs a filter command from the letter f, a table word chosen by the filter type, and then one
 * of three endings: *, a blank, or a comma-separated list of quoted keys. The constructors fix the
 * mode once, and pack only reads the final fields.
 */
package ru.mivorix.jmars.io.requests;

import java.util.Arrays;

public class MarsFilterRequest extends MarsRequest {

    public static final int FILTER_SECURITIES = 10101;
    public static final int FILTER_ACCOUNTS = 20202;

    /**
     * These are the modes stored in fAll. NOTHING and ALL come from the boolean constructor, and
     * CUSTOM comes from the key constructors, which are the only ones that set fFilter.
     */
    private static final int NOTHING = 0;
    private static final int ALL = 1;
    private static final int CUSTOM = 2;
    private final String[] fFilter;
    private final int fAll;
    private final int fFilterType;

    // Фильтр по одному ключу
    public MarsFilterRequest(String key, int filterType){
        this(new String[]{key}, filterType);
    }
    // Фильтр по списку ключей
    public MarsFilterRequest(String[] key, int filterType){
        fFilter = key; fFilterType = filterType; fAll = CUSTOM;
    }
    // Фильтр "всё" или "ничего"
    public MarsFilterRequest(boolean all, int filterType){
        fFilter = null; fAll = (all)? ALL : NOTHING; fFilterType = filterType;
    }



    @Override
    public String pack() {
        StringBuffer request = new StringBuffer("f");

        // A type other than the two public constants adds no table word, so the ALL mode would
        // then pack as "f*".
        if(FILTER_SECURITIES == fFilterType){
            request.append("SecBC ");
        }
        else if(FILTER_ACCOUNTS == fFilterType){
            request.append("Clients ");
        }

        if(ALL == fAll){
            request.append("*");
        }
        else if(NOTHING == fAll){
            request.append(" ");
        }
        else{
            // Keys {"A","B"} with FILTER_ACCOUNTS pack as "fClients 'A','B'". A comma goes only
            // between keys, and an empty array leaves just "fClients ".
            for (int i = 0; i < fFilter.length; i++){
                request.append("'").append(fFilter[i]).append("'");
                if(i + 1 < fFilter.length){
                    request.append(",");
                }
            }
        }

        return request.toString();
    }

    @Override
    public String toString() {
        return "MarsFilterRequest{" +
                "fFilter=" + Arrays.toString(fFilter) +
                ", fFilterType=" + fFilterType +
                ", fAll=" + fAll +
                '}';
    }
}
