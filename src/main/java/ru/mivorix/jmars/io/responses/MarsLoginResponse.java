/*
 * Decodes a login reply. After the base class matches the "LOGIN OK" status line, it reads the
 * server version line and then key=value lines into the key-sorted vars map, stopping at the first
 * empty line.
 */
package ru.mivorix.jmars.io.responses;

import java.util.TreeMap;

import ru.mivorix.jmars.utils.MarsString;

public class MarsLoginResponse extends MarsDefaultResponse {
    public String serverVersion;
    public TreeMap<String, String> vars = new TreeMap<>();

    public MarsLoginResponse() {
        super("LOGIN OK");
    }

    // Читает версию сервера и пары "ключ=значение" до пустой строки
    @Override
    public void unpackMarsString(MarsString data){
        serverVersion = data.popLn();
        while (true){
            String var = data.popLn();
            if(var.length() > 0){
                // A line must split into exactly two parts, so "a=b=c" and "a=" are skipped, and a
                // repeated key keeps its last value.
                String[] mapEnt = var.split("=");
                if(mapEnt.length == 2){
                    vars.put(mapEnt[0], mapEnt[1]);
                }

            }
            else{
                break;
            }
        }
    }

    @Override
    public String toString() {
        return "MarsLoginResponse{" +
                "serverVersion='" + serverVersion + '\'' +
                ", vars=" + vars +
                '}';
    }
}
