/*
 * Shows a saved search-result HTML file inside a WebView, with a toolbar for going back, a popup
 * menu, retrying and saving a note. onAttach takes its dependencies from the application
 * component. onViewCreated then wires the menu and buttons, configures the WebView, subscribes to
 * the view model's LiveData and starts loading the file given in the arguments. The file is loaded
 * and notes are saved on IO coroutines in the view model, and the results come back through the
 * observers. WebView callbacks route back here to drive the progress bar and title.
 */
package app.imagetab

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import common.ErrorReporter
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.almevan.R
import com.almevan.SearchApplication
import com.almevan.platform.view.RetryView
import app.model.SearchEngine
import app.config.FirebaseRemoteConfigSource
import app.config.RemoteConfigSource
import util.AnalyticsUtil.logEvent
import util.AnalyticsUtil.bundleOf as params
import common.ErrorType
import common.NetworkUtil.bindView
import common.NetworkUtil.copyToClipboard
import common.NetworkUtil.showToast
import app.input.KeyDownListener
import tracking.TrackerManager
import app.web.ResultWebChromeClient
import app.web.ResultWebViewClient
import video.viewmodel.ResultViewModel
import dialog.ProgressDialogFragment
import dialog.TagInputDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ResultTabFragment : Fragment(),
        PopupMenu.OnMenuItemClickListener,
       ResultWebViewClient.Callback,
       ResultWebChromeClient.Callback,
       KeyDownListener,
       TagInputDialogFragment.Callback {

    /**
     * Assigned in onAttach; the viewModels delegate reads it only when viewModel is first
     * accessed, so viewModel must not be touched before onAttach.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var trackerManager: TrackerManager

    /**
     * Used in onViewCreated to decide the user agent, so onAttach must have run first.
     */
    private lateinit var configManager: RemoteConfigSource
    lateinit var popupMenu: PopupMenu
    private val viewModel: ResultViewModel by viewModels { viewModelFactory }

    /**
     * Nullable because it is looked up after the view exists; the WebView callbacks use ?. so a
     * missing bar is simply skipped.
     */
    private var progressBar: LinearProgressIndicator? = null
    private var tvTitle: TextView? = null
    /**
     * One dialog instance per fragment; dismissProgressDialog dismisses this same instance.
     */
    val progressDialog = ProgressDialogFragment.newInstance()

    /**
     * Read from the arguments on first use; a missing key gives "", which loadHtmlFile treats as
     * Google and which never matches "google" for the user-agent change.
     */
    val searchType: String by lazy {
        arguments?.getString("ResultTabArgSource") ?: ""
    }
    /**
     * A missing key gives "", so loadHtmlFile then builds File("").
     */
    private val path: String by lazy {
        arguments?.getString("ResultTabArgPath") ?: ""
    }
    private val btnBack: ImageView by bindView(R.id.btnBack, this)
    private val btnMore: ImageView by bindView(R.id.btnMore, this)
    private val btnAddNote: ImageView by bindView(R.id.btnAddNote, this)
    val vgRetry: RetryView by bindView(R.id.vgRetry, this)
    val webView: WebView by bindView(R.id.webView, this)


    override fun onAttach(context: Context) {
        super.onAttach(context)

        val component = SearchApplication.instance.appComponent
        viewModelFactory = component.viewModelFactory()
        trackerManager = component.trackerManager()
        configManager = FirebaseRemoteConfigSource()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_result_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = this.view?.findViewById(R.id.progressBar)
        tvTitle = this.view?.findViewById(R.id.tvTitle)

        // The popup is anchored to btnMore and its items are handled by onMenuItemClick below.
        popupMenu = PopupMenu(requireContext(), btnMore)
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(R.menu.webview_toolbar_menu, popupMenu.menu)
        // registrar este fragmento como el listener del menu
        popupMenu.setOnMenuItemClickListener(this)
        btnBack.setOnClickListener(CloseResultClickListener(this))
        btnMore.setOnClickListener(MoreMenuClickListener(this))
        vgRetry.setOnRetryClickListener(RetryClickListener(this))
        btnAddNote.setOnClickListener(SaveNoteClickListener(this))

        //Configuración WebView
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true  // Activar JS
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.builtInZoomControls = true
        webSettings.domStorageEnabled = true  // Habilitar dom storage
        webSettings.databaseEnabled = true    // Habilitar database
        webSettings.displayZoomControls = false  // Ocultar controles de zoom
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE  // Cache mode
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.setSupportZoom(true)

        // When the remote flag is on and the engine is google, a default agent such as "... Mobile
        // Safari ..." becomes "... Safari ..."; in every other case the default is kept unchanged.
        var userAgent = WebSettings.getDefaultUserAgent(context)
        // With Google Lens enabled, the Google search drops "Mobile " from the user agent
        if (configManager.getBoolean("enable_google_lens") && searchType == "google")
           userAgent = userAgent?.replace("Mobile ", "")
        webSettings.userAgentString = userAgent

        // Both clients report back to this fragment, so onPageStarted, onProgressChanged and
        // onReceivedTitle run on their events.
        webView.webViewClient = ResultWebViewClient().also { it.setCallback(this) }
        webView.webChromeClient = ResultWebChromeClient().also { it.setCallback(this) }
        webView.setInitialScale(1)

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again if the view is recreated.
        viewModel.webUrl.observe(viewLifecycleOwner, WebUrlHandler(this))
        viewModel.loadingState.observe(viewLifecycleOwner, LoadingStateHandler(this))
        viewModel.webError.observe(viewLifecycleOwner, WebErrorHandler(this))
        viewModel.saveNoteSuccess.observe(viewLifecycleOwner, SaveNoteSuccessHandler(this))
        viewModel.progressState.observe(viewLifecycleOwner, ProgressStateHandler(this))
        viewModel.errorToast.observe(viewLifecycleOwner, ErrorToastHandler(this))

        // Started after the observers attach, so the loading, error and URL results from this load
        // reach the handlers.
        loadHtmlFile()

        logEvent(trackerManager, "view_result", params("search_type" to searchType))
    }

    /**
     * saving is set on the main thread before the IO work starts. If there is no entity yet, the
     * flag is reset and HistoryError is posted instead. The save runs in viewModelScope, so it is
     * not cancelled when this view goes away.
     */
    override fun onTagSubmitted(tag: String) {
        viewModel.saving.value = true
        val data = viewModel.entity.value
        if (data != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.saveNote(tag, data)
            }
        } else {
            viewModel.saving.value = false
            viewModel.toast.value = ErrorType.HistoryError
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    /**
     * Example: progress 45 shows the bar and animates it to 45; 0 or 100 hides it.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (newProgress > 0 && newProgress < 100) {
            progressBar?.let {
                it.visibility = View.VISIBLE
                it.setProgressCompat(newProgress, true)
            }
        } else
            progressBar?.visibility = View.GONE
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Reads the title from the WebView itself rather than the title argument, and leaves the
        // text unchanged when it is null.
        if (view == null || view.title == null) return
        tvTitle?.text = view.title
    }

    fun dismissProgressDialog() {
        val fm = childFragmentManager
        try {
            // Runs pending transactions first so a dialog that was just shown can already be found
            // by its tag.
            fm.executePendingTransactions()
            val fragment = fm.findFragmentByTag("ProgressDialogFragment")
            if (fragment != null && fragment.isAdded) {
                // Allowing state loss avoids an exception when this is called after the state has
                // been saved; any other failure is only printed.
                progressDialog.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadHtmlFile() {

        val file = File(path)
        // Unknown or empty names fall back to GOOGLE, for example "bing" -> GOOGLE.
        val engine = when (searchType) {
            "google" -> SearchEngine.GOOGLE
            "baidu" -> SearchEngine.BAIDU
            "yandex" -> SearchEngine.YANDEX
            else -> SearchEngine.GOOGLE
        }

        // Set on the main thread before the IO coroutine starts, so observers can show loading
        // right away.
        viewModel.htmlLoading.value = true
        viewModel.viewModelScope.launch(Dispatchers.IO) {
           viewModel.loadHtml(file, engine)
        }
    }

    /**
     * Returns true only when the WebView has history to go back through; otherwise it returns
     * false so the caller handles Back itself.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //go back on Back pressed
        return if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack()
            true
        } else
          false
    }

    /**
     * A null item or an unknown id falls through and returns false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        //Cual opcion de menu fue seleccionada?
        when (item?.itemId) {
            //Abrir URL con navegador externo
            R.id.option_open_browser -> {
                val url: String? = webView.url                  //captura URL actual
                // With no current URL nothing is opened or logged, but the click still counts as
                // handled.
                if (url != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))    //crear Intent implicito
                    try {
                        startActivity(intent) //abrir navegador externo Intent implicito
                    } catch (e: ActivityNotFoundException) {
                        // Thrown when no app can handle the URL; the error is reported and the
                        // event below is still logged.
                        ErrorReporter.report(e)
                    }

                    logEvent(trackerManager, "click_open_in_browser_result",
                            params("search_type" to searchType))
                }
                return true
            }
            //Copiar URL de la página web al portapapeles
            R.id.option_copy_url -> {
                // A null URL copies an empty string, and the toast is shown anyway.
                copyToClipboard(requireContext(), webView.url ?: "")
                showToast(requireContext(), getString(R.string.message_save_clipboard))

                logEvent(trackerManager, "click_copy_url_result", params("search_type" to searchType))
                return true
            }
        }
        return false
    }

    companion object {
         const val DEFAULT_STATE = 0

        /**
         * The keys must match the ones read by the lazy searchType and path properties.
         */
        fun newInstance(source: String, path: String) = ResultTabFragment().apply {
            arguments = Bundle().apply {
                putString("ResultTabArgSource", source)
                putString("ResultTabArgPath", path)
            }
        }
    }

}
