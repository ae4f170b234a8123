// Stand-in for the platform's PDF engine, missing under Robolectric: hands PdfRenderer on to PDFBox.
package stubs;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

@Implements(value = PdfProcessor.class, isInAndroidSdk = false)
public class ShadowPdfProcessor {
    private PDDocument document;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        document = Loader.loadPDF(new RandomAccessReadBuffer(new FileInputStream(input.getFileDescriptor())));
    }

    @Implementation protected int getNumPages() { return document.getNumberOfPages(); }
    @Implementation protected int getPageWidth(int index) { return (int) document.getPage(index).getMediaBox().getWidth(); }
    @Implementation protected int getPageHeight(int index) { return (int) document.getPage(index).getMediaBox().getHeight(); }

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params,
            boolean renderFormFields) throws IOException {
        // Unlike the platform, this ignores clip, transform, render params and form fields: the
        // page is scaled to the bitmap's width and only the overlapping area is copied.
        BufferedImage image = new PDFRenderer(document).renderImage(index, (float) bitmap.getWidth() / getPageWidth(index));
        int width = Math.min(bitmap.getWidth(), image.getWidth()), height = Math.min(bitmap.getHeight(), image.getHeight());
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    @Implementation protected void retainPage(int index) { }
    @Implementation protected void releasePage(int index) { }

    @Implementation protected void ensurePdfDestroyed() throws IOException { if (document != null) document.close(); }
}
