/*
 * Pages through a list of fragments in a loop. It reports Integer.MAX_VALUE pages and maps each
 * page position onto the list by remainder, so swiping keeps cycling through the same fragments.
 * The list must come from the two-argument constructor; with the one-argument constructor
 * fragmentList stays null.
 */
package com.example.energyplan.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentList;

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public MyViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        // Receives the position that instantiateItem has already reduced, so i is within the list.
        return fragmentList.get(i);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        //虚拟无限轮播的核心
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //对position取余
        //remainderPosition 余数
        int remainderPosition = position % fragmentList.size();
        return super.instantiateItem(container, remainderPosition);
    }
}
