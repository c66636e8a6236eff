/*
 * Facade for iText 5 (com.itextpdf.text; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text), the LGPL/MPL fork of iText 2.
 * The facade classes extend their OpenPDF twins, so every OpenPDF member is available under the
 * iText name; only the members the project calls are added or adapted here. OpenPDF works with
 * java.awt.Color, so BaseColor is a Color. DocumentException is unchecked here (OpenPDF's is);
 * catch clauses for it compile either way.
 */
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

/** A font: base font, size, style (NORMAL, BOLD, ..., UNDEFINED) and colour. */
public class Font extends com.lowagie.text.Font {
    public Font(BaseFont baseFont, float size, int style, java.awt.Color color) {
        super(baseFont == null ? null : baseFont.getOpenPdfFont(), size, style, color);
    }

    public Font(BaseFont baseFont, float size, int style) {
        super(baseFont == null ? null : baseFont.getOpenPdfFont(), size, style);
    }

    public Font(BaseFont baseFont, float size) {
        super(baseFont == null ? null : baseFont.getOpenPdfFont(), size);
    }
}
