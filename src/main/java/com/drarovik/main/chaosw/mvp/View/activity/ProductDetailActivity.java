/*
 * Shows one product fetched by id. startAction puts the id in the intent, onInvoke requests
 * productDetail with it, and the success callback passes the result to showProduct. showProduct
 * inflates the header stub and builds one text page per tab in the ViewPager. It then links the
 * TabLayout to the pager and only afterwards reveals the share button and the bottom bar.
 * onViewClicked routes the back, share, call and buy clicks; the share and buy clicks rely on the
 * product stored by showProduct.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.drarovik.main.chaosw.net.ApiClient;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.ShareUtils;
import com.drarovik.main.chaosw.widget.MyActionBar;

import java.util.List;

/**
 * 商品详情: tabs, share, call the agency, buy.
 */
public class ProductDetailActivity extends MvpActivity<BasePresenter> {

    MyActionBar actionBar;
    ImageView ivBack;
    Button btnRight;
    TabLayout tabs;
    ViewPager viewPager;
    View ll_server;
    TextView tvBuyNow;
    LinearLayout llBottom;
    ViewStub vsHead;
    /**
     * Set by showProduct from the successful response and null before that. The share and buy
     * clicks read it.
     */
    private ProductInfoBean product;

    /**
     * The id goes under the "id" extra, which is the key onInvoke reads.
     */
    public static void startAction(Context context, String id) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInvoke() {
        // If the activity was started without the "id" extra, getStringExtra yields null and null
        // is sent as the product id.
        mvpPresenter.addSubscribe(ApiClient.getApi().productDetail(getIntent().getStringExtra("id")), new BaseObserver(this, true) {
            @Override
            protected void onSuccees(Object t) {
                showProduct((ProductInfoBean) t);
            }
        });
    }

    private void showProduct(ProductInfoBean product) {
        this.product = product;
        // A ViewStub can be inflated only once, because it replaces itself in the layout. A second
        // call to showProduct on the same activity would throw IllegalStateException here.
        View head = vsHead.inflate();
        ((TextView) head.findViewById(R.id.tv_product_name)).setText(product.name);
        ((TextView) head.findViewById(R.id.tv_product_price)).setText("¥" + product.price);
        // The adapter keeps this list for its whole life. If product.tabs is null, getCount throws
        // as soon as the pager asks for the page count.
        List<ProductInfoBean.TabBean> pages = product.tabs;
        // Each page is a plain TextView with the tab's content. isViewFromObject compares by
        // identity because instantiateItem returns the very view it added to the container.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(mContext);
                page.setText(pages.get(position).content);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) {
                // Removes the same view that instantiateItem added, so pages the pager drops are
                // detached from the container.
                container.removeView((View) o);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).title;
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle, so it must run after the adapter
        // is set for the titles to appear.
        tabs.setupWithViewPager(viewPager);
        // the share button and the bottom bar work once the product is here
        btnRight.setText("分享");
        btnRight.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tv_back_right:
                // Reads product.share, so this click needs showProduct to have run. The share
                // button is made visible only there.
                ShareUtils.ShareWechat(product.share, this);
                break;
            case R.id.ll_server:
                // ACTION_DIAL opens the dialer with the agency number filled in; it does not place
                // the call itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + UserDaoHelper.getAgencyContact())));
                break;
            case R.id.tv_buy_now:
                // Passes the whole loaded product on to the subject picker, so product must
                // already be set when this is tapped.
                SelectProductSubjectActivity.startAction(mContext, product, true);
                break;
        }
    }
}
