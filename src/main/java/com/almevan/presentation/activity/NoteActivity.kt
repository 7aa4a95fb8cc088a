/*
 * Shows saved notes in a two-column grid, loading 8 per page through NoteViewModel and fetching
 * the next page when ScrollLoadListener calls onLoadMore. Each LiveData stream of the view model
 * is routed to its own observer object that receives this activity. Tapping a note opens
 * NoteInfoDialogFragment with this activity as its listener. The dialog's copy, open and delete
 * callbacks log analytics events, and delete also updates the list locally. Dependencies come from
 * the app component and must be assigned before the view model is first read.
 */
package com.almevan.presentation.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.TooltipCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.NetworkUtil
import com.almevan.R
import com.almevan.SearchApplication
import com.almevan.platform.view.AlertView
import tracking.TrackerManager
import app.component.AppComponent
import paging.GridSpacingItemDecoration
import paging.LoadMoreCallback
import paging.PagingStateImpl
import paging.ScrollLoadListener
import ui.BackClickListener
import ui.InfoClickListener
import ui.NoteDeletedObserver
import ui.NoteErrorHandler
import ui.NoteErrorObserver
import ui.NoteListObserver
import ui.NoteLoadingObserver
import ui.NoteProgressObserver
import ui.NoteAdapter
import dialog.NoteInfoDialogFragment
import dialog.NotificationDialogFragment
import dialog.ProgressDialogFragment
import util.AnalyticsUtil
import app.model.NoteItem
import video.viewmodel.NoteViewModel
import kotlin.math.ceil

class NoteActivity : AppCompatActivity(), LoadMoreCallback, NoteInfoDialogFragment.Listener {

    /**
     * Both lateinit fields are set at the start of onCreate, and reading either one earlier
     * throws.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var trackerManager: TrackerManager
    /**
     * The view model is created on first access from this activity's store using viewModelFactory,
     * so the factory must already be assigned when getViewModel is first called.
     */
    private val viewModel: ViewModelLazy<NoteViewModel> = ViewModelLazy(
        NoteViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras },
    )
    private val btnBack: Lazy<ImageView> = NetworkUtil.bindView(this, R.id.btnBack)
    private val btnInfo: Lazy<ImageView> = NetworkUtil.bindView(this, R.id.btnInfo)
    private val recyclerView: Lazy<RecyclerView> = NetworkUtil.bindView(this, R.id.recyclerView)
    val vLoading: Lazy<View> = NetworkUtil.bindView(this, R.id.vLoading)
    val vgAlert: Lazy<AlertView> = NetworkUtil.bindView(this, R.id.vgAlert)
    /**
     * A tap on an item passes that note to the detail dialog under the ArgNote key and logs
     * view_note_detail.
     */
    val noteAdapter = NoteAdapter().apply {
        onItemClick = { item ->
            val dialog = NoteInfoDialogFragment()
            dialog.arguments = Bundle().apply { putParcelable("ArgNote", item) }
            dialog.listener = this@NoteActivity
            AnalyticsUtil.showDialog(dialog, supportFragmentManager, "NoteInfoDialogFragment")
            AnalyticsUtil.logEvent(trackerManager, "view_note_detail")
        }
    }
    /**
     * Supplies nextPage for every fetch and is shared with the scroll listener, which decides when
     * onLoadMore fires.
     */
    val pagingState = PagingStateImpl()
    val progressDialog = ProgressDialogFragment.newInstance()

    fun getViewModel(): NoteViewModel {
        return viewModel.value
    }

    fun getTrackerManager(): TrackerManager {
        return trackerManager
    }

    fun showNotificationDialog(str: String) {
        val newInstance = NotificationDialogFragment.newInstance(str)
        AnalyticsUtil.showDialog(newInstance, supportFragmentManager, "NotificationDialogFragment")
    }

    override fun onCopyUrlClicked() {
        AnalyticsUtil.logEvent(trackerManager, "click_copy_url_note_detail")
    }

    override fun onDeleteNote(noteItem: NoteItem) {
        // The delete request goes to the view model, while the adapter drops the item at once
        // instead of waiting for a reload.
        getViewModel().deleteNoteItem(noteItem)
        noteAdapter.removeItem(noteItem)
        // The empty alert shows only when no items remain. For example, deleting the only note
        // leaves size 0, so the alert becomes visible.
        if (noteAdapter.items.size == 0) {
            vgAlert.value.visibility = View.VISIBLE
        } else {
            vgAlert.value.visibility = View.GONE
        }
        AnalyticsUtil.logEvent(trackerManager, "click_delete_note_detail")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are read before super.onCreate, so anything that touches the view model
        // during restore already has its factory.
        val applicationComponent: AppComponent = SearchApplication.instance.appComponent
        this.viewModelFactory = applicationComponent.viewModelFactory()
        this.trackerManager = applicationComponent.trackerManager()
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_note)
        btnBack.value.setOnClickListener(BackClickListener(0, this))
        recyclerView.value.adapter = noteAdapter
        // The cast to LinearLayoutManager below works because GridLayoutManager extends it.
        recyclerView.value.layoutManager = GridLayoutManager(this, 2)
        recyclerView.value.addItemDecoration(
            GridSpacingItemDecoration(
                ceil(resources.displayMetrics.density * 8.0f).toInt(),
            ),
        )
        recyclerView.value.addOnScrollListener(
            ScrollLoadListener(pagingState, recyclerView.value.layoutManager as LinearLayoutManager)
                .also {
                    it.callback = this
                },
        )
        val tooltipText = getString(R.string.note_list_tooltip)
        val infoButton = btnInfo.value
        // View.setTooltipText exists from API 26, and older versions go through the TooltipCompat
        // helper.
        if (Build.VERSION.SDK_INT >= 26) {
            infoButton.setTooltipText(tooltipText)
        } else {
            TooltipCompat.setTooltipText(infoButton, tooltipText)
        }
        btnInfo.value.setOnClickListener(InfoClickListener(0, this))
        getViewModel().notes.observe(this, Observer(NoteListObserver(this)))
        getViewModel().loading.observe(this, Observer(NoteLoadingObserver(this)))
        getViewModel().errors.observe(this, Observer(NoteErrorObserver(this)))
        getViewModel().noteDeleted.observe(this, Observer(NoteDeletedObserver(this)))
        getViewModel().noteProgress.observe(this, Observer(NoteProgressObserver(this)))
        getViewModel().errorMessage.observe(this, Observer(NoteErrorHandler(this)))
        // Requests the first page here, and onLoadMore requests later pages with the same size of
        // 8.
        getViewModel().fetchNotes(8, pagingState.nextPage)

        AnalyticsUtil.logEvent(trackerManager, "view_note")
    }

    override fun onLoadMore() {
        getViewModel().fetchNotes(8, pagingState.nextPage)
    }

    override fun onOpenInBrowserClicked() {
        AnalyticsUtil.logEvent(trackerManager, "click_open_in_browser_note_detail")
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
