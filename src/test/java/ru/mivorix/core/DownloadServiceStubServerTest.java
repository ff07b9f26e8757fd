/*
 * Runs DownloadService on the test thread by calling onHandleIntent directly, passing the extras
 * the chart screen sends, then opens the result with ArchiveFile. The expected path is rebuilt
 * from MiscUtils.getArchivePath and the day's yyyyMMdd name, so a change to either naming breaks
 * the test. The test checks that the file for one day back holds ordered, consistent bars and that
 * no file is written for today.
 */
package ru.mivorix.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.ResultReceiver;

import java.io.File;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mivorix.utils.ArchiveFile;
import ru.mivorix.utils.DateUtils;
import ru.mivorix.utils.MiscUtils;
import ru.mivorix.utils.NanoFormatter;
import stubserver.StandIn;

/** DownloadService fetches chart archives from the stand-in (Basic auth) and ArchiveFile reads them. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceStubServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.ensureStarted();
    }

    @Test
    public void archivesOfPastDaysAreDownloadedAndRead() {
        // One timestamp drives both the request and the expected file names, so the two cannot
        // disagree when the run crosses midnight.
        long now = new Date().getTime();
        // the extras ChartFragment3.startDownloadService sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("url", System.getProperty("mivorix.archive.url"))
                .putExtra("table", "ALL_TRADES")
                .putExtra("code", "SBER")
                .putExtra("board", "TQBR")
                .putExtra("username", "droid")
                .putExtra("password", "YOUR_PASSWORD")
                .putExtra("time", now)
                .putExtra("ago", 5)
                .putExtra("interval", "1 hour")
                .putExtra("receiver", new ResultReceiver(null));
        // create() builds the service as Android would; calling onHandleIntent directly means the
        // download has finished on this thread before the checks below.
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        service.onHandleIntent(intent);

        File dir = new File(service.getExternalFilesDir(null),
                "archives/" + MiscUtils.getArchivePath("ALL_TRADES", "TQBR", "SBER", "1 hour"));
        File day = new File(dir, NanoFormatter.formatDate_yyyyMMdd(DateUtils.daysAgo(now, 1)) + ".dat");
        // The file for one day back must exist and be larger than 32 bytes.
        assertTrue(day.length() > 32);

        ArchiveFile archive = new ArchiveFile(day.getPath());
        // init must succeed before readNext is called; readNext returns null at the end of the
        // file, which ends the loop below.
        assertTrue(archive.init());
        ArchiveFile.Record first = archive.readNext();
        // The first bar must be consistent: open between low and high, with volume above zero.
        assertTrue(first.Low <= first.Open && first.Open <= first.High && first.Volume > 0);
        ArchiveFile.Record next;
        long last = first.Time.getTime();
        boolean more = false;
        while ((next = archive.readNext()) != null) {
            // Bar times must rise strictly through the file, and at least one bar must follow the
            // first.
            assertTrue(next.Time.getTime() > last);
            last = next.Time.getTime();
            more = true;
        }
        archive.close();
        assertTrue(more);
        // No file may exist for today; only past days are fetched.
        assertFalse(new File(dir, NanoFormatter.formatDate_yyyyMMdd(new Date(now)) + ".dat").exists());
    }
}
