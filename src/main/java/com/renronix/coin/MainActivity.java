/*
 * Builds the main screen: a ViewPager holding four fragment pages and a TabLayout linked to it.
 * Each tab gets a custom view from TabHelper, and TabHelper restyles a tab when it is selected or
 * unselected. The titles, icons and fragments arrays are matched by index, so all three must keep
 * the same length and order.
 */
package com.renronix.coin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renronix.coin.fragment.main.CollegeFragment;
import com.renronix.coin.fragment.main.DataFragment;
import com.renronix.coin.fragment.main.HomeFragment;
import com.renronix.coin.fragment.main.UserFragment;
import com.zalnolia.uilibrary.base.BaseActivity;
import com.zalnolia.uilibrary.base.BaseViewPagerAdapter;
import com.zalnolia.uilibrary.utils.TabHelper;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String[] titles = {"首页", "行情", "新手学院", "我的"};
        int[] icons = {R.drawable.ic_tab_home, R.drawable.ic_tab_market, R.drawable.ic_tab_college, R.drawable.ic_tab_user};
        Fragment[] fragments = {new HomeFragment(), new DataFragment(), new CollegeFragment(), new UserFragment()};
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // With four pages, a limit of 3 keeps every page alive once created, so switching tabs
        // never destroys a fragment.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views
        // below must be set after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < titles.length; i++) {
            // getTabAt(i) is non-null only because the adapter supplies exactly one page per
            // title.
            tabLayout.getTabAt(i).setCustomView(TabHelper.getTabView(this, i, titles[i], icons[i]));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabHelper.selected(MainActivity.this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabHelper.unselected(MainActivity.this, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
