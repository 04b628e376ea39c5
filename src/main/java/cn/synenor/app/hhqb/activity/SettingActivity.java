/*
 * Activity with no code of its own, opened from the mine page.
 */
package cn.synenor.app.hhqb.activity;

import android.app.Activity;

public class SettingActivity extends Activity {
}
