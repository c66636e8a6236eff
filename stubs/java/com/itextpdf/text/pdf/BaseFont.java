/*
 * Facade for iText 5 (com.itextpdf.text.pdf; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text.pdf). The facade classes extend their
 * OpenPDF twins where they can, so every OpenPDF member is available under the iText name; only
 * the members the project calls are added or adapted here.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A font program, wrapping OpenPDF's BaseFont. createFont takes a file path or class-path
 * resource as iText does; a name "assets/..." that is neither is read from the app's assets
 * (an APK has its assets/ folder at the root of its class path).
 */
public class BaseFont {
    public static final String IDENTITY_H = com.lowagie.text.pdf.BaseFont.IDENTITY_H;
    public static final boolean EMBEDDED = com.lowagie.text.pdf.BaseFont.EMBEDDED;

    private final com.lowagie.text.pdf.BaseFont font;

    private BaseFont(com.lowagie.text.pdf.BaseFont font) {
        this.font = font;
    }

    /** The OpenPDF font this one hands on to. */
    public com.lowagie.text.pdf.BaseFont getOpenPdfFont() {
        return font;
    }

    public static BaseFont createFont(String name, String encoding, boolean embedded)
            throws DocumentException, IOException {
        try {
            return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
        } catch (IOException | com.lowagie.text.DocumentException e) {
            byte[] bytes = readAsset(name);
            if (bytes == null) {
                if (e instanceof IOException) {
                    throw (IOException) e;
                }
                throw new DocumentException(e);
            }
            try {
                return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded, true, bytes, null));
            } catch (com.lowagie.text.DocumentException e2) {
                throw new DocumentException(e2);
            }
        }
    }

    /** The bytes of "assets/<path>" from the running application's assets, or null. */
    private static byte[] readAsset(String name) {
        String prefix = "assets/";
        if (name == null || !name.startsWith(prefix)) {
            return null;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (!(app instanceof android.content.Context)) {
                return null;
            }
            try (InputStream in = ((android.content.Context) app).getAssets().open(name.substring(prefix.length()))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
