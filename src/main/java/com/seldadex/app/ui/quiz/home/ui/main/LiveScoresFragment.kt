/*
 * Shows the live-quiz tab: a list fed from the host activity's shared view model, plus an optional
 * banner image. onAttach takes the view model from AllQuizNewActivity. onCreateView observes the
 * live data, attaches a new CustomAdapter, and then sets up the banner from stored preferences.
 * Each emission is appended to the adapter and hides the spinner.
 */
package com.seldadex.app.ui.quiz.home.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldadex.app.R
import com.seldadex.app.ui.main.JobActivity
import com.seldadex.app.ui.quiz.home.AllQuizNewActivity
import com.seldadex.app.ui.quiz.home.CustomAdapter
import com.seldadex.app.ui.quiz.model.QuizData
import com.seldadex.app.utils.SharedPrefesHelper

class LiveScoresFragment : Fragment() {
    private lateinit var pageViewModel: PageViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must be AllQuizNewActivity or the cast throws; the same view model instance
        // also serves the declared tab.
        pageViewModel = (context as AllQuizNewActivity).viewModel

    }

    var data: List<QuizData.Data.Love> = ArrayList()
    var adapter: CustomAdapter? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.fragment_live_quiz_tab, container, false)

        // The observer lives as long as the view and reaches the adapter through the property
        // assigned a few lines below. Each emission is passed to addData before a full redraw.
        pageViewModel.getLiveQuizData().observe(viewLifecycleOwner, {
            adapter?.addData(it)
            adapter?.notifyDataSetChanged()
            root.findViewById<ProgressBar>(R.id.live_progressbar)?.visibility=View.GONE
        })
        root.findViewById<RecyclerView>(R.id.quiz_list_recyclerview).layoutManager = LinearLayoutManager(requireContext())
        adapter= CustomAdapter()
        root.findViewById<RecyclerView>(R.id.quiz_list_recyclerview).adapter = adapter
        val preferences=  SharedPrefesHelper(requireActivity())
        // An empty stored image URL hides the banner entirely; otherwise Glide loads it into
        // live_page_third.
        if (preferences.liveBannerImage.isNotEmpty()){
            Glide.with(requireContext()).load(preferences.liveBannerImage).into(root.findViewById<ImageView>(R.id.live_page_third))
            // A click handler is attached only when a link is stored, so an image without a link
            // is shown but does nothing on tap. The link is passed to JobActivity as the
            // deeplink_url extra.
            if (preferences.liveBannerImageLink.isNotEmpty())
                root.findViewById<ImageView>(R.id.live_page_third).setOnClickListener {
                    requireActivity().startActivity(Intent(activity, JobActivity::class.java).putExtra("deeplink_url",preferences.liveBannerImageLink))
                }
        }else{
            root.findViewById<ImageView>(R.id.live_page_third).visibility = View.GONE
        }

        return root
    }

    companion object {
        /**
         * The fragment argument representing the section number for the
         * fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): LiveScoresFragment {
            return LiveScoresFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
