/*
 * Drives the launcher, LoginActivity and MainActivity under Robolectric, checking which activity
 * each tap starts and which tab icons are shown. clickOpens taps a view and returns the started
 * Intent from ServerScreensTest.started, so its extras can be checked. showsTab switches tabs,
 * lets queued main-looper work run, then checks the tagged fragment and all three icons. Entries
 * are clicked only while their tab is showing, because each fragment's view holds its own entries.
 */
package com.kd.parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.kd.parents.activity.*;
import com.kd.parents.fragment.FunctionFragment;
import com.kd.parents.fragment.MainFragment;
import com.kd.parents.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher, the login stand-in and MainActivity's three tabs with their entries. */
@RunWith(AppTestRunner.class)
public class MainScreensTest {

    static Intent clickOpens(Activity a, int id, Class<?> screen) {
        a.findViewById(id).performClick();
        return ServerScreensTest.started(a, screen);
    }

    @Test
    public void launcherOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launch intent must point at LoginActivity.
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(LoginActivity.class, i).setup().get();
        assertTrue(a.findViewById(R.id.login_btn).isShown());
    }

    @Test
    public void loginNeedsBothFieldsThenOpensMain() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) a.findViewById(R.id.login_phone)).setText("13800000000");
        // With only the phone filled, login shows the toast and starts nothing.
        a.findViewById(R.id.login_btn).performClick();
        assertEquals("请把内容输入完整", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Register needs no input, so it opens before the password is set.
        clickOpens(a, R.id.login_register, RegisteredActivity.class);
        ((EditText) a.findViewById(R.id.login_pwd)).setText("secret");
        clickOpens(a, R.id.login_btn, MainActivity.class);
        // A successful login finishes LoginActivity after starting MainActivity.
        assertTrue(a.isFinishing());
    }

    static int icon(Activity a, int id) {
        // Resource id that the ImageView's drawable was created from, read through Robolectric's
        // shadow.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void showsTab(MainActivity a, int tab, Class<?> fragment, int f, int m, int my) {
        a.findViewById(tab).performClick();
        // Runs anything the click queued on the main looper, such as a committed fragment
        // transaction, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Fragments are looked up by their simple class name as tag.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag(fragment.getSimpleName()).getView().isShown());
        assertEquals(f, icon(a, R.id.main_function_tv));
        assertEquals(m, icon(a, R.id.main_main_tv));
        assertEquals(my, icon(a, R.id.main_my_tv));
    }

    @Test
    public void eachTabShowsItsFragmentAndIcons() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // The function tab is selected at start, so its entries are reachable without a tab click.
        assertEquals(R.drawable.gongnenghuang, icon(a, R.id.main_function_tv));
        showsTab(a, R.id.main_main_tv, MainFragment.class, R.drawable.gongnengbai, R.drawable.zhuyehuang, R.drawable.wobai);
        showsTab(a, R.id.main_my_tv, MyFragment.class, R.drawable.gongnengbai, R.drawable.zhuyebai, R.drawable.wohuang);
        showsTab(a, R.id.main_function_tv, FunctionFragment.class, R.drawable.gongnenghuang, R.drawable.zhuyebai, R.drawable.wobai);
    }

    @Test
    public void functionEntriesOpenTheirScreens() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        clickOpens(a, R.id.func_zuoxi, ZuoxiActivity.class);
        clickOpens(a, R.id.func_shipu, ShipuActivity.class);
        clickOpens(a, R.id.func_tongzhi, TongzhiActivity.class);
        clickOpens(a, R.id.func_tuku, TukuActivity.class);
        clickOpens(a, R.id.func_xiangce, XiangceActivity.class);
        clickOpens(a, R.id.func_shipin, ShipinActivity.class);
        clickOpens(a, R.id.func_shipin1, Shipin1Activity.class);
        // The live entry must also carry ShipinActivity.path as its path extra.
        assertEquals(ShipinActivity.path, clickOpens(a, R.id.func_live, LiveActivity.class).getStringExtra("path"));
    }

    @Test
    public void mainEntriesOpenTheirScreens() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // Switch to the main tab first; its entries live in MainFragment's view.
        showsTab(a, R.id.main_main_tv, MainFragment.class, R.drawable.gongnengbai, R.drawable.zhuyehuang, R.drawable.wobai);
        clickOpens(a, R.id.main_lunboa, LunboaActivity.class);
        clickOpens(a, R.id.main_lunbob, LunbobActivity.class);
        clickOpens(a, R.id.main_lunboc, LunbocActivity.class);
        clickOpens(a, R.id.main_health, HealthActivity.class);
        clickOpens(a, R.id.main_sleep, SleepActivity.class);
        clickOpens(a, R.id.main_sport, SportActivity.class);
        clickOpens(a, R.id.main_shengao, ShengaoAndTizhongActivity.class);
    }

    @Test
    public void myEntriesOpenTheirScreens() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // Likewise, the my tab must be shown before its entries are clicked.
        showsTab(a, R.id.main_my_tv, MyFragment.class, R.drawable.gongnengbai, R.drawable.zhuyebai, R.drawable.wohuang);
        clickOpens(a, R.id.my_info, InformationActivity.class);
        clickOpens(a, R.id.my_shezhi, ShezhiActivity.class);
    }
}
