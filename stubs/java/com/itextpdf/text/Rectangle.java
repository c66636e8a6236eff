/*
 * Facade for iText 5 (com.itextpdf.text; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text), the LGPL/MPL fork of iText 2.
 * The facade classes extend their OpenPDF twins, so every OpenPDF member is available under the
 * iText name; only the members the project calls are added or adapted here. OpenPDF works with
 * java.awt.Color, so BaseColor is a Color. DocumentException is unchecked here (OpenPDF's is);
 * catch clauses for it compile either way.
 */
package com.itextpdf.text;

/** A rectangle in points (also a page size); NO_BORDER and the border constants come from OpenPDF. */
public class Rectangle extends com.lowagie.text.Rectangle implements Element {
    public Rectangle(float urx, float ury) {
        super(urx, ury);
    }

    public Rectangle(float llx, float lly, float urx, float ury) {
        super(llx, lly, urx, ury);
    }

    public Rectangle(com.lowagie.text.Rectangle rect) {
        super(rect);
    }

    /** The same rectangle turned a quarter (portrait to landscape). */
    @Override
    public Rectangle rotate() {
        return new Rectangle(super.rotate());
    }
}
