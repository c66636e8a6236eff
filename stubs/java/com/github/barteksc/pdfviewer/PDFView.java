/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer; its pdfium renderer is
 * Android-native only): a plain view that takes the file and the settings made on it, reads the
 * page count with OpenPDF and shows the file name and page count as text. Only the members the
 * project calls.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {
    private File file;
    private int spacing;
    private boolean swipeHorizontal;
    private int pageCount;
    private boolean loaded;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the settings for showing a PDF file; load() shows it. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Frees the document. */
    public void recycle() {
        file = null;
        pageCount = 0;
        loaded = false;
        postInvalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    private void show(File file, int spacing, boolean swipeHorizontal) {
        this.file = file;
        this.spacing = spacing;
        this.swipeHorizontal = swipeHorizontal;
        int pages = 0;
        com.lowagie.text.pdf.PdfReader reader = null;
        try {
            reader = new com.lowagie.text.pdf.PdfReader(file.getAbsolutePath());
            pages = reader.getNumberOfPages();
        } catch (Exception e) {
            pages = 0;
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        pageCount = pages;
        loaded = true;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loaded || file == null) {
            return;
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(file.getName() + " (" + pageCount + ")", getWidth() / 2f, getHeight() / 2f, paint);
    }

    /** The settings of one load. */
    public class Configurator {
        private final File file;
        private int spacing;
        private boolean swipeHorizontal;

        private Configurator(File file) {
            this.file = file;
        }

        /** Space between pages in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public void load() {
            show(file, spacing, swipeHorizontal);
        }
    }
}
