/*
 * Shows a step's PDF. refreshData, which onCreateView calls, asks FileManagerHelper to download
 * the step's file path. The listener's success callback keeps the File and renders it in the
 * PDFView with vertical paging. The failure callback does nothing.
 */
package doit.com.servicesky.machinekm.childfragmentssteps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.PDFView;

import doit.com.servicesky.R;
import doit.com.servicesky.utils.FileManagerHelper;

import java.io.File;

public class ChildFragSolutionPdf extends ChildFragSolutionParent {

    PDFView pdfView;
    File pdfFile;

    FileManagerHelper.FileManagerHelperDownloadListener listener = new FileManagerHelper.FileManagerHelperDownloadListener() {
        @Override
        public void onDownloadSucces(File pdfFile) {
            ChildFragSolutionPdf.this.pdfFile = pdfFile;
            loadPdf(pdfFile);
        }

        @Override
        public void onDownloadFail() {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.childfrag_solutions_pdf, container, false);
        pdfView = view.findViewById(R.id.pdfView);
        refreshData();
        return view;
    }

    private void loadPdf(File file) {
        // Skips rendering when the callback arrives while the fragment is not added to an
        // activity.
        if (!isAdded())
            return;

        pdfView.
                fromFile(file)
                .swipeHorizontal(false)
                .load();
    }

    /**
     * We download the pdf file here and then load it from a File Object instead of a Url.
     */
    void refreshData() {
        FileManagerHelper.DownloadFile(getActivity(), step.getFile_path(), listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // recycle frees the PDFView's rendering resources before the reference is dropped.
        pdfView.recycle();
        pdfView = null;
    }

    @Override
    public String getCustomTag() {
        return ChildFragSolutionPdf.class.getName();
    }
}
