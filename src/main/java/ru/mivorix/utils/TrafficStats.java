/*
 * Each getter fills the uid into its path template and hands it to readNumber, which reads the
 * small counter file once, trims the text and parses it as a long.
 */
package ru.mivorix.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads per-UID TCP traffic counters from /proc/uid_stat.
 */
public class TrafficStats {

    // each uid is substituted as %1$s by String.format()
    private static final String rx = "/proc/uid_stat/%1$s/tcp_rcv";
    private static final String tx = "/proc/uid_stat/%1$s/tcp_snd";
	
    public static long getUidRxBytes(int uid) {
    	return readNumber(String.format(rx, uid));
    }

    public static long getUidTxBytes(int uid){
    	return readNumber(String.format(tx, uid));
    }
    
    // returns -1 if the file can't be read or parsed
    private static long readNumber(String path) {
    	
    	File file = new File(path);
    	FileInputStream fis = null;
    	
        long res = 0;
        try {
              fis = new FileInputStream(file);
              byte[] buf;
              buf = new byte[80];
              // A single read of at most 79 bytes; an empty file returns -1 here, and longer
              // content would be cut.
              int read = fis.read(buf, 0, buf.length - 1);
              if (read < 0) {
                  return -1;
              }
              // trim drops surrounding whitespace such as a line break so parseLong accepts the
              // digits.
              String number = new String(buf, 0, read).trim();
              res = Long.parseLong(number);
		} catch (Exception e) {
			return -1;
        } finally {
  	      // Runs on every path, including the early returns, so an opened stream is always closed.
  	      try {
	  	        if(fis != null){
	  	        	fis.close();
	  	        }
  		      } catch (IOException e) {
  		          e.printStackTrace();
  		      }
    	}
        
        return res;             
    }
     
}
