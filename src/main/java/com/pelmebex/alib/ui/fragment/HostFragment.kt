/*
 * Base page that stores its activity, arguments and saved state during attach and create, then
 * calls onInit from onViewCreated. getParam looks a key up in the saved state before the
 * arguments. startPage packs extra values under matching param_pN keys. Back presses are offered
 * to resumed child HostFragments.
 */
package com.pelmebex.alib.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pelmebex.alib.ui.activity.HostActivity
import java.io.Serializable

/**
 * HostActivity 承载的页面. 参数从 arguments 取 (param_p1, param_p2 ...), 视图建好后调用 onInit.
 */
open class HostFragment<T> : Fragment() {

    /**
     * Set in onAttach; reading it before attach throws.
     */
    lateinit var mActivity: FragmentActivity

    /**
     * 即 arguments; 没有参数时为 null. onCreate 中赋值, onCreateView 时已可用
     */
    var mBundle: Bundle? = null

    /**
     * The state passed to onCreate; null on a first creation.
     */
    private var mSavedState: Bundle? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBundle = arguments
        mSavedState = savedInstanceState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FrameLayout(inflater.context)
    }

    /**
     * 子类整个重写 onCreateView 也会走到这里, 所以 onInit 在这里调用
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInit()
    }

    open fun onInit() {}

    /**
     * 返回 true 表示已处理. 默认交给正在显示 (RESUMED) 的子 HostFragment
     */
    open fun onBackPressed(): Boolean {
        if (!isAdded) return false
        // any stops at the first resumed child that returns true, so later children are not asked.
        return childFragmentManager.fragments.any { it is HostFragment<*> && it.isResumed && it.onBackPressed() }
    }

    open fun dispatchKeyEvent(event: KeyEvent): Boolean = false

    open fun onNewIntent(intent: Intent) {}

    open fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * 父页面发来的消息, 如 "show" / "hide"
     */
    open fun onMessage(message: String) {}

    /**
     * 新开一个 HostActivity 页面, 参数依次为 param_p1, param_p2 ...
     */
    fun startPage(clazz: Class<*>, vararg args: Serializable) {
        val intent = Intent(mActivity, HostActivity::class.java)
        intent.putExtra(HostActivity.PARAM_CLASS, clazz)
        // startPage(X, "a", 5) puts "a" under param_p1 and 5 under param_p2.
        args.forEachIndexed { index, serializable ->
            intent.putExtra("param_p${index + 1}", serializable)
        }
        startActivity(intent)
    }

    /**
     * 先取保存的状态 (onSaveInstanceState 写入的), 再取参数, 都没有时为 def
     */
    @Suppress("DEPRECATION")
    fun getParam(key: String, def: Any?): Any? {
        // A key that is present with a null value returns null rather than def.
        mSavedState?.let { if (it.containsKey(key)) return it.get(key) }
        mBundle?.let { if (it.containsKey(key)) return it.get(key) }
        return def
    }

    /**
     * JVM names are set by hand because this getter, getParamP1() and the generic getParamP1 would
     * all erase to getParamP1() returning Object.
     */
    val paramP1: Any?
        @JvmName("paramP1") get() = getParam("param_p1", null)

    /**
     * Same lookup as paramP1, for callers that use the method form.
     */
    fun getParamP1(): Any? = getParam("param_p1", null)

    @Suppress("UNCHECKED_CAST")
    @JvmName("getParamP1As")
    fun <P> getParamP1(): P? = getParam("param_p1", null) as P?

    @Suppress("UNCHECKED_CAST")
    fun <P> getParamP2(): P? = getParam("param_p2", null) as P?
}
