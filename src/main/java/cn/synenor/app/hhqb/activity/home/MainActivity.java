/*
 * Two-tab host that swaps one of two fragments into fl_content on each tab click. Both fragments
 * are created with the activity and reused on every switch.
 */
package cn.synenor.app.hhqb.activity.home;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.synenor.app.R;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    private final HomeFragment mHomeFragment = new HomeFragment();
    private final MineFragment mMineFragment = new MineFragment();
    private View mTabHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabHome = findViewById(R.id.tv_tab_home);
        mTabHome.setOnClickListener(this);
        findViewById(R.id.tv_tab_mine).setOnClickListener(this);
        // Acts as a home-tab click, so home is selected and shown from the start.
        onClick(mTabHome);
    }

    @Override
    public void onClick(View v) {
        mTabHome.setSelected(v == mTabHome);
        // Any view other than the home tab counts as the mine tab.
        findViewById(R.id.tv_tab_mine).setSelected(v != mTabHome);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, v == mTabHome ? mHomeFragment : mMineFragment).commit();
    }
}
