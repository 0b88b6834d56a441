/*
 * Binds settings rows with a name, notes and an optional right icon, then picks a background and
 * bottom margin from the division flag and whether the row is last. This list has no header, so
 * the last row's adapter position is the data size minus one.
 */
package com.cylero.yjfq.app.main.adapter.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.yjfq.app.main.R;
import com.cylero.yjfq.app.main.bean.SettingItemBean;
import com.cylero.yjfq.lib.base.adapter.commonadapter.BaseAdapter;
import com.cylero.yjfq.lib.base.util.CommonUtil;
import com.cylero.yjfq.lib.base.util.DensityUtil;

public class SettingItemAdapter extends BaseAdapter<SettingItemBean> {

    public SettingItemAdapter(Context context) {
        super( context, R.layout.item__user_info__in__setting );
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingItemBean item) {
        helper.setText( R.id.settingItem_name, item.getName( ) );
        helper.setText( R.id.settingItem_notes, item.getNotes( ) );
        // Visibility is set on every bind, so a recycled row never keeps another row's icon state.
        helper.setVisible( R.id.settingItem_rightIcon, item.isHasRightIcon( ) );
        LinearLayout linearLayout = helper.getView( R.id.settingItem_box );
        // Bottom margin in dp: 10 leaves a gap below a division row before the next group.
        int divider = 0;
        if ( item.isDivision( ) ) {
            linearLayout.setBackgroundDrawable( CommonUtil.mBaseContext.getResources( ).getDrawable( R.drawable.bg_item_all ) );
            divider = 10;
        } else {
            linearLayout.setBackgroundDrawable( CommonUtil.mBaseContext.getResources( ).getDrawable( R.drawable.bg_item_top ) );
        }
        // With 5 items and no header, the last row has adapter position 4, so that row gets the
        // fully rounded background.
        if ( helper.getAdapterPosition( ) == getData( ).size( ) - 1 ) {
            linearLayout.setBackgroundDrawable( CommonUtil.mBaseContext.getResources( ).getDrawable( R.drawable.bg_item_all ) );
        }


        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) linearLayout.getLayoutParams( );
        // The margin goes at the bottom, the reverse of the home partner list, and it is reset on
        // every bind because views are recycled.
        p.setMargins( 0, 0, 0, DensityUtil.dp2px( context, divider ) );
        linearLayout.setLayoutParams( p );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
