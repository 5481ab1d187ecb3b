/*
 * Robolectric tests for screens that fetch data from a server, run against a ServerStub started on
 * port 9292 before the class and stopped after it. Because ServerStub is loaded by name, it is
 * created, stopped and queried (parents()) through reflection. The screens load on background
 * threads and post results back, so waitFor polls a condition while sleeping and idling the main
 * looper. After the wait, tests check adapter rows, started intents, VideoView URIs or saved
 * files. Two tests stop the stub and must restart it in finally, or later tests would find no
 * server.
 */
package com.kd.parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.kd.parents.activity.*;
import com.kd.parents.entity.Image;
import com.kd.parents.entity.Video;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens that read the school's server, against the stub server in stubs/. */
@RunWith(AppTestRunner.class)
public class ServerScreensTest {
    /**
     * The prefix expected at the start of the video URLs the app builds.
     */
    static final String SERVER = "http://203.0.113.10:9292";
    /**
     * ServerStub is in the default package, which a named package cannot import, so it is held as
     * Object and reached through reflection.
     */
    static Object stub;

    @BeforeClass
    public static void startStub() throws Exception {
        // The constructor (File folder, int port) starts serving at once; the folder is resolved
        // against the working directory.
        stub = Class.forName("ServerStub").getConstructor(File.class, int.class).newInstance(new File("stubs"), 9292);
    }

    @AfterClass
    public static void stopStub() throws Exception {
        // Stopping frees port 9292, which the crash test then binds itself.
        stub.getClass().getMethod("stop").invoke(stub);
    }

    static int parentsKept() throws Exception {
        // parents() returns a copy, so this size is a snapshot taken at the moment of the call.
        return ((List<?>) stub.getClass().getMethod("parents").invoke(stub)).size();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. The condition is checked first, so one
        // that already holds costs no sleep, and each idle delivers results posted back by
        // background threads.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(condition.getAsBoolean());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The texts are flattened row by row, with ids.length values per row, so the expected row
     * count is texts.length / ids.length. For example, 3 ids and 6 texts give 2 rows, and row 1,
     * column 2 is texts[1*3+2] = texts[5].
     */
    static void rowsShow(AdapterView<?> list, int[] ids, String... texts) throws InterruptedException {
        waitFor(() -> list.getAdapter().getCount() == texts.length / ids.length);
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            // A null convertView makes the adapter build a fresh row, so the check does not depend
            // on which rows the list has laid out.
            View view = list.getAdapter().getView(row, null, list);
            for (int j = 0; j < ids.length; j++) {
                assertEquals(texts[row * ids.length + j], text(view, ids[j]));
            }
        }
    }

    static Intent started(Activity a, Class<?> screen) {
        // Pops the next started intent; this throws NullPointerException if nothing was started.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    static String playing(Class<? extends Activity> player, Intent i, int videoId) throws InterruptedException {
        // setup() runs create, start and resume with the given intent; the URI is read only after
        // the VideoView has been given one.
        VideoView v = Robolectric.buildActivity(player, i).setup().get().findViewById(videoId);
        waitFor(() -> shadowOf(v).getVideoURIString() != null);
        return shadowOf(v).getVideoURIString();
    }

    @Test
    public void noticesListParentOnesMessages() throws Exception {
        TongzhiActivity a = Robolectric.setupActivity(TongzhiActivity.class);
        // Two rows are expected, each with a time and then the message content.
        rowsShow(a.findViewById(R.id.tongzhi_listview), new int[] {R.id.tongzhi_tv_time, R.id.tongzhi_tv_content},
                "2016-03-21T08:30:00.000+08:00", "明天上午九点开家长会，请准时到园。",
                "2016-03-22T09:00:00.000+08:00", "本周五组织春游，请给孩子带好水壶。");
    }

    @Test
    public void galleryShowsPhotosAndOpensTheTappedOne() throws Exception {
        TukuActivity a = Robolectric.setupActivity(TukuActivity.class);
        AdapterView<?> grid = a.findViewById(R.id.tuku_gv);
        waitFor(() -> grid.getAdapter().getCount() == 3);
        ImageView cell = grid.getAdapter().getView(2, null, grid).findViewById(R.id.tuku_grid_iv);
        // Waits until the third cell's image has loaded before the grid is clicked.
        waitFor(() -> cell.getDrawable() != null);
        // Position 1 is the second record, expected to carry photo 2's path; the cell passed along
        // is only what the listener receives as its view.
        grid.performItemClick(cell, 1, 1);
        Image img = (Image) started(a, BigPictureActivity.class).getSerializableExtra("img");
        assertEquals("/uploads/photo/2.png", img.getUrl());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore reads the saved file back through ImageDecoder
    public void bigPictureShowsAndSavesAJpeg() throws Exception {
        // The folder where saved pictures are expected to land.
        File baby = new File(Environment.getExternalStorageDirectory(), "Baby");
        Intent i = new Intent().putExtra("img", new Image(9, "/uploads/photo/9.png"));
        BigPictureActivity a = Robolectric.buildActivity(BigPictureActivity.class, i).setup().get();
        // Photo 9 is expected to fail to load, and the screen reports this with an "ERROR" toast.
        waitFor(() -> "ERROR".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so that the next "ERROR" check reflects the save attempt, not the earlier load
        // failure.
        ShadowToast.reset();
        a.findViewById(R.id.big_iv).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ERROR", ShadowToast.getTextOfLatestToast());
        // Saving without a loaded picture must leave the folder absent or empty.
        assertFalse(baby.exists() && baby.list().length > 0);

        i = new Intent().putExtra("img", new Image(3, "/uploads/photo/3.png"));
        a = Robolectric.buildActivity(BigPictureActivity.class, i).setup().get();
        ImageView picture = a.findViewById(R.id.big_iv);
        waitFor(() -> picture.getDrawable() != null);
        picture.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = baby.listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // A JPEG file starts with the bytes FF D8, so this checks the content as well as the name.
        assertTrue(saved[0].getName().endsWith(".jpg") && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
    }

    @Test
    public void videosListAndPlayTheChosenOne() throws Exception {
        ShipinActivity a = Robolectric.setupActivity(ShipinActivity.class);
        AdapterView<?> grid = a.findViewById(R.id.shipin_gv);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // Clicks the play button in row 1, i.e. the second of the two videos.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.shipin_grid_bofang).performClick();
        Intent i = started(a, BroadcastActivity.class);
        assertEquals(SERVER + "/uploads/video/file_name/15/2_vid_20160325_101520.mp4",
                playing(BroadcastActivity.class, i, R.id.broad_vv));
    }

    @Test
    public void featuredVideosShowThumbnailsAndPlayTheirOwnUrl() throws Exception {
        Shipin1Activity a = Robolectric.setupActivity(Shipin1Activity.class);
        int[] thumbs = {R.id.shipina_image1, R.id.shipina_image2, R.id.shipina_image3, R.id.shipina_image4};
        int[] plays = {R.id.bofang1, R.id.bofang2, R.id.bofang3, R.id.bofang4};
        for (int n = 0; n < 4; n++) {
            ImageView thumb = a.findViewById(thumbs[n]);
            waitFor(() -> thumb.getDrawable() != null);
            a.findViewById(plays[n]).performClick();
            Intent i = started(a, BofangActivity.class);
            // The extra key depends on the button: button n+1 sends "url" + (n + 1), e.g. "url3"
            // for the third.
            String url = i.getStringExtra("url" + (n + 1));
            assertTrue(url.endsWith(".mp4"));
            assertEquals(url, playing(BofangActivity.class, i, R.id.bofang_vv));
        }
    }

    /**
     * tab counts from 1, and the pager index is tab - 1.
     */
    static void tabLists(FragmentActivity a, int pagerId, int tab, int[] ids, String... texts)
            throws InterruptedException {
        ViewPager pager = a.findViewById(pagerId);
        pager.setCurrentItem(tab - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<position>", which
        // is how the current page's fragment is found.
        View page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + (tab - 1)).getView();
        ListView list = page.findViewById(R.id.week_lv);
        rowsShow(list, ids, texts);
        // Beyond the adapter count, this waits until the ListView itself has laid out that many
        // child views.
        waitFor(() -> list.getChildCount() == texts.length / ids.length);
    }

    @Test
    public void scheduleAndRecipeTabsListTheirDay() throws Exception {
        // The schedule's tab 3 is expected to show two rows of begin time, end time and activity.
        tabLists(Robolectric.setupActivity(ZuoxiActivity.class), R.id.fragment_group_viewpager, 3,
                new int[] {R.id.week_tv_time_begin, R.id.week_tv_time_end, R.id.week_tv_activity},
                "07:30", "08:00", "入园、晨检", "09:00", "10:00", "美术课");
        tabLists(Robolectric.setupActivity(ShipuActivity.class), R.id.shipu_fragment_group_viewpager, 5,
                new int[] {R.id.shipu_tv_time, R.id.shipu_tv_type}, "早餐", "南瓜粥、蒸蛋", "午餐", "饺子、蔬菜汤");
    }

    static <T extends FragmentActivity> T recreated(Class<T> screen, int containerId) {
        // recreate() destroys and rebuilds the activity as on a configuration change. Restored
        // fragments plus any fragment added again in onCreate would give two children, so the
        // container must hold exactly one.
        T a = Robolectric.buildActivity(screen).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) a.findViewById(containerId)).getChildCount());
        return a;
    }

    @Test
    public void recreatedScreensShowOneFragmentAndKeepTheirDay() throws Exception {
        recreated(MainActivity.class, R.id.container);
        recreated(ShengaoAndTizhongActivity.class, R.id.shengao_tizhong_container);
        // Tab 2's second row differs from tab 3's, so the rows shown after recreation must belong
        // to the selected day.
        tabLists(recreated(ZuoxiActivity.class, R.id.zuoxi_fram_content), R.id.fragment_group_viewpager, 2,
                new int[] {R.id.week_tv_time_begin, R.id.week_tv_time_end, R.id.week_tv_activity},
                "07:30", "08:00", "入园、晨检", "09:00", "10:00", "户外游戏");
        tabLists(recreated(ShipuActivity.class, R.id.shipu_fram_content), R.id.shipu_fragment_group_viewpager, 1,
                new int[] {R.id.shipu_tv_time, R.id.shipu_tv_type}, "早餐", "牛奶、鸡蛋、小馒头", "午餐", "米饭、番茄炒蛋、青菜汤");
    }

    @Test
    public void scheduleLeftBeforeItsRepliesCrashesNoThread() throws Exception {
        // The stub is stopped so this test can own port 9292 and answer only after the screen is
        // gone.
        stopStub();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Collects uncaught exceptions from threads that have no handler of their own, so a
        // background crash is recorded instead of passing unseen.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try (ServerSocket server = new ServerSocket(9292, 50, InetAddress.getLoopbackAddress())) {
            // The screen is destroyed at once, before either request gets an answer.
            Robolectric.buildActivity(ZuoxiActivity.class).setup().pause().stop().destroy();
            // Two requests are expected and both are answered after destroy.
            for (int page = 0; page < 2; page++) {
                try (Socket s = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // Reads header lines up to the blank line that ends the HTTP request head; a
                    // closed stream would make readLine return null and throw.
                    while (!request.readLine().isEmpty()) {
                    }
                    // A minimal reply with an empty JSON array. With no Content-Length, the body
                    // ends when the socket closes at the end of the try block.
                    s.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n[]".getBytes());
                }
            }
            // Gives the background threads time to handle the late replies before crashes are
            // checked.
            Thread.sleep(500);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // Restores the handler and restarts the stub even if the test fails, so later tests
            // still have a server.
            Thread.setDefaultUncaughtExceptionHandler(handler);
            startStub();
        }
    }

    static Registered1Activity registration(String pwd1, String name) {
        // The extras take the place of step one's output: phone, password and the given
        // confirmation.
        Intent i = new Intent().putExtra("phone", "13800000000").putExtra("pwd", "secret").putExtra("pwd1", pwd1);
        Registered1Activity a = Robolectric.buildActivity(Registered1Activity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.register1_ename)).setText(name);
        ((EditText) a.findViewById(R.id.register1_place)).setText("北京");
        ((EditText) a.findViewById(R.id.register1_email)).setText("wang@example.com");
        a.findViewById(R.id.register1_btnlogin).performClick();
        return a;
    }

    @Test
    public void registrationPostsToTheServer() throws Exception {
        // The stub keeps parents across tests in this class, so counts are compared with this
        // starting value.
        int kept = parentsKept();
        Registered1Activity a = registration("secret", "王小明");
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        started(a, LoginActivity.class);
        assertTrue(a.isFinishing());
        assertEquals(kept + 1, parentsKept());

        a = registration("other", "王小明");
        // After mismatched passwords, nothing may start and the screen must stay open, checked
        // after a fixed second because there is no toast to wait for.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // An empty name must give the incomplete-input toast and leave the stub's count unchanged.
        registration("secret", "");
        waitFor(() -> "请把内容填写完整".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(kept + 1, parentsKept());
    }

    @Test
    public void listStaysEmptyWhenTheServerIsDown() throws Exception {
        // With the stub stopped, the load fails and the list must stay at zero rows; finally
        // restarts the stub for the other tests.
        stopStub();
        try {
            TongzhiActivity a = Robolectric.setupActivity(TongzhiActivity.class);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ((ListView) a.findViewById(R.id.tongzhi_listview)).getAdapter().getCount());
        } finally {
            startStub();
        }
    }
}
