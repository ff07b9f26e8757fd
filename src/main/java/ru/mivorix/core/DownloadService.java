/*
 * Downloads daily archive files for one instrument into app-specific external storage, on the
 * IntentService worker thread. onHandleIntent reads the request from the intent extras, optionally
 * sets a process-wide HTTP authenticator, and builds a local folder and a remote URL from the same
 * archive path. It then walks back day by day, fetching each missing yyyyMMdd.dat through
 * downloadFileTo, and finally reports progress 100 once to the caller's ResultReceiver.
 */
package ru.mivorix.core;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;

import ru.mivorix.utils.DateUtils;
import ru.mivorix.utils.MiscUtils;
import ru.mivorix.utils.NanoFormatter;

public class DownloadService extends IntentService
{
  public static final int UPDATE_PROGRESS = 8344;

  public DownloadService()
  {
    super("DownloadService");
  }

  @Override
  protected void onHandleIntent(Intent intent)
  {
    Bundle extras = intent.getExtras();

    String baseUrl = extras.getString("url");
    final String code = extras.getString("code");
    final String board= extras.getString("board");
    final String interval = extras.getString("interval");
    final String table = extras.getString("table");
    final String username = extras.getString("username");
    final String password = extras.getString("password");

    // Missing extras read as 0, so ago 0 downloads nothing but still reports completion.
    long time = extras.getLong("time");
    int ago = extras.getInt("ago");

    if(username != null)
    {
      // Authenticator.setDefault is JVM-wide, so these credentials answer every later
      // authentication challenge in the process. Without a username, no authenticator is set here.
      Authenticator.setDefault(new Authenticator()
      {
        protected PasswordAuthentication getPasswordAuthentication()
        {
          return new PasswordAuthentication(username, password.toCharArray());
        }
      });
    }

    ResultReceiver receiver = intent.getParcelableExtra("receiver");

    // The same archive path forms both the local subfolder and the URL suffix, so local files
    // mirror the server layout.
    String suffix = MiscUtils.getArchivePath(table, board, code, interval);

    File cacheDir = getExternalFilesDir(null);
    File archivesDir = new File(cacheDir, "/archives");

    if(!archivesDir.exists())
    {
      //noinspection ResultOfMethodCallIgnored
      archivesDir.mkdirs();
    }

    File dir = new File(archivesDir,"/" + suffix);
    boolean ok = dir.mkdirs();
    Log.d("AAA", "exists = " + ok + " " + dir.getAbsolutePath());

    baseUrl += "/" + suffix;
    // Days are counted from 1, so the day of time itself is not fetched; for ago = 3 the dates are
    // 1, 2 and 3 days before time.
    for(int i = 1; i <= ago; i++)
    {
      String date = NanoFormatter.formatDate_yyyyMMdd(DateUtils.daysAgo(time, i));

      String datUrl = baseUrl + "/" + date + ".dat";
      String localFile = dir.getPath() + "/" + date + ".dat";

      // Files already on disk are skipped, so repeated runs fetch only missing days; an exception
      // for one day is printed and the loop goes on.
      if(!(new File(localFile)).exists())
      {
        try
        {
          downloadFileTo(datUrl, localFile);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
      }
    }

    // Sent once, at 100, after every day has been tried, however many downloads failed.
    Bundle resultData = new Bundle();
    resultData.putInt("progress", 100);
    receiver.send(UPDATE_PROGRESS, resultData);
  }

  /**
   * Streams one URL into localFile in 1 KB chunks. Transfer errors are logged and not rethrown,
   * and a partly written file is deleted so a later run sees that day as missing; only exceptions
   * from closing in finally reach the caller.
   */
  private void downloadFileTo(String urlStr, String localFile) throws Exception
  {
    HttpURLConnection connection = null;
    InputStream input = null;
    OutputStream output = null;

    try
    {
      URL url = new URL(urlStr.replace(" ", "%20"));

      connection = (HttpURLConnection) url.openConnection();
      connection.setConnectTimeout(5000);
      connection.setRequestMethod("GET");

      connection.addRequestProperty("Accept", "*/*");
      connection.addRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
      connection.addRequestProperty("Connection", "keep-alive");

      connection.connect();

      input = new BufferedInputStream(connection.getInputStream());
      output = new FileOutputStream(localFile);

      byte data[] = new byte[1024];
      int count;

      while((count = input.read(data)) != -1)
      {
        output.write(data, 0, count);
      }

      output.flush();
    }
    catch (Exception e)
    {
      Log.d("AAA", "Ex: " + e.getMessage());
      // output is non-null only once the local file was opened, so the delete runs only when a
      // file may exist.
      if (output != null)
      {
        //noinspection ResultOfMethodCallIgnored
        new File(localFile).delete();
      }
      File arc = new File(urlStr);
      try
      {
        if(!arc.exists())
        {
          arc.createNewFile();
        }
      }
      catch(IOException e1)
      {
        Log.d("AAA","Cannot create empty file: " + urlStr);
      }
    }
    finally
    {
      if (connection != null)
      {
        connection.disconnect();
      }
      if (input != null)
      {
        input.close();
      }
      if (output != null)
      {
        output.close();
      }
    }
  }
}
