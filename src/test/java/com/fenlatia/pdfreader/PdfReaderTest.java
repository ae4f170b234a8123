/*
 * Runs the app under Robolectric through the Phone helpers. The tests check the storage permission
 * request, which files get listed, the pages the viewer draws, the failure toast, the ad shown on
 * opening and the size text. setUp writes three files into external storage, which is where the
 * stub MediaProvider looks. open finds a file's row by name, taps it and returns the activity that
 * was started.
 */
package com.fenlatia.pdfreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Set;

import stubs.Phone;

@RunWith(RobolectricTestRunner.class)
public class PdfReaderTest {
    /**
     * The list is expected to shorten this name to its first 15 and last 13 characters around
     * "...", as the grant test asserts.
     */
    private static final String NOT_PDF = "a-name-much-longer-than-thirty-two-chars.pdf";
    private final File two = new File(Environment.getExternalStorageDirectory(), "two.pdf");

    @Before
    public void setUp() throws Exception {
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            try (PDPageContentStream content = new PDPageContentStream(document, document.getPage(0))) {
                // 612 by 792 points is PDFBox's default Letter page, so this fills all of page 0
                // in the default black fill; page 1 stays blank.
                content.addRect(0, 0, 612, 792);
                content.fill();
            }
            document.save(two);
        }
        // Ten zero bytes under a .pdf name, so the file is listed by its extension but holds no
        // PDF to parse.
        Files.write(new File(two.getParent(), NOT_PDF).toPath(), new byte[10]);
        Files.write(new File(two.getParent(), "notes.txt").toPath(), new byte[10]);
    }

    private Activity open(String name) throws Exception {
        MainActivity main = Phone.start(false);
        ListView list = main.findViewById(R.id.lvFilePDF);
        int row = 0;
        while (!((FileInfo) list.getItemAtPosition(row)).getName().equals(name)) row++;
        return Phone.tap(main, row);
    }

    @Test
    public void startAsksForStorageAndRefusalGivesTheToast() {
        MainActivity main = Phone.start(true);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(InterestAd.mInterstitialAd.isLoaded());
        assertEquals(MainActivity.idView, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) main.findViewById(R.id.lvFilePDF)).getAdapter());
    }

    @Test
    public void grantListsEveryPdfAndNothingElse() {
        // The saved PDF's size depends on PDFBox's output, so its expected text is built with the
        // same formatter.
        String twoRow = "two.pdf | " + FileInfo.getFileLength(two.length());
        // A set is used because row order is not asserted; notes.txt must be absent.
        assertEquals(Set.of(twoRow, "a-name-much-lon...two-chars.pdf | 10.0 bytes"), Set.copyOf(Phone.rows(Phone.start(false))));
    }

    @Test
    public void tapShowsEachPageOfTheRowsFile() throws Exception {
        Activity viewer = open("two.pdf");
        assertEquals(two.getPath(), viewer.getIntent().getStringExtra("path"));
        LinearLayout pages = viewer.findViewById(R.id.lnPages);
        assertEquals(2, pages.getChildCount());
        Bitmap first = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // 792 is the page height in points, so pages render at one pixel per point; (9, 9) lies
        // inside the black rectangle.
        assertEquals(792, first.getHeight());
        assertEquals(Color.BLACK, first.getPixel(9, 9));
    }

    @Test
    public void fileThatIsNotAPdfGivesAToast() throws Exception {
        LinearLayout pages = open(NOT_PDF).findViewById(R.id.lnPages);
        assertEquals(0, pages.getChildCount());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(NOT_PDF));
    }

    @Test
    public void openingAFileShowsTheAdThenLoadsANewOne() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured because the stub InterstitialAd reports show by printing a line.
        System.setOut(new PrintStream(printed));
        open("two.pdf");
        System.setOut(out);
        assertEquals("Interstitial ad ca-app-pub-0000000000000000/0000000000 shown\n", printed.toString());
        // show clears loaded and then calls onAdClosed, so a loaded ad at this point means the
        // listener asked for a new one.
        assertTrue(InterestAd.mInterstitialAd.isLoaded());
    }

    @Test
    public void fileLengthUnitsStepAt1024() {
        assertEquals("1.00 kb", FileInfo.getFileLength(1024));
        // 1048575 / 1024 is 1023.999..., which rounds to 1024.00 kb at two places; mb starts only
        // at 1024 * 1024.
        assertEquals("1024.00 kb", FileInfo.getFileLength(1024 * 1024 - 1));
        assertEquals("1.00 mb", FileInfo.getFileLength(1024 * 1024));
        assertEquals("1.00 gb", FileInfo.getFileLength(1024.0 * 1024 * 1024));
    }
}
