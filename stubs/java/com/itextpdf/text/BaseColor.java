/*
 * Facade for iText 5 (com.itextpdf.text; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text), the LGPL/MPL fork of iText 2.
 * The facade classes extend their OpenPDF twins, so every OpenPDF member is available under the
 * iText name; only the members the project calls are added or adapted here. OpenPDF works with
 * java.awt.Color, so BaseColor is a Color. DocumentException is unchecked here (OpenPDF's is);
 * catch clauses for it compile either way.
 */
package com.itextpdf.text;

/** An RGB(A) colour. */
public class BaseColor extends java.awt.Color {
    public BaseColor(int red, int green, int blue) {
        super(red, green, blue);
    }

    public BaseColor(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }
}
