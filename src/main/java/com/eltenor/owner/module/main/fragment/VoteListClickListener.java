/*
 * Click handler that routes to the vote list page through ARouter from the held HomeFragment's
 * activity; the home screen binds it to its vote tile.
 */
package com.eltenor.owner.module.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class VoteListClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    VoteListClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/App/ActivityVoteList").navigation(fragment.getActivity());
    }
}
