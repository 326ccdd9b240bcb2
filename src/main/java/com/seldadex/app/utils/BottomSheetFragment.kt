/*
 * A bottom sheet offers two actions on a user named in its arguments. Reporting opens
 * ReportActivity with the ids. Blocking asks for confirmation in an AlertDialog, then posts a JSON
 * body through Retrofit. setupDialog inflates the layout, reads "USERID" and "VIDEOID" and wires
 * both rows; blockUser runs only from the dialog's positive button and relies on the fields
 * setupDialog stored. The progress bar shows while the request is pending, and every outcome
 * closes the sheet.
 */
package com.seldadex.app.utils

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.seldadex.app.R
import com.seldadex.app.network.ApiClient
import com.seldadex.app.network.ApiInterface
import com.seldadex.app.ui.profile.ReportActivity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in setupDialog, so it is null until then; all uses go through safe calls.
     */
    var progressBar: ProgressBar? = null
        private set
    /**
     * Id of the user being acted on, taken from "USERID" and sent as block_id.
     */
    private var fbId: String? = null
    private var videoId: String? = null
    private var sharedPrefesHelper: SharedPrefesHelper? = null
    override fun setupDialog(dialog: Dialog, style: Int) {

        val view = View.inflate(context,
            R.layout.fragment_bottomsheet, null)
        dialog.setContentView(view)
        val context = view.context as Activity
        sharedPrefesHelper = SharedPrefesHelper(context)
        // A missing argument leaves the field null, and the report intent then carries null
        // extras.
        fbId = arguments?.getString("USERID")
        videoId = arguments?.getString("VIDEOID")
        val reportUserBottom = view.findViewById<TextView>(R.id.report_user_bottom)
        val blockUserBottom = view.findViewById<TextView>(R.id.block_user_bottom)
        progressBar = view.findViewById(R.id.report_progressbar)

        // With "VIDEOID" present the row is relabelled and the report names the video.
        if(videoId!= null){
            reportUserBottom.text="Block Video"
        }
        reportUserBottom.setOnClickListener { v: View ->
            v.context.startActivity(
                Intent(v.context, ReportActivity::class.java)
                    .putExtra("REPORTUSER", fbId)
                    .putExtra("VIDEOID", videoId)
            )
            // The sheet closes once the report screen has been started.
            this@BottomSheetFragment.dismiss()
        }
        blockUserBottom.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle("Block User")
                .setMessage("Are you sure you want to Block this user?")

                .setPositiveButton(android.R.string.yes,
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        blockUser()
                        // Only the alert closes here; the sheet stays open so its progress bar can
                        // show, and the request callbacks dismiss it.
                        dialogInterface.dismiss()
                    })

                .setNegativeButton(android.R.string.no,
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        dialogInterface.dismiss()
                        // Declining closes both the alert and the sheet.
                        this@BottomSheetFragment.dismiss()
                    })

                .setIcon(android.R.drawable.ic_dialog_alert)
                .show()
        }
        (view.parent as View).setBackgroundColor(
            this.resources.getColor(android.R.color.transparent)
        )
    }

    private fun blockUser() {
        progressBar?.visibility = View.VISIBLE
        val jsonObject = JsonObject()
        // The `!!` depends on setupDialog having created the helper first; user_id comes from
        // stored preferences.
        jsonObject.addProperty("user_id", sharedPrefesHelper!!.fbId)
        jsonObject.addProperty("block_id", fbId)


        val apiService =
            ApiClient.getRetrofit("https://backend.example/reels/aps/").create(
                ApiInterface::class.java
            )
        val call = apiService.blockuser(
            "application/json; charset=utf-8",
            jsonObject
        )
        // Runs asynchronously; the callbacks may arrive after the fragment is detached.
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                progressBar?.visibility = View.GONE
                // requireContext throws when the fragment is detached, and the catch swallows
                // that. Only code 200 shows a toast; any other code closes the sheet silently.
                try {
                    if (response.code() == 200) {
                        Toast.makeText(
                            requireContext(),
                            "User Profile is blocked",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } catch (e: Exception) {

                }
                this@BottomSheetFragment.dismiss()
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                this@BottomSheetFragment.dismiss()
                // Uses the nullable context so a detached fragment skips the toast instead of
                // throwing.
                context?.let { ctx ->
                    Toast.makeText(
                        ctx,
                        "Failed to block user! Try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                progressBar?.visibility = View.GONE
            }
        })

    }

}
