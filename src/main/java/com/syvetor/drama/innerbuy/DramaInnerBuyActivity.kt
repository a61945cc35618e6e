/*
 * Shows a purchase fragment chosen by the user's test group in the activity's single container,
 * and closes through the normal back path once that fragment reports a result. The ARouter
 * injector fills activityPageEntry from the intent extras, and onCreate passes it on to the
 * fragment as a string argument. The fragment's result callback removes the fragment and sets
 * isRemovedFragment, so later back presses go to the default handling instead of to the fragment.
 * On destroy, the activity posts an InnerBuyDoneEvent on the default EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.InnerBuyDoneEvent
import unnamed.StringDecoder

@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {

    /**
     * Assigned on both branches of onCreate. It is typed as the abstract base, so back handling
     * and the callback work with either variant.
     */
    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>
    /**
     * Only the result callback sets this. Once it is true, back presses no longer reach the
     * fragment.
     */
    var isRemovedFragment: Boolean = false

    /**
     * Keeps its initial value when the extras lack the key.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry: String = ""

    override fun onBackPressed() {
        // While the fragment is attached and not yet removed, it gets first claim on back presses.
        if (innerBuyFragment.isAdded && !isRemovedFragment) {
            innerBuyFragment.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_include_fragment_activity)
        // The user's test group decides which purchase fragment is shown
        if (UserGroupTestManager.getInstanceLazy().isInAnyTestGroup()) {
            // For a fragment route, navigation() returns a fresh instance. The cast throws if the
            // route yields another type.
            innerBuyFragment =
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                    .navigation() as DramaInnerBuyFragmentB
        } else {
            innerBuyFragment =
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                    .navigation() as DramaInnerBuyFragment
        }
        // The fragment is removed and flagged before onBackPressed runs, so that call reaches
        // super instead of looping into the fragment. The result value is ignored.
        innerBuyFragment.mInnerBuyCallback = (object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyResult(fragment: Fragment, result: Boolean) {
                supportFragmentManager.beginTransaction().remove(innerBuyFragment)
                    .commitAllowingStateLoss()
                isRemovedFragment = true
                onBackPressed()
            }

        })
        // Capping the lifecycle at RESUMED lets the fragment reach the resumed state.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().post(InnerBuyDoneEvent())
        super.onDestroy()
    }

}
