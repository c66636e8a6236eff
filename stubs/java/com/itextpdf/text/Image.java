/*
 * Facade for iText 5 (com.itextpdf.text; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text), the LGPL/MPL fork of iText 2.
 * The facade classes extend their OpenPDF twins, so every OpenPDF member is available under the
 * iText name; only the members the project calls are added or adapted here. OpenPDF works with
 * java.awt.Color, so BaseColor is a Color. DocumentException is unchecked here (OpenPDF's is);
 * catch clauses for it compile either way.
 */
package com.itextpdf.text;

import java.io.IOException;

/** A picture (PNG, JPEG, GIF, ... bytes); getWidth/getHeight/scaleAbsolute from OpenPDF. */
public class Image extends com.lowagie.text.Image implements Element {

    /** Copy of an OpenPDF image (public: OpenPDF copies images through this constructor). */
    public Image(com.lowagie.text.Image image) {
        super(image);
    }

    public static Image getInstance(byte[] imgb) throws IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(imgb));
        } catch (DocumentException e) {
            throw e;
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
