/*
 * Robolectric tests that drive MainActivity and LoginActivity against an ApiServer started from
 * data.txt before each test. Requests run on real background threads and post their results to the
 * main looper, so await sleeps and idles that looper until a condition holds. Helpers read started
 * activities, tap mine-page rows and press login-prompt buttons. The tests cover tab switching,
 * logged-out prompts, login and user info, an expired token, pricing with loading and refresh, an
 * unknown model and the help button.
 */
package cn.synenor.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.*;
import android.os.Build;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import cn.synenor.app.hhqb.activity.SettingActivity;
import cn.synenor.app.hhqb.activity.certification.AllCertListActivity;
import cn.synenor.app.hhqb.activity.home.MainActivity;
import cn.synenor.app.hhqb.activity.loan.RecycleRecordActivity;
import cn.synenor.app.hhqb.activity.user.*;
import cn.synenor.app.hhqb.config.Global;
import cn.synenor.app.hhqb.config.UserManager;
import stub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer mServer;
    private MainActivity mActivity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back through getAddress.
        mServer = ApiServer.start(0, Paths.get("stubs/server/stub/data.txt"));
        // HttpUtils reads BASE_URL on every request, so this must come before any click that
        // posts.
        Global.BASE_URL = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    private static void idle() {
        // Runs tasks waiting on the main looper, such as HttpUtils results and local broadcasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 250 rounds of 20 ms, about five seconds, before giving up.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.call());
    }

    private void launch(int tab) {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(tab);
    }

    // Idles after each click, so debounced listeners take the next one.
    private void click(int id) {
        mActivity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private Class<?> next() throws Exception {
        // Each call takes the next started intent off the queue, so a second call won't see it
        // again; null means nothing was started.
        android.content.Intent intent = shadowOf(mActivity).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    private AlertDialog tapRow(int row) {
        ((ListView) mActivity.findViewById(R.id.lv_operate)).performItemClick(null, row, row);
        return getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        // Checks that the dialog is the login prompt before pressing it.
        assertEquals("需要登录", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    private static boolean login(String mobile, String password) throws Exception {
        // A LoginActivity of its own; what it saves reaches MainActivity only through UserManager
        // and the broadcast.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Clears older toasts so one from an earlier attempt isn't taken as this answer.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        // Success finishes the activity; failure shows a toast.
        await(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login.isFinishing();
    }

    @Test
    public void startsOnHomeAndTabsSwitchPages() {
        launch(R.id.tv_tab_home);
        assertEquals(Build.MODEL, text(R.id.tv_phone_name));
        click(R.id.tv_tab_mine);
        assertEquals("您尚未登录", text(R.id.tv_username));
        assertEquals("点击登录", text(R.id.tv_phone_num));
        assertEquals("- 软件版本:1.0.0 -", text(R.id.tv_version));
        click(R.id.tv_tab_home);
        assertEquals(Build.MODEL, text(R.id.tv_phone_name));
    }

    @Test
    public void mineLoggedOutAsksForLoginButHelpAndSettings() throws Exception {
        launch(R.id.tv_tab_mine);
        assertEquals(7, ((ListView) mActivity.findViewById(R.id.lv_operate)).getCount());
        // Logged out, rows 0 to 3 and row 5 ask for login, while rows 4 and 6 open their screens
        // directly.
        for (int row : new int[] {0, 1, 2, 3, 5}) {
            press(tapRow(row), AlertDialog.BUTTON_NEGATIVE);
            assertFalse(getLatestAlertDialog().isShowing());
        }
        press(tapRow(0), AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class, next());
        tapRow(4);
        assertEquals(HelpCenterActivity.class, next());
        tapRow(6);
        assertEquals(SettingActivity.class, next());
        for (int id : new int[] {R.id.iv_mine_avatar, R.id.tv_username, R.id.tv_phone_num}) {
            click(id);
            assertEquals(LoginActivity.class, next());
        }
        click(R.id.iv_msg);
        press(getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class, next());
    }

    @Test
    public void mineLoggedInLoadsUserInfoAndOpensEachScreen() throws Exception {
        // Logging in first stores the token that the mine tab sends for user info.
        login("13800000000", "123456");
        launch(R.id.tv_tab_mine);
        await(() -> text(R.id.tv_phone_num).equals("13800000000"));
        assertEquals("小明", text(R.id.tv_username));
        assertEquals("小明", UserManager.getInstance().getNickName());
        // Row 3 starts no activity even when logged in.
        Class<?>[] screens = {UserInfoActivity.class, RecycleRecordActivity.class, AllCertListActivity.class, null,
                HelpCenterActivity.class, FeedbackActivity.class, SettingActivity.class};
        for (int row = 0; row < 7; row++) {
            tapRow(row);
            assertEquals(screens[row], next());
        }
        click(R.id.iv_mine_avatar);
        assertNull(next());
        click(R.id.iv_msg);
        assertEquals(MyMessageActivity.class, next());
    }

    @Test
    public void staleTokenLogsOutThenLoginTellsMinePageTheName() throws Exception {
        // The server never handed out this token, so user/info answers that the login has expired.
        UserManager.getInstance().saveLogin("10001", "stale");
        UserManager.getInstance().saveNickName("老用户");
        launch(R.id.tv_tab_mine);
        assertEquals("老用户", text(R.id.tv_username));
        await(() -> !UserManager.getInstance().isLogin());
        assertEquals(LoginActivity.class, next());
        assertEquals("登录已失效，请重新登录", getTextOfLatestToast());
        // A wrong password, then an empty mobile, each answered with a server message.
        assertFalse(login("13800000000", "000000"));
        assertEquals("手机号或密码错误", getTextOfLatestToast());
        assertFalse(login("", "123456"));
        assertEquals("请输入手机号和密码", getTextOfLatestToast());
        assertTrue(login("13800000000", "123456"));
        // The name arrives after the login broadcast, hence the wait.
        await(() -> text(R.id.tv_username).equals("小明"));
    }

    @Test
    public void choosePhoneThenPriceWithLoadingAndRefresh() throws Exception {
        launch(R.id.tv_tab_home);
        ((TextView) mActivity.findViewById(R.id.tv_phone_price)).setText("¥1");
        click(R.id.ll_choose_phone);
        shadowOf(getLatestAlertDialog()).clickOnItem(0);
        assertEquals("iPhone X", text(R.id.tv_phone_name));
        assertEquals("", text(R.id.tv_phone_price));
        mActivity.findViewById(R.id.tv_evaluate).performClick();
        // showLoading runs before the thread starts, so the loading view is already up.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.ll_loading).getVisibility());
        await(() -> text(R.id.tv_phone_price).equals("¥2600"));
        assertEquals(View.GONE, mActivity.findViewById(R.id.ll_loading).getVisibility());
        SwipeRefreshLayout refresh = mActivity.findViewById(R.id.sr_refresh);
        // Calling onRefresh directly starts no spinner, so it is turned on by hand to show that
        // hideLoading turns it off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) mActivity.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        await(() -> !refresh.isRefreshing());
    }

    @Test
    public void priceOfUnknownModelShowsServerMessage() throws Exception {
        launch(R.id.tv_tab_home);
        // The default model, Build.MODEL, has no price in data.txt, so the server's message is
        // toasted.
        click(R.id.tv_get_money);
        await(() -> "暂不支持该机型估价".equals(getTextOfLatestToast()));
    }

    @Test
    public void serviceOpensHelpCenter() throws Exception {
        launch(R.id.tv_tab_home);
        click(R.id.iv_service);
        assertEquals(HelpCenterActivity.class, next());
    }
}
