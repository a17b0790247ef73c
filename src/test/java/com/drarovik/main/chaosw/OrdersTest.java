package com.drarovik.main.chaosw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.MyOrderActivity;
import com.drarovik.main.chaosw.mvp.View.activity.ProductDetailActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SelectProductSubjectActivity;
import com.drarovik.main.chaosw.mvp.View.fragment.MyOrderFragment;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.drarovik.main.chaosw.util.SharedPrefUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrdersTest extends ServerTest {

    @Before
    public void setUp() {
        login();
    }

    static JsonArray orders() {
        return server.data.getAsJsonObject("orders").getAsJsonArray("1001");
    }

    static <A extends Activity> A open(Class<A> c, String key, String value) {
        return Robolectric.buildActivity(c, new Intent().putExtra(key, value)).setup().get();
    }

    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 9000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Intent click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((Activity) v.getContext()).getNextStartedActivity();
    }

    @Test
    public void ordersShowBothKindsAndCourseOpensProduct() throws Exception {
        RecyclerView rv = open(MyOrderActivity.class, "kind", null).findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        View course = null, question = null;
        for (int i = 0; i < 10; i++) {
            View r = row(rv, i);
            assertEquals("待付款", text(r, R.id.tv_status));
            if (text(r, R.id.tv_type).equals("课程")) course = r; else question = r;
        }
        assertNull(click(question));
        Intent next = click(course);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("id"));
    }

    @Test
    public void loadMoreAddsTheNextPage() throws Exception {
        MyOrderActivity a = open(MyOrderActivity.class, "kind", null);
        RecyclerView rv = a.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        MyOrderFragment f = (MyOrderFragment) a.getSupportFragmentManager().getFragments().get(0);
        f.onLoadMore(f.getSmartRefreshLayout());
        waitFor(() -> rv.getAdapter().getItemCount() == orders().size());
        assertTrue(orders().size() > 10);
    }

    @Test
    public void noPaidOrdersShowsEmptyView() throws Exception {
        RecyclerView rv = open(MyOrderActivity.class, "kind", "paid").findViewById(R.id.rv);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("暂无订单数据", text(row(rv, 0), R.id.tv_empty_tip));
    }

    @Test
    public void productDetailShowsTabsAndActions() throws Exception {
        ProductDetailActivity a = open(ProductDetailActivity.class, "id", "p1");
        waitFor(() -> a.findViewById(R.id.tv_product_name) != null);
        assertEquals("一级建造师 精讲课程包", text(a.getWindow().getDecorView(), R.id.tv_product_name));
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals("课程介绍", tabs.getTabAt(0).getText());
        assertEquals(2, tabs.getTabCount());
        assertEquals("tel:4000000000", click(a.findViewById(R.id.ll_server)).getDataString());
        Intent share = click(a.findViewById(R.id.tv_back_right));
        assertEquals("com.tencent.mm", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("一级建造师 精讲课程包"));
        Intent buy = click(a.findViewById(R.id.tv_buy_now));
        assertTrue(buy.getBooleanExtra("buy", false));
        assertEquals("p1", ((ProductInfoBean) buy.getSerializableExtra("package")).getId());
        click(a.findViewById(R.id.iv_back_left));
        assertTrue(a.isFinishing());
    }

    static RecyclerView subjects() throws Exception {
        ProductInfoBean pack = new Gson().fromJson(server.data.getAsJsonArray("products").get(0), ProductInfoBean.class);
        Intent intent = new Intent().putExtra("package", pack).putExtra("buy", true);
        RecyclerView rv = Robolectric.buildActivity(SelectProductSubjectActivity.class, intent).setup().get().findViewById(R.id.rv_content);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        return rv;
    }

    @Test
    public void loggedOutBuyIsRefused() throws Exception {
        SharedPrefUtil.getInstance().remove(UserDaoHelper.KEY);
        RecyclerView rv = subjects();
        int before = orders().size();
        click(row(rv, 0).findViewById(R.id.bt_buy));
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, orders().size());
    }

    @Test
    public void buyingASubjectMakesAnUnpaidOrder() throws Exception {
        RecyclerView rv = subjects();
        int before = orders().size();
        click(row(rv, 1).findViewById(R.id.bt_buy));
        waitFor(() -> orders().size() == before + 1);
        JsonObject order = orders().get(before).getAsJsonObject();
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("下单成功，订单待付款", ShadowToast.getTextOfLatestToast());
        RecyclerView mine = open(MyOrderActivity.class, "kind", "unpaid").findViewById(R.id.rv);
        waitFor(() -> mine.getAdapter().getItemCount() == 10);
        assertEquals("一级建造师 精讲课程包 · 建设工程法规", text(row(mine, 0), R.id.tv_name));
    }
}
