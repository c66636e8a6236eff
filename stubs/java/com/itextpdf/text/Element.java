/*
 * Facade for iText 5 (com.itextpdf.text; AGPL, so not used): hands on to OpenPDF
 * (com.github.librepdf:openpdf, package com.lowagie.text), the LGPL/MPL fork of iText 2.
 * The facade classes extend their OpenPDF twins, so every OpenPDF member is available under the
 * iText name; only the members the project calls are added or adapted here. OpenPDF works with
 * java.awt.Color, so BaseColor is a Color. DocumentException is unchecked here (OpenPDF's is);
 * catch clauses for it compile either way.
 */
package com.itextpdf.text;

/** Anything that can be added to a Document; holds the ALIGN_* constants (OpenPDF's values). */
public interface Element extends com.lowagie.text.Element {
}
