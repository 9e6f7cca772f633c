/*
 * Hosts one fragment page inside an activity. onCreate sets up a transparent status bar, builds a
 * layout whose content container has id 1, and then creates or restores the page fragment tagged
 * HOST_TAG. The fragment class comes from the PARAM_CLASS extra, or else from HostConfig.getCls
 * for this activity class, and a plain HostFragment is used when neither gives one. mBundle and
 * mHostFragment are set in onCreate, and restart, back handling, key dispatch, new intents and
 * activity results all read them. Pages opened with openFragment stack in the same container and
 * get back presses and key events before the host fragment.
 */
package com.pelmebex.alib.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.pelmebex.alib.common.AndroidRomUtil
import com.pelmebex.alib.common.MeizuStatusbarColorUtils
import com.pelmebex.alib.ui.fragment.HostFragment
import com.pelmebex.alib.ui.widget.StatusView

import java.io.Serializable

open class HostActivity:AppCompatActivity() {
    companion object {
        const val PARAM_CLASS = "param_class"
        const val HOST_TAG = "host_activity:tag"
    }

    /**
     * A saturation of 0 turns every color into its gray value. Setting the paint as the paint of a
     * hardware layer draws the view and all its children through that filter.
     */
    fun setViewGray(view: View) {
        val paint = Paint()
        paint.isAntiAlias = true
        val cm = ColorMatrix()
        // 设置饱和度
        cm.setSaturation(0f)
        val matrixColorFilter = ColorMatrixColorFilter(cm)
        paint.colorFilter = matrixColorFilter
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * Holds the intent extras, and the same Bundle object is also given to the page fragment as
     * its arguments.
     */
    internal lateinit var mBundle:Bundle
    internal lateinit var mRootView: ViewGroup
    internal var mFragmentClsName = ""
    internal lateinit var mHostFragment: HostFragment<Any>
    /**
     * Only initialized when the "immersive" extra is true; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStatusView: View

    /**
     * 外部直接取
     */
    val hostFragment:HostFragment<Any>
        get() = mHostFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Only the exact HostActivity class takes the configured theme, so subclasses keep
            // their own. A value of 0 leaves the theme unchanged, and setTheme runs before
            // super.onCreate so the theme is in place before any view is built.
            if (javaClass.name == HostActivity::class.java.name && HostConfig.getTheme() != 0) {
                setTheme(HostConfig.getTheme())
            }
            // On M and later the layout extends under a transparent status bar. On KitKat through
            // Lollipop the translucent flag is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 透明状态栏
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            }

            super.onCreate(savedInstanceState)
            // On M and later this replaces the visibility flags set above, so LAYOUT_STABLE is
            // dropped while LAYOUT_FULLSCREEN and the light status bar flag remain.
            setDarkStatusBar(true)

            // The intent extras are the page's parameters; the system keeps the intent across a
            // recreation. Without extras an empty Bundle is used, so later reads see absent keys
            // rather than null.
            mBundle = intent?.extras ?: Bundle()
            setupRootView()

            setupFragment()
        } catch (e: Exception) {
            // A page that cannot be set up (e.g. a class that is no HostFragment) is closed
            // rather than left without its fragment.
            e.printStackTrace()
            finish()
        }
    }

    /**
     * isDarkFont true asks for dark status bar icons. Below KitKat nothing changes, and the
     * vendor-specific calls only run when the AndroidRomUtil checks match.
     */
    fun setDarkStatusBar(isDarkFont: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isDarkFont) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.statusBarColor = Color.TRANSPARENT
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // MIUI
            if (AndroidRomUtil.isMIUI()) {
                AndroidRomUtil.changeMiuiStatus(this, isDarkFont)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // MEIZU
            if (AndroidRomUtil.isFlyme()) {
                MeizuStatusbarColorUtils.setStatusBarDarkIcon(this, isDarkFont)
            }
            // MIUI
            if (AndroidRomUtil.isMIUI()) {
                AndroidRomUtil.changeMiuiStatus(this, isDarkFont)
            }
        }
    }

    private fun setupRootView() {
        try {
        val layout = LinearLayout(this)
        try {
            // getBoolean returns false when the key is absent, so a white StatusView is stacked
            // above the content only when "immersive" is explicitly true.
            if(mBundle.getBoolean("immersive")) {
                layout.orientation = LinearLayout.VERTICAL
                mStatusView = StatusView(this)
                mStatusView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                layout.addView(mStatusView)
            }
        } catch (e: Exception) {}
        val contentContainer = FrameLayout(this)
        // 内容容器id固定为1, Fragment事务均添加到该容器
        contentContainer.id = 1
        contentContainer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layout.addView(contentContainer)
        setContentView(layout)
        // mRootView points at the content container, not the outer LinearLayout.
        mRootView = contentContainer
        } catch (e: Exception) {}
    }

    private fun setupPlainRootView() {
        LinearLayout(this)
        val contentContainer = FrameLayout(this)
        contentContainer.id = 1
        contentContainer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(contentContainer)
        mRootView = contentContainer
    }

    private fun setupFragment(): Fragment {
        // 查找是否已经存在Fragment
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(HOST_TAG)
        // After a recreation the fragment manager has already restored the page under HOST_TAG, so
        // this branch is skipped and no second copy is added.
        if (fragment == null) {
            // 获取配置参数
            var cls = mBundle.getSerializable(PARAM_CLASS) as Class<*>?
            if (cls == null) cls = HostConfig.getCls(javaClass)
            if (cls != null) {
                mFragmentClsName = cls.name
                // The factory builds the fragment from its class name, so the class must have a
                // constructor the factory can call.
                fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, cls.name)
                fragment.arguments = mBundle
            }
            // 没有找到配置参数, 使用默认Fragment
            if (fragment == null) fragment = HostFragment<Any>()

            // commitAllowingStateLoss lets the add go through even if state was already saved,
            // instead of throwing.
            supportFragmentManager.beginTransaction().add(1, fragment, HOST_TAG).commitAllowingStateLoss()

        } else {
            // Restored after a recreation: LifecycleManager finds the page by this name.
            mFragmentClsName = fragment.javaClass.name
        }
        mHostFragment = fragment as HostFragment<Any>
        return fragment
    }
    /**
     * 打开HostFragment类型 Fragment
     */
    fun openFragment(fragment: HostFragment<Any>) {
        // The class name serves both as the tag and as the back stack entry name. onBackPressed
        // and dispatchKeyEvent use it to find the top fragment.
        supportFragmentManager.beginTransaction().add(1, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name).commitAllowingStateLoss()
    }

    /**
     * Resolves the class the same way setupFragment does, but always builds a new instance.
     * replace then swaps out whatever is in container 1.
     */
    fun restart() {
        var cls = mBundle.getSerializable(PARAM_CLASS) as Class<*>?
        if (cls == null) cls = HostConfig.getCls(javaClass)
        var fragment: Fragment? = null
        if (cls != null) {
            mFragmentClsName = cls.name
            fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, cls.name)
            fragment.arguments = mBundle
        }
        // 没有找到配置参数, 使用默认Fragment
        if (fragment == null) fragment = HostFragment<Any>()
        mHostFragment = fragment as HostFragment<Any>
        supportFragmentManager.beginTransaction().replace(1, fragment, HOST_TAG).commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val stackCount = supportFragmentManager.backStackEntryCount
        var needDefault = false
        if (stackCount > 0) {
            // With a stack count of 2, entry index 1 is the newest opened page. It gets the first
            // chance, and when it returns false the stack is popped.
            val fragment = supportFragmentManager.findFragmentByTag(supportFragmentManager.getBackStackEntryAt(stackCount - 1).name) as HostFragment<Any>?
            if (!fragment!!.onBackPressed()) {
                supportFragmentManager.popBackStack()
            }
        } else if (!mHostFragment.onBackPressed()) {
            needDefault = true
        }
        if (needDefault) {
            super.onBackPressed()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val stackCount = supportFragmentManager.backStackEntryCount
        // Key events follow the same routing as back presses: the top stacked page if there is
        // one, otherwise the host fragment. Returning true consumes the event.
        val dispatchAction = if (stackCount > 0) (supportFragmentManager.findFragmentByTag(supportFragmentManager.getBackStackEntryAt(stackCount - 1).name) as HostFragment<Any>).dispatchKeyEvent(event) else mHostFragment.dispatchKeyEvent(event)
        if (dispatchAction) return true
        return super.dispatchKeyEvent(event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mHostFragment.onNewIntent(intent)
    }

    fun startPage(clazz: Class<*>, vararg args: Serializable): Unit {
        // Always launches plain HostActivity, not a subclass. For example, startPage(cls, "a", 5)
        // stores "a" under param_p1 and 5 under param_p2, and these extras become the new page's
        // mBundle and fragment arguments.
        val intent = Intent(this, HostActivity::class.java)
        intent.putExtra(PARAM_CLASS, clazz)
        args.forEachIndexed { index, serializable ->
            intent.putExtra("param_p${index + 1}", serializable)
        }
        startActivity(intent)
    }
    /**
     * 透传onActivityResult(int requestCode, int resultCode,Intent data)到HostFragment
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the host fragment is notified, not any fragments opened with openFragment.
        mHostFragment.onHostActivityResult(requestCode,resultCode,data)
    }

    // 禁用页面切换动画
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // The given animation ids are ignored, and 0 is passed for both.
        super.overridePendingTransition(0, 0)
    }
}
