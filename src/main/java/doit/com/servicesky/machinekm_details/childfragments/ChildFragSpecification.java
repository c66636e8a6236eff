/*
 * Shows a product's specification: a header with its image and name, a list of its PDF files, and
 * a flattened list of specification groups and their rows. The data comes from the locally stored
 * KmProductDetail for the product. refreshData builds the lists once from onCreateView and again
 * each time the parent reports a finished details request. Tapping a file opens it in the PDF
 * preview activity.
 */
package doit.com.servicesky.machinekm_details.childfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.activity_preview.ActivityPreviewPdfs;
import doit.com.servicesky.api.Api;
import doit.com.servicesky.api.model.KmProductDetail;
import doit.com.servicesky.api.model.KmProductDetailWrapper;
import doit.com.servicesky.api.model.KmProductItems;
import doit.com.servicesky.api.model.KmProductSpecs;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.api.model.ServiceSkyFile;
import doit.com.servicesky.api.model.TranslationV1;
import doit.com.servicesky.machinekm_details.childfragments.adapters.AdapterDetailsSpecification;
import doit.com.servicesky.machinekm_details.childfragments.adapters.AdapterDetailsSpecificationFiles;

import java.util.ArrayList;

public class ChildFragSpecification extends ParentFragment
{
    public final static String TAG = "doit.com.servicesky.machinekm_details.childfragments.ChildFragSpecification";

    Product product;

    ProgressBar pbLoading;

    ListView lvFiles;
    AdapterDetailsSpecificationFiles adapterFiles;
    ArrayList<ServiceSkyFile> arrFiles;

    ListView lvProductSpecification;
    AdapterDetailsSpecification adapter;
    ArrayList<KmProductDetailWrapper> arr;

    ImageView ivMachine;
    TextView tvMachine;
    View filesHeader;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The literal key must match FragmentDetails.PRODUCT_ID_TAG, which writes the product id.
        product = Product.getProductByID( getArguments().getInt("PRODUCT_ID_TAG") );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.childfrag_machinekm_details_specification, container, false);

        // Inflated without a parent because ListView.addHeaderView attaches it later.
        filesHeader = inflater.inflate(R.layout.childfrag_machinekm_details_specification_header, null);
        ivMachine = (ImageView) filesHeader.findViewById(R.id.ivMachine);
        tvMachine= (TextView) filesHeader.findViewById(R.id.tvMachine);

        lvFiles = v.findViewById(R.id.lvFiles);
        lvProductSpecification = v.findViewById(R.id.lvProductSpecification);

        TextView tvItemTitle = v.findViewById(R.id.tvItemTitle);
        TextView tvUnitTitle = v.findViewById(R.id.tvUnitTitle);
        TextView tvProductName = v.findViewById(R.id.tvProductName);
        tvItemTitle.setText( TranslationV1.getTranslation(TranslationV1.Key.Item_104) );
        tvUnitTitle.setText( TranslationV1.getTranslation(TranslationV1.Key.Unit_111) );
        tvProductName.setText( TranslationV1.getTranslation(TranslationV1.Key.Content_58) );


        pbLoading = v.findViewById(R.id.pbLoading);

        boolean isLarge = getResources().getBoolean(R.bool.is_large);
        // Only large layouts load the image; smaller ones hide the whole file list, including the
        // header that holds the image and name.
        if( isLarge )
            Glide.with(this).load( product.getFile_path() ).placeholder(R.drawable.km_icon_emptypic).into(ivMachine);
        else
            v.findViewById(R.id.lvFiles).setVisibility(View.GONE);

        tvMachine.setText( product.getName() );

        // lvFiles
        arrFiles = new ArrayList<>();
        // isSelectable false keeps the header from reacting to clicks, and it shifts every file to
        // position index + 1.
        lvFiles.addHeaderView(filesHeader, null, false);
        // The adapter keeps arrFiles, so refreshData changes that same list in place rather than
        // replacing it.
        adapterFiles = new AdapterDetailsSpecificationFiles( getContext(), arrFiles );
        lvFiles.setAdapter(adapterFiles);
        lvFiles.setOnItemClickListener(onFileClickListener);

        refreshData();

        return v;
    }

    AdapterView.OnItemClickListener onFileClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Position 0 is the header. For example, position 3 opens arrFiles index 2.
            if( position > 0 )
            {
                ServiceSkyFile file = arrFiles.get(position - 1);
                startActivity( ActivityPreviewPdfs.newActivityIntent( getContext(), file.getFile_name() ) );
            }
        }
    };

    public void refreshData()
    {
        if( !isAdded() )
            return;

        // The spinner tracks only the details request; INVISIBLE keeps its layout space, so the
        // lists do not shift when it hides.
        if( Api.getActiveRequest( Api.REQUEST.MACHINE_KM_GET_PRODUCT_DETAILS ) > 0 )
            pbLoading.setVisibility(View.VISIBLE);
        else
            pbLoading.setVisibility(View.INVISIBLE);

        // When no detail is stored yet (before the first download), both lists keep their current
        // contents.
        KmProductDetail detail = KmProductDetail.getProductDetailByID( product.getId() );

        if( detail != null )
        {
            arrFiles.clear();
            arrFiles.addAll( detail.getPdfs() );
            adapterFiles.notifyDataSetChanged();

            // Items are flattened into one list: a title row per item, then one row per spec. For
            // example, item A with 2 specs and item B with 1 give 5 rows: A, A-spec1, A-spec2, B,
            // B-spec1.
            arr = new ArrayList<>();
            for (KmProductItems item : detail.getItems())
            {
                arr.add( new KmProductDetailWrapper(detail.getId(), item.getName()) );

                for (KmProductSpecs specs : item.getSpecs())
                    arr.add( new KmProductDetailWrapper(detail.getId(), specs.getName(), specs.getUnit(), specs.getValue()) );
            }

            // A new adapter is set on every refresh instead of notifying the old one.
            adapter = new AdapterDetailsSpecification(getContext(), arr);
            lvProductSpecification.setAdapter(adapter);
        }
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }
}
