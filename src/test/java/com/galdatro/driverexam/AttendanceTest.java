/*
 * Drives the attendance screen end to end under Robolectric against a fresh test server, with
 * location, camera and storage permissions granted and faceCheck(true) applied before each test.
 * The helpers log in through the login screen and reach the attendance fragment, then act as the
 * device does. wifi sets the connected access point, fence sends the geofence broadcast the app
 * listens for, and passFace runs the started face activity and returns its result to the fragment.
 * The tests read the fragment's fields and state text, the latest toast and the latest popup
 * window. The date wheel tests at the end build the pickers directly on a login screen.
 */
package com.galdatro.driverexam;

import static com.galdatro.driverexam.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.galdatro.driverexam.data.SignFormatBean;
import com.galdatro.driverexam.face.FaceDetectActivity;
import com.galdatro.driverexam.fragment.IndexFragment;
import com.galdatro.driverexam.ui.HomeActivity;
import com.galdatro.driverexam.ui.LocationActivity;
import com.galdatro.driverexam.ui.LoginActivity;
import com.galdatro.driverexam.ui.MessageListActivity;
import com.galdatro.driverexam.ui.SignInRecordActivity;
import com.galdatro.driverexam.ui.WebContentActivity;
import com.galdatro.driverexam.widget.DateBottomSheet;
import com.galdatro.driverexam.widget.DatePickerView;
import com.galdatro.driverexam.widget.PickerView;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import app.util.GeoFenceHelper;
import app.util.UserPrefs;

/** Attendance dashboard, punch in/out, fee, rule text, area map, records calendar. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @After
    public void closeAll() {
        // Runs after every test, a failing one too, so what one test opened does not carry into
        // the next.
        TestSupport.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        freshServer();
        // Granted up front so no permission request stops the flows; the fence, map and punch
        // paths read location and the face check uses the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        faceCheck(true);
    }

    /** Logs in by password and opens Home's attendance tab once its rule has loaded. */
    private static IndexFragment index(String mobile) {
        // Uses the real password login and waits for the stored login flag, then picks up the Home
        // activity that the login started.
        LoginActivity login = TestSupport.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText("123456");
        login.findViewById(R.id.login).performClick();
        waitFor(UserPrefs::isLogin);
        HomeActivity home = launchNext(HomeActivity.class);
        // Selecting the attendance tab brings its fragment up; the short idle lets it attach
        // before the fragment list is scanned.
        home.findViewById(R.id.menu_home).performClick();
        idle(100);
        IndexFragment f = null;
        // Keeps the last IndexFragment found among Home's fragments.
        for (androidx.fragment.app.Fragment x : home.getSupportFragmentManager().getFragments()) {
            f = x instanceof IndexFragment ? (IndexFragment) x : f;
        }
        // Copied into a final local so the lambda below may capture it.
        IndexFragment index = f;
        // ruleDesc set means the rule request has answered; the state text and the rule checks in
        // the tests depend on it.
        waitFor(() -> index.ruleDesc != null);
        return index;
    }

    /** Connects the device to a Wi-Fi network with this BSSID. */
    private static void wifi(String bssid) {
        Application app = RuntimeEnvironment.getApplication();
        // Both the active network, reported as connected Wi-Fi, and the Wi-Fi connection info
        // carrying the BSSID are set, so a check of either one sees the same network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The AMap geofence broadcast the app registered for: event 1 in, 2 out. */
    private static void fence(String name, int event) {
        // The action has to match the one the app's receiver filters on; customId names the area
        // as the rule names it.
        Intent i = new Intent("com.galdatro.driverexam.geofence");
        i.putExtra("customId", name);
        i.putExtra("event", event);
        RuntimeEnvironment.getApplication().sendBroadcast(i);
        // Just over a second of idle lets the app handle the broadcast and refresh the state text
        // before the caller reads it.
        idle(1100);
    }

    /** Runs the face check the app started, feeding camera frames, and hands its result back. */
    private static void passFace(IndexFragment f) {
        // The punch started FaceDetectActivity for a result; its intent is taken from the started
        // activities and checked before launching it.
        Intent start = nextStarted();
        assertEquals(FaceDetectActivity.class.getName(), start.getComponent().getClassName());
        FaceDetectActivity face = TestSupport.launch(FaceDetectActivity.class, start);
        feedFrames(face);
        waitFor(face::isFinishing);
        // Activities built one at a time are not linked, so the face activity's result code and
        // intent are handed to the fragment's host as the answer to that same start intent.
        shadowOf(f.getActivity()).receiveResult(start, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
    }

    private static String state(IndexFragment f) {
        return f.tvSignState.getText().toString();
    }

    private static View popup() {
        // The latest popup window the app showed, or null if there is none; its content view is
        // where the dialogs' buttons are looked up.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null ? null : w.getContentView();
    }

    @Test
    public void dashboardFollowsTheGeofenceAndOpensUnreadNotices() {
        // Before any fence event the state shows the outside text, and the geofence client holds
        // the rule's area as its first fence.
        IndexFragment f = index("13800000001");
        assertEquals("未进入考勤范围", state(f));
        assertEquals("训练场", GeoFenceHelper.client.getAllGeoFence().get(0).getCustomId());
        // Event 1 enters the area and the button offers sign-in; event 2 leaves it and the outside
        // text returns.
        fence("训练场", 1);
        assertEquals("签入打卡", state(f));
        fence("训练场", 2);
        assertEquals("未进入考勤范围", state(f));
        // After leaving, 1.6 s of idle pass and the wait polls for the notice popup; its button
        // opens the message list.
        idle(1600);
        waitFor(() -> popup() != null && popup().findViewById(R.id.btn_know) != null);
        popup().findViewById(R.id.btn_know).performClick();
        assertEquals(MessageListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void punchInInsideTheAreaThroughTheFaceCheck() {
        IndexFragment f = index("13800000001");
        fence("训练场", 1);
        // Inside the fence the punch goes through the face check before it reaches the server.
        f.btnSign.performClick();
        passFace(f);
        // The list holds one slot once the server has taken the punch.
        waitFor(() -> f.signAdapter.getData().size() == 1);
        assertEquals("签入打卡", f.signAdapter.getItem(0).getContent());
        // The tips show the server's answer to the punch.
        waitFor(() -> popup() != null && popup().findViewById(R.id.tv_sign_tips_message) != null);
        assertTrue(((TextView) popup().findViewById(R.id.tv_sign_tips_message)).getText().toString().startsWith("签入打卡成功"));
        // A new enter event refreshes the state, which now offers sign-out as the next punch.
        fence("训练场", 1);
        assertEquals("签出打卡", state(f));
    }

    @Test
    public void inRangeWindowAndSlotRules() {
        // This BSSID doesn't match the rule's Wi-Fi place, so its entry in signResultMap below is
        // false.
        wifi("00:11:22:33:44:55");
        IndexFragment f = index("13800000001");
        assertEquals("{教室WiFi,2=false}", f.signResultMap.toString());
        f.btnSign.performClick();
        // With no Wi-Fi match and no fence the punch is refused with a toast, and no face check
        // starts.
        assertEquals("请链接打卡WiFi，或在打卡范围内打卡", ShadowToast.getTextOfLatestToast());
        // After switching to the rule's BSSID the fragment has to re-read it and refresh as on
        // resume, and only then does the entry turn true.
        wifi("a0:b1:c2:d3:e4:f5");
        f.readWifiBssid();
        f.onResumeRefresh();
        waitFor(() -> Boolean.TRUE.equals(f.signResultMap.get("教室WiFi,2")));
        f.updateSignState();
        assertEquals("签入打卡", state(f));
        // First window an hour ahead, second two hours ahead, third and fourth at 0: now lies
        // before every window, so the out-of-time text shows.
        long now = System.currentTimeMillis();
        f.firstTimeMillis = now + 3600000;
        f.secondTimeMillis = now + 7200000;
        f.thirdTimeMillis = f.forthTimeMillis = 0;
        f.updateSignState();
        assertEquals("不在打卡时间", state(f));
        // The window opens while the clock ticks.
        f.firstTimeMillis = now - 1000;
        // With the first time one second ago, now falls inside the first window and sign-in is
        // offered again.
        f.updateSignState();
        assertEquals("签入打卡", state(f));
        // Four entries in the slot list, even the same bean four times, make the day complete.
        SignFormatBean slot = new SignFormatBean("签入打卡", 1, "08:00:00");
        f.signAdapter.setList(Arrays.asList(slot, slot, slot, slot));
        f.updateSignState();
        assertEquals("今日已完成", state(f));
        // The clock of a view that is gone stops: its Timer takes no more tasks.
        Timer clock = f.timer;
        // Recreating destroys the old view; Timer.schedule on a cancelled Timer throws
        // IllegalStateException, which shows that the old clock was cancelled.
        recreate(f.getActivity());
        assertThrows(IllegalStateException.class, () -> clock.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }

    @Test
    public void feeAnswersUnpaidAndThePunchIsRefused() {
        // For this account the punch inside its area first opens the pay dialog.
        IndexFragment f = index("13800000003");
        fence("平安训练基地", 1);
        f.btnSign.performClick();
        f.payDialog.findViewById(R.id.alipay).performClick();
        // Waits for any toast that starts with the pay prefix, then checks the exact failure text.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("支付"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The dialog is opened again for the other option; after it, the punch still runs the face
        // check but the server refuses it and no slot is added.
        f.showPayDialog();
        f.payDialog.findViewById(R.id.wxpay).performClick();
        idle(500);
        f.btnSign.performClick();
        passFace(f);
        waitFor(() -> "请先缴纳考勤费用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, f.signAdapter.getData().size());
    }

    @Test
    public void ruleText() {
        IndexFragment f = index("13800000001");
        // Child 3 of the title bar is the rule button; with a rule set, it opens the web page
        // holding the rule text.
        f.titleBar.getChildAt(3).performClick();
        WebContentActivity web = launchNext(WebContentActivity.class);
        assertTrue(web.content.contains("星光驾校考勤规则"));
        // An empty rule opens nothing and shows a toast instead.
        f.ruleDesc = "";
        f.titleBar.getChildAt(3).performClick();
        assertEquals("没有设置规则", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapShowsTheAreaAndThePosition() throws InterruptedException {
        // The served AMap client reads the device's GPS, here Robolectric's location manager.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled before login so the map's location request finds it live.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        IndexFragment f = index("13800000001");
        f.tvSignRange.performClick();
        LocationActivity map = launchNext(LocationActivity.class);
        idle(100);
        // The first marker is the rule's area at the rule's latitude, and the info window shows
        // the same title.
        Marker area = map.aMap.getMapScreenMarkers().get(0);
        assertEquals("训练场", area.getTitle());
        assertEquals(39.908, area.getPosition().latitude, 1e-9);
        assertEquals("训练场", ((TextView) map.infoWindowView.findViewById(R.id.title)).getText().toString());
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(39.9065);
        gps.setLongitude(116.398);
        gps.setAccuracy(5);
        // Up to 30 tries, each with a second of idle and 100 ms of real time, until the location
        // marker appears.
        for (int i = 0; i < 30 && map.locationMarker == null; i++) {
            gps.setTime(System.currentTimeMillis());
            // Robolectric drops a fix that comes within the request's interval of the last one.
            gps.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(gps);
            idle(1000);
            // The real sleep gives time to threads that the idle doesn't run.
            Thread.sleep(100);
        }
        // AMap shifts GPS (WGS-84) into China's GCJ-02 datum by a few hundred metres.
        assertEquals(39.9065, map.locationMarker.getPosition().latitude, 0.01);
        // A tolerance of 0.01 degrees, about 1.1 km of latitude, covers that shift.
        assertEquals(116.398, map.locationMarker.getPosition().longitude, 0.01);
    }

    @Test
    public void recordsShowTheDayAndAnotherMonthIsQueried() {
        // Connected to the rule's BSSID, the punch needs no fence.
        wifi("a0:b1:c2:d3:e4:f5");
        IndexFragment f = index("13800000001");
        f.btnSign.performClick();
        passFace(f);
        waitFor(() -> f.signAdapter.getData().size() == 1);
        // The user bar's centre text opens the records screen, and its month count then shows the
        // single punch.
        f.stvUser.getCenterTextView().performClick();
        SignInRecordActivity rec = launchNext(SignInRecordActivity.class);
        waitFor(() -> rec.firsttime != null && rec.monthcount.getText().length() > 0);
        assertEquals("1", rec.monthcount.getText().toString());
        // last is today moved back one month; the tapped day and the pickers below use its year
        // and month.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // A day of another month, tapped in the calendar, is queried in its own month.
        int[] replies = {0};
        // Counts data changes of the record list, so the wait below ends once the other month's
        // answer has been shown.
        rec.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        // The calendar library counts months from 1 and java.util.Calendar from 0, hence the + 1.
        com.haibin.calendarview.Calendar tapped = new com.haibin.calendarview.Calendar();
        tapped.year = last.get(Calendar.YEAR);
        tapped.month = last.get(Calendar.MONTH) + 1;
        tapped.day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        ((CalendarView.OnCalendarSelectListener) ReflectionHelpers.getField(rec.calendarView, "selectListener"))
                .onCalendarSelect(tapped, true);
        waitFor(() -> replies[0] > 0);
        // The other month has no punch, so no first time is shown.
        assertNull(rec.firsttime);
        rec.select.performClick();
        // The year wheel position is the year minus 2010, so the list starts at 2010; the month
        // wheel position is the 0-based month.
        ViewGroup pickers = popup().findViewById(R.id.picker_date);
        ((PickerView) pickers.getChildAt(0)).setSelectedItemPosition(last.get(Calendar.YEAR) - 2010);
        ((PickerView) pickers.getChildAt(1)).setSelectedItemPosition(last.get(Calendar.MONTH));
        popup().findViewById(R.id.thomas_btn_ok).performClick();
        // The month picked in the popup is queried too: zero punches, no first time, and a label
        // such as 2024.05, with the month padded to two digits.
        waitFor(() -> "0".contentEquals(rec.monthcount.getText()) && rec.firsttime == null);
        assertEquals(String.format("%d.%02d", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1), rec.selectDay.getText().toString());
    }

    /**
     * Takes a 1-based month, unlike GregorianCalendar, so day(2024, 3, 10) is 10 March 2024.
     */
    private static Calendar day(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day);
    }

    /**
     * The value an entry of a wheel stands for, not its position.
     */
    private static int value(PickerView wheel, int position) {
        return ((DateBottomSheet.DateItem) wheel.getAdapter().getItem(position)).value;
    }

    @Test
    public void dateSheetKeepsToItsBoundsAndToTheMonthPicked() {
        LoginActivity host = TestSupport.launch(LoginActivity.class);
        DateBottomSheet sheet = new DateBottomSheet.Builder(host).setPickerCount(2).setMinDate(day(2024, 3, 10).getTime())
                .setMaxDate(day(2024, 10, 20).getTime()).setSelectedDate(day(2024, 5, 31).getTime()).build();
        sheet.showPopupWindow();
        idle(10);
        // Both bounds lie in 2024, so the year wheel has a single entry.
        assertEquals(1, sheet.yearPicker.getAdapter().getItemCount());
        // Month position 0 is March, the first month in bounds, and its days start at the 10th,
        // the lower bound.
        sheet.monthPicker.setSelectedItemPosition(0);
        assertEquals(10, value(sheet.dayPicker, 0));
        // Position 7 is March plus seven, October, whose last allowed day is the 20th, the upper
        // bound.
        sheet.monthPicker.setSelectedItemPosition(7);
        assertEquals(20, value(sheet.dayPicker, sheet.dayPicker.getAdapter().getItemCount() - 1));
        // Year and month only: January 31 moved to February stays in February.
        DateBottomSheet months = new DateBottomSheet.Builder(host).setPickerCount(1).setMinDate(day(2024, 1, 1).getTime())
                .setMaxDate(day(2024, 12, 31).getTime()).setSelectedDate(day(2024, 1, 31).getTime()).build();
        months.showPopupWindow();
        idle(10);
        // Position 1 is February; a lenient 31 February 2024 would roll over to 2 March, and the
        // sheet has to keep February instead.
        months.monthPicker.setSelectedItemPosition(1);
        assertEquals(Calendar.FEBRUARY, months.selectedCalendar.get(Calendar.MONTH));
    }

    @Test
    public void datePickerViewTakesEachWheelInTurn() {
        DatePickerView view = new DatePickerView(TestSupport.launch(LoginActivity.class));
        // Range 2020 to 2030, with 29 February 2024 selected.
        view.setStartDate(day(2020, 1, 1));
        view.setEndDate(day(2030, 12, 31));
        view.setSelectedDate(day(2024, 2, 29));
        ((PickerView) view.getChildAt(0)).setSelectedItemPosition(5);
        // Year position 5 is 2025, five after 2020; 2025 has no 29 February, so the day is cut to
        // the 28th.
        assertEquals(day(2025, 2, 28).getTime(), view.getSelectedDate().getTime());
        ((PickerView) view.getChildAt(1)).setSelectedItemPosition(5);
        ((PickerView) view.getChildAt(2)).setSelectedItemPosition(9);
        // Month position 5 is June and day position 9 is the 10th, which gives 10 June 2025.
        assertEquals(day(2025, 6, 10).getTime(), view.getSelectedDate().getTime());
    }
}
