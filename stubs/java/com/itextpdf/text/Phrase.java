/*
 * Facade for iText 5 (com.itextpdf.text; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text), the LGPL/MPL fork of iText 2.
 * The facade classes extend their OpenPDF twins, so every OpenPDF member is available under the
 * iText name; only the members the project calls are added or adapted here. OpenPDF works with
 * java.awt.Color, so BaseColor is a Color. DocumentException is unchecked here (OpenPDF's is);
 * catch clauses for it compile either way.
 */
package com.itextpdf.text;

/** A line of chunks. */
public class Phrase extends com.lowagie.text.Phrase implements Element {
    public Phrase() {
        super();
    }

    public Phrase(String string) {
        super(string);
    }

    public Phrase(String string, com.lowagie.text.Font font) {
        super(string, font);
    }

    public Phrase(com.lowagie.text.Chunk chunk) {
        super(chunk);
    }
}
