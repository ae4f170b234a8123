/*
 * Draws every page of the PDF named by the intent's "path" extra onto a white bitmap at its size
 * in points, and stacks one ImageView per page in lnPages; it then shows the shared interstitial
 * if that ad is loaded. A file that cannot be opened or parsed as a PDF leaves lnPages empty and
 * gives a long toast with the path.
 */
package com.fenlatia.pdfreader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class ViewFileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_file);
        LinearLayout lnPages = findViewById(R.id.lnPages);
        String path = getIntent().getStringExtra("path");
        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next is opened.
                page.close();
                ImageView imageView = new ImageView(this);
                imageView.setImageBitmap(bitmap);
                lnPages.addView(imageView);
            }
            renderer.close();
            if (InterestAd.mInterstitialAd.isLoaded())
                InterestAd.mInterstitialAd.show();
        } catch (IOException e) {
            Toast.makeText(this, "Cannot open " + path, Toast.LENGTH_LONG).show();
        }
    }
}
