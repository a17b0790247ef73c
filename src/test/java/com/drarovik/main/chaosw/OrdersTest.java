/*
 * Robolectric tests of the orders and product screens against the test server, logged in before
 * each test. They open real activities, wait for server data to fill the lists, tap rows and
 * buttons, and then check the next started activity and its extras, the toasts, and the orders the
 * server stored.
 */
package com.drarovik.main.chaosw;

import static com.drarovik.main.chaosw.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.*;
import com.drarovik.main.chaosw.mvp.View.fragment.MyOrderFragment;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.drarovik.main.chaosw.util.SharedPrefUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.*;

public class OrdersTest extends ServerTest {

    @Before
    public void setUp() {
        login();
    }

    /**
     * The server's order array under "1001"; the list test pages through it and the buy test
     * expects it to grow by one.
     */
    static JsonArray orders() {
        return server.data.getAsJsonObject("orders").getAsJsonArray("1001");
    }

    /**
     * Opens MyOrderActivity with the given kind (null for all) and waits for a first page of 10
     * rows before rows are read by position.
     */
    static RecyclerView orderList(String kind) throws Exception {
        RecyclerView rv = open(MyOrderActivity.class, new Intent().putExtra("kind", kind)).findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        return laidOut(rv);
    }

    /**
     * Clicks a view and returns the activity intent the click started, or null if none, taken from
     * Robolectric's shadow of the hosting activity.
     */
    static Intent tap(View v) {
        click(v);
        return shadowOf((Activity) v.getContext()).getNextStartedActivity();
    }

    @Test
    public void ordersShowBothKindsCourseOpensProductLoadMoreAddsTheNextPage() throws Exception {
        RecyclerView rv = orderList(null);
        View course = null, question = null;
        // Every one of the first 10 rows must show the unpaid status; rows are sorted into course
        // and question by their type text.
        for (int i = 0; i < 10; i++) {
            View r = row(rv, i);
            assertEquals("待付款", text(r, R.id.tv_status));
            if (text(r, R.id.tv_type).equals("课程")) course = r; else question = r;
        }
        // A question order starts nothing, while a course order opens the product page for p1.
        assertNull(tap(question));
        Intent next = tap(course);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("id"));
        // Drives the fragment's load-more directly instead of by scrolling; afterwards the adapter
        // must hold every stored order, and those must number more than one page.
        MyOrderFragment f = (MyOrderFragment) ((MyOrderActivity) rv.getContext()).getSupportFragmentManager().getFragments().get(0);
        f.onLoadMore(f.getSmartRefreshLayout());
        waitFor(() -> rv.getAdapter().getItemCount() == orders().size());
        assertTrue(orders().size() > 10);
    }

    @Test
    public void productDetailShowsTabsAndActions() throws Exception {
        ProductDetailActivity a = open(ProductDetailActivity.class, new Intent().putExtra("id", "p1"));
        waitFor(() -> a.findViewById(R.id.tv_product_name) != null);
        assertEquals("一级建造师 精讲课程包", text(a, R.id.tv_product_name));
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals("课程介绍", tabs.getTabAt(0).getText());
        assertEquals(2, tabs.getTabCount());
        // The service row dials the number; the share intent's package and text must match
        // ShareUtils' layout, starting with the product name.
        assertEquals("tel:4000000000", tap(a.findViewById(R.id.ll_server)).getDataString());
        Intent share = tap(a.findViewById(R.id.tv_back_right));
        assertEquals("com.tencent.mm", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("一级建造师 精讲课程包"));
        // Buy passes the product itself as a Serializable, with buy set to true.
        Intent buy = tap(a.findViewById(R.id.tv_buy_now));
        assertTrue(buy.getBooleanExtra("buy", false));
        assertEquals("p1", ((ProductInfoBean) buy.getSerializableExtra("package")).getId());
        click(a.findViewById(R.id.iv_back_left));
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutBuyIsRefusedLoggedInBuyMakesAnUnpaidOrder() throws Exception {
        // Clearing UserDaoHelper.KEY from preferences acts as logging out, so the first buy must
        // be refused with a toast and no order added.
        SharedPrefUtil.getInstance().remove(UserDaoHelper.KEY);
        ProductInfoBean pack = new Gson().fromJson(server.data.getAsJsonArray("products").get(0), ProductInfoBean.class);
        RecyclerView rv = open(SelectProductSubjectActivity.class, new Intent().putExtra("package", pack).putExtra("buy", true)).findViewById(R.id.rv_content);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        int before = orders().size();
        click(row(rv, 0).findViewById(R.id.bt_buy));
        waitFor(() -> "请先登录".equals(toast()));
        assertEquals(before, orders().size());
        // After logging in, buying the second subject appends one unpaid order at index before,
        // and the unpaid list shows it first, named as product · subject.
        login();
        click(row(rv, 1).findViewById(R.id.bt_buy));
        waitFor(() -> "下单成功，订单待付款".equals(toast()));
        assertEquals(before + 1, orders().size());
        assertEquals("unpaid", orders().get(before).getAsJsonObject().get("status").getAsString());
        assertEquals("一级建造师 精讲课程包 · 建设工程法规", text(row(orderList("unpaid"), 0), R.id.tv_name));
    }
}
