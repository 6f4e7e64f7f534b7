// Stand-in for QMUI's QMUIFragment written for this project.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    /** The view from onCreateView(), kept across onDestroyView and handed out again, as QMUI keeps it. */
    private View cachedView;

    /** Makes the fragment's view. */
    protected abstract View onCreateView();

    /** Called once the view from onCreateView() exists. */
    protected void onViewCreated(View root) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cachedView == null) {
            cachedView = onCreateView();
        } else if (cachedView.getParent() != null) {
            ((ViewGroup) cachedView.getParent()).removeView(cachedView);
        }
        return cachedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
