/*
 * Robolectric tests for screens that work without the network. Each test builds an activity with
 * Robolectric and drives it through its views: typing into EditTexts, clicking, and confirming
 * AlertDialogs. It then checks the latest toast, the started intent, text colours, the visible
 * fragment, the VideoView URI or the WebView's loaded URL. The helpers idle and type live here,
 * while started, text and playing are borrowed from ServerScreensTest. Click handlers can post
 * work to the main looper, so the tests call idle() before reading results that depend on it.
 */
package com.kd.parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.kd.parents.activity.*;
import com.kd.parents.view.MyActionBar;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens that need no server: registration step 1, personal info, height and weight, the bars, the players. */
@RunWith(AppTestRunner.class)
public class OtherScreensTest {

    /**
     * Runs every task queued on the paused main looper, so that posted work such as dialog
     * callbacks and fragment transactions finishes before an assertion reads the views.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id must name an EditText in the activity's content. Otherwise the cast or the call
     * throws.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registrationStepOneChecksThePasswords() {
        // The first click leaves the second password field empty, so the incomplete-input toast is
        // expected.
        RegisteredActivity a = Robolectric.setupActivity(RegisteredActivity.class);
        type(a, R.id.register_phone, "13800000000");
        type(a, R.id.register_etpwd, "secret");
        a.findViewById(R.id.register_next).performClick();
        assertEquals("请把内容输入完整", ShadowToast.getTextOfLatestToast());

        type(a, R.id.register_etpwd1, "other");
        a.findViewById(R.id.register_next).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity pops the queue of started intents, and nothing has popped it yet,
        // so this null covers both earlier clicks.
        assertNull(shadowOf(a).getNextStartedActivity());

        // The padding is deliberate: the extras are expected to hold the trimmed text, so " secret
        // " must match "secret" and arrive as "secret" in both password extras.
        type(a, R.id.register_etpwd1, " secret ");
        a.findViewById(R.id.register_next).performClick();
        Intent i = ServerScreensTest.started(a, Registered1Activity.class);
        assertEquals("13800000000", i.getStringExtra("phone"));
        assertEquals("secret", i.getStringExtra("pwd"));
        assertEquals("secret", i.getStringExtra("pwd1"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachInformationDialogWritesItsOwnRow() {
        InformationActivity a = Robolectric.setupActivity(InformationActivity.class);
        // Each pair is a clickable row id and the TextView id it should update. The TextView id
        // goes into the typed text so each row gets its own value, e.g. "  row 123 " typed and
        // "row 123" expected back.
        int[][] rows = {{R.id.info_rl_class, R.id.info_tv_class1}, {R.id.info_rl_sex, R.id.info_tv_sex1},
                {R.id.info_rl_place, R.id.info_tv_place1}};
        for (int[] row : rows) {
            a.findViewById(row[0]).performClick();
            // The latest dialog is the one opened by the click just made, and its layout must
            // contain an EditText with id R.id.dialog.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.dialog)).setText("  row " + row[1] + " ");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the positive button's handler finish before the next row opens its dialog.
            idle();
        }
        // Checked only after all three dialogs, so a dialog that wrote into another row's TextView
        // would leave a wrong value and fail.
        for (int[] row : rows) {
            assertEquals("row " + row[1], ServerScreensTest.text(a.getWindow().getDecorView(), row[1]));
        }
    }

    /**
     * Asserts that the tagged fragment is present and shown, and that the two tab labels have the
     * expected colours: red for the selected one and yellow for the other.
     */
    static void shows(FragmentActivity a, String fragment, int heightColour, int weightColour) {
        idle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag(fragment).getView().isShown());
        assertEquals(heightColour, ((TextView) a.findViewById(R.id.height_height1)).getCurrentTextColor());
        assertEquals(weightColour, ((TextView) a.findViewById(R.id.height_weight)).getCurrentTextColor());
    }

    @Test
    public void heightAndWeightSwitchPages() {
        ShengaoAndTizhongActivity a = Robolectric.setupActivity(ShengaoAndTizhongActivity.class);
        shows(a, "ShengaoFragment", Color.RED, Color.YELLOW);
        // Clicking weight and then height checks that switching works in both directions and that
        // the colours swap each time.
        a.findViewById(R.id.height_weight).performClick();
        shows(a, "TizhongFragment", Color.YELLOW, Color.RED);
        a.findViewById(R.id.height_height1).performClick();
        shows(a, "ShengaoFragment", Color.RED, Color.YELLOW);
    }

    @Test
    public void actionBarShowsTitleAndIconOrHidesIt() {
        Activity a = Robolectric.setupActivity(Activity.class);
        // Built directly with a null AttributeSet rather than inflated from a layout.
        MyActionBar bar = new MyActionBar(a, null);
        AtomicInteger clicks = new AtomicInteger();
        bar.setActionBar("通知", R.drawable.fanhiu, v -> clicks.incrementAndGet());
        assertEquals("通知", ServerScreensTest.text(bar, R.id.action_tv));
        bar.findViewById(R.id.action_iv).performClick();
        assertEquals(1, clicks.get());

        // An icon of -1 with a null listener is expected to hide the icon view (GONE).
        bar.setActionBar("设置", -1, null);
        assertEquals(View.GONE, bar.findViewById(R.id.action_iv).getVisibility());
    }

    @Test
    public void everyBarScreenShowsItsTitleAndGoesBack() {
        // Pairs of activity class and expected bar title; two screens share the same title.
        Object[][] screens = {{HealthActivity.class, "体温检测"}, {HeightActivity.class, "身高和体重"},
                {SleepActivity.class, "睡眠质量"}, {SportActivity.class, "运动量"}, {XiangceActivity.class, "相册"},
                {ShezhiActivity.class, "设置"}, {InformationActivity.class, "个人信息"}, {TongzhiActivity.class, "通知"},
                {TukuActivity.class, "图库"}, {ZuoxiActivity.class, "作息表"}, {ShipuActivity.class, "宝宝食谱"},
                {ShengaoAndTizhongActivity.class, "身高和体重"}};
        for (Object[] screen : screens) {
            Activity a = Robolectric.setupActivity((Class<? extends Activity>) screen[0]);
            View title = a.findViewById(R.id.action_tv);
            assertTrue(title.isShown());
            assertEquals(screen[1], ((TextView) title).getText().toString());
            // Checked before the click, so the finish is known to come from the back icon.
            assertFalse(a.isFinishing());
            a.findViewById(R.id.action_iv).performClick();
            assertTrue(screen[1] + " goes back", a.isFinishing());
        }
    }

    @Test
    public void liveAndBannerPagesGetTheirAddresses() throws Exception {
        // The live screen reads its address from the "path" extra; here it is given
        // ShipinActivity's static path and must play it unchanged.
        Intent i = new Intent().putExtra("path", ShipinActivity.path);
        assertEquals(ShipinActivity.path, ServerScreensTest.playing(LiveActivity.class, i, R.id.live_vv));

        // Each row holds the activity, its WebView id and the URL that WebView must load on
        // creation.
        Object[][] pages = {{LunboaActivity.class, R.id.lunboa_webview, "http://bbs.ci123.com/post/75258413.html"},
                {LunbobActivity.class, R.id.lunbob_webview, "http://zu.ci123.com/special/sc1808.html"},
                {LunbocActivity.class, R.id.lunboc_webview, "http://www.ci123.com/special/meishi-03"}};
        for (Object[] page : pages) {
            WebView web = Robolectric.setupActivity((Class<? extends Activity>) page[0]).findViewById((Integer) page[1]);
            assertEquals(page[2], shadowOf(web).getLastLoadedUrl());
        }
    }
}
