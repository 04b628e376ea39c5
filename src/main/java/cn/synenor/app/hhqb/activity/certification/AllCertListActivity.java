/*
 * Empty activity, opened from a mine-page row when logged in.
 */
package cn.synenor.app.hhqb.activity.certification;

import android.app.Activity;

public class AllCertListActivity extends Activity {
}
