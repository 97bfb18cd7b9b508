package com.example.energyplan;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.energyplan.activity.transaction.MyOrderActivity;
import com.example.energyplan.fragment.transaction.OrderFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Helpers of the order tests: gated taps, the pages of My orders, and a second member's calls. */
public abstract class OrderTestBase extends TradeTestBase {

    /**
     * Taps a gated view of the trading tab until it starts the screen: the trade-time answer
     * (request 53) may come after the figures the tab waits for.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        Intent[] seen = new Intent[1];
        waitFor(expected.getSimpleName(), () -> {
            click(from, id);
            return (seen[0] = nextScreen(from)) != null;
        });
        assertEquals(expected.getName(), seen[0].getComponent().getClassName());
        return (T) start(seen[0]);
    }

    /** Opens My orders from the trading tab (its pages load on their own). */
    protected static MyOrderActivity myOrders(MainActivity main) {
        MyOrderActivity orders = open(main, R.id.tv_myorder, MyOrderActivity.class);
        layout(orders);
        return orders;
    }

    /** The view of the page of that class in My orders. */
    protected static View page(MyOrderActivity orders, Class<? extends Fragment> cls) {
        layout(orders);
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    protected static void tab(MyOrderActivity orders, int position) {
        ViewGroup strip = (ViewGroup) ((TabLayout) orders.findViewById(R.id.tab)).getChildAt(0);
        strip.getChildAt(position).performClick();
        idle();
        layout(orders);
    }

    /** The row of a page's list that shows that order number, or null. */
    protected static View orderRow(Activity activity, View page, String orderNo) {
        RecyclerView rv = page.findViewById(R.id.rec);
        tall(activity);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && orderNo.equals(((TextView) holder.itemView.findViewById(R.id.tv_ordernumber)).getText().toString())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Lays the screen out tall enough for every row of a short list to be on it. */
    protected static void tall(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        idle();
    }

    protected static View needRow(Activity activity, View page, String orderNo) {
        View row = orderRow(activity, page, orderNo);
        assertNotNull("no row " + orderNo, row);
        return row;
    }

    /** Opens the details of an in-trade row of My orders. */
    protected static <T extends Activity> T details(MyOrderActivity orders, String orderNo, Class<T> cls) {
        View inTrade = page(orders, OrderFragment.class);
        waitFor("row " + orderNo, () -> orderRow(orders, inTrade, orderNo) != null);
        needRow(orders, inTrade, orderNo).performClick();
        T details = next(orders, cls);
        waitFor("details " + orderNo, () -> text(details, R.id.tv_ordernumber).equals(orderNo));
        return details;
    }

    protected static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Calls the server as another member (logged in by the API, not on this device). */
    protected JsonObject api(String phone, String path, String json) throws Exception {
        String token = post(null, "api/login", "{\"phone\":\"" + phone + "\",\"password\":\"123456\"}")
                .getAsJsonObject("data").get("token").getAsString();
        return post(token, path, json);
    }

    private JsonObject post(String token, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path);
        if (token != null) {
            request.header("token", token);
        }
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
        }
        return new JsonParser().parse(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    /** Another member sells into an open hall order, which leaves it awaiting the buyer's payment. */
    protected void sellAs(String phone, String orderNo, String idCard) throws Exception {
        api(phone, "api/trade/sendverificationcode?orderNo=" + orderNo, null);
        JsonObject reply = api(phone, "api/trade/ordersell", "{\"orderNo\":\"" + orderNo + "\",\"password\":\"123456\",\"idCardNumber\":\""
                + idCard + "\",\"verificationCode\":\"" + server.lastCode(phone, orderNo) + "\"}");
        assertEquals(reply.toString(), "1", reply.get("code").getAsString());
    }
}
