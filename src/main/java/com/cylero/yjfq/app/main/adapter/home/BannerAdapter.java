/*
 * Supplies the view for each home banner slide: the banner library calls createView to inflate one
 * item layout, then UpdateUI to load that slide's image into it.
 */
package com.cylero.yjfq.app.main.adapter.home;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.api.ApiModule;
import com.cylero.yjfq.app.main.bean.BannerBean;

public class BannerAdapter implements Holder<BannerBean> {

    /**
     * Set by createView and read by UpdateUI, so UpdateUI must run only after createView on the
     * same instance.
     */
    private View rootview;


    @Override
    public View createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootview = inflater.inflate(R.layout.item_banner_home, null);
        return rootview;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        // Plain string concatenation adds no separator, and the default base URL already ends in a
        // slash, so img_url is expected as a relative path without a leading slash.
        Uri uri = Uri.parse(ApiModule.baseUrl() +data.getImg_url( ));
        SimpleDraweeView simpleDraweeView = rootview.findViewById(R.id.sdv_item_head_img);
        simpleDraweeView.setImageURI(uri);
    }
}
