/*
 * Shows a full-size VideoRecyclerView that is built in code and inserted into the layout's
 * container when the view is created, then passes the fragment's onResume and onPause on to it.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment : LayoutBaseFragment() {

    private var mVideoListView: VideoRecyclerView? = null

    private var container: FrameLayout? = null

    override fun layoutResID(): Int {
        return R.layout.gz_my_video_fragment
    }

    override fun onPause() {
        super.onPause()
        // Null-safe, so a pause before the list exists is ignored.
        mVideoListView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mVideoListView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.container)
        // If the layout has no container view, no list is created and the lifecycle calls reach
        // nothing.
        container?.let {
            val initBean = VideoInitBean()
            mVideoListView = VideoRecyclerView(it.context, initBean)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Index 0 places the list beneath any views already declared inside the container.
            it.addView(mVideoListView, 0, params)
        }

    }
}
