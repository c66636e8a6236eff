/*
 * Facade for iText 5 (com.itextpdf.text.pdf; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text.pdf). The facade classes extend their
 * OpenPDF twins where they can, so every OpenPDF member is available under the iText name; only
 * the members the project calls are added or adapted here.
 */
package com.itextpdf.text.pdf;

/**
 * Drawing on a page (saveState, moveTo, lineTo, stroke, setLineWidth, setColorStroke, ... and
 * LINE_CAP_BUTT from OpenPDF). Its duplicates are facade objects too, so the canvases that
 * tables hand to cell events are of this type.
 */
public class PdfContentByte extends com.lowagie.text.pdf.PdfContentByte {
    public PdfContentByte(com.lowagie.text.pdf.PdfWriter writer) {
        super(writer);
    }

    @Override
    public PdfContentByte getDuplicate() {
        return new PdfContentByte(getPdfWriter());
    }
}
