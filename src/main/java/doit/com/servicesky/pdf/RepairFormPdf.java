package doit.com.servicesky.pdf;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 修繕單PDF (原本格式): one repair form on portrait A4. Page 1 holds the company header, the
 * customer, service and cost sections (each with its title in a narrow left column) and the
 * signature footer. More than five parts move the part list to a schedule page; the issue and
 * solution images follow on their own page when the params ask for them.
 */
public class RepairFormPdf {

    /** Part rows shown on page 1; a longer list goes to the schedule page. */
    static final int MAX_PARTS_ON_FORM = 5;

    private static final String FONT_PATH = "assets/fonts/msjhl.ttf";
    static final BaseColor BLACK = new BaseColor(4, 0, 0);
    static final BaseColor GREY = new BaseColor(220, 220, 220);

    /**
     * Writes the form into dest (created or overwritten).
     */
    public static void createPDF(File dest, RepairFormPdfParams params) throws IOException, DocumentException {
        Document doc = newDocument(dest);
        boolean written = false;
        try {
            doc.open();
            write(doc, params);
            written = true;
        } finally {
            if (written) {
                doc.close();
            } else {
                discard(doc, dest);
            }
        }
    }

    /**
     * Closes a form that could not be written, so its stream is released, and removes the partial file.
     */
    private static void discard(Document doc, File dest) {
        try {
            if (doc.isOpen()) doc.add(Chunk.NEWLINE); // closing needs at least one page
            doc.close();
        } catch (Exception e) {
            // the exception from writing the form is the one that reaches the caller
        }
        dest.delete();
    }

    /**
     * Portrait A4 with 28 pt margins, writing into dest. The caller opens and closes it.
     */
    static Document newDocument(File dest) throws IOException, DocumentException {
        Document doc = new Document(PageSize.A4, 28, 28, 28, 28);
        PdfWriter.getInstance(doc, new FileOutputStream(dest));
        return doc;
    }

    /**
     * Adds the pages of one form, starting on the current page.
     */
    static void write(Document doc, RepairFormPdfParams p) throws IOException, DocumentException {
        Fonts f = new Fonts();
        doc.add(header(p, f));

        // Customer information: four label/value columns after the section title column
        PdfPTable customer = sectionTable();
        String[][] customerRows = {
                {p.getRepairDate(), p.getRepairDateValue(), p.getArea(), p.getAreaValue()},
                {p.getCompany(), p.getCompanyValue(), p.getUniformNumber(), p.getUniformNumberValue()},
                {p.getFactory(), p.getFactoryValue(), p.getWarranty(), p.getWarrantyValue()},
                {p.getAddress(), p.getAddressValue()},
                {p.getContact(), p.getContactValue(), p.getWorkPhone(), p.getWorkPhoneValue()},
                {p.getCellPhone(), p.getCellPhoneValue(), p.getEmail(), p.getEmailValue()},
                {p.getProduct(), p.getProductValue(), p.getProductSerial(), p.getProductSerialValue()}};
        customer.addCell(sectionTitle(p.getCustomerInformation(), p.isRotationCustomerInformation(), customerRows.length, f));
        addPairRows(customer, customerRows, f);
        doc.add(customer);

        // Service information
        PdfPTable service = sectionTable();
        String[][] serviceRows = {
                {p.getServiceType(), p.getServiceTypeValue(), p.getFixUser(), p.getFixUserValue()},
                {p.getJoin(), p.getJoinValue(), p.getAssignedDate(), p.getAssignedDateValue()},
                {p.getStartDate(), p.getStartDateValue(), p.getArrivalDate(), p.getArrivalDateValue()},
                {p.getLeaveDate(), p.getLeaveDateValue(), p.getIssueType(), p.getIssueTypeValue()},
                {p.getJudge(), p.getJudgeValue()},
                {p.getIssueDescription(), p.getIssueDescriptionValue()},
                {p.getSolutionDescription(), p.getSolutionDescriptionValue()}};
        service.addCell(sectionTitle(p.getServiceInformation(), p.isRotationServiceInformation(), serviceRows.length, f));
        addPairRows(service, serviceRows, f);
        doc.add(service);

        // Cost information: the part list (7 columns) and the amounts below it
        List<String[]> parts = p.getParts();
        boolean partsOnSchedule = parts != null && parts.size() > MAX_PARTS_ON_FORM;
        PdfPTable cost = new PdfPTable(8);
        cost.setWidthPercentage(100f);
        cost.setWidths(new float[]{0.6f, 0.6f, 1.4f, 2f, 1.6f, 0.8f, 1.2f, 1.4f});
        int costRows = 1 + (partsOnSchedule ? 1 : MAX_PARTS_ON_FORM) + 6;
        cost.addCell(sectionTitle(p.getCostInformation(), p.isRoationCostInformation(), costRows, f));
        addPartHeader(cost, p, f);
        if (partsOnSchedule) {
            cost.addCell(cell(p.getWhenPartListThanFive(), f.content, 7, Element.ALIGN_CENTER));
        } else {
            for (int i = 0; i < MAX_PARTS_ON_FORM; i++) {
                addPartRow(cost, parts != null && i < parts.size() ? parts.get(i) : null, f);
            }
        }
        cost.addCell(labelCell(p.getPartListTotal(), f, 6));
        cost.addCell(cell(p.getPartListTotalValue(), f.content, 1, Element.ALIGN_RIGHT));
        addCostRow(cost, p.getWorkerCost(), p.getWorkerCostValue(), p.getTechCost(), p.getTechCostValue(), f);
        addCostRow(cost, p.getDiscount(), p.getDiscountValue(), p.getSubTotal(), p.getSubTotalValue(), f);
        addCostRow(cost, p.getRate(), p.getRateValue(), p.getCurrency(), p.getCurrencyValue(), f);
        addCostRow(cost, p.getInvoice(), p.getInvoiceValue(), p.getTotal(), p.getTotalValue(), f);
        addCostRow(cost, p.getInvoiceTitle(), p.getInvoiceTitleValue(), p.getRemark(), p.getRemarkValue(), f);
        doc.add(cost);

        doc.add(footer(p, f));

        if (partsOnSchedule) {
            doc.newPage();
            doc.add(partSchedule(p, f));
        }
        addImagePages(doc, p, f);
    }

    // ---------------------------------------------------------------- page parts

    /**
     * Logo | company name and contacts | form title with repair and order numbers.
     */
    static PdfPTable header(RepairFormPdfParams p, Fonts f) throws IOException, DocumentException {
        PdfPTable table = new PdfPTable(3);
        table.setWidthPercentage(100f);
        table.setWidths(new float[]{1.2f, 2.6f, 1.6f});

        PdfPCell logoCell = p.getLogo() != null ? new PdfPCell(scaled(p.getLogo(), 110, 48)) : new PdfPCell();
        logoCell.setBorder(Rectangle.NO_BORDER);
        logoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(logoCell);

        String contacts = s(p.getCompanyName()) + "\n"
                + "TEL: " + s(p.getCompanyTel()) + "   FAX: " + s(p.getCompanyFax()) + "\n"
                + s(p.getCompanyEmail()) + "   " + s(p.getCompanyUrl()) + "\n"
                + s(p.getCompanyAddress());
        PdfPCell company = new PdfPCell(new Phrase(contacts, f.small));
        company.setBorder(Rectangle.NO_BORDER);
        company.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(company);

        String title = s(p.getForm()) + "\n"
                + s(p.getRepairNumber()) + ": " + s(p.getRepairNumberValue()) + "\n"
                + s(p.getOrderNumber()) + ": " + s(p.getOrderNumberValue());
        PdfPCell titleCell = new PdfPCell(new Phrase(title, f.title));
        titleCell.setBorder(Rectangle.NO_BORDER);
        titleCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        titleCell.setPaddingBottom(8);
        table.addCell(titleCell);
        return table;
    }

    /**
     * Three signature boxes (label over image), then the scores and satisfaction.
     */
    static PdfPTable footer(RepairFormPdfParams p, Fonts f) throws IOException, DocumentException {
        PdfPTable table = new PdfPTable(3);
        table.setWidthPercentage(100f);
        table.setWidths(new float[]{1, 1, 1});
        String[] labels = {p.getSigned(), p.getPerson(), p.getSignature()};
        byte[][] images = {p.getImageSigned(), p.getImagePerson(), p.getImageSignature()};
        for (String label : labels) {
            PdfPCell cell = cell(label, f.content, 1, Element.ALIGN_LEFT);
            cell.setBackgroundColor(GREY);
            table.addCell(cell);
        }
        for (byte[] image : images) {
            PdfPCell cell = image != null ? new PdfPCell(scaled(image, 160, 60)) : new PdfPCell();
            cell.setFixedHeight(66);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(cell);
        }
        table.addCell(labelCell(p.getScores(), f, 1));
        table.addCell(cell(p.getScoresValue(), f.content, 2, Element.ALIGN_LEFT));
        table.addCell(labelCell(p.getSatisfaction(), f, 1));
        table.addCell(cell(p.getSatisfactionValue(), f.content, 2, Element.ALIGN_LEFT));
        return table;
    }

    /**
     * The whole part list under its schedule title, closed by the end-of-list row.
     */
    static PdfPTable partSchedule(RepairFormPdfParams p, Fonts f) throws DocumentException {
        PdfPTable table = new PdfPTable(7);
        table.setWidthPercentage(100f);
        table.setWidths(new float[]{0.6f, 1.4f, 2f, 1.6f, 0.8f, 1.2f, 1.4f});
        PdfPCell title = cell(s(p.getPartSchedule()) + "  " + s(p.getRepairNumber()) + ": " + s(p.getRepairNumberValue()), f.title, 7, Element.ALIGN_LEFT);
        title.setBorder(Rectangle.NO_BORDER);
        title.setPaddingBottom(8);
        table.addCell(title);
        addPartHeader(table, p, f);
        if (p.getParts() != null) {
            for (String[] part : p.getParts()) {
                addPartRow(table, part, f);
            }
        }
        table.addCell(cell(p.getPartListEnd(), f.content, 7, Element.ALIGN_CENTER));
        return table;
    }

    /**
     * When the params ask for attachments and there is at least one image: a new page with the
     * attachment title, then the issue images and the solution images, two a row.
     */
    static void addImagePages(Document doc, RepairFormPdfParams p, Fonts f) throws IOException, DocumentException {
        List<byte[]> issue = p.getImageListClass1();
        List<byte[]> solution = p.getImageListClass2();
        boolean any = (issue != null && !issue.isEmpty()) || (solution != null && !solution.isEmpty());
        if (!p.isShowImageAttach() || !any) return;
        doc.newPage();
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);
        table.setWidths(new float[]{1, 1});
        PdfPCell title = cell(s(p.getImageAttach()) + "  " + s(p.getRepairNumber()) + ": " + s(p.getRepairNumberValue()), f.title, 2, Element.ALIGN_LEFT);
        title.setBorder(Rectangle.NO_BORDER);
        title.setPaddingBottom(8);
        table.addCell(title);
        addImageList(table, p.getImageListTitle1(), issue, f);
        addImageList(table, p.getImageListTitle2(), solution, f);
        doc.add(table);
    }

    private static void addImageList(PdfPTable table, String title, List<byte[]> images, Fonts f) throws IOException, DocumentException {
        if (images == null || images.isEmpty()) return;
        PdfPCell titleCell = cell(title, f.content, 2, Element.ALIGN_LEFT);
        titleCell.setBackgroundColor(GREY);
        table.addCell(titleCell);
        for (byte[] image : images) {
            PdfPCell cell = new PdfPCell(scaled(image, 250, 250));
            cell.setFixedHeight(262);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table.addCell(cell);
        }
        if (images.size() % 2 == 1) {
            table.addCell(new PdfPCell());
        }
    }

    // ---------------------------------------------------------------- rows and cells

    private static PdfPTable sectionTable() throws DocumentException {
        PdfPTable table = new PdfPTable(5);
        table.setWidthPercentage(100f);
        table.setWidths(new float[]{0.6f, 1.5f, 3f, 1.5f, 3f});
        return table;
    }

    /**
     * The section title spans the section's rows. A rotated title is turned a quarter; otherwise
     * its characters stand one under the other (written for CJK titles).
     */
    private static PdfPCell sectionTitle(String title, boolean rotated, int rows, Fonts f) {
        String text = s(title);
        if (!rotated) {
            StringBuilder vertical = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                if (i > 0) vertical.append('\n');
                vertical.append(text.charAt(i));
            }
            text = vertical.toString();
        }
        PdfPCell cell = new PdfPCell(new Phrase(text, f.content));
        cell.setRowspan(rows);
        cell.setBackgroundColor(GREY);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        if (rotated) {
            cell.setRotation(90);
        }
        return cell;
    }

    /**
     * Rows of label, value, label, value; a row of one pair gives its value the rest of the row.
     */
    private static void addPairRows(PdfPTable table, String[][] rows, Fonts f) {
        for (String[] row : rows) {
            table.addCell(labelCell(row[0], f, 1));
            table.addCell(cell(row[1], f.content, row.length == 2 ? 3 : 1, Element.ALIGN_LEFT));
            if (row.length == 4) {
                table.addCell(labelCell(row[2], f, 1));
                table.addCell(cell(row[3], f.content, 1, Element.ALIGN_LEFT));
            }
        }
    }

    /**
     * Seven cells: label over one, value over two, label over two, value over two.
     */
    private static void addCostRow(PdfPTable table, String label1, String value1, String label2, String value2, Fonts f) {
        table.addCell(labelCell(label1, f, 1));
        table.addCell(cell(value1, f.content, 2, Element.ALIGN_RIGHT));
        table.addCell(labelCell(label2, f, 2));
        table.addCell(cell(value2, f.content, 2, Element.ALIGN_RIGHT));
    }

    static void addPartHeader(PdfPTable table, RepairFormPdfParams p, Fonts f) {
        String[] labels = {p.getNumber(), p.getPartNumber(), p.getPartName(), p.getPartSpec(), p.getPartCount(), p.getPartPrice(), p.getPartTotal()};
        for (String label : labels) {
            table.addCell(labelCell(label, f, 1));
        }
    }

    /**
     * One part (no, id, name, spec, amount, unit price, subtotal); null gives an empty row.
     */
    static void addPartRow(PdfPTable table, String[] part, Fonts f) {
        for (int i = 0; i < 7; i++) {
            String text = part != null && i < part.length ? part[i] : "";
            PdfPCell cell = cell(text, f.content, 1, i >= 4 ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT);
            cell.setFixedHeight(18);
            table.addCell(cell);
        }
    }

    static PdfPCell labelCell(String text, Fonts f, int colspan) {
        PdfPCell cell = cell(text, f.content, colspan, Element.ALIGN_LEFT);
        cell.setBackgroundColor(GREY);
        return cell;
    }

    static PdfPCell cell(String text, Font font, int colspan, int align) {
        PdfPCell cell = new PdfPCell(new Phrase(s(text), font));
        cell.setColspan(colspan);
        cell.setHorizontalAlignment(align);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setPaddingLeft(4);
        cell.setPaddingRight(4);
        cell.setPaddingBottom(4);
        return cell;
    }

    /**
     * The image scaled to fit a box of maxWidth by maxHeight, keeping its aspect ratio.
     */
    static Image scaled(byte[] bytes, float maxWidth, float maxHeight) throws IOException, DocumentException {
        Image image = Image.getInstance(bytes);
        float ratio = Math.min(maxWidth / image.getWidth(), maxHeight / image.getHeight());
        image.scaleAbsolute(image.getWidth() * ratio, image.getHeight() * ratio);
        return image;
    }

    static String s(String text) {
        return text != null ? text : "";
    }

    /**
     * The embedded font (assets/fonts/msjhl.ttf, IDENTITY_H) in the sizes the form uses, loaded
     * once per form. When the font cannot be loaded every size is null, as in ReportPdfWriter.
     */
    static class Fonts {
        final Font title;
        final Font content;
        final Font small;

        Fonts() {
            BaseFont baseFont;
            try {
                baseFont = BaseFont.createFont(FONT_PATH, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            } catch (Exception e) {
                baseFont = null;
            }
            title = baseFont != null ? new Font(baseFont, 12, Font.UNDEFINED, BLACK) : null;
            content = baseFont != null ? new Font(baseFont, 9, Font.UNDEFINED, BLACK) : null;
            small = baseFont != null ? new Font(baseFont, 8, Font.UNDEFINED, BLACK) : null;
        }
    }
}
