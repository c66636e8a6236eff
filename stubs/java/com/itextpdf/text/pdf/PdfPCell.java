/*
 * Facade for iText 5 (com.itextpdf.text.pdf; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text.pdf). The facade classes extend their
 * OpenPDF twins where they can, so every OpenPDF member is available under the iText name; only
 * the members the project calls are added or adapted here.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Element;

/**
 * A table cell holding a phrase/paragraph or an image (borders, alignment, padding, spans,
 * fixed height, background colour and setCellEvent from OpenPDF).
 */
public class PdfPCell extends com.lowagie.text.pdf.PdfPCell implements Element {
    public PdfPCell() {
        super();
    }

    public PdfPCell(com.lowagie.text.Phrase phrase) {
        super(phrase);
    }

    public PdfPCell(com.lowagie.text.Image image) {
        super(image);
    }

    public PdfPCell(com.lowagie.text.Image image, boolean fit) {
        super(image, fit);
    }

    public PdfPCell(com.lowagie.text.pdf.PdfPCell cell) {
        super(cell);
    }
}
