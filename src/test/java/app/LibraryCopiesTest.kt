/*
 * Checks a set of small utilities under Robolectric, including an IntRange whose empty ranges all
 * compare equal and a FileTreeWalker that lists a tree in post-order. Also covered are random
 * sources, suppressed-exception support and a Handler-backed coroutine dispatcher. The last two
 * tests cover a ViewModel store, observers that forward values to a UnaryFunction, and lookups
 * that return children of inflated custom views. The dispatcher test steps the paused main looper
 * by hand, so every coroutine step happens at a known point.
 */
package app

import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.*
import app.file.walk.FileTreeWalker
import app.functional.UnaryFunction
import app.imagetab.*
import app.kotlin.JavaClassReference
import app.listeners.*
import app.mainlooper.HandlerFrameDispatcher
import app.platform.PlatformSupport
import app.random.*
import app.random.threadlocal.ThreadLocalRandomSource
import app.range.IntRange
import app.suppress.SuppressStrategy
import com.almevan.R
import com.almevan.platform.view.*
import compat.BaseStore
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {

    @Test
    fun rangesWalksAndReferences() {
        // Any range with first > last is empty, and all empty ranges are equal and hash alike
        // whatever their bounds, so 1..0 equals 5..2.
        assertEquals(IntRange(1, 0), IntRange(5, 2))
        assertEquals(IntRange(1, 0).hashCode(), IntRange(5, 2).hashCode())
        assertNotEquals(IntRange(3, 5), IntRange(3, 6))
        assertEquals(listOf(3, 4, 5), IntRange(3, 5).toList())
        // A range ending at Int.MAX_VALUE yields exactly its two values, so iteration stops
        // without wrapping past the maximum.
        assertEquals(listOf(Int.MAX_VALUE - 1, Int.MAX_VALUE), IntRange(Int.MAX_VALUE - 1, Int.MAX_VALUE).toList())
        assertEquals("3..5", IntRange(3, 5).toString())

        // The tree is root/a/x.txt, root/e (empty) and root/y.txt.
        val root = Files.createTempDirectory("walk").toFile()
        val sub = File(root, "a").apply { mkdir() }
        val deep = File(sub, "x.txt").apply { writeText("x") }
        val empty = File(root, "e").apply { mkdir() }
        val top = File(root, "y.txt").apply { writeText("y") }
        val walk = FileTreeWalker(root)
        val files = walk.toList()
        // Every entry, including the root and the empty directory, is listed exactly once; order
        // is ignored here by sorting both sides.
        assertEquals(listOf(root, sub, deep, empty, top).sorted(), files.sorted())
        // Post-order: a file inside a directory comes before that directory, and the root is last.
        assertTrue(files.indexOf(deep) < files.indexOf(sub))
        assertEquals(root, files.last())
        // Walking the same walker twice gives the same list, so it can be iterated again.
        assertEquals(files, walk.toList())
        // A plain file walks to just itself; a missing path yields an empty list.
        assertEquals(listOf(top), FileTreeWalker(top).toList())
        assertEquals(emptyList<File>(), FileTreeWalker(File(root, "missing")).toList())

        val string = JavaClassReference(String::class.java)
        assertEquals(string, JavaClassReference(String::class.java))
        assertNotEquals(string, JavaClassReference(Int::class.java))
        assertEquals("class java.lang.String (Kotlin reflection is not available)", string.toString())
    }

    @Test
    fun randomsAndSuppressedExceptions() {
        // Eight draws with more than one distinct value is a loose check that each source is not
        // constant.
        for (random in listOf(RandomBase.Default, StoredRandom(), ThreadLocalRandomSource())) {
            assertTrue(List(8) { random.nextBits() }.toSet().size > 1)
        }
        val stored = StoredRandom()
        val mine = stored.random
        var other: Any? = null
        // stored.random is expected per thread: the same object on repeated reads from the test
        // thread, and a different one when read from another thread.
        thread { other = stored.random }.join()
        assertSame(mine, stored.random)
        assertNotSame(mine, other)

        val (cause, second) = Exception("a") to Exception("b")
        // The test expects SDK level 35 under this Robolectric setup. It then expects
        // addSuppressed to attach second to cause's suppressed list.
        assertEquals(35, SuppressStrategy.SdkInt.sdkInt)
        PlatformSupport.instance.addSuppressed(cause, second)
        assertArrayEquals(arrayOf<Throwable>(second), cause.suppressed)
    }

    class Counter : ViewModel() {
        var cleared = false
        override fun onCleared() { cleared = true }
    }

    @Test
    fun mainLooperDispatcherStoreAndObservers() {
        val looper = shadowOf(Looper.getMainLooper())
        val handler = Handler(Looper.getMainLooper())
        // The dispatcher posts work to handler, so nothing runs until the paused main looper is
        // idled.
        val scope = CoroutineScope(HandlerFrameDispatcher(handler))
        val log = mutableListOf<String>()
        scope.launch { log += "start"; delay(100); log += "end" }
        // launch does not run the body inline; it waits for the looper.
        assertTrue(log.isEmpty())
        looper.idle()
        assertEquals(listOf("start"), log)
        // Moving the looper clock forward 100 ms lets delay(100) resume.
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(listOf("start", "end"), log)
        val waiting = scope.launch { delay(1000); log += "late" }
        looper.idle()
        // A pending delay shows up as a message with what == 0 on the handler, and cancelling the
        // job removes it.
        assertTrue(handler.hasMessages(0))
        waiting.cancel()
        looper.idle()
        assertFalse(handler.hasMessages(0))

        // The provider keeps one Counter per class in store. clear() calls onCleared and drops it,
        // so the next request builds a new instance.
        val store = BaseStore()
        val provider = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())
        val model = provider[Counter::class.java]
        assertSame(model, provider[Counter::class.java])
        store.clear()
        assertTrue(model.cleared)
        assertNotSame(model, provider[Counter::class.java])

        val seen = mutableListOf<Any?>()
        val f = object : UnaryFunction<Any?, Unit> { override fun invoke(p1: Any?) { seen += p1 } }
        val observers = listOf(ImageLoadingObserver(f), ImageUriObserver(f), VideoErrorObserver(f),
            VideoFramesObserver(f), VideoLoadingObserver(f), VideoPreviewObserver(f), VideoResultObserver(f))
        @Suppress("UNCHECKED_CAST")
        observers.forEachIndexed { i, observer -> (observer as Observer<Any?>).onChanged("v$i") }
        assertEquals(List(7) { "v$it" }, seen)
    }

    @Test
    fun lookupsFindTheirViewsInTheInflatedLayouts() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val alert = AlertView(context, null)
        val bubble = BubbleTextView(context, null)
        val imageResult = ImageResultView(context, null)
        val imageIntro = ImageSearchIntroductionView(context, null)
        val videoResult = VideoResultView(context, null)
        val videoIntro = VideoSearchIntroductionView(context, null)
        // Each lookup is a function returning a child view, paired with the id that child must
        // have.
        val lookups: List<Pair<() -> Any?, Int>> = listOf(
            AlertTextLookup(alert) to R.id.tvAlert, BubbleDownLookup(bubble) to R.id.ivDown,
            BubbleLeftLookup(bubble) to R.id.ivLeft, BubbleMessageLookup(bubble) to R.id.tvMessage,
            BubbleRightLookup(bubble) to R.id.ivRight, BubbleUpLookup(bubble) to R.id.ivUp,
            ImageFirstPickButtonLookup(ImageFirstPickView(context, null)) to R.id.btnFirstPick,
            ImageResultImageLookup(imageResult) to R.id.ivResult, ImageResultInfoLookup(imageResult) to R.id.btnInfo,
            ImageResultPickLookup(imageResult) to R.id.btnPick, ImageResultSearchLookup(imageResult) to R.id.btnSearch,
            ImageResultIntroductionBinding(imageResult) to R.id.vIntroduction,
            ImageSearchCloseBinding(imageIntro) to R.id.btnClose, ImageSearchInfoBinding(imageIntro) to R.id.btnInfo,
            ImageSearchPickBinding(imageIntro) to R.id.btnPick, ImageSearchResultBinding(imageIntro) to R.id.ivResult,
            ImageSearchSearchBinding(imageIntro) to R.id.btnSearch,
            FirstPickButtonBinding(VideoFirstPickView(context, null)) to R.id.btnFirstPick,
            RetryButtonBinding(RetryView(context, null)) to R.id.btnRetry,
            VideoIntroCloseLookup(videoIntro) to R.id.btnClose, VideoIntroInfoLookup(videoIntro) to R.id.btnInfo,
            VideoIntroPickLookup(videoIntro) to R.id.btnPick, VideoIntroResultLookup(videoIntro) to R.id.ivResult,
            VideoIntroSearchLookup(videoIntro) to R.id.btnSearch, VideoIntroSliderLookup(videoIntro) to R.id.vSlider,
            VideoResultCurrentSecLookup(videoResult) to R.id.tvCurrentSec, VideoResultImageLookup(videoResult) to R.id.ivResult,
            VideoResultInfoLookup(videoResult) to R.id.btnInfo, VideoResultIntroLookup(videoResult) to R.id.vIntroduction,
            VideoResultPickLookup(videoResult) to R.id.btnPick, VideoResultSearchLookup(videoResult) to R.id.btnSearch,
            VideoResultSliderLookup(videoResult) to R.id.slider, VideoResultTotalSecLookup(videoResult) to R.id.tvTotalSec,
        )
        // The lookup's class name is the failure message, so a mismatch names the lookup that
        // failed.
        for ((lookup, id) in lookups) assertEquals(lookup.javaClass.simpleName, id, (lookup() as View?)?.id)
        // A lookup's toString is expected to describe it as a Function0 that returns a TextView.
        assertEquals("Function0<android.widget.TextView>", AlertTextLookup(alert).toString())
    }
}
