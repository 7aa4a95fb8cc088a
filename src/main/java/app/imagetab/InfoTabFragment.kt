/*
 * Fragment for the info tab: it inflates its layout, fills in a version line and wires three rows
 * to click listeners that each receive this fragment. Its dependencies are set in onAttach, so
 * they exist before any view work begins.
 */
package app.imagetab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.listeners.SearchIntroClickListener
import app.listeners.ShareClickListener
import com.almevan.R
import com.almevan.SearchApplication
import common.NetworkUtil
import navigation.Navigator
import tracking.TrackerManager
import util.AnalyticsUtil

class InfoTabFragment : Fragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var trackerManager: TrackerManager

    lateinit var navigator: Navigator

    /**
     * Bound by id through NetworkUtil.bindView, so these views are read only in onViewCreated,
     * after the layout has been inflated.
     */
    private val versionText: TextView by NetworkUtil.bindView(R.id.tvVersion, this)

    private val ratingView: TextView by NetworkUtil.bindView(R.id.vRating, this)

    private val shareView: TextView by NetworkUtil.bindView(R.id.vShare, this)

    private val noteView: TextView by NetworkUtil.bindView(R.id.vNote, this)

    /**
     * Takes the tracker from the application's component; onViewCreated logs through it, so this
     * has to run first.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        trackerManager = SearchApplication.instance.appComponent.trackerManager()
        navigator = Navigator()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_info_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built from fixed values, giving "Version 1.9.2 - Build #22".
        versionText.text = String.format("Version %s - Build #%s", "1.9.2", 22)

        ratingView.setOnClickListener(SearchIntroClickListener(1, this))

        shareView.setOnClickListener(ShareClickListener(1, this))

        noteView.setOnClickListener(OpenNoteClickListener(this))

        AnalyticsUtil.logEvent(trackerManager, "view_tab_setting")
    }
}
