/*
 * Facade for iText 5 (com.itextpdf.text.pdf; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text.pdf). The facade classes extend their
 * OpenPDF twins where they can, so every OpenPDF member is available under the iText name; only
 * the members the project calls are added or adapted here.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Rectangle;

/**
 * Called after a table cell is laid out, with its position and the table's canvases
 * (PdfPTable.BASECANVAS .. TEXTCANVAS). OpenPDF calls the second method, which hands on to the
 * first with the facade types.
 */
public interface PdfPCellEvent extends com.lowagie.text.pdf.PdfPCellEvent {
    void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases);

    @Override
    default void cellLayout(com.lowagie.text.pdf.PdfPCell cell, com.lowagie.text.Rectangle position,
                            com.lowagie.text.pdf.PdfContentByte[] canvases) {
        PdfContentByte[] facades = new PdfContentByte[canvases.length];
        boolean[] copied = new boolean[canvases.length];
        for (int i = 0; i < canvases.length; i++) {
            if (canvases[i] instanceof PdfContentByte || canvases[i] == null) {
                facades[i] = (PdfContentByte) canvases[i];
            } else {
                // Draw on a facade canvas of the same writer, then append it to the real one.
                facades[i] = new PdfContentByte(canvases[i].getPdfWriter());
                copied[i] = true;
            }
        }
        cellLayout(cell instanceof PdfPCell ? (PdfPCell) cell : new PdfPCell(cell),
                position instanceof Rectangle ? (Rectangle) position : new Rectangle(position), facades);
        for (int i = 0; i < canvases.length; i++) {
            if (copied[i]) {
                canvases[i].add(facades[i]);
            }
        }
    }
}
