package ru.mivorix.ui.fragments.stockprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.mivorix.App;
import ru.mivorix.DownloadLogosHelper2;

/** Job 25, the bundled logos (res/raw/logos.zip): the refill rule of the logos folder. */
@RunWith(RobolectricTestRunner.class)
public class LogosTest {

    @Test
    public void anIncompleteFolderIsRefilledFromTheBundledZipAFullOneIsKept() throws Exception {
        App app = App.instance;
        File dir = new File(app.getExternalFilesDir(null), "logos");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        Files.write(new File(dir, "OLD.png").toPath(), new byte[]{1});

        new DownloadLogosHelper2(app).download();
        assertFalse(new File(dir, "OLD.png").exists());
        assertEquals(24, dir.listFiles().length);
        assertTrue(new File(dir, "SBER.png").length() > 0);

        // Twenty files or more count as complete: nothing is unpacked over them.
        assertTrue(new File(dir, "SBER.png").delete());
        Files.write(new File(dir, "MINE.png").toPath(), new byte[]{2});
        new DownloadLogosHelper2(app).download();
        assertFalse(new File(dir, "SBER.png").exists());
        assertTrue(new File(dir, "MINE.png").exists());
    }
}
