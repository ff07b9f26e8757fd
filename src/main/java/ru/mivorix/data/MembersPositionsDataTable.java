/*
 * Table of member positions keyed by member id, currency code and security code concatenated with
 * no separator, as MembersPositionsRow.getPK builds them. Lookups build the same concatenation:
 * findByKey("M1", "C", "S") searches for "M1CS", and getMoney appends a fixed suffix to the member
 * id. The constants serve as source mappings in the column list and as item positions in the row
 * class.
 */
package ru.mivorix.data;

public class MembersPositionsDataTable extends DataTable {
        static final int MEMBERID = 0;
        static final int CURRCODE = 1;
        static final int ETC_SECCODE = 2;
        static final int CURRENTPOS = 3;
        static final int ORDERBUY = 4;
        static final int ORDERSELL = 5;

        public MembersPositionsDataTable() {
            super(
                    "MEMBERSPOSITIONS",
                    new DataColumn[]{
                            // Номера исходных столбцов
                            new DataColumn(CURRCODE, DataColumn.DataType.STRING),
                            new DataColumn(CURRENTPOS, DataColumn.DataType.STRING),
                            new DataColumn(ORDERBUY, DataColumn.DataType.STRING),
                            new DataColumn(7,  DataColumn.DataType.DOUBLE),
                            new DataColumn(10,  DataColumn.DataType.DOUBLE),
                            new DataColumn(11,  DataColumn.DataType.DOUBLE)
                    },
                    true
            );
        }


        /**
         * @return Денежная позиция для заданного идентификатора участника
         */
        public MembersPositionsRow getMoney(String mid){
            return (MembersPositionsRow) findByPK(mid+"SUREQTV");
        }

        public MembersPositionsRow findByKey(String MemberID, String CurrCode, String SecCode) {
            return  (MembersPositionsRow) findByPK(MemberID + CurrCode + SecCode);
        }


        @Override public DataRow createRow() {
            return new MembersPositionsRow();
        }

    }
