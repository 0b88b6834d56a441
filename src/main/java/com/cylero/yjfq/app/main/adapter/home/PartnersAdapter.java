/*
 * Binds each partner loan product to a row of the home list. convert fills in the icon, name,
 * amount range, day range and description. It then picks the row background and top margin from
 * the bean's division flag and the row's position. Icon addresses are built from the backend base
 * URL, and item ids are simply list positions.
 */
package com.cylero.yjfq.app.main.adapter.home;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.api.ApiModule;
import com.cylero.yjfq.app.main.bean.PartnersBean;
import com.cylero.yjfq.lib.base.adapter.commonadapter.BaseAdapter;
import com.cylero.yjfq.lib.base.util.CommonUtil;
import com.cylero.yjfq.lib.base.util.DensityUtil;

public class PartnersAdapter extends BaseAdapter<PartnersBean> {
    /**
     * Kept for the dp-to-px conversion of the row margin in convert.
     */
    private Context context;

    public PartnersAdapter(Context context) {
        super(context, R.layout.item__partner__home);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnersBean item) {
        Uri uri = Uri.parse(ApiModule.baseUrl() + item.getProduct_icon_path() );
        SimpleDraweeView  simpleDraweeView = helper.getView(R.id.iv_partnerIcon);
        simpleDraweeView.setImageURI(uri);
        helper.setText(R.id.iv_partnerName, item.getProduct_name( ));
        // Ranges are joined as strings with a dash and are never parsed. For example, min "500"
        // and max "3000" give "500-3000元", and a null field prints as "null".
        helper.setText(R.id.iv_partnerQuota, item.getProduct_min_amount( ) + "-" + item.getProduct_max_amount( )+"元");
        helper.setText(R.id.iv_partnerTerm, item.getProduct_min_day( ) + "-" + item.getProduct_max_day( )+"天");
        helper.setText(R.id.iv_partnerDescribe, item.getProduct_detail( ));
        ViewGroup partnerBox = helper.getView(R.id.rl_partnerBox);
        // Margin in dp: 0 keeps rows touching, while 10 opens a gap above a row that starts a new
        // group.
        int divider = 0;
        if(item.isDivision( )){
            partnerBox.setBackgroundDrawable( CommonUtil.mBaseContext.getResources( ).getDrawable(R.drawable.home_bg_item_all ));
            divider = 10;
        }else{
            partnerBox.setBackgroundDrawable( CommonUtil.mBaseContext.getResources( ).getDrawable( R.drawable.home_bg_item_top ) );
        }

        // position 0 is the banner header, so the last row's position is the data size
        if(helper.getAdapterPosition() == getData().size()){
            // Overrides the choice above, so the final row always gets the fully rounded
            // background, even when it is not a division.
            partnerBox.setBackgroundDrawable( CommonUtil.mBaseContext.getResources( ).getDrawable(R.drawable.home_bg_item_all ));
        }

        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) partnerBox.getLayoutParams( );
        // Only the top margin is set, and it is written on every bind, including back to 0,
        // because a recycled view would otherwise keep the previous row's margin.
        p.setMargins( 0, DensityUtil.dp2px(context, divider), 0, 0);
        partnerBox.setLayoutParams( p );
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when rows are inserted or removed above.
        return position;
    }

}
