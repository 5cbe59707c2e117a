/*
 * Shows one car as a fragment. newInstance packs plate, brand and car name into the argument
 * Bundle; onCreateView inflates the layout, binds the three views, fills both text views and
 * starts an asynchronous load of the brand icon. onDestroyView releases the bindings.
 */
package cn.evrorex.jdauto.hetong.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.utils.Constants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * One car page of the box binding screen: brand icon, plate and car name.
 */
public class CarFragments extends Fragment {
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.carNumber)
    TextView mCarNumber;
    @BindView(R.id.carName)
    TextView mCarName;
    private Unbinder unbinder;

    /**
     * Values travel through setArguments so the system can restore them when it recreates the
     * fragment; the three keys must match those read in onCreateView.
     */
    public static CarFragments newInstance(String carNumber, String brand, String carName) {
        CarFragments fragment = new CarFragments();
        Bundle bundle = new Bundle();
        bundle.putString("carNumber", carNumber);
        bundle.putString("brand", brand);
        bundle.putString("carName", carName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hetong_car, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Expects the fragment to come from newInstance: with no arguments this is null and the
        // next line throws.
        Bundle bundle = getArguments();
        mCarNumber.setText(bundle.getString("carNumber"));
        mCarName.setText(bundle.getString("carName"));
        // The brand icon is looked up by brand name, as on the other car screens.
        Glide.with(getActivity().getApplicationContext())
                .load(Constants.ImageHost + "Uploads/car_icon/" + bundle.getString("brand") + ".png")
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    // Loading with the application context ties the request to the app rather than
                    // this fragment, so the bitmap can arrive after the view is gone.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // unbind sets the bound fields back to null, so this check skips a view
                        // already destroyed.
                        if (mIcon != null) {
                            mIcon.setImageBitmap(resource);
                        }
                    }
                });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
