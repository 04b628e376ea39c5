/*
 * Empty activity that a logged-in mine-page row starts.
 */
package cn.synenor.app.hhqb.activity.loan;

import android.app.Activity;

public class RecycleRecordActivity extends Activity {
}
