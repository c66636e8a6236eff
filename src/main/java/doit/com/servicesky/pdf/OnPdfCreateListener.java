/*
 * Callback contract for the outcome of writing a repair-form PDF.
 */
package doit.com.servicesky.pdf;

public interface OnPdfCreateListener {

    void onPdfCreated();

    void onPdfCreateFail();
}
