package com.example.energyplan.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment of the list, in list order. The hosts add their tabs themselves, so no
 * page titles are given.
 */
public class VpMyorderAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fs;

    public VpMyorderAdapter(FragmentManager fm, ArrayList<Fragment> fs) {
        super(fm);
        this.fs = fs;
    }

    @Override
    public Fragment getItem(int i) {
        return fs.get(i);
    }

    @Override
    public int getCount() {
        return fs.size();
    }
}
