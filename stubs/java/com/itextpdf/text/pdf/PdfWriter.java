/*
 * Facade for iText 5 (com.itextpdf.text.pdf; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text.pdf). The facade classes extend their
 * OpenPDF twins where they can, so every OpenPDF member is available under the iText name; only
 * the members the project calls are added or adapted here.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

/** Writes a Document as PDF to a stream; its direct content is a facade PdfContentByte. */
public class PdfWriter extends com.lowagie.text.pdf.PdfWriter {

    protected PdfWriter(com.lowagie.text.pdf.PdfDocument document, OutputStream os) {
        super(document, os);
        directContent = new PdfContentByte(this);
        directContentUnder = new PdfContentByte(this);
    }

    public static PdfWriter getInstance(com.lowagie.text.Document document, OutputStream os)
            throws DocumentException {
        try {
            com.lowagie.text.pdf.PdfDocument pdf = new com.lowagie.text.pdf.PdfDocument();
            document.addDocListener(pdf);
            PdfWriter writer = new PdfWriter(pdf, os);
            pdf.addWriter(writer);
            return writer;
        } catch (DocumentException e) {
            throw e;
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    @Override
    public PdfContentByte getDirectContent() {
        return (PdfContentByte) super.getDirectContent();
    }

    @Override
    public PdfContentByte getDirectContentUnder() {
        return (PdfContentByte) super.getDirectContentUnder();
    }
}
