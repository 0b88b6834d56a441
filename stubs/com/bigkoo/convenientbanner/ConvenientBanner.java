// Stand-in for ConvenientBanner (not served by the registry): a ViewPager of pages made by a holder per item.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager mPager;
    private OnItemClickListener mListener;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One page per item, each built by a new holder from the creator; a null list shows no page. */
    public ConvenientBanner<T> setPages(final CBViewHolderCreator holderCreator, final List<T> datas) {
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas == null ? 0 : datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                Holder<T> holder = (Holder<T>) holderCreator.createHolder();
                View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, datas.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) mListener.onItemClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    /** Told the position of a page that is clicked. */
    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
        return this;
    }
}
