/*
 * Runs the real launch path under Robolectric and checks what the home view model publishes. Each
 * test first writes the records it needs into the preferences. It then starts MainActivity and
 * reads the view model from the fragment that MainActivity added by tag. The view model computes
 * on creation, so the records must be set before start(). Results that arrive later on the main
 * thread are awaited by idling the looper.
 */
package com.lorvaria.cleaner

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.lorvaria.base.CommonApp
import com.lorvaria.base.cache.PageVisitRecordCache
import com.lorvaria.base.utils.FileUtil
import com.lorvaria.cleaner.module.home.index.fragment.HomeFragmentEx
import com.lorvaria.cleaner.module.home.index.model.HomeFragmentViewModel
import com.lorvaria.cleaner.module.main.MainActivity
import com.lorvaria.cleaner.utils.CommonSettingConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Calendar

/** Each job run from the start: the launcher activity, its home fragment and that fragment's view model. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same preferences-backed singleton the app reads. Writing a field here changes what the
     * view model sees when it is created.
     */
    private val records = PageVisitRecordCache.getInstance()
    private val now = System.currentTimeMillis()

    /**
     * setup() drives the activity through create, start and resume.
     */
    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun ActivityController<MainActivity>.viewModel(): HomeFragmentViewModel {
        // Runs pending main-thread work, such as the fragment add committed in
        // MainActivity.onCreate, before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()
        return (get().supportFragmentManager.findFragmentByTag(HomeFragmentEx.TAG) as HomeFragmentEx).viewModel
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    private fun awaitOnMain(condition: () -> Boolean) {
        // Values posted from other threads reach the main thread only when its looper runs. The
        // loop idles it, checks, then sleeps 50 ms, and fails once 10 s have passed.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        fail("condition not met in 10 s")
    }

    @Test
    fun launchShowsTheHomePage() {
        val viewModel = start().viewModel()
        // The manifest must name CommonApp, or every CommonApp.get() call in the app would fail.
        assertTrue(app is CommonApp)
        assertEquals(3, viewModel.middleFeaturesList.value!!.size)
        assertEquals(6, viewModel.bottomToolsList.value!!.size)
        // Loads every drawable declared in R by reflection, so a resource that fails to load is
        // caught by name.
        for (field in R.drawable::class.java.fields) {
            assertNotNull(field.name, app.resources.getDrawable(field.getInt(null), null))
        }
    }

    @Test
    fun junkScanGrowsAndEndsInJunkFound() {
        val viewModel = start().viewModel()
        // Waits for state 2, junk found, since the scan finishes after launch.
        awaitOnMain { viewModel.topScanData.value?.state == 2 }
        val data = viewModel.topScanData.value!!
        // The found size is expected in a fixed range, so this accepts any value from 80,000,000
        // to 240,000,000 bytes.
        assertTrue(data.fileSize in 80_000_000L..240_000_000L)
        // The displayed number and unit must be exactly FileUtil's split of the size.
        assertArrayEquals(FileUtil.computeFileSizeAndUnit(data.fileSize), arrayOf(data.fileSizeText, data.unitStr))
    }

    @Test
    fun junkScanShowsCleanAfterARecentClean() {
        // A junk clean five minutes ago makes the top scan report 3, clean, right on creation,
        // with no wait.
        records.lastJunkCleanTime = now - 5 * 60_000
        assertEquals(3, start().viewModel().topScanData.value!!.state)
    }

    @Test
    fun middleCardsFollowTheRecordedTimes() {
        // A boost finish stamped now should leave the boost card not cleanable with its blue icon.
        // A virus time that was never written reads as 0, so that card stays cleanable with its
        // risk message. A WeChat clean yesterday falls on another day, so that card shows a whole
        // number of megabytes before its fixed suffix.
        records.lastJunkCleanTime = now
        app.getSharedPreferences("preference_util", Context.MODE_PRIVATE).edit().putLong("last_boost_finish_time", now).commit()
        records.lastWechatCleanTime = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
        val (boost, virus, wechat) = start().viewModel().middleFeaturesList.value!!
        assertFalse(boost.isCleanable)
        assertEquals(R.drawable.ic_easy_accelerate_blue, boost.icon)
        assertTrue(virus.isCleanable)
        assertEquals("存在病毒风险", virus.msg.toString())
        assertTrue(wechat.isCleanable)
        assertTrue(wechat.msg.toString().matches(Regex("\\d+M可清理")))
    }

    @Test
    fun bottomToolsCountInstalledUserApps() {
        records.lastJunkCleanTime = now
        // Counts user packages already present, so the expected total works on any environment.
        val before = app.packageManager.getInstalledPackages(0).count { it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
        // Installs two user packages and one system package. The expected count below grows by 2
        // because AppManager leaves out packages with FLAG_SYSTEM.
        for ((name, flags) in listOf("user.one" to 0, "user.two" to 0, "system.one" to ApplicationInfo.FLAG_SYSTEM)) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().also { it.packageName = name; it.flags = flags }
            })
        }
        val tools = start().viewModel().bottomToolsList.value!!
        // Fixes the order of the first five tools by their router paths. The sixth only has to
        // start with the web view route.
        assertEquals(listOf("/boost/CPUCoolerActivity", "/video/clean", "/boost/PowerSaveActivity", "/boost/AppManagerActivity",
                "/boost/DuplicatePhotoActivity"), tools.take(5).map { it.routerUri.toString() })
        assertTrue(tools[5].routerUri.toString().startsWith("clean://app.example/web/CommonWebViewActivity"))
        // The app count text is filled in later, so this waits for it on the main thread.
        awaitOnMain { tools[3].msgSpannable.toString() == "已安装${before + 2}款应用" }
    }

    @Test
    fun unlockSetsTheToolAndPersistsTheFlag() {
        records.lastJunkCleanTime = now
        val viewModel = start().viewModel()
        val tools = viewModel.bottomToolsList.value!!
        // Snapshots the state of every tool. The items are later compared in place, so an unlock
        // changes the existing items rather than replacing the list.
        val unchanged = tools.map { it.buttonState to it.buttonText }
        // A path that matches no tool must change nothing.
        viewModel.postUnlockResult("/boost/NoSuchActivity")
        assertEquals(unchanged, tools.map { it.buttonState to it.buttonText })

        // Unlocking power saving sets that tool to state 2 and its action text, and saves the flag
        // in CommonSettingConfig.
        viewModel.postUnlockResult("/boost/PowerSaveActivity")
        assertEquals(2, tools[2].buttonState)
        assertEquals("快速省电", tools[2].buttonText)
        assertTrue(CommonSettingConfig.getInstance().unlockPowerSaving)
    }

    @Test
    fun returningToThePageRefreshesIt() {
        records.lastJunkCleanTime = now
        val controller = start()
        val viewModel = controller.viewModel()
        // No virus time is recorded yet, so the virus card starts out cleanable.
        assertTrue(viewModel.middleFeaturesList.value!![1].isCleanable)

        // These records change after creation. Only the refresh on a second resume can reflect
        // them.
        records.lastVirusTime = System.currentTimeMillis()
        records.lastUserPowerSavingTime = System.currentTimeMillis()
        CommonSettingConfig.getInstance().unlockPowerSaving = true
        // HomeFragmentEx refreshes only on a resume after the first one, so this pause and resume
        // triggers refreshData.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val virus = viewModel.middleFeaturesList.value!![1]
        assertFalse(virus.isCleanable)
        assertEquals(R.drawable.ic_easy_accelerate_guard_virus_blue, virus.icon)
        val (cooler, video, powerSave) = viewModel.bottomToolsList.value!!
        // After the refresh, a power-saving run stamped now plus the unlock flag put the
        // power-save tool in state 3. The cooler goes to state 3 with it, while the video tool
        // stays at 2 with its clean-now text.
        assertEquals(3, cooler.buttonState)
        assertEquals("缓解手机发热", cooler.buttonText)
        assertEquals(2 to "立即清理", video.buttonState to video.buttonText)
        assertEquals(3 to "缓解手机耗电", powerSave.buttonState to powerSave.buttonText)
    }
}
