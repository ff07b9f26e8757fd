package ru.mivorix.jmars.io.responses;

import java.util.Arrays;

import ru.mivorix.jmars.utils.MarsString;

public class MarsUpdateResponse extends MarsResponse {

    private static final int BITS_USED = 8;

    private int fSubscrCount;
    private String fData;
    private boolean[] fUpdateOrder;
    private String fSessionNo;

    public MarsUpdateResponse(int subscrCount){
        fSubscrCount = subscrCount;
    }


    public boolean[] getUpdateOrder() {
        return fUpdateOrder;
    }

    public String getSessionNo() {
        return fSessionNo;
    }

    public int getSubscrCount() {
        return fSubscrCount;
    }

    public String getData() {
        return fData;
    }


    @Override
    public void unpack(byte[] response) {

        int[] updateInfo = getUpdateInfo(fSubscrCount);
        fUpdateOrder = getUpdateOrder(response, updateInfo);

        if(fUpdateOrder.length == 0 || response.length < updateInfo[1]){
            return;
        }

        int offset = updateInfo[1];
        MarsString data = new MarsString(response, offset, response.length - offset);


        if(fUpdateOrder[0]){
            String session = data.popString('\u0001').trim();
            if(session.length() > 0 && session.charAt(0) != 0x01){
                fSessionNo = session;
            }
            fData = data.toString();
        }
        else{
            fData = "\n-1\n" + data.toString();
        }

    }


    private static int[] divRem(int x, int y){
        int[] divModResult = new int [2];
        divModResult[0] = x / y;
        divModResult[1] = x - y * divModResult[0];
        return divModResult;
    }

    // Определяет количество байт до начала данных, которые были посланы на указание порядка обновления
    private int[] getUpdateInfo(int subscrCount){

        int updSubscrCount = subscrCount + 1;
        int[] divModResult = divRem(updSubscrCount , BITS_USED);
        int dataOffset = divModResult[0];
        if(divModResult[1] > 0) ++dataOffset;

        int remainder = divModResult[1];

        return new int[]{subscrCount + 1, dataOffset, remainder};
    }

    // Значение бита => обновлять/не обновлять данную таблицу
    // updateInfo - информация об обновлении полученная в getUpdateInfo(...)
    // 0 элемент - количество элементов,
    // 1 элемент - количество байт, в которых эти элементы хранятся
    // 2 элемент - В последнем байте, участвуют только n первых младших разрядов
    private boolean[] getUpdateOrder(byte[] value, int[] updateInfo){

        int updSubscrCount = updateInfo[0];
        int dataOffset = updateInfo[1];
        int remainder = updateInfo[2];

        boolean[] updateOrder = new boolean[updSubscrCount];
        if(value.length < dataOffset)return updateOrder;

        int count = 0; // счетчик индекса в updateOrder

        for(int byteIndex = 0; byteIndex < dataOffset; byteIndex++){
            int bitMask = 0x01;
            byte valByte = value[byteIndex];

            int bitCount;
            if(byteIndex == dataOffset - 1 && remainder > 0 ){
                bitCount = remainder;
            }
            else{
                bitCount = 8;
            }

            for(int bitIndex = 0; bitIndex < bitCount; bitIndex++){
                updateOrder[count++] = (bitMask & valByte) != 0;
                bitMask += bitMask;
            }
        }

        return updateOrder;
    }

    @Override
    public String toString() {
        return "MarsUpdateResponse{" +
                "fSubscrCount=" + fSubscrCount +
                ", fData='" + fData + '\'' +
                ", fUpdateOrder=" + Arrays.toString(fUpdateOrder) +
                ", fSessionNo='" + fSessionNo + '\'' +
                '}';
    }
}
