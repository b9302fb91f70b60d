/*
 * Supplies the score-card pages and their tab titles for a tabbed pager: one page for the first
 * innings, or two once a second innings exists. The constructor fills the fragment list and the
 * title list in step, so index i of one always matches index i of the other. getCount, getItem and
 * getPageTitle all read those lists by position. The per-position colour and icon arrays hold two
 * entries, which matches the largest page count.
 */
package com.sydevex.cricdemo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.fragment.TeamAScoreCardFragment;
import com.sydevex.cricdemo.fragment.TeamBScoreCardFragment;
import com.sydevex.cricdemo.model.Inings1;
import com.sydevex.cricdemo.model.Inings2;

import in.galaxyofandroid.awesometablayout.AwesomeTabBarAdapter;

import java.util.ArrayList;

public class PagerAdapter extends AwesomeTabBarAdapter {
    ArrayList<Fragment> fragments;
    ArrayList<String> titles;
    int[] tabColors = new int[]{R.color.colorPrimary, R.color.colorPrimary};
    int[] tabTextColors = new int[]{R.color.white};
    int[] tabIcons = new int[]{R.drawable.blank, R.drawable.blank};


    /**
     * Titles are read from the static holders Inings1.innings1 and Inings2.innings2 when the
     * adapter is built. Those holders must already be set at that point, or the getter call throws
     * NullPointerException.
     */
    public PagerAdapter(FragmentManager fragmentManager, boolean twoInings) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
        if (twoInings) {
            this.fragments.add(new TeamAScoreCardFragment());
            this.fragments.add(new TeamBScoreCardFragment());
            titles.add(Inings1.innings1.getBt_team_short_name());
            titles.add(Inings2.innings2.getBt_team_short_name());
        } else {
            this.fragments.add(new TeamAScoreCardFragment());
            titles.add(Inings1.innings1.getBt_team_short_name());
        }
    }

    // tab colour for the given position
    @Override
    public int a(int position) {
        return tabColors[position];
    }

    // tab text colour, the same for every position
    @Override
    public int b(int position) {
        return tabTextColors[0];
    }

    // tab icon for the given position
    @Override
    public int c(int position) {
        return tabIcons[position];
    }

    /**
     * With twoInings false this returns 1, so the pager never asks for position 1 of the two-entry
     * arrays.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
