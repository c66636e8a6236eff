package doit.com.servicesky.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 修繕單PDF (原本格式) for several forms: one document, each form starting on a new page and laid
 * out as {@link RepairFormPdf} lays out a single form.
 */
public class RepairFormPdfV2 {

    public static void createPDF(File dest, List<RepairFormPdfParams> paramsList) throws IOException, DocumentException {
        Document doc = RepairFormPdf.newDocument(dest);
        try {
            doc.open();
            for (int i = 0; i < paramsList.size(); i++) {
                if (i > 0) doc.newPage();
                RepairFormPdf.write(doc, paramsList.get(i));
            }
        } finally {
            doc.close();
        }
    }
}
