package unnamed;

import com.syvetor.basis.base.fragment.BaseFragment;

public class TabInfo<T extends BaseFragment> implements TabItem {
    private final T fragment;
    private final String title;
    private int index;

    public TabInfo(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public T getFragment() {
        return fragment;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String title() {
        return title;
    }


    public TabInfo(String title, T fragment, int index) {
        this.title = title;
        this.fragment = fragment;
        this.index = index;
    }

}
