package cn.synenor.app.hhqb.activity.user;

import android.app.Activity;

/**
 * Empty activity started from the mine page's sixth row when logged in.
 */
public class FeedbackActivity extends Activity {
}
