/*
 * Displays a CSV file, named by a path in the launching intent, as a scrolling table and lets the
 * user share or close it. OpenCSV parses the file on a background thread, and the rows are handed
 * back to the UI thread to build CsvAdapter. Each row view gets one TextView per column of the
 * first row. Every column's width is computed once across all rows, then clamped to between 150
 * and 500 pixels. Click listeners are attached only while the activity is resumed, and the file is
 * deleted when the activity is finally destroyed.
 */
package doit.com.servicesky.activity_preview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opencsv.CSVReader;

import doit.com.framework_one.utils.HorizontalDividerItemDecoration;
import doit.com.servicesky.R;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class CsvFilePreviewActivity extends AppCompatActivity implements View.OnClickListener {

    // constants
    public static final String KEY_FILE_PATH = "KEY_FILE_PATH";

    // widgets
    private ImageButton ibtnShare;
    private ImageButton ibtnClose;
    private TextView tvFileName;
    private RecyclerView recyclerView;

    // data member
    private File fileCsv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initParams();
        setContentView(R.layout.activity_csv_file_preview);

        ibtnShare = findViewById(R.id.ibtn_share);
        ibtnClose = findViewById(R.id.ibtn_close);
        tvFileName = findViewById(R.id.tv_file_name);
        recyclerView = findViewById(R.id.recycler_view);

        // Relies on initParams having run above, since it reads fileCsv.
        tvFileName.setText(fileCsv.getName());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        Drawable horizontalDivider = ContextCompat.getDrawable(this, R.drawable.bg_divider_horizontal);
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration(horizontalDivider);

        recyclerView.addItemDecoration(dividerItemDecoration);

        // Parsing off the main thread keeps large files from blocking the UI; only the adapter
        // swap goes back through runOnUiThread, since views may only be touched there.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Comma is the separator, and readAll loads every row into memory as a String
                    // array.
                    CSVReader csvReader = new CSVReader(new FileReader(fileCsv), ',');
                    List contents = csvReader.readAll();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CsvAdapter csvAdapter = new CsvAdapter(contents);
                            recyclerView.setAdapter(csvAdapter);
                        }
                    });

                } catch (IOException e) {
                }

            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are attached on resume and cleared on pause, so taps are handled only while
        // the activity is in the foreground.
        registerListener();
    }

    @Override
    protected void onPause() {
        unregisterListener();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Deleting the file here means this activity owns it. Callers must pass a file they can
        // afford to lose. A configuration change keeps it for the recreated activity.
        if (!isChangingConfigurations()) {
            releaseParams();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ibtn_share) {
            Intent shareIntent = new Intent();

            shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/csv");
            // getUriForFile needs a FileProvider declared with the package name plus
            // ".fileProvider" as its authority.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", fileCsv));
            startActivity(Intent.createChooser(shareIntent, "報表分享"));

        } else if (view.getId() == R.id.ibtn_close) {
            finish();
        }
    }

    private void initParams() {
        // The intent must carry KEY_FILE_PATH: getStringExtra returns null when the key is absent,
        // and new File(null) throws a NullPointerException.
        fileCsv = new File(getIntent().getStringExtra(KEY_FILE_PATH));
    }

    private void releaseParams() {
        if (fileCsv != null && fileCsv.exists()) {
            fileCsv.delete();
            // Clearing the reference makes any later call a no-op.
            fileCsv = null;
        }
    }

    private void registerListener() {
        ibtnShare.setOnClickListener(this);
        ibtnClose.setOnClickListener(this);
    }

    private void unregisterListener() {
        ibtnShare.setOnClickListener(null);
        ibtnClose.setOnClickListener(null);
    }

    private class CsvAdapter extends RecyclerView.Adapter<CsvAdapter.ViewHolder> {

        /**
         * Per-column pixel widths, computed lazily by the first ViewHolder and shared by all later
         * ones so every row's columns line up.
         */
        private int[] columnWidths;
        private List<String[]> contents;

        public CsvAdapter(List<String[]> contents) {
            this.contents = contents;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_csv_row, parent, false);
            // contents is passed so the holder can size its TextViews by the first row's column
            // count.
            return new ViewHolder(itemView, contents);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // A row with fewer cells than the first updates only its leading TextViews, and a row
            // with more shows only as many cells as the first has.
            String[] itemContents = contents.get(position);

            for (int i = 0; i < itemContents.length && i < viewHolder.tvRows.length; i++) {
                viewHolder.tvRows[i].setText(itemContents[i]);
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return contents != null ? contents.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private LinearLayout layoutRow;
            private TextView[] tvRows;

            public ViewHolder(View itemView, List<String[]> contents) {
                super(itemView);
                layoutRow = itemView.findViewById(R.id.layout_row);
                // The first row fixes the column count for every holder, whatever length the later
                // rows have.
                tvRows = new TextView[contents.get(0).length];

                for (int i = 0; i < tvRows.length; i++) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.setMargins(10, 10, 10, 10);

                    TextView tvCol = new TextView(itemView.getContext());
                    tvCol.setLayoutParams(params);
                    tvCol.setTextSize(12);
                    tvCol.setTextColor(Color.parseColor("#323746"));
                    // Width is the column's widest measured text after clamping, so cells in one
                    // column share a width across rows.
                    tvCol.setWidth(getMaxWidth(i, tvCol));
                    tvRows[i] = tvCol;

                    layoutRow.addView(tvCol);
                }
            }

            private int getMaxWidth(int column, TextView tvCol){

                // Computed once: the first call measures every cell of every row with this
                // TextView's Paint, already set to text size 12, and later holders reuse the
                // array.
                if(columnWidths == null){
                    columnWidths = new int[contents.get(0).length];
                    Paint paint = tvCol.getPaint();

                    for(String[] itemContents : contents){
                        // Cells beyond the first row's column count are not measured.
                        for(int i = 0; i < itemContents.length && i < columnWidths.length; i++){
                            int temp = (int) paint.measureText(itemContents[i]);
                            columnWidths[i] = temp > columnWidths[i] ? temp : columnWidths[i];
                        }
                    }

                    for(int i = 0; i < columnWidths.length; i++){
                        // Example: a column whose widest cell measures 80 becomes 150, one at 320
                        // stays 320, and one at 740 is cut to 500.
                        if(columnWidths[i] < 150){
                            columnWidths[i] = 150;
                        }else if(columnWidths[i] > 500){
                            columnWidths[i] = 500;
                        }
                    }
                }

                return columnWidths[column];
            }
        }
    }
}
