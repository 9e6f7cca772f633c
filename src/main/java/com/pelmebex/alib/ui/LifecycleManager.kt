/*
 * Tracks the process's activities in creation order and counts how many are started and resumed,
 * so the app can tell whether it is in the foreground and report changes to registered IAppState
 * listeners. The stack and counts only fill once this object is registered as the application's
 * activity lifecycle callbacks, and the shared instance comes from get(). The stack is also used
 * to look up HostActivity screens by the fragment class name they host, and to finish the
 * activities above a target screen.
 */
package com.pelmebex.alib.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.pelmebex.alib.alib.Logger
import com.pelmebex.alib.ui.activity.HostActivity
import com.pelmebex.alib.ui.fragment.HostFragment

@Keep
class LifecycleManager protected constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Both counters rise and fall with the lifecycle callbacks; isStart and isResume are true
     * while any activity is started or resumed.
     */
    private var mResumed = 0
    private var mStarted = 0
    val isStart: Boolean
        get() {
            return mStarted > 0
        }
    val isResume: Boolean
        get() {
            return mResumed > 0
        }
    fun getMainActivity():Activity?{
        // Index 0 holds the oldest live activity and the last index the newest, because activities
        // are appended on creation and removed on destruction.
        return if(mStacks.size > 0) mStacks[0] else null
    }
    fun getTopActivity(): Activity? {
        return if (mStacks.size > 0) mStacks[mStacks.size - 1] else null
    }
    fun getTopFragment(): HostFragment<Any>? {
        val activity = getTopActivity()
        return if(activity is HostActivity) activity.mHostFragment else null
    }
    fun getPrevActivity(): Activity? {
        return if (mStacks.size > 1) mStacks[mStacks.size - 2] else null
    }

    fun getPrevHostFragment(): HostFragment<Any>? {
        val activity = getPrevActivity()
        return if(activity is HostActivity) activity.mHostFragment else null
    }

    fun getStackSize(): Int {
        return mStacks.size
    }

    private val mStacks = ArrayList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            mStacks.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // The first start after every activity was stopped (count 0 to 1) marks the app coming to
        // the foreground and notifies listeners; later starts only add to the count.
        if (mStarted == 0) {
            mStarted++
            Logger.i("前台")
            dispatchAppShow()
        } else {
            mStarted++
        }
    }

    override fun onActivityResumed(activity: Activity) {
            if (mResumed == 0) {
                mResumed++
            } else {
                mResumed++
            }
    }

    override fun onActivityPaused(activity: Activity) {
        mResumed--
    }

    override fun onActivityStopped(activity: Activity) {
            // The decrement happens before the check, so listeners hear the hide only when the
            // last started activity stops (count 1 to 0).
            if (--mStarted == 0) {
                Logger.i("后台")
                dispatchAppHide()
            }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        mStacks.remove(activity)
    }

    interface IAppState {
        fun onAppShow()
        fun onAppHide()
    }

    private val mAppStates = ArrayList<IAppState>()

    fun register(appState: IAppState) {
        // The listener list is guarded by its own lock, so register, unRegister and both dispatch
        // methods do not interleave across threads.
        synchronized(mAppStates) {
            mAppStates.add(appState)
        }
    }

    fun unRegister(appState: IAppState) {
        synchronized(mAppStates) {
            mAppStates.remove(appState)
        }
    }

    private fun dispatchAppShow() {
        synchronized(mAppStates) {
            mAppStates.forEach {
                it.onAppShow()
            }
        }
    }

    private fun dispatchAppHide() {
        synchronized(mAppStates) {
            mAppStates.forEach {
                it.onAppHide()
            }
        }
    }

    fun cantainsFragment(cls:Class<*>):Boolean{
        mStacks.forEach {
            // Matches on the fully qualified class name stored on the HostActivity, not on a
            // fragment instance.
            if(it is HostActivity && it.mFragmentClsName == cls.name){
                return true
            }
        }
        return false
    }

    fun <T : Fragment> findFragmentByClass(cls:Class<T>):T?{
        mStacks.forEach {
            if(it is HostActivity){
                // The first match counted from the bottom (oldest) end of the stack is returned.
                if(it.mFragmentClsName == cls.name) return it.mHostFragment as T
            }
        }
        return null
    }

    fun goToFragmentByClass(cls: Class<*>):Boolean {
        val needDestory = ArrayList<Activity>()
        var find = false
        // Walks from the newest activity down and collects everything above the first HostActivity
        // hosting cls, whether or not it is a host. Example: with stack [Main, Host(X), Host(Y),
        // Other] and cls X, Other and Host(Y) are collected.
        for (activity in mStacks.reversed()) {
            if (activity is HostActivity) {
                if (activity.mFragmentClsName == cls.name) {
                    find = true
                    break
                } else {
                    needDestory.add(activity)
                }
            }else {
                needDestory.add(activity)
            }
        }
        // Nothing is finished when no match is found, and the matching activity itself always
        // stays open.
        if(find){
            needDestory.forEach {
                // Zero transitions are set so that each activity closes without an animation.
                it.overridePendingTransition(0,0)
                it.finish()
            }
        }
        return find
    }

    fun gotToHome(){
        // Finishes every activity except the one at index 0; with one activity or none, nothing
        // happens.
        for (i in mStacks.size-1 downTo 1) {
            val activity = mStacks[i]
            activity.overridePendingTransition(0,0)
            activity.finish()
        }
    }

    fun goToMain(main: String):Boolean {
        val needDestory = ArrayList<Activity>()
        var find = false
        // Uses the same walk as goToFragmentByClass but matches a class name string, and
        // activities that are not HostActivity are never collected, so they stay open.
        for (activity in mStacks.reversed()) {
            if (activity is HostActivity) {
                if (activity.mFragmentClsName == main) {
                    find = true
                    break
                } else {
                    needDestory.add(activity)
                }
            }
        }
        if(find){
            needDestory.forEach {
                it.overridePendingTransition(0,0)
                it.finish()
            }
        }
        return find
    }

    companion object {
        /**
         * The single instance, created with the companion and handed out by get().
         */
        private val sInstance = LifecycleManager()

        fun get(): LifecycleManager {
            return sInstance
        }
    }
}
