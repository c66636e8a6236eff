/*
 * createPDF opens a new document from RepairFormPdf, lets write fill it, and closes it even when
 * writing throws; write alone appends a form to a document already open. Every row helper in this
 * class fills exactly the table's seven columns: label/value pairs take 2+2+1+2, wide rows 2+5,
 * and titles 7, so no row spills into the next. The part list is padded with blank rows up to
 * RepairFormPdf.MAX_PARTS_ON_FORM, and the footer and image pages follow the single table.
 */
package doit.com.servicesky.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 修繕單PDF (moldmax 格式): one repair form on portrait A4 in a single grid of label/value
 * columns. Each section starts with a title bar across the page, the whole part list stays on
 * the form (no schedule page), and the signature footer closes it. Header, footer and image
 * pages are those of {@link RepairFormPdf}.
 */
public class MoldmaxRepairFormPdf {

    public static void createPDF(File dest, RepairFormPdfParams params) throws IOException, DocumentException {
        Document doc = RepairFormPdf.newDocument(dest);
        doc.open();
        // The finally closes the document even if a row or image throws, so the file is never left
        // open by this method.
        try {
            write(doc, params);
        } finally {
            doc.close();
        }
    }

    /**
     * Adds the pages of one form, starting on the current page.
     */
    static void write(Document doc, RepairFormPdfParams p) throws IOException, DocumentException {
        RepairFormPdf.Fonts f = new RepairFormPdf.Fonts();
        doc.add(RepairFormPdf.header(p, f));

        // The widths sum to 9.0 units. A pair row gives its first label 0.6+1.4 = 2.0, its first
        // value 2+1.6 = 3.6, its second label 0.8 and its second value 1.2+1.4 = 2.6; a wide row's
        // value gets 7.0.
        PdfPTable table = new PdfPTable(7);
        table.setWidthPercentage(100f);
        table.setWidths(new float[]{0.6f, 1.4f, 2f, 1.6f, 0.8f, 1.2f, 1.4f});

        addTitle(table, p.getCustomerInformation(), f);
        addPair(table, p.getRepairDate(), p.getRepairDateValue(), p.getArea(), p.getAreaValue(), f);
        addPair(table, p.getCompany(), p.getCompanyValue(), p.getUniformNumber(), p.getUniformNumberValue(), f);
        addPair(table, p.getFactory(), p.getFactoryValue(), p.getWarranty(), p.getWarrantyValue(), f);
        addWide(table, p.getAddress(), p.getAddressValue(), f);
        addPair(table, p.getContact(), p.getContactValue(), p.getWorkPhone(), p.getWorkPhoneValue(), f);
        addPair(table, p.getCellPhone(), p.getCellPhoneValue(), p.getEmail(), p.getEmailValue(), f);
        addPair(table, p.getProduct(), p.getProductValue(), p.getProductSerial(), p.getProductSerialValue(), f);

        addTitle(table, p.getServiceInformation(), f);
        addPair(table, p.getServiceType(), p.getServiceTypeValue(), p.getFixUser(), p.getFixUserValue(), f);
        addPair(table, p.getJoin(), p.getJoinValue(), p.getAssignedDate(), p.getAssignedDateValue(), f);
        addPair(table, p.getStartDate(), p.getStartDateValue(), p.getArrivalDate(), p.getArrivalDateValue(), f);
        addPair(table, p.getLeaveDate(), p.getLeaveDateValue(), p.getIssueType(), p.getIssueTypeValue(), f);
        addWide(table, p.getJudge(), p.getJudgeValue(), f);
        addWide(table, p.getIssueDescription(), p.getIssueDescriptionValue(), f);
        addWide(table, p.getSolutionDescription(), p.getSolutionDescriptionValue(), f);

        addTitle(table, p.getCostInformation(), f);
        RepairFormPdf.addPartHeader(table, p, f);
        List<String[]> parts = p.getParts();
        // At least MAX_PARTS_ON_FORM rows are drawn. With fewer parts, the extra rows are passed
        // null; with more, every part is listed, so the list never shrinks below the fixed
        // minimum.
        int rows = Math.max(parts != null ? parts.size() : 0, RepairFormPdf.MAX_PARTS_ON_FORM);
        for (int i = 0; i < rows; i++) {
            RepairFormPdf.addPartRow(table, parts != null && i < parts.size() ? parts.get(i) : null, f);
        }
        // The total label spans six columns, so the sum lands in the seventh, right-aligned.
        table.addCell(RepairFormPdf.labelCell(p.getPartListTotal(), f, 6));
        table.addCell(RepairFormPdf.cell(p.getPartListTotalValue(), f.content, 1, Element.ALIGN_RIGHT));
        addPair(table, p.getWorkerCost(), p.getWorkerCostValue(), p.getTechCost(), p.getTechCostValue(), f);
        addPair(table, p.getDiscount(), p.getDiscountValue(), p.getSubTotal(), p.getSubTotalValue(), f);
        addPair(table, p.getRate(), p.getRateValue(), p.getCurrency(), p.getCurrencyValue(), f);
        addPair(table, p.getInvoice(), p.getInvoiceValue(), p.getTotal(), p.getTotalValue(), f);
        addPair(table, p.getInvoiceTitle(), p.getInvoiceTitleValue(), p.getRemark(), p.getRemarkValue(), f);
        // All three sections share this one table, which is added only after its last row is in.
        doc.add(table);

        // The footer follows the table, and then come the image pages, in this order.
        doc.add(RepairFormPdf.footer(p, f));
        RepairFormPdf.addImagePages(doc, p, f);
    }

    private static void addTitle(PdfPTable table, String title, RepairFormPdf.Fonts f) {
        PdfPCell cell = RepairFormPdf.cell(title, f.title, 7, Element.ALIGN_LEFT);
        // Title rows span all seven columns and are set apart from label rows by the grey
        // background.
        cell.setBackgroundColor(RepairFormPdf.GREY);
        table.addCell(cell);
    }

    /**
     * label over two columns, value over two, label over one, value over two.
     */
    private static void addPair(PdfPTable table, String label1, String value1, String label2, String value2, RepairFormPdf.Fonts f) {
        table.addCell(RepairFormPdf.labelCell(label1, f, 2));
        table.addCell(RepairFormPdf.cell(value1, f.content, 2, Element.ALIGN_LEFT));
        table.addCell(RepairFormPdf.labelCell(label2, f, 1));
        table.addCell(RepairFormPdf.cell(value2, f.content, 2, Element.ALIGN_LEFT));
    }

    /**
     * The value spans five columns, so long text such as an address or a description gets the
     * width of both value columns and the second label.
     */
    private static void addWide(PdfPTable table, String label, String value, RepairFormPdf.Fonts f) {
        table.addCell(RepairFormPdf.labelCell(label, f, 2));
        table.addCell(RepairFormPdf.cell(value, f.content, 5, Element.ALIGN_LEFT));
    }
}
