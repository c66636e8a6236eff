/*
 * Facade for iText 5 (com.itextpdf.text.pdf; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text.pdf). The facade classes extend their
 * OpenPDF twins where they can, so every OpenPDF member is available under the iText name; only
 * the members the project calls are added or adapted here.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;

/** A table of cells (addCell, setWidthPercentage, LINECANVAS ... from OpenPDF). */
public class PdfPTable extends com.lowagie.text.pdf.PdfPTable implements Element {
    public PdfPTable(int numColumns) {
        super(numColumns);
    }

    public PdfPTable(float[] relativeWidths) {
        super(relativeWidths);
    }

    /** Relative column widths; throws DocumentException when the count differs from the columns. */
    @Override
    public void setWidths(float[] relativeWidths) throws DocumentException {
        try {
            super.setWidths(relativeWidths);
        } catch (DocumentException e) {
            throw e;
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
