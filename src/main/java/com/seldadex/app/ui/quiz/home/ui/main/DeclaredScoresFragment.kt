/*
 * Shows quizzes whose scores are declared, fed from a view model owned by the host activity.
 * onAttach takes that shared view model, and onCreateView builds the list and then observes the
 * declared data for as long as the view exists. Each emission is appended to the adapter, after
 * which the spinner is hidden.
 */
package com.seldadex.app.ui.quiz.home.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldadex.app.R
import com.seldadex.app.ui.quiz.home.AllQuizNewActivity
import com.seldadex.app.ui.quiz.home.EndedQuizCustomAdapter
import com.seldadex.app.ui.quiz.model.QuizData

class DeclaredScoresFragment : Fragment() {
    private lateinit var pageViewModel: PageViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast requires the host to be AllQuizNewActivity, and any other host throws
        // ClassCastException. Taking the activity's view model lets this tab read the same data
        // source as the live tab.
        pageViewModel = (context as AllQuizNewActivity).viewModel

    }

    var data: List<QuizData.Data.Love> = ArrayList()
    var adapterQuizEnded: EndedQuizCustomAdapter? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.fragment_declared_quiz_tab, container, false)

        root.findViewById<RecyclerView>(R.id.ended_quiz_list_recyclerview).layoutManager = LinearLayoutManager(requireContext())
        adapterQuizEnded= EndedQuizCustomAdapter()
        root.findViewById<RecyclerView>(R.id.ended_quiz_list_recyclerview).adapter = adapterQuizEnded

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and a recreated view registers a fresh one against a fresh adapter.
        pageViewModel.getDeclaredData().observe(viewLifecycleOwner, {
            adapterQuizEnded?.addData(it)
            adapterQuizEnded?.notifyDataSetChanged()
            // The spinner is looked up as nullable, so a layout without ended_progressbar is
            // tolerated.
            root.findViewById<ProgressBar?>(R.id.ended_progressbar)?.visibility=View.GONE
        })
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
        fun newInstance(sectionNumber: Int): DeclaredScoresFragment {
            return DeclaredScoresFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
