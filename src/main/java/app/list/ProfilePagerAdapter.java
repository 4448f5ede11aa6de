/*
 * Holds the pager's pages in two lists that callers fill, fragments and titles; b returns the
 * fragment at a position and c returns the fragment count, so valid positions run from 0 to that
 * count minus one.
 */
package app.list;

import androidx.fragment.app.Fragment;

import b.j.a.i;
import b.j.a.q;

import java.util.ArrayList;
import java.util.List;

public class ProfilePagerAdapter extends q {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public ProfilePagerAdapter(i fm) {
        super(fm);
    }


    @Override
    public Fragment b(int position) {
        return fragments.get(position);
    }

    @Override
    public int c() {
        return fragments.size();
    }


}
