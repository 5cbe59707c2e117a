/*
 * Robolectric tests of store finding. They cover store markers on the map around a fixed user
 * position, name search in store lists, the city picker and its search, city loading when one
 * province's request fails, and picking a store on the map for a one-key wash. Before each test
 * the user signs in and APP.lat/lon are set near the Tianfu store; after each test both are put
 * back to 0 so later tests start with no location. storeMarkers counts markers other than the
 * current-location one, and tapMarker turns a marker's map position into a screen point and
 * dispatches a tap there.
 */
package cn.evrorex.jdauto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrorex.jdauto.module.home.activity.ChoiceStoreActvity;
import cn.evrorex.jdauto.module.home.activity.Location1Activity;
import cn.evrorex.jdauto.module.home.activity.MapActivity;
import cn.evrorex.jdauto.module.home.activity.MapStoreChoiceActvity;
import cn.evrorex.jdauto.module.home.activity.OnekeyAcitvity;
import cn.evrorex.jdauto.module.home.activity.StoreActivity;
import cn.evrorex.jdauto.stubs.StubServers;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** J11: stores around the user on the map, the store list and its search, the city picker, and choosing a store on the map. */
public class J11StoreTest extends AppTest {

    @Before
    public void userNearTheTianfuStore() throws Exception {
        signIn("13800001101", "secret1");
        // These coordinates stay on APP after the test ends, which is why locationUnknownAgain
        // resets them.
        APP.lat = 30.5750;
        APP.lon = 104.0680;
    }

    @After
    public void locationUnknownAgain() {
        APP.lat = 0;
        APP.lon = 0;
    }

    @Test
    public void tappedStoreMarkerShowsTheStore() throws Exception {
        StoreActivity stores = start(StoreActivity.class, new Intent().putExtra("city", "成都"));
        MapView map = stores.findViewById(R.id.mv_map);
        // Five store markers are expected once they load; the current-location marker is excluded
        // by storeMarkers.
        waitUntil("the store markers", () -> storeMarkers(map) == 5);
        // Marker tags are the store index as a string, so "0" is the first store; tapping it opens
        // the store panel with that store's title.
        tapMarker(map, "0");
        assertEquals(View.VISIBLE, stores.findViewById(R.id.layout_store_bg).getVisibility());
        assertEquals("精典汽车(天府店)", ((TextView) stores.findViewById(R.id.tv_store_title)).getText().toString());
    }

    @Test
    public void storeListIsSearchedByName() throws Exception {
        MapStoreChoiceActvity choice = start(MapStoreChoiceActvity.class);
        ListView list = choice.findViewById(R.id.lv_view);
        // One non-store row plus the five stores.
        waitUntil("the stores", () -> list.getCount() == 1 + 5);
        EditText search = choice.findViewById(R.id.ed_content);
        // The count is read straight after setText with no wait, so filtering must run
        // synchronously from the text change; "春熙" matches one store.
        search.setText("春熙");
        assertEquals(1 + 1, list.getCount());
        // Emptying the search field restores all five stores.
        search.setText("");
        assertEquals(1 + 5, list.getCount());
    }

    @Test
    public void cityIsChosenBySearchingItsName() throws Exception {
        StoreActivity stores = start(StoreActivity.class, new Intent().putExtra("city", "成都"));
        stores.findViewById(R.id.layout_detailed).performClick();
        Location1Activity cities = start(Location1Activity.class, waitForStart(stores));
        // The city list loads seven rows from the stub's car/city route.
        waitUntil("the cities", () -> ((ListView) cities.findViewById(R.id.list_view)).getCount() == 7);
        EditText search = cities.findViewById(R.id.sh);
        search.setText("上海");
        // No listed city matches "上海", so the no-result view is shown.
        assertEquals(View.VISIBLE, cities.findViewById(R.id.tv_noresult).getVisibility());
        search.setText("绵");
        ListView results = cities.findViewById(R.id.search_result);
        // "绵" matches a single city. Picking it writes "绵阳" straight back to the city label of the
        // StoreActivity that opened the picker.
        assertEquals(1, results.getCount());
        results.performItemClick(null, 0, 0);
        assertEquals("绵阳", ((TextView) stores.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void citiesAlreadyLoadedShowWhenOneProvinceFails() throws Exception {
        // The original handler is kept so the wrapper can delegate to it and the finally block can
        // put it back.
        StubServers.Route cities = routeOf("car/city");
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch fail = new CountDownLatch(1);
        servers.route("car/city", r -> {
            // Only the request for province "4" is held. It returns null once the test releases
            // fail, and it falls back to real data if 15 s pass without a release.
            if ("4".equals(r.get("province"))) {
                asked.countDown();
                return fail.await(15, TimeUnit.SECONDS) ? null : cities.handle(r);
            }
            return cities.handle(r);
        });
        try {
            ListView list = start(Location1Activity.class).findViewById(R.id.list_view);
            // Waiting here ensures every other province has already been asked for before the
            // failure is triggered.
            waitUntil("the last province's cities to be asked for", () -> asked.getCount() == 0);
            // Laying out and idling for 100 ms lets the list show the cities already received
            // before province 4 answers.
            list.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Releasing the latch makes the held route return null, which is the failing province.
            fail.countDown();
            // Five cities stay listed: those already loaded are kept despite the failure.
            waitUntil("the cities", () -> list.getCount() == 5);
        } finally {
            // Released again in finally so a held stub thread ends even if an assertion above
            // failed, and the original route is restored for later tests.
            fail.countDown();
            servers.route("car/city", cities);
        }
    }

    @Test
    public void storeChosenOnTheMapGoesToTheWashBooking() throws Exception {
        OnekeyAcitvity onekey = start(OnekeyAcitvity.class, new Intent().putExtra("type", "1"));
        onekey.findViewById(R.id.tv_choose_stores).performClick();
        ChoiceStoreActvity choice = start(ChoiceStoreActvity.class, waitForStart(onekey));
        choice.findViewById(R.id.layout_right).performClick();
        MapActivity map = start(MapActivity.class, waitForStart(choice));
        MapView mapView = map.findViewById(R.id.mv_map);
        // The map holds four stores here, matching the 1 + 4 rows of the one-key store list.
        waitUntil("the store markers", () -> storeMarkers(mapView) == 4);
        tapMarker(mapView, "0");
        TextView choose = map.findViewById(R.id.tv_choose);
        assertEquals("立即选择", choose.getText().toString());
        choose.performClick();
        // Choosing finishes the map screen and hands the store back to the one-key screen, whose
        // title now shows it.
        assertTrue(map.isFinishing());
        assertEquals("精典汽车(天府店)", ((TextView) onekey.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void searchKeepsFilteringWhenItsFirstCharacterIsDeleted() throws Exception {
        OnekeyAcitvity onekey = start(OnekeyAcitvity.class, new Intent().putExtra("type", "1"));
        onekey.findViewById(R.id.tv_choose_stores).performClick();
        ChoiceStoreActvity choice = start(ChoiceStoreActvity.class, waitForStart(onekey));
        ListView list = choice.findViewById(R.id.lv_view);
        waitUntil("the stores", () -> list.getCount() == 1 + 4);
        EditText search = choice.findViewById(R.id.ed_content);
        search.setText("天府店");
        assertEquals(1 + 1, list.getCount());
        // Deleting directly from the Editable fires the text watchers as typing would. The
        // remaining "府店" must still match one store, so the filter has to run again when the first
        // character is removed.
        search.getText().delete(0, 1);
        assertEquals(1 + 1, list.getCount());
    }

    private static int storeMarkers(MapView map) {
        int n = 0;
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            // The current-location marker carries "当前位置" as its object and is not counted as a
            // store.
            n += "当前位置".equals(marker.getObject()) ? 0 : 1;
        }
        return n;
    }

    /** Taps the map where the marker with this tag is drawn. */
    private void tapMarker(MapView map, String tag) {
        AMap amap = map.getMap();
        for (Marker marker : amap.getMapScreenMarkers()) {
            if (tag.equals(marker.getObject())) {
                // The marker's position is projected to the pixel point where the map draws it.
                Point p = amap.getProjection().toScreenLocation(marker.getPosition());
                long now = SystemClock.uptimeMillis();
                // A down and an up at the same point 50 ms apart make a tap that the map can turn
                // into a marker click.
                map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
                map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
                // Idling runs the click work the map posted, so the caller can assert on the store
                // panel at once.
                idle();
                return;
            }
        }
        // Fails the test if no marker with this tag is on screen.
        throw new AssertionError("no marker " + tag);
    }
}
