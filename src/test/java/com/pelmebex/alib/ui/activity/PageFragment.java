package com.pelmebex.alib.ui.activity;

import com.pelmebex.alib.ui.fragment.HostBindingFragment;

/** A page that shows its first two parameters and keeps the first back press for itself. */
public class PageFragment extends HostBindingFragment<PageBinding> {
    private boolean mBackSeen;

    @Override
    public void onInit() {
        super.onInit();
        getMBinding().title.setText(getParamP1() + " " + getParamP2());
    }

    @Override
    public boolean onBackPressed() {
        if (mBackSeen) return super.onBackPressed();
        mBackSeen = true;
        return true;
    }
}
