package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity;
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment;
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;
import com.syvetor.drama.review.CSJVideoFragment;
import com.syvetor.drama.review.MyVideoFragment;
import com.syvetor.drama.review.ReviewFragment;
import com.syvetor.drama.review.ReviewFragment2;
import com.syvetor.drama.review.ReviewFragment3;
import com.syvetor.drama.review.ReviewFragment4;
import java.util.Map;

/** The /Drama/* routes (@Route activities and fragments of com.syvetor.drama). */
public class ARouter$$Group$$Drama implements IRouteGroup {
    /**
     * Each path is a map key, so a repeated path replaces the earlier entry. Activity routes are
     * started and fragment routes are instantiated, as RouteType says.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        put(atlas, RouteType.ACTIVITY, DramaPlayActivity.class, "/Drama/DramaPlayActivity");
        put(atlas, RouteType.ACTIVITY, DramaInnerBuyActivity.class, "/Drama/DramaInnerBuyActivity");
        put(atlas, RouteType.FRAGMENT, DramaInnerBuyFragment.class, "/Drama/DramaInnerBuyFragment");
        put(atlas, RouteType.FRAGMENT, DramaInnerBuyFragmentB.class, "/Drama/DramaInnerBuyFragmentB");
        put(atlas, RouteType.FRAGMENT, DramaMainFragment.class, "/Drama/DramaMainFragment");
        put(atlas, RouteType.FRAGMENT, CSJDramaPlayFragment.class, "/Drama/CSJDramaPlayFragment");
        put(atlas, RouteType.FRAGMENT, KSDramaPlayFragment.class, "/Drama/KSDramaPlayFragment");
        put(atlas, RouteType.FRAGMENT, InnerDramaPlayFragment.class, "/Drama/InnerDramaPlayFragment");
        put(atlas, RouteType.FRAGMENT, CSJVideoFragment.class, "/Drama/CSJVideoFragment");
        put(atlas, RouteType.FRAGMENT, MyVideoFragment.class, "/Drama/MyVideoFragment");
        put(atlas, RouteType.FRAGMENT, ReviewFragment.class, "/Drama/ReviewFragment");
        put(atlas, RouteType.FRAGMENT, ReviewFragment2.class, "/Drama/ReviewFragment2");
        put(atlas, RouteType.FRAGMENT, ReviewFragment3.class, "/Drama/ReviewFragment3");
        put(atlas, RouteType.FRAGMENT, ReviewFragment4.class, "/Drama/ReviewFragment4");
    }

    private static void put(Map<String, RouteMeta> atlas, RouteType type, Class<?> destination, String path) {
        // Group "Drama" must equal the key under which ARouter$$Root$$drama registers this class
        // and the first segment of every path. The map of typed extras is null, the priority is -1
        // and the extra int is Integer.MIN_VALUE.
        atlas.put(path, RouteMeta.build(type, destination, path, "Drama", null, -1, -2147483648));
    }
}
