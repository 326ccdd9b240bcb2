package com.seldadex.app.ui.ipl;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;

/** What the live-cricket tests read off a screen. */
final class IplScreens {

    private IplScreens() {
    }

    /** The visible texts under view, in layout order, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ServerTest.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Turns the activity's tab pager to this page. */
    static void tab(AppCompatActivity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(page);
        ServerTest.settle();
    }

    /** The pager page of this class (and, when given, this "position" argument) the activity holds. */
    static View page(AppCompatActivity activity, Class<? extends Fragment> type, String position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Bundle args = fragment.getArguments();
            if (type.isInstance(fragment) && (position == null || args != null && position.equals(args.getString("position")))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName() + " " + position);
    }
}
