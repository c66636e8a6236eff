/*
 * Renders a list of repair forms as a landscape A4 PDF in the device's Download folder and returns
 * the file, or null when writing fails. The public entry point first works out how many pages the
 * rows need. For every page it writes a header band (with a logo on the first page only), a
 * two-row column header and a fixed number of two-row record slots, filling unused slots with
 * blank bordered rows, and it adds signature blanks on the last page. Labels come from Translation
 * by numeric id and lookup values come from DatabaseManager, so both must be usable before the
 * call. Cell outlines are drawn by a cell event that strokes each side with a chosen line style or
 * skips it, not by iText's own borders.
 */
package doit.com.framework_one.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.model.Translation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Exposes only static methods and keeps its working state in locals of toPdfFile. Two calls on the
 * same day build the same output path, so the later one overwrites the earlier one's file.
 */
public class ReportPdfWriter {

    /**
     * Resolved once, when the class loads, from the external storage root plus a Download
     * subfolder. It ends in a separator so createFile can append the file name directly.
     */
    private static final String PDF_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "Download" + File.separator;
    private static final String PDF_FILE__NAME_EXTENSION = ".pdf";

    /**
     * Returns the written report, or null if an IOException or DocumentException occurs; the
     * finally block closes the output stream on both paths. rFormList must not be null, because
     * its size is read before the try block and a NullPointerException there is not caught. sDate
     * and eDate only feed the header text and areaName only becomes the centred title; no row is
     * filtered by them.
     */
    public static File toPdfFile(Calendar sDate, Calendar eDate, String areaName, File logoFile, List<RepairForm> rFormList) {

        File reportFile = null;
        FileOutputStream fos = null;

        // Number of slots on the page being written; it is reassigned inside the page loop before
        // any use.
        int maxCount = 0;
        // Base capacity from which the per-page counts 10, 11 and 12 and the two-page limit of 23
        // (11 + 12) are derived.
        int firstPageMaxCount = 10;

        // Number of real records; any slot numbered above this is rendered as a blank row.
        int count = rFormList.size();

        // A single page holds 10 rows; with more pages the first holds 11 and each following one 12
        Integer totalPage = null;
        // The page count must agree with the per-page capacities chosen later inside the loop.
        // Zero forms still give one page, which then holds 10 blank rows.
        if (count <= firstPageMaxCount) {
            totalPage = 1;
        } else if (count > firstPageMaxCount && count <= (firstPageMaxCount + 13)) {
            // From 11 up to 23 forms, 11 slots on the first page plus 12 on the second are enough,
            // and 23 forms fill both pages exactly.
            totalPage = 2;
        } else {
            // Dividing by the float 12.00f lets ceil round a partial page up; integer division
            // would truncate it away. Example: 30 forms give 2 + ceil(7 / 12) = 2 + ceil(0.58) = 3
            // pages, with 11 + 12 + 12 = 35 slots, leaving 5 blank rows on the last page.
            totalPage = 2 + (int) Math.ceil((count - (firstPageMaxCount + 13)) / 12.00f);
        }

        try {

            // Reuses the day's file if it already exists; the FileOutputStream below truncates it,
            // so an earlier report from the same day is replaced.
            reportFile = createFile();
            fos = new FileOutputStream(reportFile);

            // PageSize.A4 is portrait; rotate returns the landscape form with width and height
            // swapped, which gives the twelve columns their width.
            Rectangle rec = PageSize.A4;
            rec = rec.rotate();

            // 26-point left and right margins and no top or bottom margin, so the fixed-height
            // bands and rows can use the full page height.
            Document doc = new Document(rec, 26, 26, 0, 0);
            // Binds a writer to the document before open, so everything added to doc is encoded
            // into fos.
            PdfWriter.getInstance(doc, fos);

            doc.open();

            // One-based running slot number shared across all pages. It also increases for blank
            // slots, so countCnt - 1 is a valid list index only while countCnt <= count.
            int countCnt = 0;

            for (int pageCnt = 0; pageCnt < totalPage; pageCnt++) {

                // iText starts a new page only when the current page has content. The first
                // iteration therefore stays on the page that doc.open prepared, and later
                // iterations break after the previous page's table.
                doc.newPage();

                //Add Logo
                if (pageCnt == 0) {
                    // Single full-width column that holds only the logo, on the first page.
                    PdfPTable table = new PdfPTable(1);
                    table.setWidthPercentage(100f);
                    float[] imgWidth = {1};
                    table.setWidths(imgWidth);
                    PdfPCell cellImage = null;
                    if (logoFile != null) {
                        // The logo is decoded with BitmapFactory into an ARGB_8888 bitmap;
                        // decodeFile returns null when the file cannot be read or decoded, and
                        // that case is handled below.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        Bitmap bitmap = BitmapFactory.decodeFile(logoFile.getAbsolutePath(), options);
                        if (bitmap != null) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The bitmap is re-encoded as PNG so iText always receives PNG bytes,
                            // whichever format BitmapFactory decoded. The quality value 100 has no
                            // effect for PNG.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            Image photo = Image.getInstance(stream.toByteArray());
                            int height = 20;
                            // Scales the logo to a height of 20 points and keeps its aspect ratio.
                            // For example, a 300 x 100 logo gives ceil(300 * 20 / 100) = 60, so it
                            // is drawn at 60 x 20.
                            int width = (int) Math.ceil(photo.getWidth() * height / photo.getHeight());
                            photo.scaleAbsolute(width, height);
                            cellImage = new PdfPCell(photo);
                        } else {
                            // An empty cell keeps the band's full height, so the header below
                            // starts at the same place whether or not a logo was drawn.
                            cellImage = new PdfPCell();
                        }
                    } else {
                        cellImage = new PdfPCell();
                    }
                    cellImage.setBorder(Rectangle.NO_BORDER);
                    cellImage.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cellImage.setVerticalAlignment(Element.ALIGN_BOTTOM);
                    cellImage.setColspan(1);
                    // Fixed 56-point band. With the 38-point header cells below, page one spends
                    // 94 points on its header, while later pages spend 50.
                    cellImage.setFixedHeight(56);
                    table.addCell(cellImage);

                    doc.add(table);
                }

                //Add date range, title and page number
                PdfPTable dateTable = new PdfPTable(3);
                // Three equal columns: the date range on the left, the title in the centre, and
                // the record count with the page number on the right.
                dateTable.setWidthPercentage(100f);
                float[] dateTableWidth = {1, 1, 1};
                dateTable.setWidths(dateTableWidth);

                // Both ends use the default-locale pattern MM-dd-yy, with two digits each for
                // month, day and year.
                String sdate = new SimpleDateFormat("MM-dd-yy").format(sDate.getTime());
                String edate = new SimpleDateFormat("MM-dd-yy").format(eDate.getTime());
                // Label text from Translation, then a fullwidth colon (U+FF1A), then the start and
                // end dates separated by a tilde.
                String dateText = String.format("%s\uff1a%s ~ %s", Translation.getTranslationByIdFromDatabase(432), sdate, edate);
                Phrase phrasedate = new Phrase(dateText, getHeaderSmallFont());
                PdfPCell cellDate = new PdfPCell(phrasedate);
                // 38 points on page one, where the logo band sits above, and 50 on later pages.
                // All three cells share the same height so their bottoms line up.
                cellDate.setFixedHeight(pageCnt == 0 ? 38 : 50);
                cellDate.setColspan(1);
                cellDate.setVerticalAlignment(Element.ALIGN_BOTTOM);
                cellDate.setPaddingBottom(5);
                cellDate.setBorder(Rectangle.NO_BORDER);
                // The area name is used as the title exactly as passed in.
                String titleText = areaName;

                Phrase phraseTitle = new Phrase(titleText, getHeaderBigFont());
                PdfPCell cellTitle = new PdfPCell(phraseTitle);
                cellTitle.setFixedHeight(pageCnt == 0 ? 38 : 50);
                cellTitle.setColspan(1);
                cellTitle.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellTitle.setVerticalAlignment(Element.ALIGN_BOTTOM);
                cellTitle.setPaddingBottom(10);
                cellTitle.setBorder(Rectangle.NO_BORDER);
                String pageText = String.format("%s\uff1a%d\u3000\u3000%s\uff1a%d/%d", Translation.getTranslationByIdFromDatabase(433), count, Translation.getTranslationByIdFromDatabase(434), pageCnt + 1, totalPage);
                Phrase phrasePage = new Phrase(pageText, getHeaderSmallFont());
                PdfPCell cellPage = new PdfPCell(phrasePage);
                cellPage.setFixedHeight(pageCnt == 0 ? 38 : 50);
                cellPage.setColspan(1);
                cellPage.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cellPage.setVerticalAlignment(Element.ALIGN_BOTTOM);
                cellPage.setPaddingBottom(5);
                cellPage.setBorder(Rectangle.NO_BORDER);

                dateTable.addCell(cellDate);
                dateTable.addCell(cellTitle);
                dateTable.addCell(cellPage);

                doc.add(dateTable);

                //Add main data table
                PdfPTable mainTable = new PdfPTable(12);
                mainTable.setWidthPercentage(100f);
                // These are relative weights, not points: iText scales them to fill the 100%
                // width, with column 7 the widest. The array length must equal the 12 columns
                // passed to the constructor, or setWidths throws a DocumentException.
                float[] mianTableWidth = {33, 43.75f, 43.75f, 85.75f, 57.75f, 75.75f, 127.75f, 67.75f, 99.75f, 67.75f, 41.75f, 42.75f};
                mainTable.setWidths(mianTableWidth);

                //Add Table Header
                //Header Column 1-1
                Phrase phrase11 = new Phrase(Translation.getTranslationByIdFromDatabase(264), getContentTitleFont());
                // The header uses twelve first-row cells. Ten of them span both header rows, and
                // columns 4 and 7 take only the top row, with separate second-row cells stacked
                // beneath them.
                PdfPCell cell11 = new PdfPCell(phrase11);
                // Light grey fill for header cells only; data cells keep no background.
                cell11.setBackgroundColor(new BaseColor(220, 220, 220));
                // Each header row is 19 points high, so a cell spanning both rows covers 38.
                cell11.setFixedHeight(19);
                cell11.setPaddingLeft(4);
                cell11.setRowspan(2);
                cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell11.setBorder(Rectangle.NO_BORDER);
                // The iText border is turned off and the Border event draws the outline in the
                // order left, top, right, bottom. Column 1 gets a bold left and top edge because
                // it sits on the table's outer left corner.
                Border border11 = new Border(new BoldSolidLine(), new BoldSolidLine(), new SolidLine(), new SolidLine());
                cell11.setCellEvent(border11);
                //Header Column 2-1
                Phrase phrase21 = new Phrase(Translation.getTranslationByIdFromDatabase(275), getContentTitleFont());
                PdfPCell cell21 = new PdfPCell(phrase21);
                cell21.setBackgroundColor(new BaseColor(220, 220, 220));
                cell21.setFixedHeight(19);
                cell21.setPaddingLeft(4);
                cell21.setRowspan(2);
                cell21.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell21.setBorder(Rectangle.NO_BORDER);
                // Interior header columns take a bold top edge only; their left, right and bottom
                // edges stay thin.
                Border border21 = new Border(new SolidLine(), new BoldSolidLine(), new SolidLine(), new SolidLine());
                cell21.setCellEvent(border21);
                //Header Column 3-1
                Phrase phrase31 = new Phrase(Translation.getTranslationByIdFromDatabase(296), getContentTitleFont());
                PdfPCell cell31 = new PdfPCell(phrase31);
                cell31.setBackgroundColor(new BaseColor(220, 220, 220));
                cell31.setFixedHeight(19);
                cell31.setPaddingLeft(4);
                cell31.setRowspan(2);
                cell31.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell31.setBorder(Rectangle.NO_BORDER);
                Border border31 = new Border(new SolidLine(), new BoldSolidLine(), new SolidLine(), new SolidLine());
                cell31.setCellEvent(border31);
                //Header Column 4-1
                Phrase phrase41 = new Phrase(Translation.getTranslationByIdFromDatabase(400), getContentTitleFont());
                PdfPCell cell41 = new PdfPCell(phrase41);
                cell41.setBackgroundColor(new BaseColor(220, 220, 220));
                cell41.setFixedHeight(19);
                // Top alignment with 8 points of top padding pairs with the bottom-aligned cell
                // beneath it, so the two labels stack inside one 38-point block.
                cell41.setPaddingTop(8);
                cell41.setPaddingLeft(4);
                cell41.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell41.setVerticalAlignment(Element.ALIGN_TOP);
                cell41.setBorder(Rectangle.NO_BORDER);
                // There is no bottom line here, and the cell below has no top line, so the stacked
                // pair reads as a single box.
                Border border41 = new Border(new SolidLine(), new BoldSolidLine(), new SolidLine(), null);
                cell41.setCellEvent(border41);
                //Header Column 5-1
                Phrase phrase51 = new Phrase(Translation.getTranslationByIdFromDatabase(366), getContentTitleFont());
                PdfPCell cell51 = new PdfPCell(phrase51);
                cell51.setBackgroundColor(new BaseColor(220, 220, 220));
                cell51.setFixedHeight(19);
                cell51.setPaddingLeft(4);
                cell51.setRowspan(2);
                cell51.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell51.setBorder(Rectangle.NO_BORDER);
                Border border51 = new Border(new SolidLine(), new BoldSolidLine(), new SolidLine(), new SolidLine());
                cell51.setCellEvent(border51);
                //Header Column 6-1
                Phrase phrase61 = new Phrase(Translation.getTranslationByIdFromDatabase(21), getContentTitleFont());
                PdfPCell cell61 = new PdfPCell(phrase61);
                cell61.setBackgroundColor(new BaseColor(220, 220, 220));
                cell61.setFixedHeight(19);
                cell61.setPaddingLeft(4);
                cell61.setRowspan(2);
                cell61.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell61.setBorder(Rectangle.NO_BORDER);
                Border border61 = new Border(new SolidLine(), new BoldSolidLine(), new SolidLine(), new SolidLine());
                cell61.setCellEvent(border61);
                //Header Column 7-1
                Phrase phrase71 = new Phrase(Translation.getTranslationByIdFromDatabase(114), getContentTitleFont());
                PdfPCell cell71 = new PdfPCell(phrase71);
                cell71.setBackgroundColor(new BaseColor(220, 220, 220));
                cell71.setFixedHeight(19);
                cell71.setPaddingTop(8);
                cell71.setPaddingLeft(4);
                cell71.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell71.setVerticalAlignment(Element.ALIGN_TOP);
                cell71.setBorder(Rectangle.NO_BORDER);
                Border border71 = new Border(new SolidLine(), new BoldSolidLine(), new SolidLine(), null);
                cell71.setCellEvent(border71);
                //Header Column 8-1
                Phrase phrase81 = new Phrase(Translation.getTranslationByIdFromDatabase(267), getContentTitleFont());
                PdfPCell cell81 = new PdfPCell(phrase81);
                cell81.setBackgroundColor(new BaseColor(220, 220, 220));
                cell81.setFixedHeight(19);
                cell81.setPaddingLeft(4);
                cell81.setRowspan(2);
                cell81.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell81.setBorder(Rectangle.NO_BORDER);
                Border border81 = new Border(new SolidLine(), new BoldSolidLine(), new SolidLine(), new SolidLine());
                cell81.setCellEvent(border81);
                //Header Column 9-1
                Phrase phrase91 = new Phrase(Translation.getTranslationByIdFromDatabase(165), getContentTitleFont());
                PdfPCell cell91 = new PdfPCell(phrase91);
                cell91.setBackgroundColor(new BaseColor(220, 220, 220));
                cell91.setFixedHeight(19);
                cell91.setPaddingLeft(4);
                cell91.setRowspan(2);
                cell91.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell91.setBorder(Rectangle.NO_BORDER);
                Border border91 = new Border(new SolidLine(), new BoldSolidLine(), new SolidLine(), new SolidLine());
                cell91.setCellEvent(border91);
                //Header Column 10-1
                Phrase phrase101 = new Phrase(Translation.getTranslationByIdFromDatabase(274), getContentTitleFont());
                PdfPCell cell101 = new PdfPCell(phrase101);
                cell101.setBackgroundColor(new BaseColor(220, 220, 220));
                cell101.setFixedHeight(19);
                cell101.setPaddingLeft(4);
                cell101.setRowspan(2);
                cell101.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell101.setBorder(Rectangle.NO_BORDER);
                Border border101 = new Border(new SolidLine(), new BoldSolidLine(), new SolidLine(), new SolidLine());
                cell101.setCellEvent(border101);
                //Header Column 11-1
                Phrase phrase111 = new Phrase(Translation.getTranslationByIdFromDatabase(367), getContentTitleFont());
                PdfPCell cell111 = new PdfPCell(phrase111);
                cell111.setBackgroundColor(new BaseColor(220, 220, 220));
                cell111.setFixedHeight(19);
                cell111.setPaddingLeft(4);
                cell111.setRowspan(2);
                cell111.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell111.setBorder(Rectangle.NO_BORDER);
                Border border111 = new Border(new SolidLine(), new BoldSolidLine(), new SolidLine(), new SolidLine());
                cell111.setCellEvent(border111);
                //Header Column 12-1
                Phrase phrase121 = new Phrase(Translation.getTranslationByIdFromDatabase(379), getContentTitleFont());
                PdfPCell cell121 = new PdfPCell(phrase121);
                cell121.setBackgroundColor(new BaseColor(220, 220, 220));
                cell121.setFixedHeight(19);
                cell121.setPaddingLeft(4);
                cell121.setRowspan(2);
                cell121.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell121.setBorder(Rectangle.NO_BORDER);
                // The last column takes a bold right edge to close the outer frame.
                Border border121 = new Border(new SolidLine(), new BoldSolidLine(), new BoldSolidLine(), new SolidLine());
                cell121.setCellEvent(border121);

                // iText fills positions left to right, so the cells are added in column order. The
                // row-spanning cells also reserve their positions in the second header row.
                mainTable.addCell(cell11);
                mainTable.addCell(cell21);
                mainTable.addCell(cell31);
                mainTable.addCell(cell41);
                mainTable.addCell(cell51);
                mainTable.addCell(cell61);
                mainTable.addCell(cell71);
                mainTable.addCell(cell81);
                mainTable.addCell(cell91);
                mainTable.addCell(cell101);
                mainTable.addCell(cell111);
                mainTable.addCell(cell121);

                //Table Header 2
                //Header Column 1-2
                Phrase phrase12 = new Phrase(Translation.getTranslationByIdFromDatabase(414), getContentTitleFont());
                // Only two free positions remain in the second header row, under columns 4 and 7,
                // so this cell and the next one land there.
                PdfPCell cell12 = new PdfPCell(phrase12);
                cell12.setBackgroundColor(new BaseColor(220, 220, 220));
                cell12.setFixedHeight(19);
                cell12.setPaddingBottom(8);
                cell12.setPaddingRight(4);
                cell12.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell12.setVerticalAlignment(Element.ALIGN_BOTTOM);
                cell12.setBorder(Rectangle.NO_BORDER);
                // The top edge is left out so the cell merges visually with the column 4 label
                // above it.
                Border border12 = new Border(new SolidLine(), null, new SolidLine(), new SolidLine());
                cell12.setCellEvent(border12);
                //Header Column 2-2
                Phrase phrase22 = new Phrase(Translation.getTranslationByIdFromDatabase(401), getContentTitleFont());
                PdfPCell cell22 = new PdfPCell(phrase22);
                cell22.setBackgroundColor(new BaseColor(220, 220, 220));
                cell22.setFixedHeight(19);
                cell22.setPaddingBottom(8);
                cell22.setPaddingRight(4);
                cell22.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell22.setVerticalAlignment(Element.ALIGN_BOTTOM);
                cell22.setBorder(Rectangle.NO_BORDER);
                Border border22 = new Border(new SolidLine(), null, new SolidLine(), new SolidLine());
                cell22.setCellEvent(border22);

                mainTable.addCell(cell12);
                mainTable.addCell(cell22);
                //Add Table Header

                if (totalPage > 1) {
                    // This capacity must agree with the totalPage calculation above. If the two
                    // diverge, the report either gets pages of blank rows or never reaches the
                    // last records.
                    maxCount = pageCnt == 0 ? (firstPageMaxCount + 1) : (firstPageMaxCount + 2);
                } else {
                    maxCount = firstPageMaxCount;
                }

                // Each slot mirrors the header: twelve top-row cells, ten of which span two rows,
                // then two cells beneath columns 4 and 7.
                for (int cellCnt = 0; cellCnt < maxCount; cellCnt++) {
                    countCnt++;

                    String statusValue = "";
                    // Lookups run only for real records; blank slots keep empty text.
                    if (countCnt <= count) {
                        // Resolves the status id to its display value through DatabaseManager. An
                        // id with no match leaves the cell empty.
                        LovRepairStatus status = DatabaseManager.readLovRepairStatusById(rFormList.get(countCnt - 1).getStatus());
                        if (status != null) {
                            statusValue = status.getValue();
                        }
                    }
                    Phrase phrase1 = new Phrase(statusValue, getContentTitleFont());
                    cell11 = new PdfPCell(phrase1);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingLeft(4);
                    cell11.setRowspan(2);
                    cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    // Border rule shared by the row cells. The top line appears only for real
                    // records, so blank rows show only vertical lines. The bottom line is bold on
                    // the page's last slot to close the table; otherwise it is thin for real
                    // records and absent for blank ones. Column 1 keeps a bold left edge in every
                    // slot.
                    Border border = new Border(new BoldSolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new SolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cell11.setCellEvent(border);
                    mainTable.addCell(cell11);

                    String date1 = "";
                    if (countCnt <= count) {
                        if (rFormList.get(countCnt - 1).getRepair_date() != null) {
                            // Repair date in MM-dd-yy format; a null date leaves the cell empty.
                            date1 = new SimpleDateFormat("MM-dd-yy").format(rFormList.get(countCnt - 1).getRepair_date());
                        }
                    }
                    Phrase phrase1Date = new Phrase(date1, getContentTitleFont());
                    cell11 = new PdfPCell(phrase1Date);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingLeft(4);
                    cell11.setRowspan(2);
                    cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    Border border1Date = new Border(new SolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new SolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cell11.setCellEvent(border1Date);
                    mainTable.addCell(cell11);

                    String date2 = "";
                    if (countCnt <= count) {
                        if (rFormList.get(countCnt - 1).getArrival_time() != null) {
                            // Arrival time uses the same pattern and the same handling for null.
                            date2 = new SimpleDateFormat("MM-dd-yy").format(rFormList.get(countCnt - 1).getArrival_time());
                        }
                    }
                    Phrase phrase2Date = new Phrase(date2, getContentTitleFont());
                    cell11 = new PdfPCell(phrase2Date);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingLeft(4);
                    cell11.setRowspan(2);
                    cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    Border border2Date = new Border(new SolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new SolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cell11.setCellEvent(border2Date);
                    mainTable.addCell(cell11);

                    // Upper half of column 4; the job number is placed under it later. Blank slots
                    // pass null text.
                    String date3 = countCnt <= count ? rFormList.get(countCnt - 1).getRepair_id() : null;
                    Phrase phrase3 = new Phrase(date3, getContentTitleFont());
                    cell11 = new PdfPCell(phrase3);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingTop(8);
                    cell11.setPaddingLeft(4);
                    cell11.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell11.setVerticalAlignment(Element.ALIGN_TOP);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    // No bottom line, so this cell joins the job number cell drawn beneath it.
                    Border border3 = new Border(new SolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new SolidLine(),
                            null);
                    cell11.setCellEvent(border3);
                    mainTable.addCell(cell11);

                    String date4 = "";
                    if (countCnt <= count) {
                        // Area type id resolved to its display value; an id with no match gives an
                        // empty cell.
                        LovArea area = DatabaseManager.readLovAreaById(rFormList.get(countCnt - 1).getArea_type_id());
                        if (area != null) {
                            date4 = area.getValue();
                        }
                    }
                    Phrase phrase4 = new Phrase(date4, getContentTitleFont());
                    cell11 = new PdfPCell(phrase4);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingLeft(4);
                    cell11.setRowspan(2);
                    cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    Border border4 = new Border(new SolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new SolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cell11.setCellEvent(border4);
                    mainTable.addCell(cell11);

                    // Text fields such as the company name are shown as stored, with no lookup.
                    String date5 = countCnt <= count ? rFormList.get(countCnt - 1).getCompany_name() : null;
                    Phrase phrase5 = new Phrase(date5, getContentTitleFont());
                    cell11 = new PdfPCell(phrase5);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingLeft(4);
                    cell11.setRowspan(2);
                    cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    Border border5 = new Border(new SolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new SolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cell11.setCellEvent(border5);
                    mainTable.addCell(cell11);

                    // Upper half of column 7; the serial number is placed beneath it, and the
                    // border below likewise leaves out the bottom edge.
                    String date6 = countCnt <= count ? rFormList.get(countCnt - 1).getModel_name() : null;
                    Phrase phrase6 = new Phrase(date6, getContentTitleFont());
                    cell11 = new PdfPCell(phrase6);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingTop(8);
                    cell11.setPaddingLeft(4);
                    cell11.setHorizontalAlignment(Element.ALIGN_LEFT);
                    cell11.setVerticalAlignment(Element.ALIGN_TOP);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    Border border6 = new Border(new SolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new SolidLine(),
                            null);
                    cell11.setCellEvent(border6);
                    mainTable.addCell(cell11);

                    String date7 = "";
                    if (countCnt <= count) {
                        // A null or empty issue_type skips the database call and yields an empty
                        // list. Otherwise the raw string is handed to
                        // readLovQuestionCategoryByIds.
                        List<LovQuestionCategory> qqList = (rFormList.get(countCnt - 1).getIssue_type() == null || rFormList.get(countCnt - 1).getIssue_type().equals("")) ? new ArrayList<LovQuestionCategory>() : DatabaseManager.readLovQuestionCategoryByIds(rFormList.get(countCnt - 1).getIssue_type());
                        String temp = "";
                        for (LovQuestionCategory qq : qqList) {
                            temp += "," + qq.getValue();
                        }
                        // Every value is added with a leading comma, so removing the first comma
                        // gives the joined list. For example, values A and B build ",A,B", which
                        // becomes "A,B"; an empty list stays "".
                        date7 = temp.replaceFirst(",", "");
                    }
                    Phrase phrase7 = new Phrase(date7, getContentTitleFont());
                    cell11 = new PdfPCell(phrase7);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingLeft(4);
                    cell11.setRowspan(2);
                    cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    Border border7 = new Border(new SolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new SolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cell11.setCellEvent(border7);
                    mainTable.addCell(cell11);

                    String date8 = countCnt <= count ? rFormList.get(countCnt - 1).getIssue_description() : null;
                    Phrase phrase8 = new Phrase(date8, getContentTitleFont());
                    cell11 = new PdfPCell(phrase8);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingLeft(4);
                    cell11.setRowspan(2);
                    cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    Border border8 = new Border(new SolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new SolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cell11.setCellEvent(border8);
                    mainTable.addCell(cell11);

                    String date9 = countCnt <= count ? rFormList.get(countCnt - 1).getFix_user_name() : null;
                    Phrase phrase9 = new Phrase(date9, getContentTitleFont());
                    cell11 = new PdfPCell(phrase9);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingLeft(4);
                    cell11.setRowspan(2);
                    cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    Border border9 = new Border(new SolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new SolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cell11.setCellEvent(border9);
                    mainTable.addCell(cell11);

                    String date10 = "";
                    if (countCnt <= count) {
                        // Warranty type id resolved to its display value; an id with no match
                        // leaves the cell empty.
                        LovWarranty warrant = DatabaseManager.readLovWarrantyById(rFormList.get(countCnt - 1).getWarranty_type_id());
                        if (warrant != null) {
                            date10 = warrant.getValue();
                        }
                    }
                    Phrase phrase10 = new Phrase(date10, getContentTitleFont());
                    cell11 = new PdfPCell(phrase10);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingLeft(4);
                    cell11.setRowspan(2);
                    cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    Border border10 = new Border(new SolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new SolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cell11.setCellEvent(border10);
                    mainTable.addCell(cell11);

                    // The pattern groups digits by thousands and shows no decimals, using
                    // DecimalFormat's default half-even rounding, so 1234567.6 prints "1,234,568".
                    // Blank slots get "".
                    String date11 = countCnt <= count ? new DecimalFormat("###,###,###").format(Double.valueOf(rFormList.get(countCnt - 1).getSub_total_cost())) : "";
                    Phrase rowPhrase11 = new Phrase(date11, getContentTitleFont());
                    cell11 = new PdfPCell(rowPhrase11);
                    cell11.setFixedHeight(19);
                    cell11.setPaddingLeft(4);
                    cell11.setRowspan(2);
                    cell11.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell11.setBorder(Rectangle.NO_BORDER);
                    // The bold right edge marks this as the last top-row column, closing the outer
                    // frame just as the header's last cell does.
                    Border rowBorder11 = new Border(new SolidLine(),
                            countCnt <= count ? new SolidLine() : null,
                            new BoldSolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cell11.setCellEvent(rowBorder11);
                    mainTable.addCell(cell11);

                    String date12 = countCnt <= count ? rFormList.get(countCnt - 1).getJob_number() : null;
                    Phrase rowPhrase12 = new Phrase(date12, getContentTitleFont());
                    // Built now but added only after all twelve top-row cells; see the note where
                    // it is added.
                    PdfPCell cellJob = new PdfPCell(rowPhrase12);
                    cellJob.setFixedHeight(19);
                    cellJob.setPaddingBottom(8);
                    cellJob.setPaddingRight(4);
                    cellJob.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cellJob.setVerticalAlignment(Element.ALIGN_BOTTOM);
                    cellJob.setBorder(Rectangle.NO_BORDER);
                    // The top edge is left out so the cell merges with the repair id above. The
                    // bottom edge follows the same last-slot rule as the other cells.
                    Border rowBorder12 = new Border(new SolidLine(),
                            null,
                            new SolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cellJob.setCellEvent(rowBorder12);

                    String date13 = countCnt <= count ? rFormList.get(countCnt - 1).getSerial_number() : null;
                    Phrase phrase13 = new Phrase(date13, getContentTitleFont());
                    PdfPCell cellSerial = new PdfPCell(phrase13);
                    cellSerial.setFixedHeight(19);
                    cellSerial.setPaddingBottom(8);
                    cellSerial.setPaddingRight(4);
                    cellSerial.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cellSerial.setVerticalAlignment(Element.ALIGN_BOTTOM);
                    cellSerial.setBorder(Rectangle.NO_BORDER);
                    Border border13 = new Border(new SolidLine(),
                            null,
                            new SolidLine(),
                            cellCnt != (maxCount - 1) ? (countCnt <= count ? new SolidLine() : null) : new BoldSolidLine());
                    cellSerial.setCellEvent(border13);

                    // Added after the twelve row-spanning cells, so these two cells fall into the
                    // slot's second row under columns 4 and 7. Adding them earlier would shift
                    // them into the top row and misalign every column after them.
                    mainTable.addCell(cellJob);
                    mainTable.addCell(cellSerial);
                }

                // One complete table per page; the next iteration's newPage moves on to the
                // following page.
                doc.add(mainTable);

                // The signature row appears only after the last page's table.
                if (pageCnt == (totalPage - 1)) {
                    //Add signature row on the last page

                    PdfPTable tailTable = new PdfPTable(3);
                    // Three equal columns, aligned left, centre and right in turn.
                    tailTable.setWidthPercentage(100f);
                    float[] tailTableWidth = {1, 1, 1};
                    tailTable.setWidths(tailTableWidth);

                    String signText = Translation.getTranslationByIdFromDatabase(397);
                    // Translated label followed by a fullwidth colon.
                    Chunk chunkText = new Chunk(signText + "\uff1a", getFooterFont());
                    // Nine ideographic spaces make a fixed-width blank run; underlined, they form
                    // the line to sign on.
                    Chunk lineText = new Chunk("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000", getFooterFont());
                    // Grey underline 1 point thick, placed 5 points below the baseline, with butt
                    // caps. The zero multipliers keep the thickness and position absolute instead
                    // of scaling them with the font size.
                    lineText.setUnderline(new BaseColor(102, 102, 102), 1, 0, -5, 0, PdfContentByte.LINE_CAP_BUTT);
                    Paragraph paragraph = new Paragraph();
                    paragraph.add(chunkText);
                    paragraph.add(lineText);
                    PdfPCell cell = new PdfPCell(paragraph);
                    // 71 points when the whole report fits on one page and 50 when it spans
                    // several pages.
                    cell.setFixedHeight((totalPage > 1) ? 50 : 71);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setBorder(Rectangle.NO_BORDER);
                    tailTable.addCell(cell);

                    signText = Translation.getTranslationByIdFromDatabase(398);
                    chunkText = new Chunk(signText + "\uff1a", getFooterFont());
                    lineText = new Chunk("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000", getFooterFont());
                    lineText.setUnderline(new BaseColor(102, 102, 102), 1, 0, -5, 0, PdfContentByte.LINE_CAP_BUTT);
                    paragraph = new Paragraph();
                    paragraph.add(chunkText);
                    paragraph.add(lineText);
                    cell = new PdfPCell(paragraph);
                    cell.setFixedHeight((totalPage > 1) ? 50 : 71);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setBorder(Rectangle.NO_BORDER);
                    tailTable.addCell(cell);

                    signText = Translation.getTranslationByIdFromDatabase(435);
                    chunkText = new Chunk(signText + "\uff1a", getFooterFont());
                    lineText = new Chunk("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000", getFooterFont());
                    lineText.setUnderline(new BaseColor(102, 102, 102), 1, 0, -5, 0, PdfContentByte.LINE_CAP_BUTT);
                    paragraph = new Paragraph();
                    paragraph.add(chunkText);
                    paragraph.add(lineText);
                    cell = new PdfPCell(paragraph);
                    cell.setFixedHeight((totalPage > 1) ? 50 : 71);
                    cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell.setBorder(Rectangle.NO_BORDER);
                    tailTable.addCell(cell);

                    doc.add(tailTable);
                }
            }

            // Closing finishes the last page and the PDF structure. It is reached only when
            // nothing above threw.
            doc.close();


        } catch (IOException ioe) {
            // A failure returns null, and the partly written file stays in the Download folder.
            return null;
        } catch (DocumentException de) {
            return null;
        } finally {
            // fos is null only if createFile or the stream constructor threw.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Non-null only when every page was written and the document was closed.
        return reportFile;
    }

    private static File createFile() throws IOException {
        // Locale.US keeps the yyyyMMdd digits ASCII whatever the device locale is, and the pattern
        // gives one file name per calendar day.
        String filename = "Report_" + (new SimpleDateFormat("yyyyMMdd", Locale.US)).format(new Date()) + PDF_FILE__NAME_EXTENSION;

        File file = new File(PDF_FILE_PATH + filename);

        // createNewFile throws an IOException when the folder is missing or cannot be written, and
        // toPdfFile turns that into a null result.
        if (!file.exists()) {
            file.createNewFile();
        }

        return file;
    }

    /**
     * Loads the 12-point title font from the asset path on every call. IDENTITY_H with EMBEDDED
     * lets any glyph the font contains, such as CJK label text, render, and stores the font inside
     * the PDF. Any exception is swallowed and null is returned instead.
     */
    private static Font getHeaderBigFont() {
        try {
            String fontPath = "assets/fonts/msjhl.ttf";
            BaseFont bs = BaseFont.createFont(fontPath, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            Font font = new Font(bs, 12, Font.UNDEFINED, new BaseColor(4, 0, 0));

            return font;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 10-point variant used for the date range and the page text in the header band.
     */
    private static Font getHeaderSmallFont() {
        try {
            String fontPath = "assets/fonts/msjhl.ttf";
            BaseFont bs = BaseFont.createFont(fontPath, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            Font font = new Font(bs, 10, Font.UNDEFINED, new BaseColor(4, 0, 0));

            return font;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 12-point variant used for the signature labels and their underlined blanks.
     */
    private static Font getFooterFont() {
        try {
            String fontPath = "assets/fonts/msjhl.ttf";
            BaseFont bs = BaseFont.createFont(fontPath, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            Font font = new Font(bs, 12, Font.UNDEFINED, new BaseColor(4, 0, 0));

            return font;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 8-point variant used for every main-table cell, header and data alike.
     */
    private static Font getContentTitleFont() {
        try {
            String fontPath = "assets/fonts/msjhl.ttf";
            BaseFont bs = BaseFont.createFont(fontPath, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            Font font = new Font(bs, 8, Font.UNDEFINED, new BaseColor(4, 0, 0));

            return font;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Cell event that draws each side of a cell on its own; a null ILine leaves that side undrawn.
     * Because the cells set NO_BORDER, these strokes are their only outlines.
     */
    private static class Border implements PdfPCellEvent {

        /**
         * The arguments are given in the order left, top, right, bottom, which every call in the
         * report relies on.
         */
        private Border(ILine leftLine, ILine topLine, ILine rightLine, ILine bottomLine) {
            this.leftLine = leftLine;
            this.topLine = topLine;
            this.rightLine = rightLine;
            this.bottomLine = bottomLine;
        }

        private ILine leftLine;//left
        private ILine topLine;//top
        private ILine rightLine;//right
        private ILine bottomLine;//bottom

        /**
         * iText calls this after laying out the cell and passes its rectangle. The lines go on
         * LINECANVAS, which is painted after the background canvas, so the grey header fill does
         * not cover them.
         */
        @Override
        public void cellLayout(PdfPCell cell, Rectangle rect, PdfContentByte[] canvases) {
            PdfContentByte cb = canvases[PdfPTable.LINECANVAS];

            if (leftLine != null) {
                // Saving and restoring the graphics state keeps each side's width and colour from
                // leaking into the next side or into other drawing on the shared canvas.
                cb.saveState();
                leftLine.applyLineDash(cb);
                // Each side is a separate path from corner to corner. Neighbouring cells both draw
                // their shared edge, so the two strokes overlap on the same line.
                cb.moveTo(rect.getLeft(), rect.getTop());
                cb.lineTo(rect.getLeft(), rect.getBottom());
                cb.stroke();
                cb.restoreState();
            }
            if (topLine != null) {
                cb.saveState();
                topLine.applyLineDash(cb);
                cb.moveTo(rect.getRight(), rect.getTop());
                cb.lineTo(rect.getLeft(), rect.getTop());
                cb.stroke();
                cb.restoreState();
            }
            if (rightLine != null) {
                cb.saveState();
                rightLine.applyLineDash(cb);
                cb.moveTo(rect.getRight(), rect.getTop());
                cb.lineTo(rect.getRight(), rect.getBottom());
                cb.stroke();
                cb.restoreState();
            }
            if (bottomLine != null) {
                cb.saveState();
                bottomLine.applyLineDash(cb);
                cb.moveTo(rect.getRight(), rect.getBottom());
                cb.lineTo(rect.getLeft(), rect.getBottom());
                cb.stroke();
                cb.restoreState();
            }
        }
    }

    /**
     * Strategy that sets the stroke width and colour just before Border strokes a side.
     */
    private interface ILine {
        void applyLineDash(PdfContentByte cb);
    }

    /**
     * Thin 0.25-point near-black line used for inner grid edges.
     */
    private static class SolidLine implements ILine {

        @Override
        public void applyLineDash(PdfContentByte cb) {
            cb.setLineWidth(0.25F);
            cb.setColorStroke(new BaseColor(4, 0, 0));
        }
    }

    /**
     * 0.5-point line, twice the thin width and in the same colour, used for the outer frame, the
     * header top and each page's closing bottom edge.
     */
    private static class BoldSolidLine implements ILine {

        @Override
        public void applyLineDash(PdfContentByte cb) {
            cb.setLineWidth(0.5F);
            cb.setColorStroke(new BaseColor(4, 0, 0));
        }
    }

}
