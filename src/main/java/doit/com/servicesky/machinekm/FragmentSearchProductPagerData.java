/*
 * Shows one product as a page: the name and image, with a tap on the image opening the solution
 * search for that product. newInstance stores only the product id, onCreate looks the product up
 * again from that id, and onCreateView fills the views from it. The progress bar is shown just
 * before the image request starts and is hidden by the request listener whether the load succeeds
 * or fails.
 */
package doit.com.servicesky.machinekm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import doit.com.servicesky.ParentFragment;
import doit.com.servicesky.R;
import doit.com.servicesky.api.model.Product;
import doit.com.servicesky.utils.animations.FadeAnimation;

/**
 * Use the {@link FragmentSearchProductPagerData#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentSearchProductPagerData extends ParentFragment {

    Product product;

    public FragmentSearchProductPagerData() {
        // Required empty public constructor
    }


    /**
     * Only the id goes into the arguments, so the fragment can be recreated from its Bundle; the
     * product passed in must be non-null, because its id is read here.
     */
    public static FragmentSearchProductPagerData newInstance(Product product) {
        FragmentSearchProductPagerData fragment = new FragmentSearchProductPagerData();
        Bundle args = new Bundle();
        args.putInt("TAG_PRODUCT", product.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //get product
        product = Product.getProductByID(getArguments().getInt("TAG_PRODUCT"));
    }

    @Override
    public String getCustomTag() {
        // Returns no custom tag for this page.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_search_product_pager_view, container, false);
        // If the looked-up product is no longer valid, the bare layout is returned with no name,
        // no image load and no click handler.
        if(!product.isValid()){ return v; }

        ImageView ivMachine = v.findViewById(R.id.ivMachine);
        TextView tvSerialModel = v.findViewById(R.id.tvSerialModel);
        final ProgressBar pbLoadingImage = v.findViewById(R.id.pbLoadingImage);

        tvSerialModel.setText(product.getName());

        // Both callbacks return false, so Glide still does its own work afterwards: it shows the
        // loaded image, or the error drawable when the load fails.
        RequestListener listener = new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                pbLoadingImage.setVisibility(View.INVISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                pbLoadingImage.setVisibility(View.INVISIBLE);
                return false;
            }
        };

        // Made visible before the load starts, because the listener is what hides it again.
        pbLoadingImage.setVisibility(View.VISIBLE);

        Glide.with(this).load(product.getFile_path())
                .error(R.drawable.km_icon_emptypic)
                .listener(listener)
                .into(ivMachine);

        // The solution fragment is added to the back stack, so going back returns to this page.
        ivMachine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentSearchSolution fragmentSearchSolution = FragmentSearchSolution.newInstance(product);
                replaceFragment(fragmentSearchSolution, true, new FadeAnimation());
            }
        });

        return v;
    }

}
