/*
 * Facade for iText 5 (com.itextpdf.text; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text), the LGPL/MPL fork of iText 2.
 * The facade classes extend their OpenPDF twins, so every OpenPDF member is available under the
 * iText name; only the members the project calls are added or adapted here. OpenPDF works with
 * java.awt.Color, so BaseColor is a Color. DocumentException is unchecked here (OpenPDF's is);
 * catch clauses for it compile either way.
 */
package com.itextpdf.text;

/** The document: page size and margins; elements are added between open() and close(). */
public class Document extends com.lowagie.text.Document {
    public Document() {
        super();
    }

    public Document(com.lowagie.text.Rectangle pageSize) {
        super(pageSize);
    }

    public Document(com.lowagie.text.Rectangle pageSize, float marginLeft, float marginRight,
                    float marginTop, float marginBottom) {
        super(pageSize, marginLeft, marginRight, marginTop, marginBottom);
    }

    @Override
    public boolean add(com.lowagie.text.Element element) throws DocumentException {
        try {
            return super.add(element);
        } catch (DocumentException e) {
            throw e;
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
