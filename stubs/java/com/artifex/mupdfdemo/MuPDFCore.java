package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Bitmap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the native MuPDF renderer, built on Apache PDFBox: it opens the file, counts its
 * pages and draws a page into a Bitmap. A file that is not a PDF throws from the constructor.
 */
public class MuPDFCore {
    private final PDDocument mDocument;
    private final PDFRenderer mRenderer;

    public MuPDFCore(Context context, String path) throws Exception {
        mDocument = PDDocument.load(new File(path));
        mRenderer = new PDFRenderer(mDocument);
    }

    public int countPages() {
        return mDocument.getNumberOfPages();
    }

    /** Pages are shown one at a time. */
    public int getDisplayPages() {
        return 1;
    }

    /** Draws the page scaled to the given width in pixels; null if the page cannot be read. */
    public Bitmap drawPage(int page, int width) {
        try {
            float scale = width / mDocument.getPage(page).getCropBox().getWidth();
            BufferedImage image = mRenderer.renderImage(page, scale, ImageType.RGB);
            int w = image.getWidth();
            int h = image.getHeight();
            return Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void onDestroy() {
        try {
            mDocument.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
