/*
 * Exports a list of repair forms as a CSV report in the external storage Download folder.
 * toRepairFormCsvFile creates or reuses the day's file and writes a UTF-8 byte order mark. It then
 * writes one header row of translated column titles and one row per form, and both kinds of row
 * pass through writeOneLine for quoting. Row cells turn lookup ids into display values through
 * DatabaseManager and format dates through DateFormat, in the same column order as the header. Any
 * I/O failure is logged, and the method returns null instead of a file.
 */
package doit.com.framework_one.utils;

import android.os.Environment;
import android.util.Log;

import doit.com.framework_one.database.DatabaseManager;
import doit.com.framework_one.model.LovArea;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovRepairStatus;
import doit.com.framework_one.model.LovResponsibility;
import doit.com.framework_one.model.LovSatisfaction;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.LovWarranty;
import doit.com.framework_one.model.RepairForm;
import doit.com.framework_one.model.Translation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReportCsvWriter {

    private static final String TAG = "ReportCsvWriter";

    /**
     * The directory is fixed once, at class load, from the external storage root; createFile
     * appends the report name to it.
     */
    private static final String CSV_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "Download" + File.separator;
    private static final String CSV_FILE__NAME_EXTENSION = ".csv";
    private static final String CSV_SEPARATOR = ",";
    private static final String CSV_CHARSET = "UTF-8";
    /**
     * UTF-8 byte order mark, written straight to the byte stream before the UTF-8 writer is
     * layered over it.
     */
    private static final byte[] CSV_FILE_BOM = new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};

    /**
     * Returns the written file, or null when any step throws, so callers get no exception. Each
     * element of data becomes one row, and an empty list gives a file with only the header row.
     */
    public static File toRepairFormCsvFile(List<RepairForm> data) {

        FileOutputStream fos = null;
        try {

            File csvFile = createFile();
            // FileOutputStream opened without append truncates the file, so a second export on the
            // same day replaces the earlier report instead of adding to it.
            fos = new FileOutputStream(csvFile);
            fos.write(CSV_FILE_BOM);
            OutputStreamWriter osw = new OutputStreamWriter(fos, CSV_CHARSET);
            BufferedWriter bw = new BufferedWriter(osw);

            writeRepairFormCsvTitleLine(bw);
            writeRepairFormCsvContentLine(bw, data);

            // Closing the buffered writer flushes and closes the whole chain down to fos; the
            // second close in the finally block then does nothing on an already closed
            // FileOutputStream.
            bw.flush();
            bw.close();
            return csvFile;

        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException");
        } catch (FileNotFoundException e) {
            Log.e(TAG, "FileNotFoundException");
        } catch (IOException e) {
            Log.e(TAG, "IOException");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e(TAG, "IOException");
                }
            }
        }

        return null;
    }

    /**
     * Builds the path Download/Report_yyyyMMdd.csv from today's date using US locale digits, so
     * every export made on one day shares a name. createNewFile runs only when the file is absent,
     * its return value is ignored, and a missing Download folder makes it throw IOException.
     */
    private static File createFile() throws IOException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String now = sdf.format(new Date());

        File csvFile = new File(CSV_FILE_PATH + "Report_" + now + CSV_FILE__NAME_EXTENSION);
        if (!csvFile.exists()) {
            csvFile.createNewFile();
        }
        return csvFile;
    }

    /**
     * Writes one CSV record. Every cell is wrapped in double quotes, inner quotes are doubled, and
     * null becomes an empty cell, so commas and line breaks in values stay inside their cell. Each
     * cell gets a leading separator, and the first separator is removed afterwards: cells a and
     * say "hi" become ,"a","say ""hi""" and then "a","say ""hi""". A null writer or null list
     * writes nothing, and an empty list writes a blank line.
     */
    private static void writeOneLine(BufferedWriter bw, List<String> data) throws IOException {

        if (bw == null || data == null) return;

        StringBuffer sb = new StringBuffer();

        for (String temp : data) {
            sb.append(CSV_SEPARATOR);
            sb.append("\"");
            sb.append(temp == null ? "" : temp.replaceAll("\"", "\"\""));
            sb.append("\"");
        }

        // replaceFirst takes a regular expression, but a comma has no special meaning in one, so
        // only the leading separator is removed.
        bw.write(sb.toString().replaceFirst(CSV_SEPARATOR, ""));
        bw.newLine();
    }

    /**
     * Header titles are looked up by translation id in the database, 22 in all. Their order must
     * match the cell order in writeRepairFormCsvContentLine, or the columns shift under the wrong
     * titles.
     */
    private static void writeRepairFormCsvTitleLine(BufferedWriter bw) throws IOException {

        List<String> titleLine = new ArrayList<>();
        titleLine.add(Translation.getTranslationByIdFromDatabase(264));//狀態
        titleLine.add(Translation.getTranslationByIdFromDatabase(400));//REPAIR ID
        titleLine.add(Translation.getTranslationByIdFromDatabase(414));//Job number
        titleLine.add(Translation.getTranslationByIdFromDatabase(366));//國家
        titleLine.add(Translation.getTranslationByIdFromDatabase(168));//Company Name
        titleLine.add(Translation.getTranslationByIdFromDatabase(33));//聯絡人
        titleLine.add(Translation.getTranslationByIdFromDatabase(114));//*Model
        titleLine.add(Translation.getTranslationByIdFromDatabase(401));//*Serial number
        titleLine.add(Translation.getTranslationByIdFromDatabase(367));//保固範圍
        titleLine.add(Translation.getTranslationByIdFromDatabase(164));//*申請日期
        titleLine.add(Translation.getTranslationByIdFromDatabase(371));//申請表單類型
        titleLine.add(Translation.getTranslationByIdFromDatabase(274));//維修員
        titleLine.add(Translation.getTranslationByIdFromDatabase(275));//*預計維修日期
        titleLine.add(Translation.getTranslationByIdFromDatabase(373));//*開始時間
        titleLine.add(Translation.getTranslationByIdFromDatabase(296));//*抵達時間
        titleLine.add(Translation.getTranslationByIdFromDatabase(297));//*離開時間
        titleLine.add(Translation.getTranslationByIdFromDatabase(267));//*問題種類
        titleLine.add(Translation.getTranslationByIdFromDatabase(374));//*責任歸屬
        titleLine.add(Translation.getTranslationByIdFromDatabase(165));//*問題說明
        titleLine.add(Translation.getTranslationByIdFromDatabase(276));//*問題解決方式說明
        titleLine.add(Translation.getTranslationByIdFromDatabase(379));//費用總計
        titleLine.add(Translation.getTranslationByIdFromDatabase(383));//滿意度
        writeOneLine(bw, titleLine);
    }

    private static void writeRepairFormCsvContentLine(BufferedWriter bw, List<RepairForm> data) throws IOException {

        List<String> contentLine;

        // Builds a fresh cell list for each form. Missing text fields and unresolved lookups
        // become empty strings, so every row keeps exactly 22 cells in line with the header.
        for (RepairForm rf : data) {
            contentLine = new ArrayList<>();

            // Status, area, warranty, responsibility and satisfaction are stored as ids. Each is
            // written as the matching lookup entry's value, or as empty when no entry is found.
            LovRepairStatus lovRepairStatus = DatabaseManager.readLovRepairStatusById(rf.getStatus());
            contentLine.add(lovRepairStatus != null ? lovRepairStatus.getValue() : "");

            contentLine.add(rf.getRepair_id() != null ? rf.getRepair_id() : "");

            contentLine.add(rf.getJob_number() != null ? rf.getJob_number() : "");

            LovArea lovArea = DatabaseManager.readLovAreaById(rf.getArea_type_id());
            contentLine.add(lovArea != null ? lovArea.getValue() : "");

            contentLine.add(rf.getCompany_name() != null ? rf.getCompany_name() : "");

            contentLine.add(rf.getContact_name() != null ? rf.getContact_name() : "");

            contentLine.add(rf.getModel_name() != null ? rf.getModel_name() : "");

            contentLine.add(rf.getSerial_number() != null ? rf.getSerial_number() : "");

            LovWarranty lovWarranty = DatabaseManager.readLovWarrantyById(rf.getWarranty_type_id());
            contentLine.add(lovWarranty != null ? lovWarranty.getValue() : "");

            // The request date is written with the day only, while the four visit times below also
            // carry hour and minute.
            contentLine.add(rf.getRequest_date() != null ? DateFormat.toString(rf.getRequest_date(), "yyyy-MM-dd") : "");

            // The service type field may hold several ids, and a null or empty field skips the
            // database call. The resolved values are joined by commas: values Install and Repair
            // give ,Install,Repair and then Install,Repair, which stays one cell because
            // writeOneLine quotes it.
            List<LovServiceType> lovServiceTypes;
            if (rf.getService_type_id() == null || rf.getService_type_id().equals("")) {
                lovServiceTypes = new ArrayList<>();
            } else {
                lovServiceTypes = DatabaseManager.readLovServiceType(rf.getService_type_id());
            }
            String serviceTypeString = "";
            for (LovServiceType lsr : lovServiceTypes) {
                serviceTypeString += CSV_SEPARATOR + lsr.getValue();
            }
            contentLine.add(serviceTypeString.replaceFirst(CSV_SEPARATOR, ""));

            contentLine.add(rf.getFix_user_name() != null ? rf.getFix_user_name() : "");

            contentLine.add(rf.getRepair_date() != null ? DateFormat.toString(rf.getRepair_date(), "yyyy-MM-dd HH:mm") : "");

            contentLine.add(rf.getStart_date() != null ? DateFormat.toString(rf.getStart_date(), "yyyy-MM-dd HH:mm") : "");

            contentLine.add(rf.getArrival_time() != null ? DateFormat.toString(rf.getArrival_time(), "yyyy-MM-dd HH:mm") : "");

            contentLine.add(rf.getLeave_time() != null ? DateFormat.toString(rf.getLeave_time(), "yyyy-MM-dd HH:mm") : "");

            // Issue types use the same multi-id lookup and comma join as service types, with empty
            // input giving an empty cell.
            List<LovQuestionCategory> lovQuestionCategories;
            if (rf.getIssue_type() == null || rf.getIssue_type().equals("")) {
                lovQuestionCategories = new ArrayList<>();
            } else {
                lovQuestionCategories = DatabaseManager.readLovQuestionCategoryByIds(rf.getIssue_type());
            }
            String lovQuestionCategoryString = "";
            for (LovQuestionCategory lqc : lovQuestionCategories) {
                lovQuestionCategoryString += CSV_SEPARATOR + lqc.getValue();
            }
            contentLine.add(lovQuestionCategoryString.replaceFirst(CSV_SEPARATOR, ""));

            LovResponsibility lovResponsibility = DatabaseManager.readLovResponsibilityById(rf.getJudge_id());
            contentLine.add(lovResponsibility != null ? lovResponsibility.getValue() : "");

            contentLine.add(rf.getIssue_description() != null ? rf.getIssue_description() : "");

            contentLine.add(rf.getSolution_description() != null ? rf.getSolution_description() : "");

            // The cost is written with no decimal places, rounded to the nearest whole number; for
            // example, 99.6 becomes 100.
            contentLine.add(String.format("%.0f", Double.valueOf(rf.getSub_total_cost())));

            LovSatisfaction lovSatisfaction = DatabaseManager.readLovSatisfactionById(rf.getSatisfaction_id());
            contentLine.add(lovSatisfaction != null ? lovSatisfaction.getValue() : "");

            writeOneLine(bw, contentLine);
        }
    }
}
